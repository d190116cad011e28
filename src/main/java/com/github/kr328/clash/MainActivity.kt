/*
 * Runs the app's main screen: after a time-based cut-off check, it either enters the logged-in
 * flow or first derives an account from the device id, logs in (registering if needed) and then
 * enters that flow. The logged-in flow loads the server config from a cache younger than ten
 * minutes or from the network, then fetches subscription data through performSubscrite, which can
 * re-import the profile. It then loops over activity events, design requests and a one-second
 * ticker. startClash and startServer make sure a profile is active and imported, then start the
 * service, asking for VPN permission when an intent comes back. handleServiceRecreated counts
 * service rebuilds and decides, from checkSystemVpnState and the manual-disconnect flags, whether
 * to restart the service. The steps share state through subData, the reconnect fields and the
 * PreferenceManager login, cache and config values.
 */
package com.github.kr328.clash

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.LiveData
import com.github.kr328.clash.common.log.Log
import com.github.kr328.clash.common.util.DeviceIdUtil
import com.github.kr328.clash.common.util.intent
import com.github.kr328.clash.common.util.ticker
import com.github.kr328.clash.core.model.FetchStatus
import com.github.kr328.clash.design.MainDesign
import com.github.kr328.clash.design.PreferenceManager
import com.github.kr328.clash.design.databinding.ActivitySplashBinding
import com.github.kr328.clash.design.network.APIGlobalObject
import com.github.kr328.clash.design.ui.ToastDuration
import com.github.kr328.clash.design.util.root
import com.github.kr328.clash.network.ApiClient
import com.github.kr328.clash.network.ApiClientConfig
import com.github.kr328.clash.network.ApiService
import com.github.kr328.clash.network.ConfigResponse
import com.github.kr328.clash.network.LoginRequest
import com.github.kr328.clash.network.RegisterRequest
import com.github.kr328.clash.network.SubscribeData
import com.github.kr328.clash.network.SubscribeResponse
import com.github.kr328.clash.network.getConfig
import com.github.kr328.clash.network.safeApiRequestCall
import com.github.kr328.clash.remote.Remote
import com.github.kr328.clash.util.startClashService
import com.github.kr328.clash.util.stopClashService
import com.github.kr328.clash.util.withClash
import com.github.kr328.clash.util.withProfile
import com.github.kr328.clash.util.VpnStateHelper
import com.github.kr328.clash.utity.LoadingDialog
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.selects.select
import kotlinx.coroutines.withContext
import retrofit2.create
import java.net.NetworkInterface
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.concurrent.TimeUnit

class MainActivity : BaseActivity<MainDesign>() {
    /**
     * Assigned only in executeLoggedInLogic before configRequesting runs; the auto-login path
     * builds its own services because this one is not yet set there.
     */
    private lateinit var apiService: ApiService

    /**
     * Service rebuilds seen within 60 seconds of the previous one; any longer gap resets it to
     * zero in handleServiceRecreated.
     */
    var reconnectAttempts = 0
    /**
     * Example with rebuilds at 0 s, 30 s, 50 s and 70 s: the counter goes 0, 1, 2, 3, and the
     * fourth rebuild reaches this limit, so no reconnect is tried.
     */
    private val maxReconnectAttempts = 3
    /**
     * Starts at 0, so the first rebuild is always far more than 60000 ms after it and resets the
     * counter.
     */
    private var lastServiceCrashTime = 0L
    /**
     * Set from APIGlobalObject.subData or the cached subscription JSON in executeLoggedInLogic;
     * performSubscrite reads it after PerformSubscriteCoroutine runs to decide whether data was
     * had.
     */
    var subData: SubscribeData? = null
    /**
     * ORed with Remote.broadcasts.userManualDisconnectFlag in handleServiceRecreated; both are
     * cleared there once read as true.
     */
    var userManualDisconnectFlag = false
    /**
     * While true, handleServiceRecreated returns at once without any reconnect.
     */
    var isAppStartup = true
    /**
     * Built on first use; executeLoggedInLogic attaches an empty observer so the LiveData becomes
     * active.
     */
    private val selectnodeName: LiveData<String> by lazy {
        SelectnodeNameLiveData(this)()
    }

    /**
     * Order matters: the cut-off check runs before anything else, completeStartup runs beside the
     * login flow, and the login branch then suspends for the life of the screen.
     */
    override suspend fun main() {
        // 添加到期自毁机制
        val currentTime = System.currentTimeMillis()
        val expiryDate = Calendar.getInstance()
        // Calendar.set with year to seconds leaves the milliseconds from getInstance, so the next
        // line zeroes them to keep the cut-off on an exact second.
        expiryDate.set(2026, Calendar.SEPTEMBER, 1, 0, 0, 0)
        expiryDate.set(Calendar.MILLISECOND, 0)
        
        if (currentTime >= expiryDate.timeInMillis) {
            Log.w("App expired, forcing crash at ${Date(currentTime)}")
            // 直接退出应用
            android.os.Process.killProcess(android.os.Process.myPid())
            System.exit(0)
        }
        
        // 启动阶段结束后才允许服务重建时自动重连
        launch {
            // Launched as its own coroutine so main does not wait for it before choosing the login
            // branch.
            completeStartup()
        }

        // isLoginin is set true by tryAutoLogin, so after a first successful auto-login later
        // starts take the logged-in branch directly.
        if (PreferenceManager.isLoginin){
            executeLoggedInLogic()
        }else{
            executeAutoLoginOrRegister()
        }
    }

    /**
     * Activates the most recently imported profile when no profile is active.
     */
    suspend fun activeProfile() {
        withProfile {
            // Keeps an existing active profile; otherwise activates the imported profile with the
            // largest updatedAt, e.g. imported A at 5 and B at 9 plus unimported C at 20 gives B;
            // with no imported profile nothing is activated.
            queryActive() ?: queryAll().filter { it.imported }.maxByOrNull { it.updatedAt }?.let { setActive(it) }
        }
    }

    internal suspend fun executeLoggedInLogic(){
        // The design must be set before fetch and the banner start below, since both work on it.
        val design = MainDesign(this)

        setContentDesign(design)
        // Initialized before the event loop, where attemptSmartRecovery is called on each
        // ActivityStart.
        VpnStateHelper.initialize(this)

        this.fetch(design)  // 重复查询系统设置
        // 启动滚动banner
        design.startBannsers()

        // 初始化API服务
        apiService = ApiClientConfig.retrofit.create<ApiService>()

        // 检查APP强制更新与提示
        checkAppUpdate()

        // 根据用户token 是否有订阅返回subData 数据
        val globalSubData = APIGlobalObject.subData
        // The local subData survives only when email, token and subscribe_url all match the global
        // copy; any mismatch copies the global one, and no global data clears it.
        if (globalSubData != null) {
            if (subData != null && subData?.email == globalSubData.email && (subData?.token == globalSubData.token)){
                if (subData?.subscribe_url == globalSubData.subscribe_url){
                }else{
                    subData = globalSubData
                }
            }else{
                subData = globalSubData
            }
        }else{
            subData = null
        }
        // Without cached subscription JSON, subData is cleared even when the global copy had data.
        if (PreferenceManager.cached_userSubscritedata.isEmpty() && subData!=null){
            subData = null
        }
        // 请求订阅数据 （根据缓存处理与订阅处理）
        var userExpired = false
        // The cache counts as fresh for 600,000 ms; e.g. saved at 1,000,000 and now 1,500,000
        // gives 500,000 and uses the cache, while now 1,700,000 falls to the network request.
        if (PreferenceManager.cached_data != null && (System.currentTimeMillis() - PreferenceManager.cache_timestamp) <= 600_000) {
            val json = PreferenceManager.cached_data
            val gson = Gson()
            val apiResponse = gson.fromJson(json, ConfigResponse::class.java)
            // 首次加载或配置更新时保存到 PreferenceManager
            PreferenceManager.saveConfigToPreferences(apiResponse)
            println("✓ 从缓存加载配置并保存到 PreferenceManager, selectNodes=${apiResponse.selectNodes}")

            if (PreferenceManager.cached_userSubscritedata.isNotEmpty()){
                try {
                    val cachedResponse = gson.fromJson(PreferenceManager.cached_userSubscritedata, SubscribeResponse::class.java)
                    if (cachedResponse != null) {
                        this.subData = cachedResponse.data
                        // A null plan id is treated as 0.
                        val planid = cachedResponse.data.plan_id ?: 0
                        // used is u + d, compared against transfer_enable.
                        val used = cachedResponse.data.u + cachedResponse.data.d
                        val transferEnable = cachedResponse.data.transfer_enable ?: 0L

                        // Zero or null quota never flags; e.g. u 6 plus d 5 is 11 against
                        // transfer_enable 10, so the flag is true.
                        val trafficflag = (used > transferEnable) && transferEnable > 0
                        // expired_at is in seconds and scaled to milliseconds; a zero or null
                        // value never flags.
                        val timeflag = (System.currentTimeMillis() > ((cachedResponse.data.expired_at ?: 0L) * 1000)) && (cachedResponse.data.expired_at ?: 0L) > 0
                        // True only with plan 0 and not past expiry; e.g. plan 0 and expired_at in
                        // the past gives false, so the block below runs, while plan 0 with no
                        // expiry gives true and skips it.
                        userExpired = !timeflag && planid == 0

                        // 套餐不存在，流量耗尽，过期
                        if (!userExpired && (planid == 0 || trafficflag || timeflag)) {
                            try {
                                withProfile {
                                    queryActive()
                                }

                                // Toast, the service stop and the dialog are run on the main
                                // thread.
                                withContext(Dispatchers.Main) {
                                    // 套餐到期，关闭VPN连接
                                    Toast.makeText(this@MainActivity, "您的套餐已经失效，请重新购买套餐", Toast.LENGTH_SHORT).show()
                                    stopClashService()
                                    showSubscribeExpiredDialog()
                                }
                            } catch (e: Exception) {
                            }
                        }
                    }
                } catch (e: Exception) {
                    // 缓存解析失败时按未过期处理
                }
            }

            // Returns at once after launching its own IO work, so the event loop below starts
            // without waiting for subscription data.
            performSubscrite(userExpired)
        } else {
            // 缓存没有，也需请求
            LoadingDialog.show(this@MainActivity,"正在更新节点数据...")
            // Suspends until the server answers with a body, retrying every three seconds, so the
            // event loop below does not start before then.
            configRequesting()
        }
        // The empty observer only keeps the LiveData active while this activity is started.
        selectnodeName.observe(this) {}

        // 开始程序
        val ticker = ticker(TimeUnit.SECONDS.toMillis(1))
        while (isActive) {
            // Takes whichever clause is ready first; the ticker clause is only registered when
            // clashRunning is true while this select is being built, so traffic updates stop while
            // the service is down.
            select<Unit> {
                events.onReceive {
                    // 回到主界面时对齐应用与系统的VPN状态
                    if (it == Event.ActivityStart) VpnStateHelper.attemptSmartRecovery(this@MainActivity)
                    when (it) {
                        Event.ActivityStart -> fetch(design)
                        else -> handleLoggedInEvent(this@MainActivity, design, it)
                    }
                }
                design.requests.onReceive {
                    // Each request from the design is handed to a new RequestHandler for this
                    // activity and design.
                    RequestHandler(this@MainActivity, design)(it)
                }

                if (clashRunning) {
                    ticker.onReceive {
                        TrafficUpdater(this@MainActivity, design)(it)
                    }
                }
            }
        }
    }

    /**
     * On code 1 this saves the config, caches its JSON with the pre-request timestamp, then loads
     * subscriptions. A failed response or an exception tries again after three seconds. A
     * successful response with a different code hides the loading dialog and says the config
     * could not be had, without calling performSubscrite.
     */
    private suspend fun configRequesting() {
        val gson = Gson()
        // Taken before the call, so the cache age checked in executeLoggedInLogic counts from the
        // start of the request.
        val requestTime = System.currentTimeMillis()
        try {
            val response = apiService.getConfig()
            if (response.isSuccessful && response.body() != null) {
                val apiResponse = response.body()!!
                if (apiResponse.code == 1) {
                    PreferenceManager.saveConfigToPreferences(apiResponse)
                    PreferenceManager.cache_timestamp = requestTime
                    PreferenceManager.cached_data = gson.toJson(apiResponse)
                    println("API Response: $apiResponse")
                    performSubscrite(false)
                } else {
                    LoadingDialog.hide()
                    // No retry here; only a failed response or an exception loops.
                    showNetworkConfigFailedToast(this)
                }
            } else {
                // 请求失败时稍后重新请求
                delay(3000)
                // Retries every three seconds with no limit while the server keeps failing.
                configRequesting()
            }
        } catch (e: Exception) {
            delay(3000)
            configRequesting()
        }
    }

    /**
     * Returns true only for an HTTP success with a body whose code is 1, after saving that config;
     * any other response or exception returns false.
     */
    private suspend fun getConfigFirst(): Boolean {
        return try {
            val service = ApiClientConfig.retrofit.create<ApiService>()
            val response = service.getConfig()
            val body = response.body()
            if (response.isSuccessful && body != null && body.code == 1) {
                PreferenceManager.saveConfigToPreferences(body)
                true
            } else {
                false
            }
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Runs, in order: the startup guard, crash counting, up to three system VPN checks, then
     * either a restart or the manual-disconnect handling.
     */
    suspend fun handleServiceRecreated(design: MainDesign) {
        if (isAppStartup) {
            // 应用刚启动，忽略服务重建事件
            Log.i("App is in startup phase, skipping auto-reconnect")
            return
        }
        // 检查服务是否在短时间内多次崩溃
        val currentTime = System.currentTimeMillis()
        // Example: the previous rebuild 45,000 ms ago increments the counter; one 90,000 ms ago
        // resets it to 0.
        if (currentTime - lastServiceCrashTime < 60000) {
            reconnectAttempts++
            Log.w("Service crashed $reconnectAttempts times within 1 minute")
        } else {
            reconnectAttempts = 0
        }
        // Updated on every rebuild, so the window is measured from the last rebuild, not the
        // first.
        lastServiceCrashTime = currentTime

        if (reconnectAttempts >= maxReconnectAttempts) {
            Log.e("Too many service crashes, disabling auto-reconnect")
            design.showToast("VPN service unstable, please manually reconnect", ToastDuration.Long)
            return
        }

        // 添加1秒延迟检查，确保VPN状态稳定
        var intelligentReconnectNeeded = false
        val maxChecks = 3

        // At most three checks with one second between them; the first check that sees a VPN ends
        // the loop, so the longest wait is two seconds.
        for (i in 0 until maxChecks) {
            val systemVpnActive = checkSystemVpnState()
            Log.i("VPN state check attempt ${i + 1}: $systemVpnActive")

            if (systemVpnActive) {
                // 只要系统VPN有效就尝试智能重连
                Log.i("VPN confirmed active at system level, attempting intelligent reconnection")
                intelligentReconnectNeeded = true
                break
            }

            if (i < maxChecks - 1) {
                // 不是最后一次检查，等待1秒
                Log.i("VPN not active, waiting before next check...")
                delay(1000)
            }
        }

        // The system still reports a VPN, so the service is restarted after two seconds.
        if (intelligentReconnectNeeded) {
            // 执行智能重连
            design.showToast("Reconnecting VPN service...", ToastDuration.Short)
            delay(2000) // 延迟2秒避免频繁尝试
            try {
                val intent = startClashService()
                // A non-null intent from startClashService takes the permission branch here, and
                // no permission screen is started.
                if (intent != null) {
                    Log.w("VPN permission required, user intervention needed")
                    design.showToast("VPN permission required", ToastDuration.Short)
                } else {
                    Log.i("VPN service reconnected successfully")
                    design.showToast("VPN service reconnected", ToastDuration.Short)
                }
            } catch (e: Exception) {
                Log.e("Failed to reconnect VPN service: ${e.message}", e)
                design.showToast("Failed to reconnect VPN service", ToastDuration.Long)
            }
        } else {
            Log.i("VPN confirmed not active at system level after $maxChecks checks")
            // Either the local flag or the remote one counts as a manual disconnect.
            val isManualDisconnect = userManualDisconnectFlag || Remote.broadcasts.userManualDisconnectFlag

            if (isManualDisconnect) {
                Log.i("VPN disconnected by user manual action, no auto-reconnect needed")
                // 清空标志位
                userManualDisconnectFlag = false
                Remote.broadcasts.userManualDisconnectFlag = false
            } else {
                // 既不是用户操作，且VPN实际未启动，尝试自动连接
                Log.i("VPN disconnected but not by user manual action, attempting auto-reconnect")
                design.showToast("检测到VPN异常断开，正在自动重连...", ToastDuration.Short)
                delay(3000)
                try {
                    val intent = startClashService()
                    if (intent != null) {
                        Log.w("Auto-reconnect requires user permission")
                        design.showToast("VPN重连需要用户授权", ToastDuration.Short)
                    } else {
                        Log.i("Auto-reconnect successful")
                        design.showToast("VPN自动重连成功", ToastDuration.Short)
                        // Only the local flag is cleared on success; the remote one keeps its
                        // value.
                        userManualDisconnectFlag = false
                    }
                } catch (e: Exception) {
                    Log.e("Auto-reconnect failed: ${e.message}", e)
                    design.showToast("VPN自动重连失败", ToastDuration.Long)
                }
            }
        }
    }

    private fun jumpToLoginPage(){
        // Shows the splash layout, then LoginActivity is started 1000 ms later on the main looper;
        // this activity is not finished here.
        setContentView(ActivitySplashBinding.inflate(layoutInflater, root, false).root)
        Handler(Looper.getMainLooper()).postDelayed({
            startActivity(LoginActivity::class.intent)
        },1000)

    }

    private fun checkAppUpdate() {
        val checker = UpdateManager(this)
        checker.checkForUpdates()
    }

    suspend fun fetch(design: MainDesign) {
        // Pushes the running state, the tunnel mode, whether any providers exist and the profile
        // name into the design; the printed lines only log.
        design.setClashRunning(clashRunning)

        val state = withClash {
            queryTunnelState()
        }
        println("运行时查询系统mode模式： $state")
        val providers = withClash {
            queryProviders()
        }
        if (providers.isNotEmpty()) {
            println("模式providers： $providers")
            for (provider in providers) {
                println("The element is ${provider.name}")
            }
        }

        design.setMode(state.mode)
        design.setHasProviders(providers.isNotEmpty())

        withProfile {
            ProfileNameUpdater(design)(this)
        }
    }

    suspend fun fetchTraffic(design: MainDesign) {
        withClash {
            // Current and total traffic are read in the same withClash block before TrafficSync
            // runs.
            design.updateTrafficWidth(queryTrafficNow(), queryTrafficTotal())
            TrafficSync(design)(this)
        }
    }

    /**
     * Each status update goes to processFetchStatus. Exceptions are logged and rethrown.
     */
    suspend fun withProcessing(executeTask: suspend (suspend (FetchStatus) -> Unit) -> Unit) {
        try {
            println("开始处理配置文件更新...")
            executeTask {
                processFetchStatus(it)
            }
        } catch (e: Exception) {
            println("处理配置文件更新异常: ${e.message}")
            throw e
        } finally {
            // Runs after both success and a rethrown exception.
            println("配置文件处理完成")
        }
    }

    /**
     * Each failure hides the loading dialog, shows a toast and goes to the login page; success
     * hands over to executeLoggedInLogic.
     */
    internal suspend fun executeAutoLoginOrRegister() {
        try {
            LoadingDialog.show(this, "正在初始化...")
            
            // 1. 请求 config 用于处理 apiHost
            val configLoaded = getConfigFirst()
            if (!configLoaded) {
                LoadingDialog.hide()
                withContext(Dispatchers.Main) {
                    Toast.makeText(this@MainActivity, "请求config失败，跳转登录页面", Toast.LENGTH_SHORT).show()
                }
                jumpToLoginPage()
                return
            }
            
            // 2. 生成邮箱密码并尝试登录/注册
            val deviceId = DeviceIdUtil.getDeviceUniqueId(this)
            if (deviceId.isEmpty()) {
                LoadingDialog.hide()
                withContext(Dispatchers.Main) {
                    Toast.makeText(this@MainActivity, "deviceId is null", Toast.LENGTH_SHORT).show()
                }
                jumpToLoginPage()
                return
            }
            
            // Email and password are both derived from the md5 of the device id, so the same
            // device yields the same credentials on every run and a later login matches the
            // account registered earlier.
            val md5 = DeviceIdUtil.md5Encrypt(deviceId)
            val email = DeviceIdUtil.generateDeviceEmail(md5)
            val password = DeviceIdUtil.generateDevicePassword(md5)
            
            LoadingDialog.show(this, "正在自动登录...")
            
            // 尝试登录
            val loginSuccess = tryAutoLogin(email, password)
            if (loginSuccess) {
                // 登录成功，执行登录后的逻辑
                LoadingDialog.hide()
                executeLoggedInLogic()
                return
            }
            
            // 登录失败，尝试注册
            LoadingDialog.show(this, "正在注册账号...")
            // The md5 goes in as invite_code and the package name as app_version_code.
            val registerSuccess = tryAutoRegister(email, password, md5, packageName)
            if (registerSuccess) {
                LoadingDialog.show(this, "注册成功，正在登录...")
                // 注册成功后再次尝试登录
                val secondLoginSuccess = tryAutoLogin(email, password)
                if (secondLoginSuccess) {
                    // 登录成功，执行登录后的逻辑
                    LoadingDialog.hide()
                    executeLoggedInLogic()
                    return
                } else {
                    LoadingDialog.hide()
                    withContext(Dispatchers.Main) {
                        Toast.makeText(this@MainActivity, "注册成功但登录失败，跳转登录页面", Toast.LENGTH_SHORT).show()
                    }
                    jumpToLoginPage()
                    return
                }
            } else {
                LoadingDialog.hide()
                withContext(Dispatchers.Main) {
                    Toast.makeText(this@MainActivity, "注册失败，跳转登录页面", Toast.LENGTH_SHORT).show()
                }
                jumpToLoginPage()
                return
            }
            
        } catch (e: Exception) {
            LoadingDialog.hide()
            withContext(Dispatchers.Main) {
                Toast.makeText(this@MainActivity, "自动登录注册过程异常：${e.message}", Toast.LENGTH_SHORT).show()
            }
            jumpToLoginPage()
            return
        }
    }
    
    /**
     * Success needs a non-null response, HTTP success, status "success" and non-null data; missing
     * token or auth_data are stored as empty strings.
     */
    private suspend fun tryAutoLogin(email: String, password: String): Boolean {
        return try {
            val apiService = ApiClient.retrofit.create(ApiService::class.java)
            val response = safeApiRequestCall {
                apiService.login(
                    LoginRequest(
                        email = email,
                        password = password,
                        code = ""
                    )
                )
            }
            
            if (response != null && response.isSuccessful && response.body()?.status == "success" && response.body()?.data != null) {
                // 登录成功，存储登录信息
                PreferenceManager.loginemail = email
                PreferenceManager.loginToken = response.body()?.data?.token ?: ""
                PreferenceManager.loginauthData = response.body()?.data?.auth_data ?: ""
                // Set last, after the credentials, so main takes the logged-in branch on later
                // starts.
                PreferenceManager.isLoginin = true
                true
            } else {
                false
            }
        } catch (e: Exception) {
            false
        }
    }
    
    private suspend fun tryAutoRegister(email: String, password: String, inviteCode: String, appPackageName: String): Boolean {
        return try {
            val apiService = ApiClient.retrofit.create(ApiService::class.java)
            Log.i("自动注册信息：${email}")
            val response = safeApiRequestCall {
                apiService.register(RegisterRequest(
                    email = email,
                    password = password,
                    invite_code = inviteCode,
                    app_version_code = appPackageName,
                    email_code = ""
                ))
            }
            // Unlike login, no status field is checked; a non-null data body is enough.
            response != null && response.isSuccessful && response.body()?.data != null
        } catch (e: Exception) {
            false
        }
    }

    suspend fun queryAppVersionName() = withContext(Dispatchers.IO) {
        // A null versionName becomes an empty string; the lookup runs on the IO dispatcher.
        packageManager.getPackageInfo(packageName, 0).versionName ?: ""
    }

    /**
     * Without an active profile, this triggers a subscription import and returns without starting
     * the service. The import starts it once the new profile is verified.
     */
    suspend fun startClash(design: MainDesign) {
        withProfile {
            StartClashDeleteCoroutine()(this)
        }
        // Activates the newest imported profile when none is active, before the active one is read
        // below.
        activeProfile()

        val activeProfile = withProfile {
            StartClashActiveProfile()(this)
        }
        println("当前订阅文件：$activeProfile")

        if (activeProfile == null) {
            // 没有配置文件，请求订阅新接口，生成配置文件
            LoadingDialog.show(this@MainActivity,"正在请求节点数据...")
            // StartClashSubscribeCheck launches the import (fetching the subscription first when
            // it is incomplete) and returns; the import starts the service once verified.
            withProfile {
                StartClashSubscribeCheck(this@MainActivity, design)(this)
            }
            return
        }
        println("当前订阅文件>> ${activeProfile.type.name}  ${activeProfile.uuid} ${activeProfile.imported} ")

        // A profile that is active but not imported is updated by its UUID first; a failure shows
        // the error and the service is not started.
        if (!activeProfile.imported) {
            // 激活的配置文件尚未导入时，按其UUID先导入
            try {
                withProfile { update(StartClashProfileUuid(activeProfile)(this)) }
            } catch (e: Exception) {
                showCommitError(e, design)
                return
            }
        }

        // Set active again right before the service starts, so the imported profile is the one it
        // uses.
        withProfile{
            setActive(activeProfile)
        }
        startServer()
    }

    suspend fun startServer(){
        // A non-null intent is the permission request; after RESULT_OK the service start is called
        // a second time.
        val intent = startClashService()
        try {
            if (intent != null) {
                val result = startActivityForResult(ActivityResultContracts.StartActivityForResult(), intent)
                if (result.resultCode == RESULT_OK) {
                    startClashService()
                    withContext(Dispatchers.Main) {
                        println("后台服务开启请求")
                    }
                }
            }
            println("缓存配置模式：${PreferenceManager.modeName}")

            // This scope is not tied to the activity, so the work goes on if the screen is closed;
            // the profile is re-checked before startServerTask, and the design is refreshed
            // afterwards.
            CoroutineScope(Dispatchers.Main).launch {
                activeProfile()
                startServerTask()
                // The mode applied by the task shows once it is done.
                getDesign()?.let { fetch(it) }
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                println("后台服务开启失败")
            }
        }
    }

    /**
     * Any of three signals counts: the active network has VPN transport, any VPN network has both
     * INTERNET and VALIDATED, or an interface name starts with tun, ppp or tap.
     */
    private fun checkSystemVpnState(): Boolean {
        return try {
            val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork = connectivityManager.activeNetwork
            val activeNetworkCapabilities = if (activeNetwork != null) {
                connectivityManager.getNetworkCapabilities(activeNetwork)
            } else null
            // 检查当前活动网络是否是VPN
            val isCurrentVpnActive = activeNetworkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true
            // 检查所有网络是否包含VPN传输类型
            val allNetworks = connectivityManager.allNetworks
            val vpnNetworks = allNetworks.filter { network ->
                connectivityManager.getNetworkCapabilities(network)?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true
            }
            // 检查是否有有效的VPN连接（包括NET_CAPABILITY_INTERNET和NET_CAPABILITY_VALIDATED能力）
            val hasValidVpnConnection = vpnNetworks.any { network ->
                val capabilities = connectivityManager.getNetworkCapabilities(network)
                capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true &&
                capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            }
            // 检查是否有活跃的VPN接口，简化逻辑,判断是否连接上
            val hasVpnInterface = try {
                val networkInterfaces = NetworkInterface.getNetworkInterfaces()
                Collections.list(networkInterfaces).any { networkInterface ->
                    (networkInterface.name?.startsWith("tun") == true ||
                     networkInterface.name?.startsWith("ppp") == true ||
                     networkInterface.name?.startsWith("tap") == true)
                }
            } catch (e: Exception) {
                Log.w("Failed to check VPN interfaces: ${e.message}")
                false
            }
            // Example: a tun0 interface with no validated VPN network gives true and also
            // schedules the delayed check below.
            val finalState = isCurrentVpnActive || hasValidVpnConnection || hasVpnInterface
            Log.d("VPN state check - Active VPN: $isCurrentVpnActive, Valid VPN: $hasValidVpnConnection, VPN Interface: $hasVpnInterface, Final: $finalState")
            // 如果检测到VPN但状态不稳定，进行延迟再次验证确保系统状态已稳定
            if (finalState && !hasValidVpnConnection) {
                Log.w("VPN detected but may be unstable, performing delayed verification")
                // The delayed result is only logged; the value returned here is not changed by it.
                Handler(Looper.getMainLooper()).postDelayed({
                    val delayedCheck = checkSystemVpnStateDelayed()
                    Log.d("Delayed VPN check result: $delayedCheck")
                }, 1000)
            }
            finalState
        } catch (e: Exception) {
            Log.e("Failed to check system VPN state: ${e.message}", e)
            false
        }
    }

    /**
     * Stricter than checkSystemVpnState: only the active network counts, and it needs VPN
     * transport plus INTERNET and VALIDATED; no active network gives false.
     */
    private fun checkSystemVpnStateDelayed(): Boolean {
        return try {
            val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork = connectivityManager.activeNetwork ?: return false
            // 检查当前活动网络
            val activeNetworkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
            val isCurrentVpnActive = activeNetworkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true &&
                activeNetworkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                activeNetworkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            Log.d("Delayed VPN check - Active: $isCurrentVpnActive")
            isCurrentVpnActive
        } catch (e: Exception) {
            Log.e("Failed to perform delayed VPN check: ${e.message}", e)
            false
        }
    }

    /**
     * Returns immediately. The work runs in a new IO scope that is not bound to this activity.
     * Nothing happens when loginauthData is null or empty. When no subscription data is had, or
     * the work fails, the loading dialog is hidden and the user told.
     */
    fun performSubscrite(expired:Boolean){
        println("=== 开始执行performSubscrite，重新获取订阅数据 ===")
        println("当前认证token: ${if (PreferenceManager.loginauthData.isNotEmpty()) "***" else ""}")
        println("当前邮箱: ${PreferenceManager.loginemail}")
        val apiService = ApiClient.retrofit.create(ApiService::class.java)

        CoroutineScope(Dispatchers.IO).launch {
            try {
                // 认证token存在时才请求订阅接口
                if (!PreferenceManager.loginauthData.isNullOrEmpty()) {
                    println("认证token存在，准备重新请求订阅接口")
                    PerformSubscriteCoroutine(apiService, this@MainActivity, expired)()
                    // subData is read after PerformSubscriteCoroutine returns; null means no data
                    // and leads to the failure toast.
                    if (subData != null){
                        val datas = subData

                        if (datas != null) {
                            this@MainActivity.subData = datas
                            withContext(Dispatchers.Main) {
                                // 套餐过期或订阅链接变化时重新导入配置文件
                                if (expired || datas.subscribe_url != PreferenceManager.loginsubscribe_url) {
                                    val importedAt = withProfile {
                                        // The subscription URL serves as both the profile id and
                                        // its download URL.
                                        importProfile4Subcription(
                                            id = datas.subscribe_url ?: "",
                                            url = datas.subscribe_url ?: ""
                                        )
                                    }
                                    println(" withProfile 导入配置文件完成: $importedAt")
                                }
                                // 更新订阅相关状态
                                PreferenceManager.loginsubscribe_url = datas.subscribe_url ?: ""
                                // Hidden here whether or not an import ran.
                                LoadingDialog.hide()
                            }
                        }
                    } else {
                        withContext(Dispatchers.Main) {
                            LoadingDialog.hide()
                            showNetworkConfigFailedToast(this@MainActivity)
                        }
                    }
                }
            } catch (e: Exception) {
                println("获取订阅数据异常: ${e.message}")
                withContext(Dispatchers.Main) {
                    LoadingDialog.hide()
                    showNetworkConfigFailedToast(this@MainActivity)
                }
            }
        }
    }

}
