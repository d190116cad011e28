/*
 * Shows profile rows through data binding. Updates diff the old and new lists keyed on uuid, so
 * edits animate as moves, inserts and changes instead of a full redraw. Every bound row shares the
 * one ObservableCurrentTime. Each bind also sets fresh click listeners that capture the profile at
 * that position.
 */
package com.github.kr328.clash.design.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.github.kr328.clash.design.databinding.AdapterProfileBinding
import com.github.kr328.clash.design.ui.ObservableCurrentTime
import com.github.kr328.clash.design.util.diffWith
import com.github.kr328.clash.design.util.layoutInflater
import com.github.kr328.clash.service.model.Profile

/**
 * The profile rows (adapter_profile). currentTime drives every row's "updated N ago" text; a tap
 * on a row goes to clicked, a tap on its menu button to menu (with that button as anchor).
 */
class ProfileAdapter(
    private val context: Context,
    private val currentTime: ObservableCurrentTime,
    private val clicked: (Profile) -> Unit,
    private val menu: (View, Profile) -> Unit,
) : RecyclerView.Adapter<ProfileAdapter.Holder>() {
    class Holder(val binding: AdapterProfileBinding) : RecyclerView.ViewHolder(binding.root)

    private var profiles: List<Profile> = emptyList()

    /**
     * The list is swapped before the diff is dispatched, because the notifications make
     * RecyclerView rebind from profiles at once. A profile whose uuid is unchanged keeps its row.
     */
    fun patchDataSet(profiles: List<Profile>) {
        val old = this.profiles

        this.profiles = profiles

        diffWith(old, profiles, id = { it.uuid }).dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(AdapterProfileBinding.inflate(context.layoutInflater, parent, false))
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val profile = profiles[position]

        holder.binding.currentTime = currentTime
        holder.binding.profile = profile
        // New listeners on each bind keep a recycled row from acting on the profile it held
        // before.
        holder.binding.clicked = View.OnClickListener { clicked(profile) }
        holder.binding.menu = View.OnClickListener { menu(it, profile) }
        // Applies the variables at once, so the row does not show stale content for a frame.
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int = profiles.size
}
