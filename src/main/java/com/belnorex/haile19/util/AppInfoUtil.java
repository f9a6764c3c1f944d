/*
 * Reports whether an advert's app still needs offering by comparing the advert's app name with the
 * label of every installed app. The singleton holds no state, so each checkApp call reads the
 * package list afresh.
 */
package com.belnorex.haile19.util;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.belnorex.haile19.MCApplication;
import com.belnorex.haile19.model.AdvertsModel;

/**
 * Facts about the apps installed on the device.
 */
public class AppInfoUtil {

    private static AppInfoUtil instance;

    public static synchronized AppInfoUtil getInstance() {
        if (instance == null) {
            instance = new AppInfoUtil();
        }
        return instance;
    }

    /**
     * Whether the advertised app can still be offered for download: true unless an installed app
     * carries the advert's app name as its label.
     */
    public boolean checkApp(AdvertsModel model) {
        String name = model.getAppName();
        if (StringUtil.isBlank(name)) {
            return true;
        }
        PackageManager pm = MCApplication.getInstance().getPackageManager();
        // Flag 0 asks for no extra data. A label is loaded for each app until one matches, so the
        // cost of a check grows with the number of installed apps. The match is exact and
        // case-sensitive: "Foo" does not match "foo".
        for (ApplicationInfo info : pm.getInstalledApplications(0)) {
            if (name.equals(String.valueOf(info.loadLabel(pm)))) {
                return false;
            }
        }
        return true;
    }
}
