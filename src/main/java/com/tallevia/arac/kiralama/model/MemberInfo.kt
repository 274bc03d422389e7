/*
 * Immutable data class of a member's contact fields, all non-null Strings except the Int
 * member_id.
 */
package com.tallevia.arac.kiralama.model

data class MemberInfo(
    val address: String,
    val birthday: String,
    val email: String,
    val member_id: Int,
    val name: String,
    val sur_name: String,
    val tc_passport_no: String,
    val telephone: String
)
