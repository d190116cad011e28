/*
 * Starts MainActivity as Android does, with System.exit trapped, and checks that startup exits
 * with status 0 at the expiry check before any design is set.
 */
package com.github.kr328.clash

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun launchEndsTheAppAtTheExpiryCheck() {
        lateinit var activity: MainActivity
        val status = trapExit {
            activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            // Idling the main looper runs the posted startup work that reaches the exit.
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertEquals(0, status)
        assertNull(activity.getDesign())
    }
}
