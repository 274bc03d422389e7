package com.tallevia.arac.kiralama.model

/**
 * member is non-nullable, so every constructed instance carries a Member.
 */
data class MemberResponse(
    val member: Member,
    val status: Boolean
)
