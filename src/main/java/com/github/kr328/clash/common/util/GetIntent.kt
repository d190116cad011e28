/*
 * Builds an explicit intent for any class, using the application context.
 */
package com.github.kr328.clash.common.util

import android.content.Intent
import com.github.kr328.clash.common.Global
import kotlin.reflect.KClass

fun getIntent(kClass: KClass<*>): Intent {
    return Intent(Global.application, kClass.java)
}
