/*
 * Describes one provider of a profile: what it supplies and how it is fetched.
 */
package com.github.kr328.clash.core.model

/**
 * updatedAt is in epoch milliseconds; 0 when never updated.
 */
data class Provider(
    val name: String,
    val type: Type,
    val vehicleType: VehicleType,
    val updatedAt: Long,
) {
    enum class Type {
        Proxy, Rule
    }

    enum class VehicleType {
        HTTP, File, Compatible
    }
}
