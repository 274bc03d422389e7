/*
 * Adapter for unused score entries: BaseAdapter holds the list, and this class only inflates the
 * earned-parapuan cell binding and wraps it in an EarnedParapuanViewHolder, with no click callback
 * passed in.
 */
package com.tallevia.arac.kiralama.ui.main.account

import android.view.LayoutInflater
import android.view.ViewGroup

import com.tallevia.arac.kiralama.common.BaseAdapter
import com.tallevia.arac.kiralama.databinding.CellEarnedParapuanBinding
import com.tallevia.arac.kiralama.model.UnUsedScore

class MyEarnedParaPuanAdapter: BaseAdapter<UnUsedScore, EarnedParapuanViewHolder>() {

    override fun onCreateViewHolder(root: ViewGroup): EarnedParapuanViewHolder {
        return EarnedParapuanViewHolder(CellEarnedParapuanBinding.inflate(LayoutInflater.from(root.context), root, false))
    }
}
