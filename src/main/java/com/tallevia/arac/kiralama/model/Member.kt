/*
 * Holds one member's profile as an immutable data class, so equality, hashing and copy() compare
 * all eighteen fields.
 */
package com.tallevia.arac.kiralama.model

/**
 * address, post_code and tc_passport_no are typed Any, so they take any non-null value.
 */
data class Member(
    val activation_date: String,
    val address: Any,
    val birthday: String,
    val campaign_permission: Int,
    val city: String,
    val country: String,
    val email: String,
    val email_permission: Int,
    val gender: String,
    val member_type: String,
    val name: String,
    val post_code: Any,
    val sms_permission: Int,
    val status: String,
    val sur_name: String,
    val tc_passport_no: Any,
    val telephone: String,
    val telephone_permission: Int
)
