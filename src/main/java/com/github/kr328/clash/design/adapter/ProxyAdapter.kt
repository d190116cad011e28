/*
 * Shows a group's proxies from precomputed Item values. patchDataSet diffs them against the
 * previous list keyed on proxy name and lets RecyclerView animate moves and changes. Binding only
 * copies item fields to views, so all formatting, including the delay text, is done before the
 * patch.
 */
package com.github.kr328.clash.design.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.github.kr328.clash.core.model.Proxy
import com.github.kr328.clash.design.databinding.ProxyViewItemBinding
import com.github.kr328.clash.design.util.diffWith
import com.github.kr328.clash.design.util.layoutInflater

/**
 * The proxy rows of one group (proxy_view_item): name, type, delay and a check on the proxy the
 * group uses. A tap hands the proxy to clicked.
 */
class ProxyAdapter(
    private val context: Context,
    private val clicked: (Proxy) -> Unit,
) : RecyclerView.Adapter<ProxyAdapter.Holder>() {
    class Holder(val binding: ProxyViewItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * delayText is computed once per patch (DelayProcessor draws a random value for short
     * delays), so a row keeps its text while it scrolls.
     */
    data class Item(val proxy: Proxy, val selected: Boolean, val delayText: String)

    private var items: List<Item> = emptyList()

    fun patchDataSet(items: List<Item>) {
        val old = this.items

        this.items = items

        /**
         * Rows are keyed on name, so renaming a proxy shows up as a removal plus an insertion.
         */
        diffWith(old, items, id = { it.proxy.name }).dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(ProxyViewItemBinding.inflate(context.layoutInflater, parent, false))
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        val binding = holder.binding

        binding.nameView.text = item.proxy.title
        binding.typeView.text = item.proxy.subtitle
        binding.delayView.text = item.delayText
        // INVISIBLE rather than GONE keeps the check's space, so names line up whether or not a
        // row is selected.
        binding.selectedView.visibility = if (item.selected) View.VISIBLE else View.INVISIBLE
        // Setting the root's selected state lets state-dependent backgrounds mark the chosen
        // proxy.
        binding.root.isSelected = item.selected
        // A fresh listener on each bind makes a recycled row report the proxy it now shows.
        binding.root.setOnClickListener { clicked(item.proxy) }
    }

    override fun getItemCount(): Int = items.size
}
