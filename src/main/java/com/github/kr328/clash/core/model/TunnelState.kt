/*
 * Wraps the routing mode the engine reports. Each Mode carries the text that explains it, while
 * MainDesign shows its own shorter labels.
 */
package com.github.kr328.clash.core.model

data class TunnelState(val mode: Mode) {
    /**
     * description is the text that describes the mode to the user.
     */
    enum class Mode(val description: String) {
        Direct("All traffic connects directly, without a proxy."),
        Global("After disconnecting, all network traffic will go through the global proxy.Manually Selected"),
        Rule("All access to the global route is over and the manually selected entrance rules are applied"),
    }
}
