// Part of the replacement backend (see StubServer.kt): the store of reservations. A booking
// (book(), called by the reservation-saving endpoint) keeps the chosen offer, places, dates, the
// driver, products, prices, discounts and payment method under a new rezervation_no. A booking
// with an amount due now waits for its payment (markPaid) before it counts as a reservation; one
// with nothing due now is confirmed at once. Endpoints: rezervasyonlarim (a member's reservations),
// rezervasyonDetay, rezervasyonDetayMail (a mail to the outbox), iptalKategoriler (the
// cancel_categories of data.json), rezervasyonIptal (cancels one whose pick-up is still ahead and
// computes the refund by the cancel_policy of data.json) and rezervasyonSorgula (by number and
// e-mail). The list answers dates as yyyy-MM-dd, the details as dd.MM.yyyy (what each screen parses).
package com.tallevia.arac.kiralama.stubserver

import java.net.URI
import java.time.Duration
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger

class ReservationArea : Area {
    /** The driver (and invoice) data of a booking. */
    class Driver(
        val name: String,
        val surName: String,
        val email: String,
        val telephone: String,
        val tcPassportNo: String,
        val birthday: String,
        val address: String,
        val city: String = "",
        val district: String = "",
        /** "bireysel" or "kurumsal" */
        val invoiceOption: String = "bireysel",
        val companyTitle: String = "",
        val taxTitle: String = "",
        val taxNumber: String = ""
    )

    /** An extra product of a booking; price is its total for the whole rental. */
    class BookedProduct(val id: Int, val name: String, val price: Double)

    class Reservation(
        val rezervationNo: String,
        /** the payment's reference (odemeKontrol and the 3D confirmation use it) */
        val referenceNo: String,
        val supplierReferenceNo: String,
        /** null for a guest: then the driver's e-mail finds it */
        val memberId: String?,
        val offer: Map<String, Any?>,
        val pickup: String,
        val dropOff: String,
        val pickupAt: LocalDateTime,
        val returnAt: LocalDateTime,
        val rentDays: Int,
        val driver: Driver,
        val products: List<BookedProduct>,
        val totalAmount: Double,
        val paidAmount: Double,
        val deliveryAmount: Double,
        val dropAmount: Double,
        val scoreMoney: Double,
        val couponDiscount: Double,
        val couponCode: String,
        val paymentMethod: String,
        val note: String,
        val earnedScore: Double,
        val createdAt: LocalDateTime
    ) {
        @Volatile var statusId: Int = PENDING
        var paidAt: LocalDateTime? = null
        var cancelledAt: LocalDateTime? = null
        var cancelCategory: Int = 0
        var cancelNote: String = ""
        var refundAmount: Double = 0.0

        val status: String get() = STATUS_TEXT.getValue(statusId)
        val email: String get() = driver.email
        val dailyPrice: Double get() = (offer["daily_price"] as Number).toDouble()
    }

    private lateinit var server: StubServer
    private val reservations = mutableListOf<Reservation>()
    private val counter = AtomicInteger()

    /**
     * Keeps a booking. With money due now (paidAmount > 0) it waits for markPaid; with nothing due
     * now it is confirmed at once. The offer is the map SearchResultArea.offer(queryId, listId) gives.
     */
    @Synchronized
    fun book(
        memberId: String?,
        offer: Map<String, Any?>,
        pickup: String,
        dropOff: String,
        pickupAt: LocalDateTime,
        returnAt: LocalDateTime,
        driver: Driver,
        products: List<BookedProduct> = emptyList(),
        totalAmount: Double,
        paidAmount: Double,
        deliveryAmount: Double,
        dropAmount: Double = 0.0,
        scoreMoney: Double = 0.0,
        couponDiscount: Double = 0.0,
        couponCode: String = "",
        paymentMethod: String = offer["payment_method"]?.toString() ?: "tam",
        note: String = "",
        earnedScore: Double = 0.0
    ): Reservation {
        val n = counter.incrementAndGet()
        val reservation = Reservation(
            rezervationNo = "TV%06d".format(240000 + n),
            referenceNo = "REF%08d".format(n * 7919 % 100000000),
            supplierReferenceNo = supplierPrefix(offer) + "-%06d".format(n * 104729 % 1000000),
            memberId = memberId?.trim()?.ifEmpty { null },
            offer = offer, pickup = pickup, dropOff = dropOff, pickupAt = pickupAt, returnAt = returnAt,
            rentDays = (offer["rent_day"] as? Number)?.toInt()
                ?: Math.ceil(Duration.between(pickupAt, returnAt).toMinutes() / (24.0 * 60)).toInt(),
            driver = driver, products = products,
            totalAmount = totalAmount, paidAmount = paidAmount, deliveryAmount = deliveryAmount,
            dropAmount = dropAmount, scoreMoney = scoreMoney, couponDiscount = couponDiscount,
            couponCode = couponCode, paymentMethod = paymentMethod, note = note, earnedScore = earnedScore,
            createdAt = LocalDateTime.now().withNano(0)
        )
        if (paidAmount <= 0.0) reservation.statusId = CONFIRMED
        reservations += reservation
        return reservation
    }

    /** The payment of a booking went through: it becomes a confirmed reservation. */
    @Synchronized
    fun markPaid(rezervationNo: String): Reservation? = reservation(rezervationNo)?.also {
        if (it.statusId == PENDING) {
            it.statusId = CONFIRMED
            it.paidAt = LocalDateTime.now().withNano(0)
        }
    }

    @Synchronized
    fun reservation(rezervationNo: String): Reservation? =
        reservations.firstOrNull { it.rezervationNo.equals(rezervationNo.trim(), ignoreCase = true) }

    @Synchronized
    fun byReferenceNo(referenceNo: String): Reservation? = reservations.firstOrNull { it.referenceNo == referenceNo.trim() }

    /** A member's reservations (paid or cancelled; bookings awaiting payment are not listed), newest first. */
    @Synchronized
    fun ofMember(memberId: String): List<Reservation> =
        reservations.filter { it.memberId == memberId.trim() && it.statusId != PENDING }.asReversed()

    override fun register(server: StubServer) {
        this.server = server
        server.route("rezervasyonlarim") { req -> synchronized(this) { myReservations(req) } }
        server.route("rezervasyonDetay") { req -> synchronized(this) { details(req) } }
        server.route("rezervasyonDetayMail") { req -> synchronized(this) { mailDetails(req) } }
        server.route("iptalKategoriler") { cancelCategories() }
        server.route("rezervasyonIptal") { req -> synchronized(this) { cancel(req) } }
        server.route("rezervasyonSorgula") { req -> synchronized(this) { inquire(req) } }
    }

    // ---- endpoints ----

    private fun myReservations(req: Request): Reply {
        val memberId = req["member_id"].trim()
        if (server.area<AccountArea>().member(memberId) == null) {
            return Reply(envelope(false, "Üye bulunamadı.", mapOf("rezervations" to emptyList<Any>(), "status" to false)), 404)
        }
        val list = ofMember(memberId).map { listItem(it) }
        return Reply(envelope(true, "", mapOf("rezervations" to list, "status" to true)))
    }

    private fun details(req: Request): Reply {
        val r = memberReservation(req)
            ?: return Reply(envelope(false, "Rezervasyon bulunamadı.", mapOf("reservation" to emptyList<Any>(), "status" to false)), 404)
        return Reply(envelope(true, "", mapOf("reservation" to listOf(detail(r)), "status" to true)))
    }

    private fun mailDetails(req: Request): Reply {
        val r = memberReservation(req)
        if (r == null) {
            val message = "Rezervasyon bulunamadı."
            return Reply(
                mapOf("success" to "false", "message" to message,
                    "data" to mapOf("message" to "", "status" to false, "errorMessage" to message)), 404
            )
        }
        server.mail(r.email, "Rezervasyon detayları - ${r.rezervationNo}", mailBody(r))
        val message = "Rezervasyon detaylarınız ${r.email} adresine gönderildi."
        return Reply(
            mapOf("success" to "true", "message" to message,
                "data" to mapOf("message" to message, "status" to true, "errorMessage" to ""))
        )
    }

    private fun cancelCategories(): Reply {
        val categories = server.seed.getAsJsonArray("cancel_categories")
            .map { mapOf("id" to it.asJsonObject["id"].asInt, "title" to it.asJsonObject["title"].asString) }
        return Reply(envelope(true, "", mapOf("cancel_categorys" to categories, "message" to "", "status" to true)))
    }

    private fun cancel(req: Request): Reply {
        val no = req["rezervation_no"].trim()
        val r = reservation(no)?.takeIf { it.statusId != PENDING && it.email.equals(req["email"].trim(), ignoreCase = true) }
            ?: return cancelRefusal(no, "Bu e-posta adresine ait $no numaralı rezervasyon bulunamadı.")
        if (r.statusId == CANCELLED) return cancelRefusal(no, "$no numaralı rezervasyon zaten iptal edilmiş.")
        val now = LocalDateTime.now()
        if (!r.pickupAt.isAfter(now)) {
            return cancelRefusal(no, "$no numaralı rezervasyonun alış zamanı geçtiği için iptal edilemez.")
        }
        val category = req["cancel_category"].trim().toIntOrNull()
        if (category == null || server.seed.getAsJsonArray("cancel_categories").none { it.asJsonObject["id"].asInt == category }) {
            return cancelRefusal(no, "Lütfen geçerli bir iptal nedeni seçiniz.")
        }
        // Free cancellation until free_until_hours before the pick-up; later, late_fee_days of
        // the daily price are kept from what was paid.
        val policy = server.seed.getAsJsonObject("cancel_policy")
        val hoursAhead = Duration.between(now, r.pickupAt).toHours()
        val fee = if (hoursAhead >= policy["free_until_hours"].asInt) 0.0 else r.dailyPrice * policy["late_fee_days"].asInt
        r.refundAmount = maxOf(0.0, r.paidAmount - fee)
        r.statusId = CANCELLED
        r.cancelledAt = now.withNano(0)
        r.cancelCategory = category
        r.cancelNote = req["cancel_note"].trim()
        val message = "${r.rezervationNo} numaralı rezervasyonunuz iptal edildi. İade tutarı: ${money(r.refundAmount)} TL"
        server.mail(r.email, "Rezervasyon iptali - ${r.rezervationNo}", "Merhaba ${r.driver.name} ${r.driver.surName},\n\n$message\n")
        return Reply(envelope(true, message,
            mapOf("message" to message, "reservationNo" to r.rezervationNo, "status" to true, "errorMessage" to "")))
    }

    private fun inquire(req: Request): Reply {
        val r = reservation(req["rezervation_no"])
            ?.takeIf { it.statusId != PENDING && it.email.equals(req["email"].trim(), ignoreCase = true) }
            ?: return Reply(envelope(false, "Bu rezervasyon numarası ve e-posta adresi ile bir rezervasyon bulunamadı.",
                mapOf("rezervation" to null, "status" to false)), 404)
        return Reply(envelope(true, "", mapOf("rezervation" to detail(r), "status" to true)))
    }

    // ---- shapes ----

    /** RezervationX (list rows): dates yyyy-MM-dd, times HH:mm:ss. */
    fun listItem(r: Reservation): Map<String, Any?> = linkedMapOf(
        "address" to r.driver.address,
        "birthday" to r.driver.birthday,
        "car" to car(r),
        "company_title" to r.driver.companyTitle,
        "created_at" to r.createdAt.format(CREATED),
        "daily_price" to money(r.dailyPrice),
        "deposit" to "${r.offer["deposit"]}",
        "email" to r.email,
        "invoice_option" to r.driver.invoiceOption,
        "name" to r.driver.name,
        "paid_amount" to money(r.paidAmount),
        "payment_method" to r.paymentMethod,
        "pickup_date" to r.pickupAt.toLocalDate().toString(),
        "pickup_location" to placeName(r.pickup),
        "pickup_location_address" to place(r.pickup, "address"),
        "pickup_location_type" to "${r.offer["pickup_location_type"]}",
        "pickup_return_type" to returnType(r),
        "pickup_time" to r.pickupAt.toLocalTime().format(TIME),
        "reference_no" to r.referenceNo,
        "rent_day" to r.rentDays,
        "rentday" to r.rentDays,
        "return_date" to r.returnAt.toLocalDate().toString(),
        "return_location" to placeName(r.dropOff),
        "return_location_address" to place(r.dropOff, "address"),
        "return_time" to r.returnAt.toLocalTime().format(TIME),
        "rezervation_no" to r.rezervationNo,
        "status" to r.status,
        "status_id" to r.statusId,
        "supplier" to supplier(r),
        "sur_name" to r.driver.surName,
        "tax_number" to r.driver.taxNumber,
        "tax_title" to r.driver.taxTitle,
        "tc_passport_no" to r.driver.tcPassportNo,
        "telephone" to r.driver.telephone,
        "total_amount" to money(r.totalAmount)
    )

    /** ReservationXXX (details, inquiry): dates dd.MM.yyyy, times HH:mm:ss, created_at yyyy-MM-dd'T'HH:mm:ss. */
    fun detail(r: Reservation): Map<String, Any?> = linkedMapOf(
        "address" to r.driver.address,
        "birthday" to r.driver.birthday,
        "car" to car(r),
        "city" to r.driver.city,
        "company_title" to r.driver.companyTitle,
        "created_at" to r.createdAt.format(CREATED),
        "daily_price" to money(r.dailyPrice),
        "delivery_amount" to money(r.deliveryAmount),
        "deposit" to "${r.offer["deposit"]}",
        "discounts" to mapOf(
            "coupon_code" to r.couponCode,
            "coupon_discount" to money(r.couponDiscount),
            "discount" to (r.couponDiscount > 0.0 || r.scoreMoney > 0.0),
            "score_money" to money(r.scoreMoney)
        ),
        "district" to r.driver.district,
        "drop_amount" to money(r.dropAmount),
        "email" to r.email,
        "extra_product" to r.products.isNotEmpty(),
        "extra_product_total" to Math.round(r.products.sumOf { it.price }).toInt(),
        "invoice_option" to r.driver.invoiceOption,
        "name" to r.driver.name,
        "paid_amount" to money(r.paidAmount),
        "payment_method" to r.paymentMethod,
        "pickup_date" to r.pickupAt.format(DAY),
        "pickup_local" to 1,
        "pickup_location" to placeName(r.pickup),
        "pickup_location_address" to place(r.pickup, "address"),
        "pickup_location_latitude" to place(r.pickup, "latitude"),
        "pickup_location_longitude" to place(r.pickup, "longitude"),
        "pickup_location_slug" to r.pickup,
        "pickup_location_telephone" to "",
        "pickup_location_type" to "${r.offer["pickup_location_type"]}",
        "pickup_map_point" to "${place(r.pickup, "latitude")},${place(r.pickup, "longitude")}",
        "pickup_return_type" to returnType(r),
        "pickup_time" to r.pickupAt.toLocalTime().format(TIME),
        "product_list" to r.products.map { mapOf("id" to it.id, "product_name" to it.name, "product_price" to money(it.price)) },
        "reference_no" to r.referenceNo,
        "rentday" to r.rentDays,
        "return_date" to r.returnAt.format(DAY),
        "return_local" to 1,
        "return_location" to placeName(r.dropOff),
        "return_location_address" to place(r.dropOff, "address"),
        "return_location_latitude" to place(r.dropOff, "latitude"),
        "return_location_longitude" to place(r.dropOff, "longitude"),
        "return_location_slug" to r.dropOff,
        "return_location_telephone" to "",
        "return_map_point" to "${place(r.dropOff, "latitude")},${place(r.dropOff, "longitude")}",
        "return_time" to r.returnAt.toLocalTime().format(TIME),
        "rezervation_no" to r.rezervationNo,
        "score" to money(r.earnedScore),
        "status" to r.status,
        "status_id" to r.statusId,
        "supplier" to supplier(r),
        "sur_name" to r.driver.surName,
        "tax_number" to (r.driver.taxNumber.toIntOrNull() ?: 0),
        "tax_title" to r.driver.taxTitle,
        "tc_passport_no" to r.driver.tcPassportNo,
        "telephone" to r.driver.telephone,
        "terms" to mapOf(
            "contract" to "En az ${r.offer["driver_age"]} yaş ve ${r.offer["licence_age"]} yıllık ehliyet; " +
                "alışta ${r.offer["deposit"]} TL provizyon alınır; toplam ${r.offer["max_km"]} km.",
            "deposit" to "${r.offer["deposit"]} TL",
            "max_km" to "${r.offer["max_km"]}",
            "min_drive_age" to "${r.offer["driver_age"]}",
            "min_drive_licence_age" to "${r.offer["licence_age"]}"
        ),
        "total_amount" to money(r.totalAmount),
        "member_no" to r.memberId,
        "rent_day_total_amount" to money(r.dailyPrice * r.rentDays)
    )

    // ---- helpers ----

    /** Found by number and member, a guest's by an empty member_id (rezervasyonDetay, rezervasyonDetayMail). */
    private fun memberReservation(req: Request): Reservation? =
        reservation(req["rezervation_no"])?.takeIf { it.statusId != PENDING && it.memberId == req["member_id"].trim().ifEmpty { null } }

    /** RentalCar */
    private fun car(r: Reservation) = mapOf(
        "brand" to "${r.offer["car_brand"]}",
        "brand_logo" to "img/brands/${r.offer["car_brand"].toString().lowercase()}.png",
        "car_name" to "${r.offer["car_name"]}",
        "fuel" to "${r.offer["car_fuel"]}",
        "gear" to "${r.offer["car_gear"]}",
        "group" to "${r.offer["car_group"]}",
        "image" to "${r.offer["car_image"]}",
        "model" to "${r.offer["car_model"]}",
        "car_safe_slug" to "${r.offer["car_safe_slug"]}",
        "car_brand" to "${r.offer["car_brand"]}",
        "car_model" to "${r.offer["car_model"]}"
    )

    /** SupplierX..SupplierXXXX; the logo is a path under the app's image host. */
    private fun supplier(r: Reservation) = mapOf(
        "logo" to URI(r.offer["vendor_logo"].toString()).path.removePrefix("/"),
        "supplier_name" to "${r.offer["vendor_name"]}",
        "supplier_reference_no" to r.supplierReferenceNo,
        "supplier_slug" to r.offer["vendor_name"].toString().lowercase(Locale.ROOT).replace(' ', '-')
            .map { "çğıöşü".indexOf(it).let { i -> if (i < 0) it else "cgiosu"[i] } }.joinToString("")
    )

    private fun supplierPrefix(offer: Map<String, Any?>) =
        offer["vendor_name"].toString().split(' ').filter { it.isNotEmpty() }.joinToString("") { it.take(1) }.uppercase(Locale.ROOT)

    private fun returnType(r: Reservation) = if (r.pickup == r.dropOff) "Aynı lokasyon" else "Farklı lokasyon"

    private fun placeName(slug: String): String {
        val locations = server.area<LocationArea>()
        return locations.bySlug(slug)?.let { locations.trName(it) } ?: slug
    }

    private fun place(slug: String, key: String): String = server.area<LocationArea>().bySlug(slug)?.get(key)?.asString ?: ""

    private fun mailBody(r: Reservation) = buildString {
        append("Merhaba ${r.driver.name} ${r.driver.surName},\n\n")
        append("Rezervasyon no: ${r.rezervationNo} (${r.status})\n")
        append("Araç: ${r.offer["car_name"]} - ${r.offer["vendor_name"]}\n")
        append("Alış: ${placeName(r.pickup)}, ${r.pickupAt.format(DAY)} ${r.pickupAt.toLocalTime().format(SHORT)}\n")
        append("Dönüş: ${placeName(r.dropOff)}, ${r.returnAt.format(DAY)} ${r.returnAt.toLocalTime().format(SHORT)}\n")
        append("Süre: ${r.rentDays} gün\n")
        r.products.forEach { append("Ek ürün: ${it.name} ${money(it.price)} TL\n") }
        append("Toplam: ${money(r.totalAmount)} TL, ödenen: ${money(r.paidAmount)} TL, teslimatta: ${money(r.deliveryAmount)} TL\n")
    }

    private fun envelope(success: Boolean, message: String, data: Any?) =
        mapOf("success" to success, "message" to message, "data" to data)

    /** CancelResevationResponse refusal: the app shows its error sheet when errorMessage is not empty. */
    private fun cancelRefusal(no: String, message: String) = Reply(
        envelope(false, message, mapOf("message" to "", "reservationNo" to no, "status" to false, "errorMessage" to message)), 400
    )

    companion object {
        const val PENDING = 0
        const val CONFIRMED = 1
        const val CANCELLED = 2
        private val STATUS_TEXT = mapOf(PENDING to "Ödeme Bekleniyor", CONFIRMED to "Onaylandı", CANCELLED to "İptal Edildi")
        private val CREATED: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")
        private val DAY: DateTimeFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy")
        private val TIME: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm:ss")
        private val SHORT: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm")

        fun money(value: Double): String = "%.2f".format(Locale.ROOT, value)
    }
}
