/*
 * Puts the active profile's name, queried from the profile manager, and the node name kept in
 * preferences onto the main screen on each call.
 */
package com.github.kr328.clash

import com.github.kr328.clash.design.MainDesign
import com.github.kr328.clash.design.PreferenceManager
import com.github.kr328.clash.service.remote.IProfileManager

class ProfileNameUpdater(
    private val design: MainDesign
) {
    suspend operator fun invoke(profileManager: IProfileManager) {
        // Null when no profile is active, and that null is passed straight to setProfileName.
        val active = profileManager.queryActive()?.name

        design.setProfileName(active)
        val selectedNode = PreferenceManager.selectnodeName
        design.setSelectNodeName(selectedNode)
    }
}
