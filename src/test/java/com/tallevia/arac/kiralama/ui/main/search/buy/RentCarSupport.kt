/*
 * Opens the rent-car screen from real server data: runs a car search against the stub server over
 * HTTP and serializes one car of the answer into the intent, the same data the results screen
 * hands on.
 */
package com.tallevia.arac.kiralama.ui.main.search.buy

import android.content.Intent
import com.google.gson.Gson
import com.tallevia.arac.kiralama.model.CarList
import com.tallevia.arac.kiralama.stubserver.StubServer
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.RuntimeEnvironment
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * Searches 3 days from Kadıköy as the results screen does and gives the intent the results screen
 * builds to rent the car at [index] of the answer (extras "object", "query_id").
 */
fun rentCarIntent(server: StubServer, index: Int): Intent {
    fun day(plus: Long) = LocalDate.now().plusDays(plus).format(DateTimeFormatter.ofPattern("dd.MM.yyyy"))
    val form = MultipartBody.Builder().setType(MultipartBody.FORM)
        .addFormDataPart("pickup", "istanbul-kadikoy").addFormDataPart("return", "")
        .addFormDataPart("pickupdate", day(7)).addFormDataPart("pickuptime", "10:00")
        .addFormDataPart("returndate", day(10)).addFormDataPart("returntime", "10:00").build()
    // A blocking call on the test thread; use closes the response, and a reply with no body fails
    // at the !!.
    val answer = OkHttpClient().newCall(Request.Builder().url(server.baseUrl + "aracListele").post(form).build())
        .execute().use { it.body!!.string() }
    // data holds both the car list and the query_id that goes into the extras.
    val list = Gson().fromJson(answer, CarList::class.java).data
    // An index past the end of the car list throws here.
    return Intent(RuntimeEnvironment.getApplication(), RentCarActivity::class.java)
        .putExtra("object", Gson().toJson(list.cars[index]))
        .putExtra("query_id", list.query_id)
}
