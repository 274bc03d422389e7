/*
 * Holds both update flags as Int rather than Boolean, plus the default language and app version as
 * strings.
 */
package com.tallevia.arac.kiralama.model

data class ForceUpdateService(
    val force_update: Int,
    val force_language_update: Int,
    val default_language: String,
    val app_version: String
)
