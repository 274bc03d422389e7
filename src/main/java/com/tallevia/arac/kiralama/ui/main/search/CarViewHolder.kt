/*
 * Binds one CarX to a car cell. The binding receives the car and the search view model for its
 * layout expressions, and three click handlers are set. One handler shows or hides the details
 * section inside the cell. The other two forward the bound car to the listeners passed down by the
 * adapter.
 */
package com.tallevia.arac.kiralama.ui.main.search

import android.view.View
import com.tallevia.arac.kiralama.common.BaseViewHolder
import com.tallevia.arac.kiralama.common.OnItemClickListener
import com.tallevia.arac.kiralama.databinding.CellCarBinding
import com.tallevia.arac.kiralama.model.CarX
import com.tallevia.arac.kiralama.util.gone
import com.tallevia.arac.kiralama.util.visible

class CarViewHolder(
    binding: CellCarBinding,
    searchViewModel: SearchResultViewModel,
    touClickListener: TouClickListener,
    carClickListener: OnItemClickListener<CarX>
) :
    BaseViewHolder<CarX, CellCarBinding>(binding) {

    var viewModel: SearchResultViewModel = searchViewModel
    var touListener: TouClickListener = touClickListener
    var carListener: OnItemClickListener<CarX> = carClickListener

    override fun bindData(data: CarX) {
        binding.car = data
        binding.viewModel = viewModel

        // Toggle the details card
        binding.carDetailsButton.setOnClickListener {
            if (binding.carDetails.visibility == View.VISIBLE) {
                binding.carDetails.gone()
            } else {
                binding.carDetails.visible()
            }
        }

        // The handlers are set again on every bind, so a recycled cell reports the car it shows
        // now, not an earlier one.
        binding.rootCardView.setOnClickListener {
            carListener.onItemClick(data)
        }

        binding.tou.setOnClickListener {
            touListener.onTouClicked(data)
        }

    }
}
