/*
 * On each tick, delegates to the activity's fetchTraffic and passes along the design.
 */
package com.github.kr328.clash

import com.github.kr328.clash.design.MainDesign

class TrafficUpdater(
    private val activity: MainActivity,
    private val design: MainDesign
) {
    suspend operator fun invoke(tick: Long) {
        activity.fetchTraffic(design)
    }
}
