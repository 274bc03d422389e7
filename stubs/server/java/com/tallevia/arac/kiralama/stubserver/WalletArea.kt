// Part of the replacement backend (see StubServer.kt): the members' discount coupons and money
// points (ParaPuan). Coupons come from the "coupons" list of data.json (coupon_code, amount,
// amount_type "TL" or "%", start_date yyyy-MM-dd, end_date yyyy-MM-dd'T'HH:mm:ss or "süresiz",
// min_amount); a member uses each coupon once. Points are earned on paid reservations by the
// "points" rule of data.json (earn_percent of the paid amount; 1 ParaPuan = 1 TL) and spent on
// payments. The payment step (odemeIslem, rezervasyonKaydet) holds a coupon or points on its
// payment_id (applyCoupon / applyPoints), lets them go (releaseCoupon / releasePoints) and, once
// the reservation is made, records the use (recordCouponUse / recordPointsUse) and the points
// earned (earnPoints). kuponlarim and puanlarim answer what a member has.
package com.tallevia.arac.kiralama.stubserver

import com.google.gson.JsonObject
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.math.roundToLong

class WalletArea : Area {
    /** A coupon of data.json; endDate null = süresiz. */
    class Coupon(
        val code: String,
        val amount: Double,
        val amountType: String,
        val startDate: LocalDate,
        val endDate: LocalDateTime?,
        val minAmount: Double
    ) {
        /** The discount this coupon gives on an amount ("%": a share of it, else a sum in TL). */
        fun discountOn(amount: Double): Double =
            money(min(amount, if (amountType == "%") amount * this.amount / 100 else this.amount))
    }

    /**
     * A coupon on a payment: held by coupon_apply until the reservation records it (rezervationNo,
     * usedAt set) or coupon_remove lets it go. memberId is "" for a guest.
     */
    class CouponUse(
        val memberId: String,
        val coupon: Coupon,
        val paymentId: String,
        /** the amount the discount was computed on */
        val amount: Double,
        val discount: Double,
        var rezervationNo: String = "",
        var usedAt: LocalDateTime? = null
    )

    /** use on success; refusal (a message for the app) otherwise. */
    class CouponResult(val use: CouponUse?, val refusal: String?) {
        val discount: Double get() = use?.discount ?: 0.0
    }

    /** Points earned (on a paid reservation) or used (on a reservation's payment). */
    class PointEntry(val memberId: String, val amount: Double, val rezervationNo: String, val at: LocalDateTime)

    /** Points a payment holds (score_apply) until recorded or released; covered = TL they pay. */
    class PointsHold(val memberId: String, val paymentId: String, val amount: Double, val covered: Double)

    class PointsResult(val hold: PointsHold?, val refusal: String?) {
        val covered: Double get() = hold?.covered ?: 0.0
    }

    /** earned and used are recorded totals; held = on payments not booked yet. */
    class PointBalance(val earned: Double, val used: Double, val held: Double) {
        /** the member's balance (puanlarim's totalUnUsedAmount) */
        val unUsed: Double get() = money(earned - used)
        /** what a new payment may still use */
        val usable: Double get() = money(earned - used - held)
    }

    private lateinit var server: StubServer
    private val coupons = mutableListOf<Coupon>()
    private val couponUses = mutableListOf<CouponUse>()
    private val earned = mutableListOf<PointEntry>()
    private val used = mutableListOf<PointEntry>()
    private val pointHolds = mutableMapOf<String, PointsHold>()

    /** the "points" rule of data.json: percent of a paid amount earned as ParaPuan */
    var earnPercent: Double = 5.0
        private set

    override fun register(server: StubServer) {
        this.server = server
        server.seed.getAsJsonArray("coupons")?.forEach { coupons += seedCoupon(it.asJsonObject) }
        server.seed.getAsJsonObject("points")?.get("earn_percent")?.let { earnPercent = it.asDouble }

        server.route("kuponlarim") { req -> myCoupons(req) }
        server.route("puanlarim") { req -> myPoints(req) }
    }

    // ---- coupons

    @Synchronized
    fun coupon(code: String): Coupon? = coupons.firstOrNull { it.code.equals(code.trim(), ignoreCase = true) }

    /** Whether a member may use a coupon on an amount, and its discount; holds nothing. */
    @Synchronized
    fun checkCoupon(memberId: String, code: String, amount: Double, paymentId: String = ""): CouponResult {
        val coupon = coupon(code) ?: return CouponResult(null, "Geçersiz kupon kodu.")
        val now = LocalDateTime.now()
        if (now.toLocalDate().isBefore(coupon.startDate)) return CouponResult(null, "Bu kupon henüz kullanıma açılmadı.")
        if (coupon.endDate != null && now.isAfter(coupon.endDate)) return CouponResult(null, "Bu kuponun kullanım süresi dolmuştur.")
        if (memberId.isNotEmpty() && couponUses.any { it.memberId == memberId && it.coupon === coupon && it.paymentId != paymentId }) {
            return CouponResult(null, "Bu kupon daha önce kullanılmıştır.")
        }
        if (amount < coupon.minAmount) {
            return CouponResult(null, "Bu kupon ${amountText(coupon.minAmount).removeSuffix(".00")} TL ve üzeri kiralamalarda geçerlidir.")
        }
        return CouponResult(CouponUse(memberId, coupon, paymentId, amount, coupon.discountOn(amount)), null)
    }

    /** coupon_apply: checks the coupon and holds it on the payment (one coupon a payment). */
    @Synchronized
    fun applyCoupon(memberId: String, code: String, paymentId: String, amount: Double): CouponResult {
        if (couponHold(paymentId) != null) return CouponResult(null, "Bu ödemede zaten bir kupon kullanılmaktadır.")
        val result = checkCoupon(memberId, code, amount, paymentId)
        result.use?.let { couponUses += it }
        return result
    }

    /** The coupon a payment holds and has not booked yet, if any. */
    @Synchronized
    fun couponHold(paymentId: String): CouponUse? =
        couponUses.firstOrNull { it.paymentId == paymentId && it.usedAt == null }

    /** coupon_remove: lets the payment's coupon go; gives what was released (null: none). */
    @Synchronized
    fun releaseCoupon(paymentId: String): CouponUse? = couponHold(paymentId)?.also { couponUses.remove(it) }

    /** The reservation was made: the payment's coupon counts as used on it (null: none held). */
    @Synchronized
    fun recordCouponUse(paymentId: String, rezervationNo: String, usedAt: LocalDateTime = LocalDateTime.now()): CouponUse? =
        couponHold(paymentId)?.also {
            it.rezervationNo = rezervationNo
            it.usedAt = usedAt
        }

    /** The coupons a member used on reservations, oldest first. */
    @Synchronized
    fun usedCoupons(memberId: String): List<CouponUse> =
        couponUses.filter { it.memberId == memberId && it.usedAt != null }.sortedBy { it.usedAt }

    /** The coupons still open to a member: not expired, not used or held by them. */
    @Synchronized
    fun openCoupons(memberId: String): List<Coupon> {
        val now = LocalDateTime.now()
        return coupons.filter { c ->
            (c.endDate == null || !now.isAfter(c.endDate)) && couponUses.none { it.memberId == memberId && it.coupon === c }
        }
    }

    // ---- money points

    @Synchronized
    fun pointBalance(memberId: String): PointBalance = PointBalance(
        money(earned.filter { it.memberId == memberId }.sumOf { it.amount }),
        money(used.filter { it.memberId == memberId }.sumOf { it.amount }),
        money(pointHolds.values.filter { it.memberId == memberId }.sumOf { it.covered })
    )

    /** score_apply: the member's usable points pay as much of the amount as they can. */
    @Synchronized
    fun applyPoints(memberId: String, paymentId: String, amount: Double): PointsResult {
        if (memberId.isEmpty()) return PointsResult(null, "ParaPuan kullanmak için üye girişi yapmalısınız.")
        if (pointHolds.containsKey(paymentId)) return PointsResult(null, "Bu ödemede zaten ParaPuan kullanılmaktadır.")
        val usable = pointBalance(memberId).usable
        if (usable <= 0.0) return PointsResult(null, "Kullanılabilir ParaPuanınız bulunmamaktadır.")
        val hold = PointsHold(memberId, paymentId, amount, money(min(usable, amount)))
        pointHolds[paymentId] = hold
        return PointsResult(hold, null)
    }

    @Synchronized
    fun pointsHold(paymentId: String): PointsHold? = pointHolds[paymentId]

    /** score_remove: lets the payment's points go; gives what was released (null: none). */
    @Synchronized
    fun releasePoints(paymentId: String): PointsHold? = pointHolds.remove(paymentId)

    /** The reservation was made: the payment's points count as used on it (null: none held). */
    @Synchronized
    fun recordPointsUse(paymentId: String, rezervationNo: String, at: LocalDateTime = LocalDateTime.now()): PointsHold? =
        pointHolds.remove(paymentId)?.also {
            if (it.covered > 0.0) used += PointEntry(it.memberId, it.covered, rezervationNo, at)
        }

    /** A paid reservation earns the member earn_percent of the paid amount; once a reservation. */
    @Synchronized
    fun earnPoints(memberId: String, rezervationNo: String, paidAmount: Double, at: LocalDateTime = LocalDateTime.now()): Double {
        if (memberId.isEmpty()) return 0.0
        earned.firstOrNull { it.memberId == memberId && it.rezervationNo == rezervationNo }?.let { return it.amount }
        val amount = money(paidAmount * earnPercent / 100)
        if (amount > 0.0) earned += PointEntry(memberId, amount, rezervationNo, at)
        return amount
    }

    /**
     * The member's earned points still unused: each use spends the oldest earned points first,
     * so each entry keeps what is left of it (their sum is the balance).
     */
    @Synchronized
    fun unUsedPoints(memberId: String): List<PointEntry> {
        var spent = used.filter { it.memberId == memberId }.sumOf { it.amount }
        return earned.filter { it.memberId == memberId }.sortedBy { it.at }.mapNotNull { entry ->
            val taken = min(spent, entry.amount)
            spent -= taken
            val left = money(entry.amount - taken)
            if (left > 0.0) PointEntry(entry.memberId, left, entry.rezervationNo, entry.at) else null
        }
    }

    @Synchronized
    fun usedPoints(memberId: String): List<PointEntry> = used.filter { it.memberId == memberId }.sortedBy { it.at }

    // ---- endpoints

    /** kuponlarim: member_id -> GetMyCoupons{data: CouponResponse} */
    private fun myCoupons(req: Request): Reply {
        val memberId = req["member_id"].trim()
        if (server.area<AccountArea>().member(memberId) == null) {
            return Reply(envelope(false, "Üye bulunamadı.", couponData(emptyList(), emptyList(), false)), 404)
        }
        val open = openCoupons(memberId).map { c ->
            mapOf(
                "amount" to amountText(c.amount), "amount_type" to c.amountType, "coupon_code" to c.code,
                "end_date" to endText(c.endDate), "start_date" to c.startDate.toString(),
                "status" to if (LocalDate.now().isBefore(c.startDate)) "Yakında" else "Kullanılabilir"
            )
        }
        val usedList = usedCoupons(memberId).map { u ->
            mapOf(
                "amount" to amountText(u.coupon.amount), "amount_type" to u.coupon.amountType,
                "coupon_code" to u.coupon.code, "end_date" to endText(u.coupon.endDate),
                "rezervation_no" to u.rezervationNo, "start_date" to u.coupon.startDate.toString(),
                "status" to "Kullanıldı", "used_date" to u.usedAt!!.format(DATE_TIME)
            )
        }
        return Reply(envelope(true, "", couponData(open, usedList, true)))
    }

    private fun couponData(open: List<Any>, usedList: List<Any>, status: Boolean) = mapOf(
        "status" to status,
        "discountCouponStatus" to if (open.isEmpty()) "Kullanabileceğiniz kupon bulunmamaktadır." else "",
        "discountCoupons" to open,
        "usedCouponStatus" to if (usedList.isEmpty()) "Kullandığınız kupon bulunmamaktadır." else "",
        "usedCoupons" to usedList
    )

    /** puanlarim: member_id -> GetMoneyPointStatus{data: ScoreSummary} */
    private fun myPoints(req: Request): Reply {
        val memberId = req["member_id"].trim()
        if (server.area<AccountArea>().member(memberId) == null) {
            return Reply(envelope(false, "Üye bulunamadı.", pointData(PointBalance(0.0, 0.0, 0.0), emptyList(), emptyList(), false)), 404)
        }
        val unUsed = unUsedPoints(memberId).map { score(it, 1, "Kullanılabilir") }
        val usedList = usedPoints(memberId).map { score(it, 2, "Kullanıldı") }
        return Reply(envelope(true, "", pointData(pointBalance(memberId), unUsed, usedList, true)))
    }

    private fun pointData(balance: PointBalance, unUsed: List<Any>, usedList: List<Any>, status: Boolean) = mapOf(
        "status" to status,
        "totalAmount" to amountText(balance.earned),
        "totalUnUsedAmount" to amountText(balance.unUsed),
        "totalUsedAmount" to amountText(balance.used),
        "unUsedScores" to unUsed,
        "usedScores" to usedList
    )

    /** UnUsedScore / UsedScore */
    private fun score(entry: PointEntry, status: Int, statusName: String) = mapOf(
        "created_at" to entry.at.format(DATE_TIME), "point" to entry.amount.roundToInt(),
        "point_amount" to amountText(entry.amount), "rezervation_no" to entry.rezervationNo,
        "status" to status, "status_name" to statusName
    )

    private fun envelope(success: Boolean, message: String, data: Any) =
        mapOf("success" to success, "message" to message, "data" to data)

    private fun seedCoupon(o: JsonObject) = Coupon(
        code = o["coupon_code"].asString,
        amount = o["amount"].asDouble,
        amountType = o["amount_type"].asString,
        startDate = LocalDate.parse(o["start_date"].asString),
        endDate = o["end_date"].asString.let { if (it == UNLIMITED) null else LocalDateTime.parse(it, DATE_TIME) },
        minAmount = o["min_amount"]?.takeUnless { it.isJsonNull }?.asDouble ?: 0.0
    )

    companion object {
        /** the end date of a coupon without one, as the app expects it (String.showEndDate) */
        const val UNLIMITED = "süresiz"
        private val DATE_TIME: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")

        fun money(value: Double): Double = (value * 100).roundToLong() / 100.0

        /** 2 decimals with a dot, as the app's numeric strings are ("12.50") */
        fun amountText(value: Double): String = String.format(Locale.ROOT, "%.2f", value)

        private fun endText(end: LocalDateTime?): String = end?.format(DATE_TIME) ?: UNLIMITED
    }
}
