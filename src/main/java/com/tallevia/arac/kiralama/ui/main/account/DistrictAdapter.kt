/*
 * Creates the view holders for a district list, each with a new CellDistrictBinding that is not
 * attached to the parent and the shared AccountInformationViewModel that tracks which districts
 * are checked.
 */
package com.tallevia.arac.kiralama.ui.main.account

import android.view.LayoutInflater
import android.view.ViewGroup
import com.tallevia.arac.kiralama.common.BaseAdapter
import com.tallevia.arac.kiralama.databinding.CellDistrictBinding
import com.tallevia.arac.kiralama.model.District

class DistrictAdapter(viewModel: AccountInformationViewModel) :
    BaseAdapter<District, DistrictViewHolder>() {

    var viewModel: AccountInformationViewModel = viewModel

    override fun onCreateViewHolder(root: ViewGroup): DistrictViewHolder {
        val binding =
            CellDistrictBinding.inflate(LayoutInflater.from(root.context), root, false)
        return DistrictViewHolder(binding, viewModel)
    }
}
