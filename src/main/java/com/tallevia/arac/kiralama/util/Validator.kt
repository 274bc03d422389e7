/*
 * Defines a generic check; the extension lets any value call validate on a validator of its own
 * type or a supertype.
 */
package com.tallevia.arac.kiralama.util

interface Validator <T> {
    fun validate(any:T): Boolean
}
fun <T>T.validate(validator: Validator<in T>) = validator.validate(this)
