/*
 * Holds referenceNo, rezervationNo and successMessage strings alongside a Boolean status flag.
 */
package com.tallevia.arac.kiralama.model

data class RezervationConfirmData(
    val referenceNo: String,
    val rezervationNo: String,
    val status: Boolean,
    val successMessage: String
)
