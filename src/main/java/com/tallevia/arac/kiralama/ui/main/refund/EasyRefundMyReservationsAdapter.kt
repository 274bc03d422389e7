/*
 * Creates a ReservationViewHolder for each reservation cell by inflating CellMyReservationsBinding
 * into the parent without attaching it. Binding and item handling come from BaseAdapter.
 */
package com.tallevia.arac.kiralama.ui.main.refund

import android.view.LayoutInflater
import android.view.ViewGroup

import com.tallevia.arac.kiralama.common.BaseAdapter
import com.tallevia.arac.kiralama.databinding.CellMyReservationsBinding
import com.tallevia.arac.kiralama.model.RezervationX

class EasyRefundMyReservationsAdapter : BaseAdapter<RezervationX, ReservationViewHolder>() {
    override fun onCreateViewHolder(root: ViewGroup): ReservationViewHolder {
        return ReservationViewHolder(CellMyReservationsBinding.inflate(
            LayoutInflater.from(root.context), root, false ))
    }

}
