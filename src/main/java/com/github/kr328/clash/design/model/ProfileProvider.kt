package com.github.kr328.clash.design.model

import android.graphics.drawable.Drawable

/**
 * One way of adding a profile, offered as a row (adapter_profile_provider) of the chooser on the
 * profiles screen.
 */
class ProfileProvider(
    val name: String,
    val summary: String,
    val icon: Drawable,
)
