/*
 * Holds a list of District entries together with a boolean status flag.
 */
package com.tallevia.arac.kiralama.model

data class DistrictData(
    val districts: List<District>,
    val status: Boolean
)
