/*
 * Accepts non-blank text of at least six characters; "abc12" fails.
 */
package com.tallevia.arac.kiralama.util

class PasswordValidator : Validator<CharSequence?> {
    override fun validate(any: CharSequence?): Boolean {
        return !any.isNullOrBlank() && any.length >= 6
    }
}
