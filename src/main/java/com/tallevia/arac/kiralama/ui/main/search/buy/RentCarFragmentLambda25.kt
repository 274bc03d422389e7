package com.tallevia.arac.kiralama.ui.main.search.buy

import android.widget.TextView
import androidx.lifecycle.Observer
import com.google.android.material.textfield.TextInputEditText
import com.tallevia.arac.kiralama.model.GetAboutReservationBeforeRent
import kotlin.jvm.internal.Ref

/**
 * Observer for the pre-rent reservation details, carrying the views, text and shared reference
 * that RentCarFragment.handleAboutLoaded fills in.
 */
class RentCarFragmentLambda25(
    val ref: Ref.ObjectRef<*>,
    val textView1: TextView,
    val fragment: RentCarFragment,
    val text: String,
    val textView2: TextView,
    val editText1: TextInputEditText,
    val editText2: TextInputEditText,
    val editText3: TextInputEditText,
    val editText4: TextInputEditText,
    val editText5: TextInputEditText,
    val editText6: TextInputEditText
) : Observer<GetAboutReservationBeforeRent> {

    override fun onChanged(value: GetAboutReservationBeforeRent) {
        // The loaded value is passed last.
        RentCarFragment.handleAboutLoaded(
            ref, textView1, fragment, text, textView2, editText1, editText2, editText3, editText4,
            editText5, editText6, value
        )
    }
}
