// Part of the replacement backend (see StubServer.kt): the booking of a chosen offer.
// `rezervasyon` opens a payment session for an offer of a search (query_id + list_id, see
// SearchResultArea.offer): its payment_id, the extra products of data.json ("products", priced for
// the rental days) and the place names. `odemeIslem` changes the session (process_type
// product_add / product_remove) and answers the prices it comes to.
package com.tallevia.arac.kiralama.stubserver

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.roundToLong

class PaymentArea : Area {
    /** An extra product as offered in one session: its price is for the whole rental. */
    class Product(
        val id: Int,
        val productId: Int,
        val name: String,
        val description: String,
        val unitPrice: Double,
        val perDay: Boolean,
        val price: Double
    )

    /** A payment session: the offer chosen, what was added to it and what it costs. */
    class Session(
        val paymentId: Int,
        val search: SearchResultArea.Search,
        val offer: Map<String, Any?>,
        val memberId: String,
        val products: List<Product>
    ) {
        val chosen = mutableListOf<Product>()

        val carTotal: Double get() = offer["total_price"] as Double
        val carNow: Double get() = offer["now_price_amount"] as Double
        val dropPrice: Double get() = (offer["drop_price"] as String).toDouble()
        val productTotal: Double get() = money(chosen.sumOf { it.price })

        /** What is paid now: the car's part due now (the products are paid at delivery). */
        val nowPrice: Double get() = money(carNow)
        val totalPrice: Double get() = money(carTotal + productTotal)
        val deliveryTotal: Double get() = money(totalPrice - nowPrice)
    }

    private lateinit var server: StubServer
    private val sessions = ConcurrentHashMap<Int, Session>()
    private val counter = AtomicInteger(70000)

    fun session(paymentId: String): Session? = paymentId.trim().toIntOrNull()?.let { sessions[it] }

    override fun register(server: StubServer) {
        this.server = server
        server.route("rezervasyon") { request -> open(request) }
        server.route("odemeIslem") { request ->
            val session = session(request["payment_id"])
            if (session == null) transactionRefusal(null, request, "Ödeme bilgisi bulunamadı. Lütfen yeniden arama yapınız.", 404)
            else synchronized(session) { transaction(session, request) }
        }
    }

    private fun open(request: Request): Reply {
        val search = server.area<SearchResultArea>().search(request["query_id"])
        val offer = server.area<SearchResultArea>().offer(request["query_id"], request["list_id"])
        if (search == null || offer == null) {
            return Reply(
                mapOf("success" to false, "message" to "Seçtiğiniz araç bulunamadı. Lütfen yeniden arama yapınız.", "data" to null),
                404
            )
        }
        val days = search.rentDays
        val products = server.seed.getAsJsonArray("products").map { it.asJsonObject }.map { p ->
            val unit = p["price"].asDouble
            val perDay = p["per_day"].asInt == 1
            Product(
                p["id"].asInt, p["product_id"].asInt, p["name"].asString, p["description"].asString,
                unit, perDay, money(if (perDay) unit * days else unit)
            )
        }
        val memberId = server.sessionMember(request) ?: ""
        val session = Session(counter.incrementAndGet(), search, offer, memberId, products)
        sessions[session.paymentId] = session
        val member = server.area<AccountArea>().member(memberId)
        return Reply(
            mapOf(
                "success" to true, "message" to "",
                "data" to mapOf(
                    "status" to true,
                    "payment_id" to session.paymentId,
                    "couponInfo" to (member != null),
                    "memberInfo" to mapOf(
                        "member_id" to (member?.id ?: 0),
                        "name" to (member?.name ?: ""),
                        "sur_name" to (member?.surName ?: ""),
                        "email" to (member?.email ?: ""),
                        "telephone" to (member?.let { it.geoCode + it.telephone } ?: ""),
                        "tc_passport_no" to (member?.tcPassportNo ?: ""),
                        "birthday" to (member?.birthday ?: ""),
                        "address" to (member?.address ?: "")
                    ),
                    "scoreInfo" to mapOf("available_money_score" to 0.0, "total_money_score" to "0"),
                    "products" to mapOf("status" to products.isNotEmpty(), "products" to products.map { productJson(it) }),
                    "view" to view(session)
                )
            )
        )
    }

    private fun productJson(p: Product) = mapOf(
        "id" to p.id,
        "product_id" to p.productId,
        "product_name" to p.name,
        "product_description" to p.description,
        "product_price" to p.price,
        "api_product_price" to p.unitPrice,
        "product_per_day" to if (p.perDay) 1 else 0,
        "product_increase" to if (p.perDay) "gunluk" else "tek"
    )

    /** The offer as the payment page shows it (model View), with the place names. */
    private fun view(session: Session): Map<String, Any?> {
        val o = session.offer
        val locations = server.area<LocationArea>()
        fun place(slug: String) = locations.bySlug(slug)
        fun placeName(slug: String) = place(slug)?.let { locations.trName(it) } ?: slug
        fun placeId(slug: String) = locations.locations.indexOfFirst { it["slug"].asString == slug } + 1
        return linkedMapOf(
            "carID" to o["carID"],
            "car_fuel" to o["car_fuel"],
            "car_gear" to o["car_gear"],
            "car_group" to o["car_group"],
            "car_image" to o["car_image"],
            "car_luggage" to o["car_luggage"],
            "car_name" to o["car_name"],
            "car_person" to o["car_person"],
            "car_safe" to o["car_safe"],
            "contract" to "${o["vendor_name"]} kiralama sözleşmesi",
            "daily_price" to o["daily_price"],
            "deposit" to o["deposit"],
            "driver_age" to o["driver_age"],
            "drop_price" to o["drop_price"],
            "licence_age" to o["licence_age"],
            "list_id" to o["list_id"],
            "locationMatchPickup" to o["locationMatchPickup"],
            "locationMatchReturn" to o["locationMatchReturn"],
            "matchVehicleID" to o["matchVehicleID"],
            "max_km" to o["max_km"],
            "now_price" to o["now_price_amount"],
            "payment_method" to o["payment_method"],
            "pickupLocalID" to placeId(session.search.pickup),
            "pickupLocationType" to o["pickup_location_type"],
            "pickup_boarding_card" to 0,
            "pickup_date" to o["pickup_date"],
            "pickup_location_name" to placeName(session.search.pickup),
            "pickup_time" to o["pickup_time"],
            "query_id" to session.search.queryId,
            "rent_day" to o["rent_day"],
            "returnLocalID" to placeId(session.search.dropOff),
            "returnLocationType" to o["return_location_type"],
            "return_boarding_card" to 0,
            "return_date" to o["return_date"],
            "return_location_name" to placeName(session.search.dropOff),
            "return_time" to o["return_time"],
            "supplierID" to o["supplier_id"],
            "total_price" to o["total_price"],
            "vendor_logo" to o["vendor_logo"],
            "vendor_title" to o["vendor_name"]
        )
    }

    private fun transaction(session: Session, request: Request): Reply {
        val type = request["process_type"]
        return when (type) {
            "product_add", "product_remove" -> {
                val product = session.products.firstOrNull { it.id.toString() == request["product_id"].trim() }
                    ?: return transactionRefusal(session, request, "Ürün bulunamadı.")
                if (type == "product_add") {
                    if (product in session.chosen) return transactionRefusal(session, request, "Bu ürün zaten eklenmiş.")
                    session.chosen += product
                } else {
                    if (!session.chosen.remove(product)) return transactionRefusal(session, request, "Bu ürün eklenmemiş.")
                }
                val message = if (type == "product_add") "${product.name} eklendi." else "${product.name} çıkarıldı."
                transactionReply(session, request, true, message, productStatus = if (type == "product_add") 1 else 0)
            }
            else -> transactionRefusal(session, request, "Geçersiz işlem.")
        }
    }

    /** AdditionalTransactionResponse: {success, message, data{status, process, scores, scores_status}} */
    private fun transactionReply(
        session: Session?, request: Request, success: Boolean, message: String, status: Int = 200, productStatus: Int = 0
    ): Reply {
        val process = linkedMapOf<String, Any?>(
            "process_type" to request["process_type"],
            "product_id" to request["product_id"],
            "product_status" to productStatus,
            "daily_price" to (session?.offer?.get("daily_price") ?: 0.0),
            "now_price_amount" to (session?.nowPrice ?: 0.0),
            "total_price" to (session?.totalPrice ?: 0.0),
            "delivery_total" to (session?.deliveryTotal ?: 0.0),
            "drop_price" to (session?.dropPrice ?: 0.0),
            "discount_type" to "",
            "discount_status" to 0,
            "coupon_code" to "",
            "discount_amount" to 0.0,
            "status_message" to message
        )
        val scores = mapOf("total_money_score" to 0.0, "available_money_score" to 0.0, "used_score" to 0.0, "total_score" to 0.0)
        return Reply(
            mapOf(
                "success" to success, "message" to message,
                "data" to mapOf("status" to success, "process" to process, "scores" to scores, "scores_status" to success)
            ),
            status
        )
    }

    private fun transactionRefusal(session: Session?, request: Request, message: String, status: Int = 400) =
        transactionReply(session, request, false, message, status)

    companion object {
        fun money(value: Double) = (value * 100).roundToLong() / 100.0
    }
}
