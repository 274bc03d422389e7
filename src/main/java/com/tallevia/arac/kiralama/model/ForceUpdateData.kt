/*
 * Carries a status flag, a message and the ForceUpdateService settings in one record.
 */
package com.tallevia.arac.kiralama.model

data class ForceUpdateData(val status: Boolean, val message: String, val service: ForceUpdateService)
