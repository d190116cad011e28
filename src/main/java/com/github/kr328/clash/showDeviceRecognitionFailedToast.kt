/*
 * Shows a long toast saying device recognition failed and asking for manual login.
 */
package com.github.kr328.clash

import android.widget.Toast

private fun showDeviceRecognitionFailedToast(activity: MainActivity) {
    Toast.makeText(activity, "设备识别失败，请手动登录", Toast.LENGTH_LONG).show()
}
