// Part of the replacement backend (see StubServer.kt): the car search (`aracListele`). Offers are
// computed from the vendors and cars of data.json for the places, dates and hours asked, and
// listed by total_price, cheapest first (ties in data.json's order; list_id keeps the car's place
// there): the app badges the cheapest offer only when it comes first. Each search is kept under
// its query_id so that a later step (the reservation) finds the chosen offer by query_id + list_id
// (see offer()).
package com.tallevia.arac.kiralama.stubserver

import com.google.gson.JsonObject
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.ceil
import kotlin.math.roundToLong

class SearchResultArea : Area {
    /** One search: what was asked and the offers answered, in the order answered. */
    class Search(
        val queryId: String,
        val pickup: String,
        val dropOff: String,
        val pickupAt: LocalDateTime,
        val returnAt: LocalDateTime,
        val rentDays: Int,
        val offers: List<Map<String, Any?>>
    )

    private val searches = ConcurrentHashMap<String, Search>()
    private val counter = AtomicInteger()

    fun search(queryId: String): Search? = searches[queryId]

    /** The offer (the same fields the app received) a search listed under list_id, if any. */
    fun offer(queryId: String, listId: String): Map<String, Any?>? =
        searches[queryId]?.offers?.firstOrNull { it["list_id"] == listId }

    override fun register(server: StubServer) {
        server.route("aracListele") { request -> list(server.seed, request) }
    }

    private fun list(seed: JsonObject, request: Request): Reply {
        val pickup = request["pickup"]
        val dropOff = request["return"].ifEmpty { pickup }
        if (pickup.isEmpty()) return refusal("Lütfen aracı alacağınız lokasyonu seçiniz.")
        val pickupAt = dateTime(request["pickupdate"], request["pickuptime"])
        val returnAt = dateTime(request["returndate"], request["returntime"])
        if (pickupAt == null || returnAt == null) return refusal("Lütfen alış ve bırakış tarihlerini seçiniz.")
        if (!returnAt.isAfter(pickupAt)) return refusal("Bırakış zamanı alış zamanından sonra olmalıdır.")

        // every started 24 hours is one more rental day
        val rentDays = ceil(Duration.between(pickupAt, returnAt).toMinutes() / (24.0 * 60)).toInt()
        val queryId = "Q%05d".format(counter.incrementAndGet())
        val vendors = seed.getAsJsonArray("vendors").map { it.asJsonObject }.associateBy { it["id"].asInt }
        val offers = seed.getAsJsonArray("cars").mapIndexed { index, element ->
            val car = element.asJsonObject
            val vendor = vendors.getValue(car["vendor_id"].asInt)
            val daily = car["daily_price"].asDouble
            val dropPrice = if (dropOff == pickup) 0.0 else vendor["drop_fee"].asDouble
            val total = money(daily * rentDays + dropPrice)
            val payment = car["payment_method"].asString
            val brand = car["brand"].asString
            val model = car["model"].asString
            val safeSlug = car["safe"].asString.lowercase().replace("ı", "i").replace(' ', '-')
            val listId = "$queryId-${index + 1}"
            linkedMapOf<String, Any?>(
                "list_id" to listId,
                "carID" to car["id"].asInt,
                "car_fuel" to car["fuel"].asString,
                "car_gear" to car["gear"].asString,
                "car_group" to car["group"].asString,
                "car_group_id" to car["group_id"].asString,
                "car_image" to "img/cars/$brand/$model/$safeSlug.png",
                "car_luggage" to car["luggage"].asInt,
                "car_name" to "$brand $model",
                "car_park_id" to "${vendor["id"].asInt}-$pickup",
                "car_person" to car["person"].asInt,
                "car_rez_id" to "${car["id"].asInt}-$queryId",
                "car_safe" to car["safe"].asString,
                "car_sub_group_id" to car["group_id"].asString + "0",
                "car_token" to "%08x".format(listId.hashCode()),
                "daily_price" to money(daily),
                "deposit" to car["deposit"].asInt,
                "driver_age" to car["driver_age"].asInt,
                "drop_price" to "%.2f".format(java.util.Locale.ROOT, dropPrice),
                "licence_age" to car["licence_age"].asInt,
                "locationMatchPickup" to 1,
                "locationMatchReturn" to 1,
                "matchVehicleID" to car["id"].asInt,
                "max_km" to car["daily_km"].asInt * rentDays,
                // "mini": one day's price now, the rest at the counter; "tam": all of it now
                "now_price_amount" to if (payment == "mini") money(daily) else total,
                "payment_method" to payment,
                "pickup_date" to pickupAt.toLocalDate().toString(),
                "pickup_location_type" to vendor["pickup_location_type"].asString,
                "pickup_time" to pickupAt.toLocalTime().format(HOUR),
                "rent_day" to rentDays,
                "return_date" to returnAt.toLocalDate().toString(),
                "return_location_type" to vendor["pickup_location_type"].asString,
                "return_time" to returnAt.toLocalTime().format(HOUR),
                "supplier_car_id" to "${vendor["id"].asInt}-${car["id"].asInt}",
                "supplier_id" to vendor["id"].asInt,
                "total_price" to total,
                "vendor_logo" to vendor["logo"].asString,
                "vendor_name" to vendor["name"].asString,
                "car_safe_slug" to safeSlug,
                "car_brand" to brand,
                "car_model" to model
            )
        }.sortedBy { it["total_price"] as Double }
        searches[queryId] = Search(queryId, pickup, dropOff, pickupAt, returnAt, rentDays, offers)
        return Reply(mapOf("success" to true, "message" to "", "data" to mapOf("cars" to offers, "query_id" to queryId)))
    }

    private fun refusal(message: String) =
        Reply(mapOf("success" to false, "message" to message, "data" to mapOf("cars" to emptyList<Any>(), "query_id" to "")))

    private fun money(value: Double) = (value * 100).roundToLong() / 100.0

    /** The app sends dd.MM.yyyy or dd/MM/yyyy (or yyyy-MM-dd) and HH:mm or HH.mm. */
    private fun dateTime(date: String, time: String): LocalDateTime? {
        val day = DATES.firstNotNullOfOrNull { runCatching { LocalDate.parse(date.trim(), it) }.getOrNull() } ?: return null
        val hour = runCatching { LocalTime.parse(time.trim().replace('.', ':').ifEmpty { "10:00" }) }.getOrNull() ?: return null
        return day.atTime(hour)
    }

    companion object {
        private val HOUR: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm")
        private val DATES = listOf("dd.MM.yyyy", "dd/MM/yyyy", "yyyy-MM-dd").map { DateTimeFormatter.ofPattern(it) }
    }
}
