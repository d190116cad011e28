/*
 * Deletes every stored profile when two or more exist, and leaves zero or one profile untouched.
 */
package com.github.kr328.clash

import com.github.kr328.clash.service.remote.IProfileManager

/**
 * 清理所有配置文件（如果有多个配置文件，则清理所有配置文件）
 */
private suspend fun IProfileManager.clearProfilesIfMultiple() {
    val profiles = queryAll()
    // Prints the whole profile list to standard output.
    println(profiles)
    // 如果没有配置文件或只有一个配置文件，则不执行清理操作
    if (profiles.isEmpty() || profiles.size <= 1) {
        return
    }
    // 删除所有配置文件
    profiles.forEach { profile ->
        delete(profile.uuid)
    }
}
