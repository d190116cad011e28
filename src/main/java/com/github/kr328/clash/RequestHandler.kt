/*
 * Routes each main-screen request to an action: toggling the connection, opening another activity,
 * showing a dialog or menu, or switching the proxy mode. Connect and disconnect set a
 * manual-disconnect flag on both the activity and the remote broadcasts before starting or
 * stopping the service. Mode switches patch the core's mode property through withClash and then
 * call a mode helper, while the rule switch also launches a main-thread coroutine that rewrites
 * the saved screen-mode text. Requests with no branch fall through to else and do nothing.
 */
package com.github.kr328.clash

import com.github.kr328.clash.common.log.Log
import com.github.kr328.clash.common.util.intent
import com.github.kr328.clash.design.MainDesign
import com.github.kr328.clash.remote.Remote
import com.github.kr328.clash.util.stopClashService
import com.github.kr328.clash.util.withClash
import com.github.kr328.clash.util.withProfile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RequestHandler(
    private val activity: MainActivity,
    private val design: MainDesign
) {
    /**
     * Suspends while the chosen branch runs, except that the rule branch returns without waiting
     * for the coroutine it launches.
     */
    suspend operator fun invoke(request: MainDesign.Request) {
        when (request) {
            MainDesign.Request.ToggleStatus -> {
                // When clashRunning is true the click means disconnect, otherwise connect; in both
                // cases the flags are set before the service call, so they are already in place
                // when the state changes.
                if (activity.clashRunning) {
                    //设置当前手动点断开
                    activity.userManualDisconnectFlag = true
                    Remote.broadcasts.userManualDisconnectFlag = true
                    Log.i("User manually clicked disconnect button")
                    activity.stopClashService()
                } else {
                    // Both copies of the flag are cleared before startClash, mirroring the
                    // disconnect branch.
                    activity.userManualDisconnectFlag = false
                    Remote.broadcasts.userManualDisconnectFlag = false
                    Log.i("User manually clicked connect button")
                    activity.startClash(design)
                }
            }
            MainDesign.Request.OpenProxy ->
                activity.startActivity(ProxyActivity::class.intent)
            MainDesign.Request.OpenProfiles ->
                activity.startActivity(ProfilesActivity::class.intent)
            MainDesign.Request.OpenProviders ->
                activity.startActivity(ProvidersActivity::class.intent)
            MainDesign.Request.OpenLogs ->
                activity.startActivity(LogsActivity::class.intent)
            MainDesign.Request.OpenSettings ->
                activity.startActivity(SettingsActivity::class.intent)
            MainDesign.Request.OpenHelp ->
                activity.startActivity(HelpActivity::class.intent)
            // About is shown by the design itself rather than as an activity, and needs the app's
            // version name.
            MainDesign.Request.OpenAbout ->
                design.showAbout(activity.queryAppVersionName())
            MainDesign.Request.OpenSettingsDIY->{
                activity.startActivity(ProfileActivity::class.intent)
            }
            // This request and OpenBuySubscription both open PlansActivity.
            MainDesign.Request.OpenSettingsKEFU->{
                activity.startActivity(PlansActivity::class.intent)
            }
            MainDesign.Request.OpenModeDirect->{
                // The mode patch finishes before the second withClash call hands its receiver to
                // applyDirectOverride.
                withClash { patchProperty(mode = "direct") }
                // Also stores Direct as the mode name; startServerTask runs any mode but Global as Rule.
                withClash { applyDirectOverride(this) }
            }
            MainDesign.Request.OpenModeGlobal->{
                withClash {
                    patchProperty(mode = "global")
                    // Runs nested inside the same withClash block, so the screen-mode text is
                    // committed before launchGlobalSwitch is called.
                    withProfile { commit(screenmode = "                                         （你已手动选择“全局”模式）") }
                    // Stores Global as the mode name, then startServer applies it with the node pick.
                    launchGlobalSwitch(activity, this)
                }
            }
            MainDesign.Request.OpenModeRule->{
                withClash {
                    // 规则模式的切换与界面提示放到主线程协程中单独处理
                    CoroutineScope(Dispatchers.Main).launch {
                        withClash { patchProperty(mode = "rule") }
                        // modeNow starts as the core's mode description and is always replaced by
                        // one of four fixed texts before the commit.
                        var modeNow = withClash { queryTunnelState().mode.description }
                        val settingsManager = SettingsManager()
                        // The saved state picks the text family; for example, a saved "global"
                        // with the manually-selected-global description gives the
                        // manually-selected rule text, and any other description gives the rule
                        // text ending in global.
                        val modeTunnelState = settingsManager.readData("modeTunnelState.txt", activity)
                        if (modeTunnelState == "global")
                        {
                            if(modeNow == "After disconnecting, all network traffic will go through the global proxy.Manually Selected")
                            {
                                modeNow ="After disconnecting, all traffic will go through the entrance rules.Manually Selected"
                            }else{
                                modeNow ="After disconnecting, all traffic will go through the entrance rules.global"
                            }
                        }else{
                            // Without a saved "global", only this exact description maps to the
                            // manually-selected text; every other description gets the plain rule
                            // text.
                            if(modeNow == "All access to the global route is over and the manually selected entrance rules are applied")
                            {
                                modeNow ="After disconnecting, all traffic will go through the entrance rules.Manually Selected"
                            }else{
                                modeNow ="After disconnecting, all traffic will go through the entrance rules."
                            }
                        }
                        // The chosen text replaces the profile's screenmode, as the global branch
                        // does with its own text.
                        withProfile { commit(screenmode = modeNow) }
                    }
                }
                // Stores Rule as the mode name, then startServer applies it with the node pick.
                switchToRule(activity)
            }
            MainDesign.Request.OpenModeMenu->{
                design.openModeMenu()
            }
            // Opens the same mode menu as OpenModeMenu.
            MainDesign.Request.OpenChangeMode->{
                //选择模式悬浮窗口
                design.openModeMenu()
            }
            MainDesign.Request.OpenModeSheet->{
                //选择模式按钮
                design.openModeSheet()
            }
            MainDesign.Request.OpenInvitation->{
                //邀请好友赚返利
                activity.startActivity(InvitationActivity::class.intent)
            }
            MainDesign.Request.OpenCustomerService->{
                //进入客服
                activity.startActivity(H5WebActivity::class.intent)
            }
            MainDesign.Request.OpenBuySubscription->{
                activity.startActivity(PlansActivity::class.intent)
            }
            else -> Unit
        }
    }
}
