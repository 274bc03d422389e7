/*
 * Accepts text only if it is non-blank and matches Android's email address pattern.
 */
package com.tallevia.arac.kiralama.util

import android.util.Patterns

class EmailValidator : Validator<CharSequence?> {
    override fun validate(any: CharSequence?): Boolean {
        return !any.isNullOrBlank() && Patterns.EMAIL_ADDRESS.matcher(any).matches()
    }
}
