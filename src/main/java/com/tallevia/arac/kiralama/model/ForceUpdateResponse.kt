/*
 * Wraps ForceUpdateData with a Boolean success flag and a message.
 */
package com.tallevia.arac.kiralama.model

data class ForceUpdateResponse(
    val success: Boolean,
    val data: ForceUpdateData,
    val message: String
)
