/*
 * Runs a select loop over three sources. Activity events reload the list when the screen starts
 * and when profiles change. Design requests act on profiles through the profile service. A
 * one-minute ticker refreshes the shown elapsed times. Every action ends in a reload, whether it
 * worked or not, so the list matches the service. Long actions show the loading dialog and hide it
 * in finally, and failures become toasts instead of ending the loop.
 */
package com.github.kr328.clash

import androidx.core.content.ContextCompat
import com.github.kr328.clash.common.util.ticker
import com.github.kr328.clash.design.ProfilesDesign
import com.github.kr328.clash.design.R
import com.github.kr328.clash.design.model.ProfileProvider
import com.github.kr328.clash.design.ui.ToastDuration
import com.github.kr328.clash.design.util.showExceptionToast
import com.github.kr328.clash.service.model.Profile
import com.github.kr328.clash.util.withProfile
import com.github.kr328.clash.utity.LoadingDialog
import kotlinx.coroutines.isActive
import kotlinx.coroutines.selects.select
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import java.util.concurrent.TimeUnit

/**
 * The profiles: activate, update, delete, update all, and add one from a URL.
 */
class ProfilesActivity : BaseActivity<ProfilesDesign>() {
    override suspend fun main() {
        title = "配置文件"

        val design = ProfilesDesign(this)

        setContentDesign(design)

        // Ticks every 60000 ms, so the elapsed texts advance without a reload.
        val ticker = ticker(TimeUnit.MINUTES.toMillis(1))

        while (isActive) {
            select<Unit> {
                events.onReceive {
                    when (it) {
                        // ActivityStart covers the first show and every return from another
                        // screen; the other events need no reload.
                        Event.ActivityStart,
                        Event.ProfileChanged -> reload(design)
                        else -> Unit
                    }
                }
                design.requests.onReceive {
                    when (it) {
                        ProfilesDesign.Request.Create -> create(design)
                        ProfilesDesign.Request.UpdateAll -> updateAll(design)
                        is ProfilesDesign.Request.Active -> active(design, it.profile)
                        is ProfilesDesign.Request.Update -> update(design, it.profile)
                        is ProfilesDesign.Request.Delete -> delete(design, it.profile)
                    }
                }
                ticker.onReceive {
                    design.updateElapsed()
                }
            }
        }
    }

    private suspend fun reload(design: ProfilesDesign) {
        design.patchProfiles(withProfile { queryAll() })
    }

    private suspend fun active(design: ProfilesDesign, profile: Profile) {
        // A profile that was never imported successfully cannot be activated; the user is told to
        // update it first.
        if (!profile.imported) {
            showExceptionToast(design, "该配置尚未成功导入，请先更新")
            return
        }

        try {
            withProfile { setActive(profile) }
        } catch (e: Exception) {
            showExceptionToast(design, "切换配置失败：${e.message}")
        }

        // The reload runs after a failure too, so the list shows the real active profile.
        reload(design)
    }

    private suspend fun update(design: ProfilesDesign, profile: Profile) {
        LoadingDialog.show(this, "正在更新 ${profile.name}…")

        try {
            // Inside withProfile, update(uuid) is the profile service's call, not this method,
            // whose parameters differ; the same holds for delete and create below.
            withProfile { update(profile.uuid) }

            design.showToast("${profile.name} 已更新", ToastDuration.Short)
        } catch (e: Exception) {
            showExceptionToast(design, "更新 ${profile.name} 失败：${e.message}")
        } finally {
            LoadingDialog.hide()
        }

        reload(design)
    }

    private suspend fun updateAll(design: ProfilesDesign) {
        // Only URL profiles can be fetched again, so the others are left out.
        val profiles = withProfile { queryAll() }.filter { it.type == Profile.Type.Url }

        if (profiles.isEmpty()) {
            design.showToast("没有可更新的订阅配置", ToastDuration.Short)
            return
        }

        LoadingDialog.show(this, "正在更新全部配置…")

        val failed = mutableListOf<String>()

        try {
            // Each profile is tried on its own. If A fails and B succeeds, the toast names only A.
            profiles.forEach {
                try {
                    withProfile { update(it.uuid) }
                } catch (e: Exception) {
                    failed.add(it.name)
                }
            }
        } finally {
            // The outer finally hides the dialog even when the loop is cancelled midway.
            LoadingDialog.hide()
        }

        if (failed.isEmpty())
            design.showToast("全部配置已更新", ToastDuration.Short)
        else
            showExceptionToast(design, "以下配置更新失败：${failed.joinToString("、")}")

        reload(design)
    }

    private suspend fun delete(design: ProfilesDesign, profile: Profile) {
        try {
            withProfile { delete(profile.uuid) }
        } catch (e: Exception) {
            showExceptionToast(design, "删除配置失败：${e.message}")
        }

        reload(design)
    }

    /**
     * Adds a profile: the provider chooser, then the provider's input. Only the URL provider
     * exists: its profile is named after the URL's host and imported (create, patch, commit).
     */
    private suspend fun create(design: ProfilesDesign) {
        val providers = listOf(
            ProfileProvider(
                name = "URL",
                summary = "从订阅链接导入配置",
                icon = ContextCompat.getDrawable(this, R.drawable.ic_screen_link)!!,
            )
        )

        // A dismissed chooser ends the flow. The only provider is URL, so the chosen value is not
        // used.
        design.requestProvider(providers) ?: return

        // Null means the URL dialog was cancelled; the input is trimmed before the checks.
        val url = design.requestUrl()?.trim() ?: return

        val error = profileUrlError(url)
        if (error != null) {
            showExceptionToast(design, error)
            return
        }

        // Cannot be null here, since profileUrlError already rejected URLs that do not parse; the
        // host names the profile.
        val name = url.toHttpUrlOrNull()!!.host

        LoadingDialog.show(this, "正在导入配置…")

        try {
            withProfile {
                val uuid = create(Profile.Type.Url, name)

                // Any exception from create, patch or commit ends in the error toast; the dialog
                // hides either way.
                patch(uuid, name, url, 0)
                commit(uuid)
            }

            design.showToast("已导入 $name", ToastDuration.Short)
        } catch (e: Exception) {
            showExceptionToast(design, "导入配置失败：${e.message}")
        } finally {
            LoadingDialog.hide()
        }

        reload(design)
    }
}

/**
 * Why url cannot be a profile's URL, or null when it can: it must not be empty and must be an
 * http or https URL with a host.
 */
private fun profileUrlError(url: String): String? {
    // The blank check comes first, so input of only spaces gets the empty message. toHttpUrlOrNull
    // accepts only http and https URLs with a host, so an ftp URL fails.
    return when {
        url.isBlank() -> "URL 不能为空"
        url.toHttpUrlOrNull() == null -> "URL 无效，请输入 http:// 或 https:// 开头的链接"
        else -> null
    }
}
