/*
 * Holds one product's id fields, two prices, description, increase text and per-day count.
 */
package com.tallevia.arac.kiralama.model

data class Product(
    val id: Int,
    val api_product_price: Double,
    val product_description: String,
    val product_id: Int,
    val product_increase: String,
    val product_name: String,
    val product_per_day: Int,
    val product_price: Double
)
