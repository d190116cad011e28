/*
 * Creates a URL-type profile named after the activity's plan, or "VPN" when there is none, and
 * patches the subscription URL into it.
 */
package com.github.kr328.clash

import com.github.kr328.clash.service.model.Profile
import com.github.kr328.clash.service.remote.IProfileManager
import java.util.UUID
import kotlin.jvm.internal.Ref

/**
 * 创建配置文件
 */
suspend fun createProfile(
    activity: MainActivity,
    newUrl: Ref.ObjectRef<String>,
    uuid: Ref.ObjectRef<UUID?>,
    manager: IProfileManager
) {
    val profileType = Profile.Type.Url
    val profileName = activity.subData?.plan?.name ?: "VPN"
    println("创建配置文件: name=${profileName}, type=${profileType}, url=***")

    val createdUuid = manager.create(profileType, profileName)
    manager.patch(createdUuid, profileName, newUrl.element, 0)

    println("配置文件创建成功: ${createdUuid}")
    // The reference is written only after both create and patch succeed, so an exception leaves it
    // unchanged.
    uuid.element = createdUuid
}
