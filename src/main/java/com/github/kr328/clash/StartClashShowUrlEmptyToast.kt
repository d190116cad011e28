/*
 * Shows an exception-style toast on the given MainDesign telling the user the subscription URL is
 * empty.
 */
package com.github.kr328.clash

import com.github.kr328.clash.design.MainDesign
import com.github.kr328.clash.design.util.showExceptionToast

internal class StartClashShowUrlEmptyToast(private val design: MainDesign) {
    internal suspend operator fun invoke() {
        showExceptionToast(design, "订阅URL为空，请检查配置")
    }
}
