// Stand-in for the Tencent IM SDK's com.tencent.openqq.IMSdkInt.
package com.tencent.openqq;

import com.tencent.TIMManager;

public class IMSdkInt {
    private static final IMSdkInt instance = new IMSdkInt();

    public static IMSdkInt get() {
        return instance;
    }

    /** The logged-in user's numeric id; 0 when logged out or the id is not a number. */
    public long getTinyId() {
        String id = TIMManager.getInstance().getLoginUser();
        try {
            return id == null ? 0 : Long.parseLong(id);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
