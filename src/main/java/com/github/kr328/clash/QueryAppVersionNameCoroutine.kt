package com.github.kr328.clash

internal class QueryAppVersionNameCoroutine(val activity: MainActivity) {
    internal suspend operator fun invoke(): String? {
        val packinfo: android.content.pm.PackageInfo =
            activity.packageManager.getPackageInfo(activity.packageName, 0)
        // versionName may be null, so the result stays nullable.
        val version: String? = packinfo.versionName
        return version
    }
}
