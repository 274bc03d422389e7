package com.tallevia.arac.kiralama.ui.main.search.buy

import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import kotlin.jvm.internal.Ref

/**
 * Click listener that holds every field, layout and the shared reference of the rent form, so the
 * fragment's static handler can read and check them all when the button is clicked.
 */
class RentCarFragmentLambda0(
    val checkBox: AppCompatCheckBox,
    val editText1: TextInputEditText,
    val fragment: RentCarFragment,
    val layout1: TextInputLayout,
    val editText2: TextInputEditText,
    val editText3: TextInputEditText,
    val editText4: TextInputEditText,
    val editText5: TextInputEditText,
    val editText6: TextInputEditText,
    val editText7: TextInputEditText,
    val layout2: TextInputLayout,
    val layout3: TextInputLayout,
    val editText8: TextInputEditText,
    val editText9: TextInputEditText,
    val editText10: TextInputEditText,
    val layout4: TextInputLayout,
    val layout5: TextInputLayout,
    val editText11: TextInputEditText,
    val ref: Ref.ObjectRef<*>
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Argument order must match RentCarFragment.handleRentClick exactly, with the clicked view
        // passed last.
        RentCarFragment.handleRentClick(
            checkBox, editText1, fragment, layout1, editText2, editText3, editText4, editText5, editText6,
            editText7, layout2, layout3, editText8, editText9, editText10, layout4, layout5, editText11, ref, view
        )
    }
}
