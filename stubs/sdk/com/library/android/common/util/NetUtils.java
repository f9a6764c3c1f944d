/*
 * Stand-in for NetUtils of an unpublished common library (com.library.android.common.util), which
 * no registry serves. The same check as com.basic.android.common.net.NetworkUtil.
 */
package com.library.android.common.util;

import android.content.Context;

import com.basic.android.common.net.NetworkUtil;

public class NetUtils {

    public static boolean isNetworkConnected(Context context) {
        return NetworkUtil.isNetworkAvailable(context);
    }
}
