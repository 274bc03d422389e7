/*
 * Fills one reservation cell from a RezervationX and sends taps on its details button to the
 * listener, passing that reservation's rezervation_no.
 */
package com.tallevia.arac.kiralama.ui.main.account

import com.tallevia.arac.kiralama.common.BaseViewHolder
import com.tallevia.arac.kiralama.databinding.CellMyReservationsBinding
import com.tallevia.arac.kiralama.model.RezervationX

class ReservationViewHolder(
    binding: CellMyReservationsBinding, clickListener: ReservationClickListener
) : BaseViewHolder<RezervationX, CellMyReservationsBinding>(binding) {

    var listener: ReservationClickListener

    init {
        listener = clickListener
    }

    override fun bindData(data: RezervationX) {
        binding.rezervasyon = data
        // Set again on every bind, so a recycled cell reports the number of the item it currently
        // shows.
        binding.reservationDetailsButton.setOnClickListener{
            listener.onReservationClicked(data.rezervation_no)
        }
    }
}
