/*
 * Returns the Clash manager's current tunnel state on each call, passed through unchanged.
 */
package com.github.kr328.clash

import com.github.kr328.clash.core.model.TunnelState
import com.github.kr328.clash.service.remote.IClashManager

class TunnelStateQuery {
    suspend operator fun invoke(clashManager: IClashManager): TunnelState =
        clashManager.queryTunnelState()
}
