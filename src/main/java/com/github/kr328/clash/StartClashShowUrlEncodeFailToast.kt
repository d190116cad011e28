/*
 * Shows an exception-style toast on the given MainDesign saying URL encoding failed and the raw
 * URL is used.
 */
package com.github.kr328.clash

import com.github.kr328.clash.design.MainDesign
import com.github.kr328.clash.design.util.showExceptionToast

internal class StartClashShowUrlEncodeFailToast(private val design: MainDesign) {
    internal suspend operator fun invoke() {
        showExceptionToast(design, "URL编码失败，使用原始URL")
    }
}
