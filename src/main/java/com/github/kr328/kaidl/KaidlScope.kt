/*
 * A shared coroutine scope whose work runs on Dispatchers.IO.
 */
package com.github.kr328.kaidl

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

internal object KaidlScope :
    CoroutineScope by CoroutineScope(
        context = Dispatchers.IO,
    )
