/*
 * Groups the values collected for one payment into a single immutable record, with the selected
 * products and car details nested as typed objects.
 */
package com.tallevia.arac.kiralama.model

/**
 * Only passaportCode is nullable, so every other field must be given; flags such as
 * isTurkishCitizen are kept as Strings.
 */
data class BireyselKurumsalData(
    val paymentId: String,
    val ad: String,
    val soyad: String,
    val geoCode: String,
    val cepTel: String,
    val eposta: String,
    val dogumGunu: String,
    val tcno: String,
    val isTurkishCitizen: String,
    val bireysel_kurumsal: String,
    val ulkeText: String,
    val sehirText: String,
    val adress: String,
    val kurumsalSirketUnvani: String,
    val kurumsalVergiDairesi: String,
    val kurumsalVergiNo: String,
    val selectedProducts: List<Product>,
    val carDetails: PaymentDetailData,
    val note: String,
    val ilceText: String,
    val passaportCode: String?

)
