/*
 * Checks whether the stored remote config names a newer app version than the hard-coded current
 * one and, if it does, offers the download. The check runs on an IO coroutine: it logs device
 * info, reads the config, and compares versions by cleaning both strings and comparing numeric
 * parts left to right. Only when the remote version is higher does it switch to the main thread
 * and show a custom dialog. Pressing update opens the URL in a browser, or copies it to the
 * clipboard if no browser can be started, and the dialog stays open until cancel dismisses it.
 */
package com.github.kr328.clash

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.LayoutInflater
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.github.kr328.clash.design.PreferenceManager
import com.github.kr328.clash.design.databinding.CustomDialogBinding
import com.github.kr328.clash.network.ConfigResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The context is used for preferences, system services, toasts and starting activities, and the
 * dialog is only shown when it is an AppCompatActivity.
 */
class UpdateManager(private val context: Context) {

    /**
     * 获取当前应用版本
     */
    private val currentAppVersion: String
        get() = "3.3.8"

    /**
     * 检查应用版本更新
     */
    fun checkForUpdates() {
        // Each call creates a new scope tied to no lifecycle, so the check runs to completion even
        // if the caller goes away.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // 输出系统信息
                logSystemInfo()

                val configResponse = PreferenceManager.getConfigFromPreferences(context)
                // With no stored config nothing happens and nothing is logged.
                configResponse?.let { config ->
                    val currentVersion = currentAppVersion
                    val latestVersion = config.updateVersion

                    Log.i("UpdateManager", "检查版本更新 - 当前版本: $currentVersion, 远程版本: $latestVersion")

                    // Example: current "3.3.8" and remote "v3.4.0-beta" clean to "3.4.0", parse to
                    // [3,4,0], and 4 > 3 at index 1 returns true.
                    if (isNewVersionAvailable(currentVersion, latestVersion)) {
                        Log.i("UpdateManager", "发现新版本，显示更新对话框")
                        // 在主线程显示更新对话框
                        withContext(Dispatchers.Main) {
                            showUpdateDialog(config)
                        }
                    } else {
                        Log.i("UpdateManager", "当前已是最新版本")
                    }
                }
            } catch (e: Exception) {
                Log.e("UpdateManager", "检查版本更新失败: ${e.message}", e)
            }
        }
    }

    /**
     * 检查是否有新版本
     */
    private fun isNewVersionAvailable(currentVersion: String, latestVersion: String): Boolean {
        return try {
            // 清理版本字符串，移除前缀和后缀
            val cleanCurrent = cleanVersionString(currentVersion)
            val cleanLatest = cleanVersionString(latestVersion)

            val currentParts = parseVersion(cleanCurrent)
            val latestParts = parseVersion(cleanLatest)

            // 比较每个版本部分
            for (i in 0 until maxOf(currentParts.size, latestParts.size)) {
                val currentPart = currentParts.getOrElse(i) { 0 }
                val latestPart = latestParts.getOrElse(i) { 0 }

                if (latestPart > currentPart) return true
                if (latestPart < currentPart) return false
            }

            // 版本号相同
            false
        } catch (e: Exception) {
            // Any failure in comparison counts as "no update", so a malformed remote version never
            // triggers the dialog.
            Log.w("UpdateManager", "Version comparison failed: ${e.message}")
            false
        }
    }

    /**
     * 清理版本字符串，移除前缀和后缀
     */
    private fun cleanVersionString(version: String): String {
        // Only one leading "v" and then one "V" are removed; everything from the first '-', '_' or
        // space onward is dropped, e.g. "v3.4.0_build 12" becomes "3.4.0".
        return version
            .removePrefix("v")
            .removePrefix("V")
            .split("-")[0] // 移除-release, -beta等后缀
            .split("_")[0] // 移除_build等后缀
            .split(" ")[0] // 移除空格后的内容
    }

    /**
     * 解析版本号为数字列表
     */
    private fun parseVersion(version: String): List<Int> {
        // Non-digits are stripped within each dot part, so "4rc1" becomes 41 and an all-letter
        // part becomes 0; a digit run too large for Int gives null and that part is dropped,
        // shifting later parts left.
        return version.split(".")
            .mapNotNull { part ->
                // 只保留数字；无法解析为整数的部分被跳过
                val numericPart = part.replace(Regex("[^0-9]"), "")
                if (numericPart.isNotEmpty()) {
                    numericPart.toIntOrNull()
                } else {
                    0
                }
            }
    }

    /**
     * 将URL复制到剪贴板
     */
    private fun copyUrlToClipboard(url: String) {
        try {
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("下载链接", url)
            clipboard.setPrimaryClip(clip)

            // The URL is shown in the toast as well, so it can still be typed in if the clipboard
            // is not reachable.
            Toast.makeText(context, "下载链接已复制到剪贴板，请手动打开浏览器下载：\n$url", Toast.LENGTH_LONG).show()
            Log.i("UpdateManager", "下载链接已复制到剪贴板: $url")
        } catch (e: Exception) {
            Log.e("UpdateManager", "复制链接到剪贴板失败", e)
            // Reached when the clipboard service or cast fails; the user only gets the URL in a
            // toast.
            Toast.makeText(context, "无法打开浏览器，请手动访问下载地址：$url", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * 记录系统信息用于调试
     */
    private fun logSystemInfo() {
        Log.i("UpdateManager", "=== 系统信息 ===")
        Log.i("UpdateManager", "品牌: ${Build.BRAND}")
        Log.i("UpdateManager", "制造商: ${Build.MANUFACTURER}")
        Log.i("UpdateManager", "型号: ${Build.MODEL}")
        Log.i("UpdateManager", "Android版本: ${Build.VERSION.RELEASE}")
        Log.i("UpdateManager", "API级别: ${Build.VERSION.SDK_INT}")
        Log.i("UpdateManager", "==================")
    }

    /**
     * 显示更新对话框
     */
    private fun showUpdateDialog(response: ConfigResponse) {
        // For any other context type the update is silently not shown, although it was detected
        // and logged.
        if (context is AppCompatActivity) {
            showUpdateCustomDialog(
                context = context,
                title = "发现新版本",
                message = "更新公告：${response.updateContent}。检测到最新版本可用于更新，请点击【更新】按钮",
                positiveText = "更新",
                negativeText = "取消",
                onPositive = {
                    // 点击更新按钮只打开浏览器，不关闭对话框
                    startDownloadUpdate(response.updateURL)
                },
                onNegative = { dialog ->
                    dialog.dismiss()
                }
            )
        }
    }

    /**
     * 显示自定义对话框
     */
    private fun showUpdateCustomDialog(
        context: Context,
        title: String,
        message: String,
        positiveText: String = "确定",
        negativeText: String = "取消",
        onPositive: (() -> Unit)? = null,
        onNegative: ((AlertDialog) -> Unit)? = null
    ) {
        val binding = CustomDialogBinding.inflate(LayoutInflater.from(context))

        // 设置标题和消息
        binding.dialogTitle.text = title
        binding.dialogMessage.text = message

        // 设置按钮文字
        binding.positiveButton.text = positiveText
        binding.negativeButton.text = negativeText

        // 创建对话框
        val dialog = AlertDialog.Builder(context)
            .setView(binding.root)
            .create()

        // 设置背景透明
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // 设置按钮点击事件
        binding.positiveButton.setOnClickListener {
            // The button is disabled after the first tap, so the callback runs at most once per
            // dialog; the text and message change even when the clipboard fallback was used
            // instead of a browser.
            onPositive?.invoke()
            // 更新对话框需要点击后保持打开状态，让用户根据实际情况手动关闭
            // 这里不自动关闭对话框，让用户自己决定何时关闭
            binding.positiveButton.text = "已打开浏览器"
            binding.positiveButton.isEnabled = false

            // 更新消息提示用户
            binding.dialogMessage.text = "浏览器已打开，请在浏览器中下载APK文件并手动安装"
            Log.i("UpdateManager", "用户点击更新按钮，对话框保持打开状态")
        }

        binding.negativeButton.setOnClickListener {
            // This is the only explicit dismissal; the dialog is not made non-cancelable, so
            // AlertDialog's default back-press and outside-touch cancel still apply.
            onNegative?.invoke(dialog)
        }

        dialog.show()
        Log.i("UpdateManager", "显示更新对话框")
    }

    /**
     * 开始下载更新
     */
    private fun startDownloadUpdate(downloadUrl: String) {
        try {
            Log.i("UpdateManager", "通过浏览器打开下载地址: $downloadUrl")

            // 创建打开浏览器的Intent
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl))
            // The new-task flag allows starting the activity from a non-Activity context.
            browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            browserIntent.addCategory(Intent.CATEGORY_BROWSABLE)

            // 检查是否有应用可以处理此Intent
            if (browserIntent.resolveActivity(context.packageManager) != null) {
                context.startActivity(browserIntent)
                Toast.makeText(context, "正在打开浏览器下载更新包，请手动安装下载的APK文件", Toast.LENGTH_LONG).show()
            } else {
                // 如果没有应用可以处理，复制链接到剪贴板
                copyUrlToClipboard(downloadUrl)
            }

        } catch (e: Exception) {
            // Errors from parsing the URI or starting the activity fall back to the same clipboard
            // path.
            Log.e("UpdateManager", "打开浏览器失败", e)
            // 如果打开浏览器失败，复制链接到剪贴板
            copyUrlToClipboard(downloadUrl)
        }
    }
}
