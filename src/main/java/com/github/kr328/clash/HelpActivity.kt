/*
 * Titles the screen and shows the help design; main() then ends without waiting for requests.
 */
package com.github.kr328.clash

import com.github.kr328.clash.design.HelpDesign

/**
 * The help page.
 */
class HelpActivity : BaseActivity<HelpDesign>() {
    override suspend fun main() {
        title = "帮助"

        setContentDesign(HelpDesign(this))
    }
}
