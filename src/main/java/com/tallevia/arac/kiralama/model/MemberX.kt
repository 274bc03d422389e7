/*
 * Holds one member's profile as immutable values, with dates kept as strings and the permission,
 * gender and code fields as integers, so nothing is parsed or checked here.
 */
package com.tallevia.arac.kiralama.model

/**
 * Every field is non-null with no default, and the data-class equality and copy cover all of them.
 */
data class MemberX(
                   val activation_date: String,
                   val address: String,
                   val birthday: String,
                   val campaign_permission: Int,
                   val city: String,
                   val city_code: Int,
                   val country: String,
                   val district: String,
                   val district_code: Int,
                   val email: String,
                   val email_permission: Int,
                   val gender: Int,
                   val geo_code: String,
                   val member_type: String,
                   val name: String,
                   val post_code: Int,
                   val sms_permission: Int,
                   val status: String,
                   val sur_name: String,
                   val tc_passport_no: String,
                   val telephone: String,
                   val telephone_permission: Int
)
