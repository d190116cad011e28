/*
 * Holds one nullable, process-wide subscription value, which stays null until some code assigns
 * it.
 */
package com.github.kr328.clash.design.network

import com.github.kr328.clash.network.SubscribeData

/**
 * The subscription last fetched in this process, shared by the screens.
 */
object APIGlobalObject {
    var subData: SubscribeData? = null
}
