/*
 * Binds a RezervationX to a CellMyReservationsBinding cell by setting the binding's rezervasyon
 * variable; the layout's binding expressions decide what is shown.
 */
package com.tallevia.arac.kiralama.ui.main.refund

import com.tallevia.arac.kiralama.common.BaseViewHolder
import com.tallevia.arac.kiralama.databinding.CellMyReservationsBinding
import com.tallevia.arac.kiralama.model.RezervationX

class ReservationViewHolder(binding: CellMyReservationsBinding)
    : BaseViewHolder<RezervationX, CellMyReservationsBinding>(binding) {

    override fun bindData(data: RezervationX) {
        binding.rezervasyon = data
    }

}
