/*
 * Base RecyclerView adapter with one view type: submitList swaps the whole list and redraws every
 * row, and each bind passes the row's item to the holder's bindData.
 */
package com.tallevia.arac.kiralama.common

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** Holds the rows of a list; a tap on a row goes to the click listener, if one is set. */
abstract class BaseAdapter<T, VH : BaseViewHolder<T, *>> : RecyclerView.Adapter<VH>() {

    private var items: List<T> = emptyList()
    private var clickListener: OnItemClickListener<T>? = null

    abstract fun onCreateViewHolder(root: ViewGroup): VH

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH = onCreateViewHolder(parent)

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = items[position]
        holder.bindData(item)
        // The listener is read at bind time, so rows bound before setClickListener get no click
        // handler until they are bound again; the lambda captures item, so a tap reports the item
        // as it was bound.
        clickListener?.let { listener -> holder.itemView.setOnClickListener { listener.onItemClick(item) } }
    }

    override fun getItemCount(): Int = items.size

    fun submitList(list: List<T>) {
        items = list
        notifyDataSetChanged()
    }

    fun setClickListener(listener: OnItemClickListener<T>) {
        clickListener = listener
    }
}
