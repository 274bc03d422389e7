/*
 * Envelope Gson fills from odemeIslem, kuponKaldir and paraPuanKaldir replies.
 */
package com.tallevia.arac.kiralama.model

data class AdditionalTransactionResponse (
    val success: Boolean,
    val data: AdditionalTransactionData,
    val message: String
)
