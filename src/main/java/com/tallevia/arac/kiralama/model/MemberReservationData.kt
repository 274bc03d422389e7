/*
 * Pairs one Member with a list of Rezervation entries and a boolean status flag.
 */
package com.tallevia.arac.kiralama.model

data class MemberReservationData(
    val member: Member,
    val rezervations: List<Rezervation>,
    val status: Boolean
)
