/*
 * Shows a long toast saying automatic registration failed and asking for manual login.
 */
package com.github.kr328.clash

import android.widget.Toast

private fun showAutoRegisterFailedToast(activity: MainActivity) {
    Toast.makeText(activity, "自动注册失败2，请手动登录", Toast.LENGTH_LONG).show()
}
