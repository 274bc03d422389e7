/*
 * Displays one UnUsedScore in a CellEarnedParapuanBinding cell by setting its score variable, with
 * no click handling and no view model.
 */
package com.tallevia.arac.kiralama.ui.main.account

import com.tallevia.arac.kiralama.common.BaseViewHolder
import com.tallevia.arac.kiralama.databinding.CellEarnedParapuanBinding
import com.tallevia.arac.kiralama.model.UnUsedScore

class EarnedParapuanViewHolder(binding: CellEarnedParapuanBinding) :
    BaseViewHolder<UnUsedScore, CellEarnedParapuanBinding>(binding) {
    override fun bindData(data: UnUsedScore) {
        binding.score = data
    }
}
