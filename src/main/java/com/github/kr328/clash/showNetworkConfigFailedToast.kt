/*
 * Shows a long toast saying network configuration could not be fetched and asking to check the
 * connection.
 */
package com.github.kr328.clash

import android.widget.Toast

fun showNetworkConfigFailedToast(activity: MainActivity) {
    Toast.makeText(activity, "网络配置获取失败，请检查网络连接", Toast.LENGTH_LONG).show()
}
