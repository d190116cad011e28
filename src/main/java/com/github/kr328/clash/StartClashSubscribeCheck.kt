/*
 * Decides how to start from subscription data. It first copies APIGlobalObject.subData into
 * activity.subData when the two differ in email, token or subscribe URL. It then either launches
 * profile creation from the stored subscribe URL or asks the activity to fetch subscription data
 * again. The manager argument is never used, because all state comes from the activity and
 * APIGlobalObject. Logged values mask the token and subscribe URL through copies of the data.
 */
package com.github.kr328.clash

import com.github.kr328.clash.design.MainDesign
import com.github.kr328.clash.design.PreferenceManager
import com.github.kr328.clash.design.network.APIGlobalObject
import com.github.kr328.clash.service.remote.IProfileManager

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StartClashSubscribeCheck(
    private val activity: MainActivity,
    private val design: MainDesign
) : suspend (IProfileManager) -> Unit {
    override suspend fun invoke(manager: IProfileManager) {
        // 首先尝试使用MainActivity.subData中的订阅信息
        println("=== startClash 开始检查订阅数据 ===")
        println("MainActivity.subData: ${activity.subData?.copy(token = "***", subscribe_url = "***")}")
        println("APIGlobalObject.subData: ${APIGlobalObject.subData?.copy(token = "***", subscribe_url = "***")}")
        println("cached_userSubscritedata: ${PreferenceManager.cached_userSubscritedata.length} 字符")
        
        // 确保MainActivity.subData与APIGlobalObject.subData保持同步
        if (APIGlobalObject.subData != null) {
            // Reading the shared value once into a local means the comparisons and the assignment
            // below all use the same snapshot.
            val subData = APIGlobalObject.subData
            // 如果MainActivity.subData为null或者与APIGlobalObject.subData不一致，则同步更新
            if (activity.subData == null || 
                activity.subData?.email != subData?.email ||
                activity.subData?.token != subData?.token ||
                activity.subData?.subscribe_url != subData?.subscribe_url) {
                
                println("=== startClash时检测到数据不一致，强制同步更新 ===")
                println("旧的MainActivity.subData: email=${activity.subData?.email}, token=${if (activity.subData?.token != null) "***" else null}")
                println("新的APIGlobalObject.subData: email=${subData?.email}, token=${if (subData?.token != null) "***" else null}")
                
                // After this, activity.subData refers to the same object as
                // APIGlobalObject.subData, so the completeness check below sees the fresh values.
                activity.subData = subData
                println("已同步更新: ${activity.subData?.copy(token = "***", subscribe_url = "***")}")
            }
        }
        
        // A non-null URL alone is not enough. Without a plan that has a name, the data counts as
        // incomplete and control falls through to the refetch at the end.
        if (activity.subData?.subscribe_url != null && activity.subData?.plan?.name != null && activity.subData?.plan != null) {
            // 使用原始的完整订阅URL进行订阅同步
            val newUrl = Ref.ObjectRef<String>()
            // If the URL reads as null here, the elvis falls back to an empty string, which the
            // blank check below catches.
            newUrl.element = activity.subData?.subscribe_url ?: ""
            println("=== 使用MainActivity.subData中的订阅信息 ===")
            println("订阅邮箱: ${activity.subData?.email}")
            println("原始订阅URL: ${if (newUrl.element.isNotEmpty()) "***" else ""}")
            println("订阅Token: ${if (activity.subData?.token != null) "***" else null}")
            
            // A URL that is present but blank, such as "  ", still passes the null check above. It
            // is stopped here, and StartClashBlank runs on the main thread instead of a profile
            // being created.
            if (newUrl.element.isBlank()) {
                withContext(Dispatchers.Main, StartClashBlank(design))
                return
            }
            println("使用原始订阅URL: ***")
            // 开始创建配置文件
            design.launch(block = StartClashSubscribeLaunch(activity, newUrl, design))
            return
        }
        
        
        // subData为空或数据不完整，重新请求订阅数据
        println("=== subData为空或数据不完整，重新请求订阅数据 ===")
        println("subData?.subscribe_url: ${if (activity.subData?.subscribe_url != null) "***" else null}")
        println("subData?.plan?.name: ${activity.subData?.plan?.name}")
        println("subData?.plan?.id: ${activity.subData?.plan?.id}")
        // On this path the refetch is handed to the activity, and no profile is created here.
        activity.performSubscrite(false)
        return
    }
}
