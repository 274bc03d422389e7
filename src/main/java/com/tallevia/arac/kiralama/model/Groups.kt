package com.tallevia.arac.kiralama.model

// Property names mirror the numeric keys of the JSON object
data class Groups(
    val `0`: String,
    val `1`: String,
    val `6`: String,
    val `7`: String
)
