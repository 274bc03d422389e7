/*
 * Pairs a product list with a status flag, compared by value.
 */
package com.tallevia.arac.kiralama.model

data class ProductObject(
    val products: List<Product>,
    val status: Boolean
)
