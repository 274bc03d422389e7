/*
 * Builds product rows from the cell layout and gives each holder the shared RentCarViewModel.
 * After the base binding runs, it sets the click handling for the row's checkbox.
 */
package com.tallevia.arac.kiralama.ui.main.search.buy

import android.view.LayoutInflater
import android.view.ViewGroup

import com.google.android.material.checkbox.MaterialCheckBox
import com.tallevia.arac.kiralama.R
import com.tallevia.arac.kiralama.common.BaseAdapter
import com.tallevia.arac.kiralama.databinding.CellProductBinding
import com.tallevia.arac.kiralama.model.Product

class ProductAdapter(
    val viewModel: RentCarViewModel
) : BaseAdapter<Product, ProductViewHolder>() {

    override fun onCreateViewHolder(root: ViewGroup): ProductViewHolder {
        val inflater = LayoutInflater.from(root.context)
        val binding = CellProductBinding.inflate(inflater, root, false)
        return ProductViewHolder(binding, viewModel)
    }

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val checkBox = holder.itemView.findViewById(R.id.surucu_detay) as MaterialCheckBox
        // A new flag is made for each bind and kept only by that bind's listener.
        var isCliced = false
        checkBox.setOnClickListener {
            // The box has already flipped when this runs: the flag is its state before the tap,
            // so the tap's own choice stands.
            isCliced = !checkBox.isChecked
            // Tapping an empty box leaves it checked, so the flag is false and the box is set
            // checked again. Tapping a ticked box leaves it unchecked, so the flag is true and the
            // box stays unchecked. Setting a box to the state it already has does not change it.
            if (!isCliced) {
                checkBox.isChecked = true
            } else {
                isCliced = false
                checkBox.isChecked = false
            }
        }
    }
}
