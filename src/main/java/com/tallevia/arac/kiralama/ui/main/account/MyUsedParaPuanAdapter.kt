/*
 * Builds rows for a list of UsedScore items by inflating a CellUsedParapuanBinding for each
 * UsedParapuanViewHolder, and leaves binding the data to that holder and to BaseAdapter.
 */
package com.tallevia.arac.kiralama.ui.main.account

import android.view.LayoutInflater
import android.view.ViewGroup

import com.tallevia.arac.kiralama.common.BaseAdapter
import com.tallevia.arac.kiralama.databinding.CellUsedParapuanBinding
import com.tallevia.arac.kiralama.model.UsedScore

class MyUsedParaPuanAdapter : BaseAdapter<UsedScore, UsedParapuanViewHolder>() {


    override fun onCreateViewHolder(root: ViewGroup): UsedParapuanViewHolder {
        val binding = CellUsedParapuanBinding.inflate(LayoutInflater.from(root.context), root, false)
        return UsedParapuanViewHolder(binding)
    }
}
