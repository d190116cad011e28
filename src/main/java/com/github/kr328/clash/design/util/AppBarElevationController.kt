/*
 * Animates an activity bar's elevation between zero and the toolbar elevation dimension whenever
 * the elevated flag changes, replacing any animation still running.
 */
package com.github.kr328.clash.design.util

import android.animation.ValueAnimator
import com.github.kr328.clash.design.R
import com.github.kr328.clash.design.view.ActivityBarLayout

internal class AppBarElevationController(private val activityBar: ActivityBarLayout) {
    private var animator: ValueAnimator? = null

    var elevated: Boolean = false
        set(value) {
            // Assigning the current value again starts no animation.
            if (field == value)
                return

            field = value

            // Ending the previous animator snaps the bar to that animator's target through its
            // update listener, so the new animation starts from there; e.g. turning the flag off
            // halfway through a rise jumps to full elevation, then animates down to 0.
            animator?.end()

            animator = if (value) {
                ValueAnimator.ofFloat(
                    activityBar.elevation,
                    activityBar.context.getPixels(R.dimen.toolbar_elevation).toFloat()
                )
            } else {
                ValueAnimator.ofFloat(
                    activityBar.elevation,
                    0.0f
                )
            }

            animator?.addUpdateListener {
                activityBar.elevation = it.animatedValue as Float
            }
            animator?.start()
        }
}
