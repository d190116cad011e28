/*
 * Fetches the provider list from the Clash manager on each call and returns it unchanged.
 */
package com.github.kr328.clash

import com.github.kr328.clash.core.model.ProviderList
import com.github.kr328.clash.service.remote.IClashManager

class ProvidersQuery {
    suspend operator fun invoke(clashManager: IClashManager): ProviderList =
        clashManager.queryProviders()
}
