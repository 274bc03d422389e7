/*
 * Response wrapper carrying a MemberResponse, plus message and success flag.
 */
package com.tallevia.arac.kiralama.model

data class GetNewUserInfo(
    val data: MemberResponse,
    val message: String,
    val success: Boolean
)
