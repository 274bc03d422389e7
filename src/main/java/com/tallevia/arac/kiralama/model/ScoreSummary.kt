/*
 * Groups used and unused score lists with amount totals kept as strings.
 */
package com.tallevia.arac.kiralama.model

data class ScoreSummary(
    val status: Boolean,
    val totalAmount: String,
    val totalUnUsedAmount: String,
    val totalUsedAmount: String,
    val unUsedScores: List<UnUsedScore>,
    val usedScores: List<UsedScore>
)
