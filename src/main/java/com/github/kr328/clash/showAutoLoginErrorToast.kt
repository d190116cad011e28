/*
 * Shows a long toast reporting failed automatic login, with the exception message.
 */
package com.github.kr328.clash

import android.widget.Toast

private fun showAutoLoginErrorToast(activity: MainActivity, e: Exception) {
    Toast.makeText(activity, "自动登录失败: ${e.message}", Toast.LENGTH_LONG).show()
}
