/*
 * Shows a UsedScore in its cell by handing it to the layout's score variable.
 */
package com.tallevia.arac.kiralama.ui.main.account

import com.tallevia.arac.kiralama.common.BaseViewHolder
import com.tallevia.arac.kiralama.databinding.CellUsedParapuanBinding
import com.tallevia.arac.kiralama.model.UsedScore

class UsedParapuanViewHolder(binding: CellUsedParapuanBinding) :
    BaseViewHolder<UsedScore, CellUsedParapuanBinding>(binding) {
    override fun bindData(data: UsedScore) {
        binding.score = data
    }
}
