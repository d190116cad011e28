/*
 * Explicit intent for an activity class, built on the application context so no caller Context is
 * needed.
 */
package com.github.kr328.clash.common.util

import android.app.Activity
import android.content.Intent
import com.github.kr328.clash.common.Global
import kotlin.reflect.KClass

val KClass<out Activity>.intent: Intent
    get() = Intent(Global.application, this.java)
