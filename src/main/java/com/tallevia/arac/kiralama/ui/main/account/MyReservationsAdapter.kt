/*
 * Creates view holders for reservation items from the my-reservations cell binding, passing the
 * click listener given to the constructor to each holder it creates.
 */
package com.tallevia.arac.kiralama.ui.main.account

import android.view.LayoutInflater
import android.view.ViewGroup

import com.tallevia.arac.kiralama.common.BaseAdapter
import com.tallevia.arac.kiralama.databinding.CellMyReservationsBinding
import com.tallevia.arac.kiralama.model.RezervationX

class MyReservationsAdapter(
    clickListener: ReservationClickListener
) :
    BaseAdapter<RezervationX, ReservationViewHolder>(){
    private val listener = clickListener

    override fun onCreateViewHolder(root: ViewGroup): ReservationViewHolder {
        // attachToRoot is false because the RecyclerView attaches each cell itself.
        val binding =
            CellMyReservationsBinding.inflate(LayoutInflater.from(root.context), root, false)
        return ReservationViewHolder(binding, listener)
    }

}
