/*
 * Sets the design's uploaded and downloaded values from the Clash manager's traffic total,
 * querying it once for each.
 */
package com.github.kr328.clash

import com.github.kr328.clash.design.MainDesign
import com.github.kr328.clash.service.remote.IClashManager

class TrafficSync(
    private val design: MainDesign
) {
    suspend operator fun invoke(clashManager: IClashManager) {
        design.setUploadedSeep(clashManager.queryTrafficTotal())
        design.setDownloadedSeep(clashManager.queryTrafficTotal())
    }
}
