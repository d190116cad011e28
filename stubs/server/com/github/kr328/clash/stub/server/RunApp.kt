// The launcher of ./run (not a test: its name keeps it out of `mvn test`). It starts the panel
// stand-in, points the app's base URL setting at it, launches MainActivity under Robolectric the way
// Android does and prints what the screen shows, with a screenshot. The expiry check at the top of
// MainActivity.main() ends the app with System.exit: trapExit traps that exit so it can be
// reported; the check itself is neither passed nor altered.
package com.github.kr328.clash.stub.server

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import com.github.kr328.clash.MainActivity
import com.github.kr328.clash.MainApplication
import com.github.kr328.clash.design.PreferenceManager
import com.github.kr328.clash.shownTexts
import com.github.kr328.clash.trapExit
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi", application = MainApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class RunApp {
    @Test
    fun run() {
        val server = PanelServer().start()
        // MainApplication asks the remote config for the API host unless the setting is already
        // there when it starts: write it to the app's preferences before the application is created.
        val prefs = RuntimeEnvironment.getTempDirectory().createIfNotExists("$APP_PACKAGE-dataDir").resolve("shared_prefs")
        Files.createDirectories(prefs).resolve("app_preferences.xml").toFile()
            .writeText("<?xml version='1.0' encoding='utf-8' standalone='yes' ?>\n<map>\n    <string name=\"baseURL\">${server.baseUrl}</string>\n</map>\n")

        try {
            RuntimeEnvironment.getApplication() // MainApplication starts here
            println("== ./run: panel stand-in at ${server.baseUrl}, baseURL setting: ${PreferenceManager.baseURL}")
            val controller = Robolectric.buildActivity(MainActivity::class.java)
            val exit = trapExit { controller.setup() }
            report(controller.get(), exit, server)
        } finally {
            server.stop()
        }
    }

    private fun report(activity: Activity, exit: Int?, server: PanelServer) {
        if (exit != null) {
            println("The app ended at the expiry check in MainActivity.main(): System.exit($exit) (trapped; the check was not passed).")
        }
        ShadowLog.getLogsForTag("VpnApp").forEach { println("Log ${"  VDIWEA"[it.type]}: ${it.msg}") }
        val root = activity.window.decorView
        println("Screen texts: ${shownTexts(root).ifEmpty { listOf("(none)") }.joinToString(" | ")}")
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { println("Dialog: ${shownTexts(it).joinToString(" | ")}") }
        println("Toast: ${ShadowToast.getTextOfLatestToast() ?: "(none)"}")
        shadowOf(activity).nextStartedActivity?.let { println("Started: ${it.component?.className}") }
        println("Panel requests: ${server.requests.ifEmpty { listOf("(none)") }.joinToString(", ")}")
        val file = File(System.getProperty("build.dir") ?: "target", "run-screen.png")
        runCatching {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }.onSuccess { println("Screenshot: ${file.absolutePath} (${root.width}x${root.height})") }
            .onFailure { println("Screenshot failed: $it") }
    }

    private companion object {
        /** The manifest's package: Robolectric names the app's data directory after it. */
        const val APP_PACKAGE = "com.github.kr328.clash"
    }
}
