package com.tallevia.arac.kiralama.common

/**
 * Callback through which BaseAdapter reports a tapped row's bound item.
 */
interface OnItemClickListener<T> {
    fun onItemClick(data: T)
}
