/*
 * Helpers that let tests act as a client of the in-process StubServer without the UI.
 * logInAsMember stores a log-in in RememberMe. post sends one multipart form and parses the JSON
 * answer. bookCar chains the search, offer, payment-step, save, 3D-confirm and check calls into
 * one finished reservation. Each step of bookCar feeds the next: the search gives the query_id,
 * the offer gives the payment_id, and the save gives the reference number that the check call
 * turns into a reservation number. Tests call bookCar on the running server before they open
 * screens that list bookings, coupons or points.
 */
package com.tallevia.arac.kiralama

import android.content.Context
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.tallevia.arac.kiralama.stubserver.ReservationArea
import com.tallevia.arac.kiralama.stubserver.PaymentArea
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
/**
 * MEMBER_ID and MEMBER_EMAIL belong together, and both logInAsMember and bookCar default to them,
 * so a booking made with the defaults belongs to the member that logInAsMember stores.
 */
const val MEMBER_EMAIL = "deniz.kaya@example.com"

/** What a log-in stores (RememberMe), so that the account screens see the member. */
fun logInAsMember(context: Context) {
    // The password stored here is the one the tests also send to the login endpoint for this
    // member.
    RememberMe.putUserDataToSharedFromRemoteServerResponse(MEMBER_EMAIL, "Deniz2024", MEMBER_ID, context)
    RememberMe.putNameSurname("Deniz", "Kaya", context)
}

/** Posts a form to the stub server as the app does (multipart, api_key/api_password first); gives the answer. */
fun StubServer.post(path: String, vararg fields: Pair<String, String>): JsonObject {
    // The two credential fields always come first, then the caller's fields in the order given; a
    // repeated field name is added twice rather than replaced.
    val body = MultipartBody.Builder().setType(MultipartBody.FORM)
        .addFormDataPart("api_key", "YOUR_API_KEY").addFormDataPart("api_password", "YOUR_API_PASSWORD")
        .apply { fields.forEach { addFormDataPart(it.first, it.second) } }.build()
    // The call is synchronous on the calling thread, use closes the response, and a missing body
    // throws through !!; an answer that is not a JSON object makes asJsonObject throw.
    val answer = OkHttpClient().newCall(Request.Builder().url(baseUrl + path).post(body).build()).execute().use { it.body!!.string() }
    return JsonParser.parseString(answer).asJsonObject
}

/**
 * Books a car as a customer would, through the endpoints the app uses: a search (aracListele) for
 * the places and days, the offer with list_id <query_id>-[offerNo] (the car's place in data.json)
 * (rezervasyon), the [coupon] and/or the member's ParaPuan ([usePoints]) applied (odemeIslem), the
 * driver's data and a card (rezervasyonKaydet); what is due is paid by card and the bank's 3D step
 * confirmed, then the booking is read back by its reference (odemeKontrol). [memberId] null books as a guest under [email].
 */
fun StubServer.bookCar(
    memberId: String? = MEMBER_ID,
    email: String = MEMBER_EMAIL,
    pickupDay: LocalDate = LocalDate.now().plusDays(10),
    pickupTime: LocalTime = LocalTime.of(10, 0),
    days: Long = 3,
    pickup: String = "istanbul-kadikoy",
    dropOff: String = "istanbul-havalimani",
    offerNo: Int = 1,
    coupon: String? = null,
    usePoints: Boolean = false
): ReservationArea.Reservation {
    val pickupAt = pickupDay.atTime(pickupTime)
    // The return is always at 18:00 on pickupDay plus days, whatever pickupTime is: with the
    // defaults (10 days ahead, 10:00, 3 days) the car is taken at 10:00 on day 10 and returned at
    // 18:00 on day 13.
    val returnAt: LocalDateTime = pickupDay.plusDays(days).atTime(18, 0)
    // Dates go as dd.MM.yyyy and hours as HH:mm, so a pickup on 14 May 2025 at 10:00 is sent as
    // 14.05.2025 and 10:00.
    val dotted = DateTimeFormatter.ofPattern("dd.MM.yyyy")
    val hour = DateTimeFormatter.ofPattern("HH:mm")
    val queryId = post(
        "aracListele", "pickup" to pickup, "return" to dropOff,
        "pickupdate" to pickupAt.format(dotted), "pickuptime" to pickupAt.format(hour),
        "returndate" to returnAt.format(dotted), "returntime" to returnAt.format(hour)
    )["data"].asJsonObject["query_id"].asString
    // The offer is chosen by a list_id made of the search's query_id and offerNo: query q7 with
    // offerNo 5 gives q7-5.
    val paymentId = post("rezervasyon", "query_id" to queryId, "list_id" to "$queryId-$offerNo")
        .getAsJsonObject("data")["payment_id"].asString
    // A guest booking sends an empty member_id to both odemeIslem and rezervasyonKaydet.
    val member = memberId ?: ""
    // Each odemeIslem call must answer success true, or check throws IllegalStateException and the
    // booking stops; when both are asked for, the coupon is applied before the points.
    fun apply(vararg fields: Pair<String, String>) =
        check(post("odemeIslem", "member_id" to member, "payment_id" to paymentId, *fields)["success"].asBoolean)
    if (coupon != null) apply("process_type" to "coupon_apply", "coupon_code" to coupon)
    if (usePoints) apply("process_type" to "score_apply")
    // A member driver is sent with an ID number (is_tc 1, empty passport), and a guest driver with
    // a passport (is_tc 0, empty tc_number).
    val driver = if (memberId != null) {
        listOf("name" to "Deniz", "sur_name" to "Kaya", "telephone" to "5321234567", "is_tc" to "1",
            "tc_number" to "28471539638", "passport_number" to "", "birthday" to "14/05/1990",
            "address" to "Caferağa Mah. Moda Cad. No: 12", "city_id" to "34", "district_id" to "453")
    } else {
        listOf("name" to "Elif", "sur_name" to "Yıldız", "telephone" to "5337654321", "is_tc" to "0",
            "tc_number" to "", "passport_number" to "U12345678", "birthday" to "03/09/1988",
            "address" to "Alsancak Mah. Kıbrıs Şehitleri Cad. No: 40", "city_id" to "35", "district_id" to "500")
    }
    // The driver fields are spread into the middle of the fixed fields, so the form keeps this
    // order.
    val saved = post(
        "rezervasyonKaydet", "payment_id" to paymentId, "member_id" to member, "email" to email, *driver.toTypedArray(),
        "dual_code" to "90", "region_code" to "90", "country_id" to "1", "invoice" to "0", "company_title" to "",
        "tax_title" to "", "tax_number" to "", "extraID" to "[]", "cc_number" to "4111111111111111",
        "card_holder_name" to "DENIZ KAYA", "ccv" to "123", "cc_expiration_date" to "1235", "card_type" to "0",
        "customer_note" to ""
    ).getAsJsonObject("data")
    // The save must either give a reservation number at once or report a card payment still to
    // make; otherwise the whole data object becomes the failure message.
    check(saved.has("rezervation_no") || saved["payment"].asBoolean) { saved.toString() }
    // The reference can come back as reference_no or referenceNo; if neither is present, the
    // second read throws.
    val referenceNo = if (saved.has("reference_no")) saved["reference_no"].asString else saved["referenceNo"].asString
    // Only a pending card payment goes through the 3D step, and its confirmation must return true
    // before the check call.
    if (saved["payment"].asBoolean) check(area<PaymentArea>().confirm3d(referenceNo))
    // Only the first reservation in the check answer is used.
    val rezervationNo = post("odemeKontrol", "reference_no" to referenceNo)
        .getAsJsonObject("data").getAsJsonArray("reservation")[0].asJsonObject["rezervation_no"].asString
    // The result is the server's own ReservationArea record, not the JSON, and !! throws if that
    // area has no record of the number.
    return area<ReservationArea>().reservation(rezervationNo)!!
}
