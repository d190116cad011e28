/*
 * Checks profile import and TunService against the local panel and small local servers: the fetch
 * steps each import reports, keeping a previous import on failure, running broadcasts reaching an
 * open screen, modules that start and stop with the service, memory monitoring, unified delay,
 * route building and the recreated event. Profiles are created and committed through withProfile
 * and made active; start() then builds the service and waits for its running broadcast. cleanUp
 * destroys started services while one still runs and calls the closers that stop local servers and
 * sockets.
 */
package com.github.kr328.clash.service

import android.app.ActivityManager
import android.content.Intent
import android.os.Looper
import com.github.kr328.clash.BaseActivity.Event
import com.github.kr328.clash.LogsActivity
import com.github.kr328.clash.PanelRule
import com.github.kr328.clash.core.Clash
import com.github.kr328.clash.core.model.FetchStatus.Action
import com.github.kr328.clash.core.model.ProxySort
import com.github.kr328.clash.design.ServiceStore
import com.github.kr328.clash.httpServer
import com.github.kr328.clash.idleUntil
import com.github.kr328.clash.remote.Broadcasts
import com.github.kr328.clash.remote.Remote
import com.github.kr328.clash.service.clash.module.MemoryMonitorModule
import com.github.kr328.clash.service.model.Profile
import com.github.kr328.clash.stub.server.PanelServer
import com.github.kr328.clash.util.withClash
import com.github.kr328.clash.util.withProfile
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import java.io.File
import java.net.ServerSocket
import java.time.Duration
import java.util.TimeZone
import java.util.concurrent.atomic.AtomicInteger
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class ServiceTest {
    @get:Rule
    val panel = PanelRule()

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Every service start() made, for cleanUp.
     */
    private val services = mutableListOf<ServiceController<TunService>>()
    private val closers = mutableListOf<() -> Unit>()

    /**
     * A getter, since panel.server is only set in the rule's before().
     */
    private val panelUrl get() = panel.server.subscribeUrl(panel.server.user(PanelServer.DEMO_EMAIL)!!)

    @After
    fun cleanUp() {
        // Destroys only while StatusProvider.serviceRunning, so a service the test already
        // destroyed is not destroyed again.
        services.forEach { if (StatusProvider.serviceRunning) it.destroy() }
        closers.forEach { it() }
    }

    /** A local server answering each path with its text; returns its base URL. */
    private fun serve(vararg routes: Pair<String, String>): String {
        // getValue throws inside the handler for a path not listed.
        val server = httpServer { 200 to routes.toMap().getValue(it) }
        closers += { server.stop(0) }
        // No trailing slash: callers append a path beginning with /.
        return "http://127.0.0.1:${server.address.port}"
    }

    /** Creates a Url profile and commits it; returns the steps seen and the error, if any. */
    private fun import(url: String): Triple<Profile, List<Action>, Throwable?> = runBlocking {
        // A new Url profile; commit fetches, checks and imports it, reporting each step's action
        // to the callback.
        val uuid = withProfile { create(Profile.Type.Url, "订阅", url) }
        val steps = mutableListOf<Action>()
        // runCatching keeps a failed commit from ending the test, so its steps and error can still
        // be checked.
        val error = runCatching { withProfile { commit(uuid) { steps += it.action } } }.exceptionOrNull()
        // Read back after commit, with its imported flag as it now stands.
        Triple(withProfile { queryByUUID(uuid)!! }, steps, error)
    }

    private fun activate(url: String) = runBlocking {
        val profile = import(url).first
        withProfile { setActive(profile) }
    }

    /** Starts the service as the app does and waits for its started broadcast. */
    private fun start(): ServiceController<TunService> {
        // startCommand(0, 1) delivers a start with flags 0 and start id 1.
        val service = Robolectric.buildService(TunService::class.java).create().startCommand(0, 1)
        services += service
        // clashRunning turns true once the service's started broadcast arrives.
        idleUntil { Remote.broadcasts.clashRunning }
        return service
    }

    @Test
    fun profileFromUrlIsImportedAndActivated() = runBlocking {
        val (profile, steps, error) = import(panelUrl)

        assertEquals(null, error)
        // A good import goes through all three steps in this order.
        assertEquals(listOf(Action.FetchConfiguration, Action.FetchProviders, Action.Verifying), steps)
        assertTrue(profile.imported && !profile.pending)
        withProfile { setActive(profile) }
        assertEquals(profile.uuid, withProfile { queryActive() }?.uuid)
    }

    @Test
    fun fetchStepsStopAtTheFailureAndKeepThePreviousImport() = runBlocking {
        // /broken is cut-off YAML, /unknown names a proxy nothing defines, /provider points a
        // provider at the panel's closed port.
        val base = serve(
            "/broken" to "proxies: [",
            "/unknown" to "proxies: []\nproxy-groups:\n  - {name: G, type: select, proxies: [Nowhere]}\n",
            "/provider" to "proxies: []\nproxy-groups: []\nproxy-providers:\n  p: {type: http, url: \"http://127.0.0.1:${panel.server.closedPort}/p\"}\n",
        )
        // One fails at the engine's verifying step, one at its provider: the steps stop there and
        // nothing is imported.
        val expected = mapOf(
            "/unknown" to ("unknown proxy 'Nowhere'" to listOf(Action.FetchConfiguration)),
            "/provider" to ("Download of" to listOf(Action.FetchConfiguration, Action.FetchProviders)),
        )
        for ((path, failure) in expected) {
            val (profile, steps, error) = import(base + path)
            assertTrue("$path: ${error?.message}", error?.message.orEmpty().contains(failure.first))
            assertEquals(path, failure.second, steps)
            assertFalse(path, profile.imported)
            // No imported config file is left for a failed new profile.
            assertFalse(path, File(app.filesDir, "imported/${profile.uuid}").exists())
        }

        // An imported profile whose update fails keeps its config.
        val good = import(panelUrl).first
        // Repoints the imported profile at the broken YAML; commit must fail, yet the profile
        // stays imported with its old config text.
        withProfile { patch(good.uuid, good.name, "$base/broken", 0) }
        assertTrue(runCatching { withProfile { commit(good.uuid) } }.isFailure)
        assertTrue(withProfile { queryByUUID(good.uuid)!! }.imported)
        assertTrue(ProfileManager(app).configFile(good.uuid).readText().contains("节点选择"))
    }

    @Test
    fun startAndStopReachBroadcastsAndAnOpenScreen() {
        activate(panelUrl)
        val activity = Robolectric.buildActivity(LogsActivity::class.java).setup().get()
        idleUntil { activity.getDesign() != null }
        activity.cancel() // its main loop would take the events this test reads
        // Drains events already sent, so the reads below see only the start and stop.
        while (activity.events.tryReceive().isSuccess) Unit

        val service = start()
        // clashRunning on the screen follows the broadcast.
        idleUntil { activity.clashRunning }
        assertEquals(Event.ClashStart, activity.events.tryReceive().getOrNull())

        service.destroy()
        idleUntil { !Remote.broadcasts.clashRunning }
        assertFalse(activity.clashRunning)
        assertEquals(Event.ClashStop, activity.events.tryReceive().getOrNull())
        // Destroying the service also clears StatusProvider.serviceRunning.
        assertFalse(StatusProvider.serviceRunning)
    }

    @Test
    fun modulesRunWithTheServiceAndStopWithIt() {
        activate(panelUrl)
        val service = start()
        // One receiver for time zone changes while the service runs, none once it stops.
        val timeZoneReceivers = {
            shadowOf(app).registeredReceivers.count { it.intentFilter.hasAction(Intent.ACTION_TIMEZONE_CHANGED) }
        }
        idleUntil { timeZoneReceivers() == 1 }

        // The engine's log as a channel, read without blocking through tryReceive.
        val engineLog = runBlocking { withClash { subscribeLogcat() } }
        // TestApplication puts the default zone back for the next test.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kathmandu"))
        app.sendBroadcast(Intent(Intent.ACTION_TIMEZONE_CHANGED))
        idleUntil {
            // generateSequence drains what has arrived so far; the wait repeats until a line names
            // the new zone.
            generateSequence { engineLog.tryReceive().getOrNull() }.any { it.message.startsWith("Time zone: Asia/Kathmandu ") }
        }
        engineLog.cancel()
        val logs = org.robolectric.shadows.ShadowLog.getLogs().map { it.msg }
        assertTrue(logs.any { it.startsWith("MemoryMonitorModule started") })
        assertTrue(logs.any { it.startsWith("ServiceStabilityModule started") })

        service.destroy()
        idleUntil { timeZoneReceivers() == 0 }
        // No proxy groups remain once the engine stops with the service.
        assertEquals(emptyList<String>(), Clash.queryGroupNames(false))
    }

    @Test
    fun memoryStayingCriticalAsksForARestartAtTheNextCheck() {
        // shl 20 gives mebibytes: 20 free of 1000, so 980/1000 is used.
        val memory = ActivityManager.MemoryInfo().apply { totalMem = 1000L shl 20; availMem = 20L shl 20 } // 98 % used
        shadowOf(app.getSystemService(ActivityManager::class.java)).setMemoryInfo(memory)
        var restarts = 0
        val service = Robolectric.buildService(TunService::class.java).create().get()
        // onCriticalMemory only counts; the monitor runs in MainScope on the main looper, so
        // idleFor drives its delays.
        val monitor = MainScope().launch { MemoryMonitorModule(service, onCriticalMemory = { restarts++ }).run() }
        // 31 s of main-looper time reaches the first check; 30 s more reaches the second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        assertEquals(0, restarts) // the first critical check tries without a restart
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        assertEquals(1, restarts)
        monitor.cancel()
    }

    @Test
    fun unifiedDelayConnectsTwiceToEachProxy() = runBlocking {
        // Loopback listener with a backlog of 50; the daemon thread counts each accepted
        // connection and closes it.
        val server = ServerSocket(0, 50, java.net.InetAddress.getByName("127.0.0.1"))
        val accepted = AtomicInteger()
        thread(isDaemon = true) { runCatching { while (true) server.accept().use { accepted.incrementAndGet() } } }
        closers += { server.close() }
        // B points at a port nothing listens on, so its checks fail.
        val closed = panel.server.closedPort
        activate(
            serve(
                "/p" to "proxies:\n  - {name: A, type: ss, server: 127.0.0.1, port: ${server.localPort}}\n" +
                    "  - {name: B, type: ss, server: 127.0.0.1, port: $closed}\n" +
                    "proxy-groups:\n  - {name: G, type: select, proxies: [A, B]}\n",
            ) + "/p",
        )
        start()

        withClash { healthCheck("G") }
        idleUntil { accepted.get() >= 1 }
        // Without unified delay one check connected once to A; with it, the next check connects
        // twice, giving 3 in all.
        ServiceStore(app).unifiedDelay = true
        withClash { healthCheck("G") }
        idleUntil { accepted.get() >= 3 }
        assertEquals(3, accepted.get())
        val delays = withClash { queryProxyGroup("G", ProxySort.Default) }.proxies.map { it.delay }
        // A gets a delay above 0; B's failed checks leave 0.
        assertTrue(delays.toString(), delays[0] > 0 && delays[1] == 0)
    }

    @Test
    fun bypassPrivateNetworkRoutesAllButPrivateRanges() {
        fun ip(text: String) = text.split(".").fold(0L) { v, p -> v * 256 + p.toLong() }
        // Routes whose first prefix bits match the address; prefix 0 shifts both sides by 32 to 0,
        // so it matches everything.
        fun covering(routes: List<Pair<String, Int>>, address: String) =
            routes.count { (base, prefix) -> ip(address) shr (32 - prefix) == ip(base) shr (32 - prefix) }

        val all = TunService.routes(false)
        // Without the bypass a single default route covers every address.
        assertEquals(listOf("0.0.0.0" to 0), all)
        val routes = TunService.routes(true)
        // Addresses just outside each private range's edges, plus both ends of the address space.
        val outside = listOf("0.0.0.0", "8.8.8.8", "9.255.255.255", "11.0.0.0", "126.255.255.255", "128.0.0.0",
            "169.253.255.255", "169.255.0.0", "172.15.255.255", "172.32.0.0", "192.167.255.255", "192.169.0.0",
            "223.5.5.5", "255.255.255.255")
        // The first and last addresses of each private range, plus loopback and link-local.
        val private = listOf("10.0.0.0", "10.255.255.255", "127.0.0.1", "169.254.1.1", "172.16.0.0",
            "172.31.255.255", "192.168.0.0", "192.168.255.255")
        // Exactly 1 for outside addresses means the routes leave no gap and do not overlap there.
        outside.forEach { assertEquals(it, 1, covering(routes, it)) }
        private.forEach { assertEquals(it, 0, covering(routes, it)) }
    }

    @Test
    fun serviceRecreatedOnlyWhenTheSystemRestartsIt() {
        activate(panelUrl)
        val events = mutableListOf<String>()
        Remote.broadcasts.addObserver(object : Broadcasts.Observer {
            override fun onServiceRecreated() { events += "recreated" }
            override fun onStarted() { events += "started" }
            override fun onStopped(cause: String?) { events += "stopped" }
            override fun onProfileChanged() {}
        })

        // A normal start and stop reports no recreation.
        start().destroy()
        idleUntil { "stopped" in events }
        assertEquals(listOf("started", "stopped"), events)

        events.clear()
        val restarted = Robolectric.buildService(TunService::class.java).create()
        services += restarted
        // A null intent is how Android restarts a sticky service it killed; the service must
        // report recreated before started.
        restarted.get().onStartCommand(null, 0, 1)
        idleUntil { Remote.broadcasts.clashRunning }
        assertEquals(listOf("recreated", "started"), events)
    }
}
