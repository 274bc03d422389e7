/*
 * Same shape as ProductObject: a product list plus a status flag.
 */
package com.tallevia.arac.kiralama.model

data class Products(
    val products: List<Product>,
    val status: Boolean
)
