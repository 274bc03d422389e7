package com.tallevia.arac.kiralama.common

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * Base row holder: the binding's root becomes the item view, context is read from that root, and
 * subclasses fill the views in bindData.
 */
abstract class BaseViewHolder<T, B : ViewBinding>(val binding: B) :
    RecyclerView.ViewHolder(binding.root) {

    val context: Context get() = binding.root.context

    abstract fun bindData(data: T)
}
