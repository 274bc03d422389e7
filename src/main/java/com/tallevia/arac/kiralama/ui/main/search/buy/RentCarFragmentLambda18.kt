package com.tallevia.arac.kiralama.ui.main.search.buy

import android.app.Dialog
import androidx.lifecycle.Observer
import com.google.android.material.textfield.TextInputEditText
import com.tallevia.arac.kiralama.model.TcValidateResult
import kotlin.jvm.internal.Ref

/**
 * Observer for the TC validation result; keeps the open dialog, form fields, entered text and four
 * shared references for RentCarFragment.handleTcValidated.
 */
class RentCarFragmentLambda18(
    val dialog: Dialog,
    val fragment: RentCarFragment,
    val editText1: TextInputEditText,
    val editText2: TextInputEditText,
    val ref1: Ref.ObjectRef<*>,
    val ref2: Ref.ObjectRef<*>,
    val editText3: TextInputEditText,
    val editText4: TextInputEditText,
    val text: String,
    val ref3: Ref.ObjectRef<*>,
    val editText5: TextInputEditText,
    val editText6: TextInputEditText,
    val editText7: TextInputEditText,
    val editText8: TextInputEditText,
    val ref4: Ref.ObjectRef<*>
) : Observer<TcValidateResult> {

    override fun onChanged(value: TcValidateResult) {
        // The emitted result goes after all captured values.
        RentCarFragment.handleTcValidated(
            dialog, fragment, editText1, editText2, ref1, ref2, editText3, editText4, text, ref3,
            editText5, editText6, editText7, editText8, ref4, value
        )
    }
}
