// Part of the replacement backend (see StubServer.kt): the booking of a chosen offer.
// `rezervasyon` opens a payment session for an offer of a search (query_id + list_id, see
// SearchResultArea.offer): its payment_id, the extra products of data.json ("products", priced for
// the rental days) and the place names. `odemeIslem` changes the session and answers the prices
// it comes to: product_add / product_remove, coupon_apply / coupon_remove (a coupon of WalletArea
// on the amount due now) and score_apply / score_remove (the member's money points pay what is due
// now, as far as they go). `rezervasyonKaydet` books the reservation (ReservationArea.book) with
// the driver data, products and prices: with nothing due now it is confirmed at once; otherwise a
// card payment is the billing step: it answers the bank's 3D Secure page and a reference number
// and the booking stays unpaid until the 3D confirmation is posted with confirm3d(), which only a
// test calls (nothing in the app reaches it). `odemeKontrol` answers the payment's state by
// reference_no: status_id "1" paid, "2" refused, "0" waiting.
package com.tallevia.arac.kiralama.stubserver

import java.time.YearMonth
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
        /** the coupon's discount on the amount due now, and its code */
        var couponDiscount = 0.0
        var couponCode = ""
        /** what the member's money points pay of the amount due now */
        var pointsCovered = 0.0
        /** the booking made from this session (rezervasyonKaydet), once made */
        var reservation: ReservationArea.Reservation? = null
        var payment = Payment.NONE

        val carTotal: Double get() = offer["total_price"] as Double
        val carNow: Double get() = offer["now_price_amount"] as Double
        val dropPrice: Double get() = (offer["drop_price"] as String).toDouble()
        val productTotal: Double get() = money(chosen.sumOf { it.price })

        val discount: Double get() = money(couponDiscount + pointsCovered)

        /** What is paid now: the car's part due now less the discounts (the products are paid at delivery). */
        val nowPrice: Double get() = money(carNow - discount)
        val totalPrice: Double get() = money(carTotal + productTotal - discount)
        val deliveryTotal: Double get() = money(totalPrice - nowPrice)
    }

    /** The state of a booking's card payment. */
    enum class Payment(val statusId: String, val text: String) {
        NONE("0", ""), WAITING("0", "Ödeme Bekleniyor"), PAID("1", "Ödendi"), REFUSED("2", "Ödeme Alınamadı")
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
        server.route("rezervasyonKaydet") { request ->
            val session = session(request["payment_id"])
            if (session == null) saveRefusal("Ödeme bilgisi bulunamadı. Lütfen yeniden arama yapınız.", 404)
            else synchronized(session) { save(session, request) }
        }
        server.route("odemeKontrol") { request -> payState(request["reference_no"]) }
    }

    /** The session whose booking has the given payment reference. */
    fun byReferenceNo(referenceNo: String): Session? = sessions.values.firstOrNull { it.reservation?.referenceNo == referenceNo.trim() }

    /**
     * The bank's 3D Secure answer for a card payment waiting for it: approved, the booking is paid
     * (coupon and points count as used, the member earns points); refused, it stays unpaid and the
     * coupon and points are let go. False when no payment waits under that reference.
     */
    fun confirm3d(referenceNo: String, approved: Boolean = true): Boolean {
        val session = byReferenceNo(referenceNo) ?: return false
        synchronized(session) {
            if (session.payment != Payment.WAITING) return false
            val reservation = session.reservation!!
            val wallet = server.area<WalletArea>()
            if (approved) {
                server.area<ReservationArea>().markPaid(reservation.rezervationNo)
                settle(session, reservation)
                session.payment = Payment.PAID
            } else {
                wallet.releaseCoupon(session.paymentId.toString())
                wallet.releasePoints(session.paymentId.toString())
                session.couponDiscount = 0.0
                session.couponCode = ""
                session.pointsCovered = 0.0
                session.payment = Payment.REFUSED
            }
            return true
        }
    }

    /** A confirmed booking: the discounts count as used, the member earns points, a mail goes out. */
    private fun settle(session: Session, reservation: ReservationArea.Reservation) {
        val wallet = server.area<WalletArea>()
        val paymentId = session.paymentId.toString()
        wallet.recordCouponUse(paymentId, reservation.rezervationNo)
        wallet.recordPointsUse(paymentId, reservation.rezervationNo)
        reservation.memberId?.let { wallet.earnPoints(it, reservation.rezervationNo, reservation.paidAmount) }
        server.mail(
            reservation.email, "Rezervasyonunuz onaylandı - ${reservation.rezervationNo}",
            "Merhaba ${reservation.driver.name} ${reservation.driver.surName},\n\n" +
                "${reservation.rezervationNo} numaralı rezervasyonunuz onaylandı.\n" +
                "Araç: ${session.offer["car_name"]} - ${session.offer["vendor_name"]}\n" +
                "Toplam: ${amount(reservation.totalAmount)} TL, ödenen: ${amount(reservation.paidAmount)} TL, " +
                "teslimatta: ${amount(reservation.deliveryAmount)} TL\n"
        )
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
                    "scoreInfo" to server.area<WalletArea>().pointBalance(memberId).let {
                        mapOf("available_money_score" to it.usable, "total_money_score" to WalletArea.amountText(it.unUsed))
                    },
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
            "coupon_apply" -> {
                val wallet = server.area<WalletArea>()
                val result = wallet.applyCoupon(request["member_id"].trim(), request["coupon_code"], session.paymentId.toString(), session.totalPrice)
                val use = result.use ?: return transactionRefusal(session, request, result.refusal!!)
                session.couponDiscount = money(minOf(use.discount, session.nowPrice))
                session.couponCode = use.coupon.code
                transactionReply(session, request, true, "Kupon kodu uygulandı.")
            }
            "coupon_remove" -> {
                server.area<WalletArea>().releaseCoupon(session.paymentId.toString())
                    ?: return transactionRefusal(session, request, "Bu ödemede kullanılan bir kupon bulunmamaktadır.")
                session.couponDiscount = 0.0
                session.couponCode = ""
                transactionReply(session, request, true, "Kupon kodu kaldırıldı.")
            }
            "score_apply" -> {
                val result = server.area<WalletArea>().applyPoints(request["member_id"].trim(), session.paymentId.toString(), session.nowPrice)
                val hold = result.hold ?: return transactionRefusal(session, request, result.refusal!!)
                session.pointsCovered = hold.covered
                transactionReply(session, request, true, "ParaPuan uygulandı.")
            }
            "score_remove" -> {
                server.area<WalletArea>().releasePoints(session.paymentId.toString())
                    ?: return transactionRefusal(session, request, "Bu ödemede kullanılan ParaPuan bulunmamaktadır.")
                session.pointsCovered = 0.0
                transactionReply(session, request, true, "ParaPuan kaldırıldı.")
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
            "discount_type" to when {
                session == null -> ""
                session.couponDiscount > 0.0 && session.pointsCovered > 0.0 -> "coupon,score"
                session.couponDiscount > 0.0 -> "coupon"
                session.pointsCovered > 0.0 -> "score"
                else -> ""
            },
            "discount_status" to if ((session?.discount ?: 0.0) > 0.0) 1 else 0,
            "coupon_code" to (session?.couponCode ?: ""),
            "discount_amount" to (session?.discount ?: 0.0),
            "status_message" to message
        )
        // the member's points: all earned, still unused, usable by a new payment, used on this one
        val balance = server.area<WalletArea>().pointBalance(request["member_id"].trim())
        val scores = mapOf(
            "total_money_score" to balance.unUsed, "available_money_score" to balance.usable,
            "used_score" to (session?.pointsCovered ?: 0.0), "total_score" to balance.earned
        )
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

    /** rezervasyonKaydet: books the session's offer for the driver of the form. */
    private fun save(session: Session, request: Request): Reply {
        if (session.reservation != null && session.payment != Payment.REFUSED) {
            return saveRefusal("Bu ödeme için rezervasyon zaten oluşturuldu.")
        }
        val citizen = request["is_tc"] == "1"
        val identity = if (citizen) request["tc_number"].trim() else request["passport_number"].trim()
        if (listOf("name", "sur_name", "email", "telephone", "birthday").any { request[it].isBlank() } || identity.isEmpty()) {
            return saveRefusal("Lütfen sürücü bilgilerini eksiksiz doldurunuz.")
        }
        // the products the form names (extraID: "[501, 502]")
        val ids = Regex("\\d+").findAll(request["extraID"]).map { it.value.toInt() }.toSet()
        session.chosen.clear()
        session.chosen += session.products.filter { it.productId in ids }
        val due = session.nowPrice
        if (due > 0.0) cardRefusal(request)?.let { return saveRefusal(it) }

        val geo = server.area<GeoArea>()
        val cityCode = request["city_id"].trim().toIntOrNull() ?: 0
        val corporate = request["invoice"] == "1"
        val driver = ReservationArea.Driver(
            name = request["name"].trim(), surName = request["sur_name"].trim(), email = request["email"].trim(),
            telephone = request["telephone"].trim(), tcPassportNo = identity, birthday = request["birthday"].trim(),
            address = request["address"].trim(), city = geo.city(cityCode)?.name ?: "",
            district = geo.district(cityCode, request["district_id"].trim().toIntOrNull() ?: 0)?.name ?: "",
            invoiceOption = if (corporate) "kurumsal" else "bireysel",
            companyTitle = if (corporate) request["company_title"].trim() else "",
            taxTitle = if (corporate) request["tax_title"].trim() else "",
            taxNumber = if (corporate) request["tax_number"].trim() else ""
        )
        val memberId = request["member_id"].trim().takeIf { server.area<AccountArea>().member(it) != null }
        val search = session.search
        val reservation = server.area<ReservationArea>().book(
            memberId = memberId, offer = session.offer, pickup = search.pickup, dropOff = search.dropOff,
            pickupAt = search.pickupAt, returnAt = search.returnAt, driver = driver,
            products = session.chosen.map { ReservationArea.BookedProduct(it.productId, it.name, it.price) },
            totalAmount = session.totalPrice, paidAmount = due, deliveryAmount = session.deliveryTotal,
            dropAmount = session.dropPrice, scoreMoney = session.pointsCovered, couponDiscount = session.couponDiscount,
            couponCode = session.couponCode, note = request["customer_note"].trim(),
            earnedScore = if (memberId == null) 0.0 else money(due * server.area<WalletArea>().earnPercent / 100)
        )
        session.reservation = reservation
        if (due <= 0.0) {
            settle(session, reservation)
            val message = "Rezervasyonunuz oluşturuldu."
            return Reply(
                mapOf(
                    "success" to true, "message" to message,
                    "data" to mapOf(
                        "status" to true, "message" to message, "payment" to false,
                        "reference_no" to reservation.referenceNo, "rezervation_no" to reservation.rezervationNo
                    )
                )
            )
        }
        session.payment = Payment.WAITING
        val message = "Ödemenizi bankanızın 3D Secure sayfasında onaylayınız."
        return Reply(
            mapOf(
                "success" to true, "message" to message,
                "data" to mapOf(
                    "referenceNo" to reservation.referenceNo, "odemeForm" to secureForm(session, request, due),
                    "timeOut" to false, "errorMessage" to "", "payment" to true
                )
            )
        )
    }

    /** What is wrong with the card of the form, if anything. */
    private fun cardRefusal(request: Request): String? {
        val number = request["cc_number"].trim()
        val expiry = request["cc_expiration_date"].trim()
        // The card is judged only by its form here: 15 or 16 digits that pass the Luhn check, a
        // holder name, a 3 or 4 digit code and an MMYY expiry not before the current month. No
        // bank is asked, unlike a real card payment, where the card issuer authorizes the charge.
        if (!Regex("\\d{15,16}").matches(number) || !luhn(number)) return "Kart numarası geçersiz."
        if (request["card_holder_name"].isBlank()) return "Kart üzerindeki isim eksik."
        if (!Regex("\\d{3,4}").matches(request["ccv"].trim())) return "CVC kodu geçersiz."
        val month = expiry.take(2).toIntOrNull()
        val year = expiry.drop(2).toIntOrNull()
        if (expiry.length != 4 || month == null || year == null || month !in 1..12 ||
            YearMonth.of(2000 + year, month).isBefore(YearMonth.now())
        ) return "Kartın son kullanma tarihi geçersiz."
        return null
    }

    private fun luhn(number: String): Boolean = number.reversed().mapIndexed { i, c ->
        val d = c - '0'
        if (i % 2 == 1) (d * 2).let { if (it > 9) it - 9 else it } else d
    }.sum() % 10 == 0

    /** The bank's 3D Secure page: the amount, the masked card and the reference, waiting for the bank's approval. */
    private fun secureForm(session: Session, request: Request, due: Double): String {
        val card = request["cc_number"].trim()
        val brand = if (request["card_type"] == "0") "VISA" else "MasterCard"
        val reference = session.reservation!!.referenceNo
        // The page has no form, script or link, so nothing on it completes the payment. In a real
        // 3D Secure step, the card issuer's page takes the cardholder's confirmation and posts the
        // result back. Here the payment leaves WAITING through confirm3d.
        return """<!DOCTYPE html>
<html lang="tr"><head><meta charset="utf-8"><meta name="viewport" content="width=device-width, initial-scale=1">
<title>3D Secure Doğrulama</title></head>
<body style="font-family:sans-serif;padding:16px;color:#333">
<h2>3D Secure Doğrulama</h2>
<p>İş yeri: ${session.offer["vendor_name"]}</p>
<p>Tutar: <b>${amount(due)} TL</b></p>
<p>Kart: $brand **** **** **** ${card.takeLast(4)}</p>
<p>Referans no: $reference</p>
<p>Ödemeniz bankanızın onayını bekliyor. Bankanızın gönderdiği bildirim ile ödemeyi onaylayınız.</p>
</body></html>"""
    }

    /** odemeKontrol: CheckPayStatus for the booking paid under reference_no. */
    private fun payState(referenceNo: String): Reply {
        val session = byReferenceNo(referenceNo)
            ?: return Reply(
                mapOf("success" to false, "message" to "Ödeme bulunamadı.", "data" to mapOf("status" to false, "reservation" to emptyList<Any>())),
                404
            )
        synchronized(session) {
            val reservation = session.reservation!!
            val payment = if (session.payment == Payment.NONE) Payment.PAID else session.payment
            val item = server.area<ReservationArea>().listItem(reservation).toMutableMap()
            item["status_id"] = payment.statusId
            item["status"] = payment.text
            item["tax_number"] = reservation.driver.taxNumber.toIntOrNull() ?: 0
            return Reply(mapOf("success" to true, "message" to payment.text, "data" to mapOf("status" to true, "reservation" to listOf(item))))
        }
    }

    /** GetOdemeFormAfterSaveReservation refusal. */
    private fun saveRefusal(message: String, status: Int = 400) = Reply(
        mapOf(
            "success" to false, "message" to message,
            "data" to mapOf("referenceNo" to "", "odemeForm" to "", "timeOut" to false, "errorMessage" to message, "payment" to false)
        ),
        status
    )

    companion object {
        fun money(value: Double) = (value * 100).roundToLong() / 100.0

        private fun amount(value: Double) = WalletArea.amountText(value)
    }
}
