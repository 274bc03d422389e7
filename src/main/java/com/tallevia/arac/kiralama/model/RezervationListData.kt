/*
 * Pairs a list of RezervationX entries with a Boolean status flag.
 */
package com.tallevia.arac.kiralama.model

data class RezervationListData(
    val rezervations: List<RezervationX>,
    val status: Boolean
)
