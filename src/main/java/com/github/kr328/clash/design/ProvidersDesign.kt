/*
 * Lists the running profile's providers with an updating flag each, and sends update requests to
 * the activity. Two inputs feed the list: patchProviders replaces the providers, and setUpdating
 * adds or removes a provider in the updating set. Both end in applyStates, which rebuilds the
 * adapter's states from the list and the set, so either input can change without losing the other.
 * Both switch to the main thread before touching the list and the set.
 */
package com.github.kr328.clash.design

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.github.kr328.clash.core.model.Provider
import com.github.kr328.clash.design.adapter.ProviderAdapter
import com.github.kr328.clash.design.databinding.DesignProvidersBinding
import com.github.kr328.clash.design.util.applyFrom
import com.github.kr328.clash.design.util.layoutInflater
import com.github.kr328.clash.design.util.root
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The providers of the running profile with their type and last update; each row updates its
 * provider, the bar updates all.
 */
class ProvidersDesign(context: Context) : Design<ProvidersDesign.Request>(context) {
    sealed class Request {
        object UpdateAll : Request()
        data class Update(val provider: Provider) : Request()
    }

    private val binding = DesignProvidersBinding
        .inflate(context.layoutInflater, context.root, false)
    private val adapter = ProviderAdapter(context) {
        requests.trySend(Request.Update(it))
    }
    /**
     * Providers marked by setUpdating and not yet cleared; rows are matched against them by type
     * and name.
     */
    private val updating = mutableSetOf<Provider>()
    private var providers: List<Provider> = emptyList()

    override val root: View
        get() = binding.root

    init {
        binding.self = this

        binding.activityBarLayout.applyFrom(context)

        binding.recyclerList.layoutManager = LinearLayoutManager(context)
        binding.recyclerList.adapter = adapter

        binding.updateView.setOnClickListener {
            requests.trySend(Request.UpdateAll)
        }
    }

    /**
     * Shows providers; an empty list shows emptyMessage instead.
     */
    suspend fun patchProviders(providers: List<Provider>, emptyMessage: String) {
        withContext(Dispatchers.Main) {
            // Kept so that a later setUpdating can rebuild the states without the list being
            // passed again.
            this@ProvidersDesign.providers = providers

            applyStates()

            binding.emptyView.text = emptyMessage
            binding.emptyView.visibility = if (providers.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    /**
     * Marks provider as updating (a progress replaces its update button) or done.
     */
    suspend fun setUpdating(provider: Provider, updating: Boolean) {
        withContext(Dispatchers.Main) {
            if (updating)
                // Being a set, marking the same provider twice has the same effect as marking it
                // once.
                this@ProvidersDesign.updating.add(provider)
            else
                this@ProvidersDesign.updating.remove(provider)

            applyStates()
        }
    }

    /**
     * Refreshes the "updated N ago" texts; call it on the main thread.
     */
    fun updateElapsed() {
        adapter.updateElapsed()
    }

    private fun applyStates() {
        adapter.patchDataSet(providers.map {
            // A row shows as updating if any set entry has its type and name, e.g. a newer object
            // for the same provider still matches.
            ProviderAdapter.State(it, updating.any { u -> u.type == it.type && u.name == it.name })
        })
    }
}
