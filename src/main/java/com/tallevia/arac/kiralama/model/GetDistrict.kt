/*
 * Response wrapper around DistrictData, with message text and success flag.
 */
package com.tallevia.arac.kiralama.model

data class GetDistrict(
    val data: DistrictData,
    val message: String,
    val success: Boolean
)
