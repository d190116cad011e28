package com.github.kr328.clash.core.model

/**
 * Values that override the loaded profile. A null field leaves the profile's own value.
 */
data class ConfigurationOverride(
    var mode: TunnelState.Mode? = null,
)
