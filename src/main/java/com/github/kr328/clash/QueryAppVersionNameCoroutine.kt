/*
 * Reads this app's version name from the package manager using the activity's own package name;
 * the result may be null.
 */
package com.github.kr328.clash

import android.content.pm.PackageInfo

internal class QueryAppVersionNameCoroutine(val activity: MainActivity) {
    internal suspend operator fun invoke(): String? {
        val packageInfo: PackageInfo =
            activity.packageManager.getPackageInfo(activity.packageName, 0)
        return packageInfo.versionName
    }
}
