/*
 * RentalCarOffer is another name for CarX; both are the same type.
 */
package com.tallevia.arac.kiralama.model

typealias RentalCarOffer = CarX
