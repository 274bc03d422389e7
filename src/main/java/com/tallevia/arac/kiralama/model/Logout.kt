/*
 * Holds two plain strings, status and version, with no payload or success flag.
 */
package com.tallevia.arac.kiralama.model

data class Logout(
    val status: String,
    val version: String
)
