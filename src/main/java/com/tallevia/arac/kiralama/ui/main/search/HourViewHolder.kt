/*
 * Renders one hour string as a selectable row whose enabled state, highlight and text colour all
 * come from PickerCalendarViewModel. Tapping the row writes the hour to pickupHour or to
 * returnHour, depending on getOpenHourType.
 */
package com.tallevia.arac.kiralama.ui.main.search

import com.tallevia.arac.kiralama.R
import com.tallevia.arac.kiralama.common.BaseViewHolder
import com.tallevia.arac.kiralama.databinding.CellHourBinding

class HourViewHolder(
    binding: CellHourBinding,
    calendarViewModel: PickerCalendarViewModel
) :
    BaseViewHolder<String, CellHourBinding>(binding) {

    var viewModel: PickerCalendarViewModel

    /** The row's own background, put back when a recycled row is not the chosen hour. */
    private val plainBackground = binding.clockHolder.background

    init {
        viewModel = calendarViewModel
    }

    override fun bindData(data: String) {
        binding.hourText.text = data;
        // The colon is stripped and the rest is parsed as a number. For example, "09:30" becomes
        // 930 and is enabled only when defaultHour is 930 or less. A defaultHour of zero or below
        // enables every row.
        binding.clockHolder.isEnabled = viewModel.defaultHour <= 0 || data.replace(":", "").toInt() >= viewModel.defaultHour
        binding.clockHolder.setOnClickListener {
            if (viewModel.getOpenHourType() == "pickup") {
                viewModel.pickupHour.value = data
            } else {
                viewModel.returnHour.value = data
            }
        }

        // && binds tighter than ||, so the row is highlighted when it matches the chosen hour of
        // whichever type is open.
        if (viewModel.getOpenHourType().equals("pickup") && viewModel.pickupHour.value.equals(data) || viewModel.getOpenHourType().equals("return") && viewModel.returnHour.value.equals(data)) {
            binding.clockHolder.setBackgroundColor(context.getColor(R.color.tallevia_background_color))
        } else {
            binding.clockHolder.background = plainBackground
        }

        // The text colour follows the enabled flag set above, so rows before defaultHour get the
        // hint colour.
        if (!binding.clockHolder.isEnabled) {
            binding.hourText.setTextColor(context.getColor(R.color.tallevia_account_hint_text_color))
        } else {
            binding.hourText.setTextColor(context.getColor(R.color.tallevia_default_text_color))
        }
    }
}
