/*
 * Inflates the bind-account layout, exposes this object to the layout's bindings through self and
 * styles the activity bar from the context. Its only output is a Request, currently only Back,
 * queued on the inherited channel.
 */
package com.github.kr328.clash.design

import android.content.Context
import android.view.View
import com.github.kr328.clash.design.databinding.ActivityBindAccountBinding
import com.github.kr328.clash.design.util.applyFrom
import com.github.kr328.clash.design.util.layoutInflater
import com.github.kr328.clash.design.util.root

class BindAccountDesign(context: Context) : Design<BindAccountDesign.Request>(context) {
    val binding = ActivityBindAccountBinding
        .inflate(context.layoutInflater, context.root, false)

    override val root: View
        get() = binding.root

    init {
        binding.self = this

        binding.activityBarLayout.applyFrom(context)
    }

    fun request(request: Request) {
        // trySend never runs out of room on the unlimited channel, and its result is ignored.
        requests.trySend(request)
    }

    enum class Request {
        Back,
    }
}
