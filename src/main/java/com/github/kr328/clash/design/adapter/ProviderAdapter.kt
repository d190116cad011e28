/*
 * Shows proxy and rule providers together with their update state. The owner builds State values
 * and passes them to patchDataSet, which diffs them against the last list keyed on type and name.
 * updateElapsed rebinds every row, so the elapsed text, computed from the wall clock at bind time,
 * moves forward. The update button calls back with the provider, and the owner shows progress by
 * patching in a State with updating set.
 */
package com.github.kr328.clash.design.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.github.kr328.clash.core.model.Provider
import com.github.kr328.clash.design.databinding.AdapterProviderBinding
import com.github.kr328.clash.design.util.diffWith
import com.github.kr328.clash.design.util.elapsedIntervalString
import com.github.kr328.clash.design.util.layoutInflater

/**
 * The provider rows (adapter_provider): name, type, last update and an update button that turns
 * into a progress while that provider updates.
 */
class ProviderAdapter(
    private val context: Context,
    private val update: (Provider) -> Unit,
) : RecyclerView.Adapter<ProviderAdapter.Holder>() {
    class Holder(val binding: AdapterProviderBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * As a data class, a State whose only change is updating still compares unequal to the
     * previous one.
     */
    data class State(val provider: Provider, val updating: Boolean)

    private var states: List<State> = emptyList()

    fun patchDataSet(states: List<State>) {
        val old = this.states

        this.states = states

        /**
         * The key pairs type with name, so a proxy provider and a rule provider with the same name
         * stay separate rows.
         */
        diffWith(old, states, id = { it.provider.type to it.provider.name }).dispatchUpdatesTo(this)
    }

    /**
     * Rebinds every row, so the "updated N ago" texts follow the clock.
     */
    fun updateElapsed() {
        // Rebinds the whole range without a payload; with no rows it sends an empty range.
        notifyItemRangeChanged(0, states.size)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(AdapterProviderBinding.inflate(context.layoutInflater, parent, false))
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val (provider, updating) = states[position]
        val binding = holder.binding

        binding.nameView.text = provider.name
        binding.summaryView.text = "${provider.type.toText()} · ${provider.vehicleType.name}"
        // updatedAt is a millisecond timestamp compared with currentTimeMillis, and 0 or less
        // means never updated. An update five minutes old passes 300000 ms to
        // elapsedIntervalString.
        binding.elapsedView.text = if (provider.updatedAt > 0)
            (System.currentTimeMillis() - provider.updatedAt).elapsedIntervalString(context)
        else
            "从未更新"
        // INVISIBLE keeps the button's space while the progress shows, so the row layout does not
        // shift. The progress is GONE when the provider is idle.
        binding.updateView.visibility = if (updating) View.INVISIBLE else View.VISIBLE
        binding.updateProgressView.visibility = if (updating) View.VISIBLE else View.GONE
        binding.updateView.setOnClickListener { update(provider) }
    }

    override fun getItemCount(): Int = states.size

    private fun Provider.Type.toText(): String {
        // The when covers both types exhaustively, so adding a Provider.Type stops this from
        // compiling until it gets a label.
        return when (this) {
            Provider.Type.Proxy -> "代理"
            Provider.Type.Rule -> "规则"
        }
    }
}
