package com.tallevia.arac.kiralama

import android.content.Context
import com.google.gson.JsonParser
import com.tallevia.arac.kiralama.stubserver.ReservationArea
import com.tallevia.arac.kiralama.stubserver.SearchResultArea
import com.tallevia.arac.kiralama.stubserver.StubServer
import com.tallevia.arac.kiralama.util.RememberMe
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter

/** The seeded member (stubs/server/resources/data.json). */
const val MEMBER_ID = "1001"
const val MEMBER_EMAIL = "deniz.kaya@example.com"

/** What a log-in stores (RememberMe), so that the account screens see the member. */
fun logInAsMember(context: Context) {
    RememberMe.putUserDataToSharedFromRemoteServerResponse(MEMBER_EMAIL, "Deniz2024", MEMBER_ID, context)
    RememberMe.putNameSurname("Deniz", "Kaya", context)
}

/** Posts a form to the stub server as the app does (multipart, api_key/api_password first). */
fun StubServer.post(path: String, vararg fields: Pair<String, String>): String {
    val body = MultipartBody.Builder().setType(MultipartBody.FORM)
        .addFormDataPart("api_key", "YOUR_API_KEY").addFormDataPart("api_password", "YOUR_API_PASSWORD")
        .apply { fields.forEach { addFormDataPart(it.first, it.second) } }.build()
    return OkHttpClient().newCall(Request.Builder().url(baseUrl + path).post(body).build()).execute().use { it.body!!.string() }
}

/**
 * Books a car as a customer would: a search (aracListele) for the places and days, the offer at
 * [offerNo], the driver's data, paid by card (the payment confirmed). [memberId] null books as a
 * guest under [email].
 */
fun StubServer.bookCar(
    memberId: String? = MEMBER_ID,
    email: String = MEMBER_EMAIL,
    pickupDay: LocalDate = LocalDate.now().plusDays(10),
    pickupTime: LocalTime = LocalTime.of(10, 0),
    days: Long = 3,
    pickup: String = "istanbul-kadikoy",
    dropOff: String = "istanbul-havalimani",
    offerNo: Int = 1
): ReservationArea.Reservation {
    val pickupAt = pickupDay.atTime(pickupTime)
    val returnAt: LocalDateTime = pickupDay.plusDays(days).atTime(18, 0)
    val dotted = DateTimeFormatter.ofPattern("dd.MM.yyyy")
    val hour = DateTimeFormatter.ofPattern("HH:mm")
    val answer = post(
        "aracListele", "pickup" to pickup, "return" to dropOff,
        "pickupdate" to pickupAt.format(dotted), "pickuptime" to pickupAt.format(hour),
        "returndate" to returnAt.format(dotted), "returntime" to returnAt.format(hour)
    )
    val queryId = JsonParser.parseString(answer).asJsonObject["data"].asJsonObject["query_id"].asString
    val offer = area<SearchResultArea>().offer(queryId, "$queryId-$offerNo")!!
    val total = (offer["total_price"] as Number).toDouble()
    val paidNow = (offer["now_price_amount"] as Number).toDouble()
    val driver = if (memberId != null) {
        ReservationArea.Driver("Deniz", "Kaya", email, "5321234567", "28471539638", "14/05/1990",
            "Caferağa Mah. Moda Cad. No: 12", "İstanbul", "Kadıköy")
    } else {
        ReservationArea.Driver("Elif", "Yıldız", email, "5337654321", "U12345678", "03/09/1988",
            "Alsancak Mah. Kıbrıs Şehitleri Cad. No: 40", "İzmir", "Konak")
    }
    val areas = area<ReservationArea>()
    val booked = areas.book(
        memberId, offer, pickup, dropOff, pickupAt, returnAt, driver,
        totalAmount = total, paidAmount = paidNow, deliveryAmount = total - paidNow,
        dropAmount = offer["drop_price"].toString().toDouble(), paymentMethod = offer["payment_method"].toString()
    )
    return areas.markPaid(booked.rezervationNo)!!
}
