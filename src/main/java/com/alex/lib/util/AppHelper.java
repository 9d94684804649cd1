/*
 * Reads the app's version name from the package manager, giving an empty string when it is null,
 * empty or the lookup throws.
 */
package com.alex.lib.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.util.Log;

public class AppHelper {
    public static String getAppVersionName(Context context) {
        String versionName = "";
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
            if (versionName == null || versionName.length() <= 0) {
                return "";
            }
        } catch (Exception e) {
            Log.e("VersionInfo", "Exception", e);
        }
        return versionName;
    }
}
