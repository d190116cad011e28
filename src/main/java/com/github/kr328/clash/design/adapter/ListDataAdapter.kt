/*
 * Base class for the list screens' adapters. Rows are stored untyped as Any, and setData replaces
 * the whole list and redraws every row. Subclasses only inflate and bind, casting each item back
 * to the type they expect. Holder wraps any ViewDataBinding, so a subclass casts holder.binding to
 * the binding class it inflated.
 */
package com.github.kr328.clash.design.adapter

import android.annotation.SuppressLint
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * An adapter whose rows BaseListActivity supplies: each load replaces them.
 */
abstract class ListDataAdapter : RecyclerView.Adapter<ListDataAdapter.Holder>() {
    class Holder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Subclasses cast these items in onBindViewHolder, so an item of the wrong type makes that
     * cast throw ClassCastException.
     */
    protected val items = mutableListOf<Any>()

    /**
     * Replaces and redraws every row with no diff, so no item animations run. An empty list leaves
     * the adapter with zero rows.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: List<Any>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size
}
