package com.tallevia.arac.kiralama.model

/**
 * member is non-nullable, so every constructed instance carries a MemberX.
 */
data class MemberResponse(
    val member: MemberX,
    val status: Boolean
)
