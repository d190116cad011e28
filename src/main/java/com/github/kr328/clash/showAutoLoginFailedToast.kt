/*
 * Shows a long toast saying automatic login failed and asking for manual login.
 */
package com.github.kr328.clash

import android.widget.Toast

private fun showAutoLoginFailedToast(activity: MainActivity) {
    Toast.makeText(activity, "自动登录失败1，请手动登录", Toast.LENGTH_LONG).show()
}
