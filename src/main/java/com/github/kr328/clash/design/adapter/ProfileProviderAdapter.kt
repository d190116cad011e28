/*
 * Lists a fixed set of profile providers given at construction. Nothing changes that list
 * afterwards, so there is no update or notify path. Each bind sets the provider variable and a
 * click listener on the row root.
 */
package com.github.kr328.clash.design.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.github.kr328.clash.design.databinding.AdapterProfileProviderBinding
import com.github.kr328.clash.design.model.ProfileProvider
import com.github.kr328.clash.design.util.layoutInflater

/**
 * The rows of the "add profile" chooser; a tap hands the provider to clicked.
 */
class ProfileProviderAdapter(
    private val context: Context,
    private val providers: List<ProfileProvider>,
    private val clicked: (ProfileProvider) -> Unit,
) : RecyclerView.Adapter<ProfileProviderAdapter.Holder>() {
    class Holder(val binding: AdapterProfileProviderBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(AdapterProfileProviderBinding.inflate(context.layoutInflater, parent, false))
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // position always lies within providers, since getItemCount reports its size.
        val provider = providers[position]

        holder.binding.provider = provider
        holder.binding.root.setOnClickListener { clicked(provider) }
        // Flushes at once, so a recycled row shows its new provider in the same frame.
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int = providers.size
}
