/*
 * Builds the hour rows for the time picker list. Each holder gets the adapter's
 * PickerCalendarViewModel, which supplies the open hour type, the chosen hours and the earliest
 * allowed hour.
 */
package com.tallevia.arac.kiralama.ui.main.search

import android.view.LayoutInflater
import android.view.ViewGroup
import com.tallevia.arac.kiralama.common.BaseAdapter
import com.tallevia.arac.kiralama.databinding.CellHourBinding

class HourAdapter(viewModel: PickerCalendarViewModel) : BaseAdapter<String, HourViewHolder>() {

    var calendarViewModel: PickerCalendarViewModel

    init {
        calendarViewModel = viewModel
    }

    override fun onCreateViewHolder(root: ViewGroup): HourViewHolder {
        val binding = CellHourBinding.inflate(LayoutInflater.from(root.context), root, false)
        return HourViewHolder(binding, calendarViewModel)
    }
}
