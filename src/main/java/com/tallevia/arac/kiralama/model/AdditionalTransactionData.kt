/*
 * Payload of AdditionalTransactionResponse: status flags plus the Process and Scores objects.
 */
package com.tallevia.arac.kiralama.model

data class AdditionalTransactionData (
val status: Boolean,
val process: Process,
val scores: Scores,
val scores_status: Boolean
)
