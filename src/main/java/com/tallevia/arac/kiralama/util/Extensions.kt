/*
 * Collects app-wide extensions and top-level helpers for view visibility and inflation, JSON
 * conversion through the GSON object, click flows, LiveData re-emission, screen sizing and a large
 * set of date conversions. Most string date helpers parse with one SimpleDateFormat pattern, pass
 * the Date to one of the Date formatters defined here, and return the input unchanged when parsing
 * throws; the Date-returning parsers fall back to the current time instead. The reservation checks
 * compare date-only values produced by timeDate. The percentage-height helpers scale the usable
 * window size from windowMetricsPoint. No state is shared between calls, and each formatter is
 * created inside its own call.
 */
package com.tallevia.arac.kiralama.util

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Insets
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData

import com.google.gson.reflect.TypeToken
import com.tallevia.arac.kiralama.model.RezervationX

import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.Calendar
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Inflates a data-binding layout into the receiver, attaching by default; the receiver is
 * force-unwrapped, so a null ViewGroup throws NullPointerException before inflation.
 */
inline fun <reified T : ViewDataBinding> ViewGroup?.inflate(
    layoutId: Int, attachToParent: Boolean = true
): T {
    return DataBindingUtil.inflate(LayoutInflater.from(this!!.context), layoutId, this, attachToParent)
}

/**
 * Lowercases the whole string, then uppercases its first character, so "iSTANBUL" becomes
 * "Istanbul"; both steps use the device default locale, so the result depends on it (for example
 * the Turkish dotted and dotless i).
 */
fun String.FirstCarUpper(): String {
    return this.lowercase(Locale.getDefault()).capitalize(Locale.getDefault())
}

/**
 * Runs block only when the receiver is null; a non-null receiver does nothing and is not passed to
 * the block.
 */
inline fun Any?.runIfNull(block: () -> Unit) {
    if (this == null) block()
}

fun View.visible() {
    visibility = View.VISIBLE
}
/**
 * The extension compiles to a static visible(View) in the same class, so this wrapper needs its
 * own JVM name to avoid a signature clash; the same holds for goneOf, roundOf, showDateDotOf and
 * setBackOf.
 */
@JvmName("visibleOf") fun visible(view: View) = view.visible()

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.gone() {
    visibility = View.GONE
}
@JvmName("goneOf") fun gone(view: View) = view.gone()

fun Any.toJson(): String {
    return GSON.toJson(this)
}

/**
 * The reified anonymous TypeToken keeps generic arguments, so "[...]".toModel<List<Foo>>() yields
 * a typed list rather than raw maps; the raw JSON is passed to Logger before parsing.
 */
inline fun <reified S> String.toModel(): S {
    Logger("json $this")
    val type: Type = object : TypeToken<S>() {}.type
    return GSON.gson.fromJson(this, type)
}

@OptIn(ExperimentalCoroutinesApi::class)
fun View.clicks(): Flow<Unit> = callbackFlow {
    setOnClickListener {
        trySend(Unit)
    }
    awaitClose {
        setOnClickListener(null)
    }
}

inline fun Dialog.dismiss() {
    // Inside this body the call resolves to Dialog's own dismiss member, so it runs only while the
    // dialog is showing.
    if (isShowing) dismiss()
}

fun <T> MutableLiveData<T>.forceRefresh() {
    // Writing the current value back through setValue makes observers run again without changing
    // the data; setValue must be called on the main thread.
    value = value
}

/**
 * A new SimpleDateFormat is built on every call because the class is not thread-safe, and every
 * formatter below uses the device default locale and time zone.
 */
fun Date.formatApiToDefault() = SimpleDateFormat(
    "yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault()
).format(this)

fun Date.formatToShowBirthday() = SimpleDateFormat(
    "dd/mm/yyyy", Locale.getDefault()
).format(this)

fun Date.formatToBirthday() = SimpleDateFormat(
    "yyyy-mm-dd", Locale.getDefault()
).format(this)

fun Date.formatToJustYear() = SimpleDateFormat(
    "yyyy", Locale.getDefault()
).format(this)


fun Date.formatToServerDateTimeDefaults() = SimpleDateFormat(
    "yyyy-MM-dd HH:mm", Locale.getDefault()
).format(this)

fun Date.showDayMonthYearHourMinute() = SimpleDateFormat(
    "yyyy-MM-dd HH:mm", Locale.getDefault()
).format(this)

fun Date.showStartDate() = SimpleDateFormat(
    "dd.MM.yyyy", Locale.getDefault()
).format(this)



/**
 * Yields a fixed-width digit string, for example 5 March 2024 14:07:09 gives "20240305140709".
 */
fun Date.formatToTruncatedDateTime() = SimpleDateFormat(
    "yyyyMMddHHmmss", Locale.getDefault()
).format(this)

fun Date.formatToServerDateDefaults() = SimpleDateFormat(
    "yyyy-MM-dd", Locale.getDefault()
).format(this)

fun Date.formatToServerTimeDefaults() = SimpleDateFormat(
    "HH:mm:ss", Locale.getDefault()
).format(this)

fun Date.formatToViewDateTimeDefaults() = SimpleDateFormat(
    "dd/MM/yyyy HH:mm:ss", Locale.getDefault()
).format(this)

fun Date.formatToViewDateDefaults() = SimpleDateFormat(
    "dd.MM.yyyy", Locale.getDefault()
).format(this)

fun Date.formatToViewDateForUpdateCredentials() = SimpleDateFormat(
    "yy-MM-dd", Locale.getDefault()
).format(this)

fun Date.formatToViewTimeDefaults() = SimpleDateFormat(
    "HH:mm:ss", Locale.getDefault()
).format(this)

fun Date.formatYearMonthDayAndHourWithDot() = SimpleDateFormat(
    "dd.MM.yyyy", Locale.getDefault()
).format(this)

fun Date.formatYearMonthDayAndHourWithSeperate() = SimpleDateFormat(
    "yyyy-MM-dd", Locale.getDefault()
).format(this)

fun Date.formatJustDay() = SimpleDateFormat(
    "dd", Locale.getDefault()
).format(this)

fun Date.monthAndYearWithExtendedMonthName() = SimpleDateFormat(
    "MMMM yyyy", Locale.getDefault()
).format(this)

fun Date.shortHourMinute() = SimpleDateFormat(
    "HH:mm", Locale.getDefault()
).format(this)

/**
 * Works on a fresh Calendar in the default zone and returns a new Date; month steps clamp the day,
 * so 31 January plus one month lands on the last day of February.
 */
fun Date.add(field: Int, amount: Int) = Calendar.getInstance().apply {
    time = this@add
    add(field, amount)
}.time

fun Date.addYears(years: Int) = add(Calendar.YEAR, years)

fun Date.addMonths(months: Int) = add(Calendar.MONTH, months)

fun Date.addDays(days: Int) = add(Calendar.DAY_OF_MONTH, days)

fun Date.addHours(hours: Int) = add(Calendar.HOUR_OF_DAY, hours)

fun Date.addMinutes(minutes: Int) = add(Calendar.MINUTE, minutes)

fun Date.addSeconds(seconds: Int) = add(Calendar.SECOND, seconds)


/** String Helper */

fun String.showEndDate(): String {

    // This exact marker is returned as-is before any parsing, so it never reaches the fallback
    // path.
    if (this == "süresiz") return this

    val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
    return try {
        // DateFormat.parse reads only a leading match, so trailing text after the pattern (such as
        // fractional seconds) is ignored rather than rejected.
        val date = inputFormat.parse(this) as Date
        date.showStartDate()
    } catch (e: Exception) {
        e.stackTrace
        this
    }
}

fun String.showStartDate(): String {

    val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    return try {
        val date = inputFormat.parse(this) as Date
        date.showStartDate()
    } catch (e: Exception) {
        e.stackTrace
        this
    }
}

fun String.getInt(): Int {
    return Integer.parseInt(this)
}

fun String.showDayMonthYearHourMinute(): String {
    val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
    return try {
        val date = inputFormat.parse(this) as Date
        date.showDayMonthYearHourMinute()
    } catch (e: Exception) {
        e.stackTrace
        this
    }
}

/**
 * Drops a fractional part only when it is all zeros: "12.00" gives "12", "12.50" stays "12.50",
 * and a string without "." is returned unchanged; a non-numeric part after the first "." makes
 * parseInt throw.
 */
fun String.round(): String {
    var value = this
    val list = value.split(".")
    if (list.size > 1) {
        val last = Integer.parseInt(list[1])
        if (last > 0) return value
        value = list[0]
    }
    return value
}
@JvmName("roundOf") fun round(s: String) = s.round()

fun showHourFormatted(s: String): String {
    val inputFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
    return try {
        val date = inputFormat.parse(s) as Date
        date.shortHourMinute()
    } catch (e: Exception) {
        e.stackTrace
        s
    }
}

fun showDayMonthYear(s: String): String {
    val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
    return try {
        val date = inputFormat.parse(s) as Date
        date.formatYearMonthDayAndHourWithSeperate()
    } catch (e: Exception) {
        e.stackTrace
        s
    }
}

fun showDayMonthYearDot(s: String): String {
    val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
    return try {
        val date = inputFormat.parse(s) as Date
        date.formatYearMonthDayAndHourWithDot()
    } catch (e: Exception) {
        e.stackTrace
        s
    }
}

fun String.showDateDot(): String {
    val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    return try {
        val date = inputFormat.parse(this) as Date
        date.formatYearMonthDayAndHourWithDot()
    } catch (e: Exception) {
        e.stackTrace
        this
    }
}
@JvmName("showDateDotOf") fun showDateDot(s: String) = s.showDateDot()

fun String.showMonthYearSeperate(): String {
    val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    return try {
        val date = inputFormat.parse(this) as Date
        date.monthAndYearWithExtendedMonthName()
    } catch (e: Exception) {
        e.stackTrace
        this
    }
}

fun showMonthYear(s: String): String {
    val inputFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
    return try {
        val date = inputFormat.parse(s) as Date
        date.monthAndYearWithExtendedMonthName()
    } catch (e: Exception) {
        e.stackTrace
        s
    }
}


fun String.showDaySeperate(): String {
    val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    return try {
        val date = inputFormat.parse(this) as Date
        date.formatJustDay()
    } catch (e: Exception) {
        e.stackTrace
        this
    }
}

fun showDay(s: String): String {
    val inputFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
    return try {
        val date = inputFormat.parse(s) as Date
        date.formatJustDay()
    } catch (e: Exception) {
        e.stackTrace
        s
    }
}

fun String.toPayFormat(): String {
    val inputFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
    return try {
        val date = inputFormat.parse(this) as Date
        date.showStartDate()
    } catch (e: Exception) {
        e.stackTrace
        this
    }
}

fun String.serverTimeToShowFormat(): String {
    val inputFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
    return try {
        val date = inputFormat.parse(this) as Date
        date.formatToServerDateTimeDefaults()
    } catch (e: Exception) {
        e.stackTrace
        this
    }
}

fun birthdayToString(s: String): String {
    val inputFormat = SimpleDateFormat("dd/mm/yyyy", Locale.getDefault())
    return try {
        val date = inputFormat.parse(s) as Date
        date.formatToBirthday()
    } catch (e: Exception) {
        e.stackTrace
        s
    }
}

fun toShowStyleBirthday(s: String): String {
    val inputFormat = SimpleDateFormat("yyyy-mm-dd", Locale.getDefault())
    return try {
        val date = inputFormat.parse(s) as Date
        date.formatToShowBirthday()
    } catch (e: Exception) {
        e.stackTrace
        s
    }
}

fun birthdayJustYear(s: String): String {
    val inputFormat = SimpleDateFormat("dd/mm/yyyy", Locale.getDefault())
    return try {
        val date = inputFormat.parse(s) as Date
        date.formatToJustYear()
    } catch (e: Exception) {
        e.stackTrace
        s
    }
}

fun String.serverTimeToString(): String {
    val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
    return try {
        val date = inputFormat.parse(this) as Date
        date.formatToServerDateTimeDefaults()
    } catch (e: Exception) {
        e.stackTrace
        this
    }
}

/**
 * Returns midnight of a yyyy-MM-dd date; a longer string such as an ISO timestamp parses by its
 * leading date part, and unparseable input yields the current moment.
 */
fun String.timeDate(): Date {
    val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    return try {
        inputFormat.parse(this) as Date
    } catch (e: Exception) {
        e.stackTrace
        Calendar.getInstance().time
    }
}

fun String.serverTimeToDate(): Date {
    val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SS", Locale.getDefault())
    return try {
        inputFormat.parse(this) as Date
    } catch (e: Exception) {
        e.stackTrace
        Calendar.getInstance().time
    }
}

fun String.serverTimeToCompareNow(): Date {
    // Day and month names in this pattern are matched against the device default locale, so server
    // text in another language falls back to the current time.
    val inputFormat = SimpleDateFormat("E d MMM yyyy HH:mm:ss Z", Locale.getDefault())
    return try {
        inputFormat.parse(this) as Date
    } catch (e: Exception) {
        e.stackTrace
        Calendar.getInstance().time
    }
}

fun String.datereplacer(): String {
    return this.replace("/", ".")
}

fun ccvReplacer(s: String): String {
    return s.replace("/", "")
}

fun String.hourreplacer(): String {
    return this.replace(":", ".")
}

/**
 * Returns a Calendar for the parsed dd/MM/yyyy date plus one day; on failure the Calendar holds
 * the current moment instead.
 */
fun String.addADay(): Calendar {
    val inputFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
    return try {
        val calendar = Calendar.getInstance()
        val date: Date = inputFormat.parse(this) as Date
        calendar.time = date
        calendar.add(Calendar.DATE, 1)
        calendar
    } catch (e: Exception) {
        e.stackTrace
        Calendar.getInstance()
    }
}

fun isHaveCityName(s: String): List<String> {
    return s.split(",")
}

fun checkRezervationStatus(rezervationX: RezervationX): Boolean {
    // True only when the pickup date is strictly before today and status_id is 1;
    // LocalDate.toString gives yyyy-MM-dd, matching timeDate's pattern, and an unparseable pickup
    // date falls back to now, which is never before today's midnight.
    if (rezervationX.pickup_date.timeDate() < LocalDate.now().toString().timeDate() && rezervationX.status_id == 1) return true
    return false
}

fun checkStatus(rezervationX: RezervationX): Boolean {
    // True when the pickup date is strictly after today and status_id is not 2; an unparseable
    // pickup date falls back to the current moment, which is later than today's midnight, so it
    // counts as after today.
    if (rezervationX.pickup_date.timeDate() > LocalDate.now().toString().timeDate() && rezervationX.status_id != 2) return true
    return false
}

/**
 * Parses the receiver as dd/MM/yyyy and returns it three days later as dd.MM.yyyy, so "05/03/2024"
 * gives "08.03.2024"; the argument must also parse, and any parse failure returns the argument
 * itself.
 */
fun String.incrementThreeDay(string: String): String {
    val inputFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
    return try {
        val returnCalendar = Calendar.getInstance()
        val returnDate: Date = inputFormat.parse(this) as Date
        returnCalendar.time = returnDate

        val pickUpDate = Calendar.getInstance()
        val pickupDate: Date = inputFormat.parse(string) as Date
        pickUpDate.time = pickupDate
        returnCalendar.add(Calendar.DATE, 3)
        returnCalendar.time.formatToViewDateDefaults()
    } catch (e: Exception) {
        e.stackTrace
        string
    }
}

/**
 * Returns pickupDay plus one day, as dd.MM.yyyy, only when it is on or after the date in
 * returnDay. Otherwise it returns returnDay unchanged, still in its own format. "05/03/2024" against
 * "05/03/2024" gives "06.03.2024".
 */
fun compareWithDay(pickupDay: String, returnDay: String): String {
    var value = returnDay
    val inputFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
    try {
        val pickupCalendar = Calendar.getInstance()
        val pickupDate: Date = inputFormat.parse(pickupDay) as Date
        pickupCalendar.time = pickupDate

        val returnCalendar = Calendar.getInstance()
        val returnDate: Date = inputFormat.parse(returnDay) as Date
        returnCalendar.time = returnDate
        if (pickupCalendar.timeInMillis >= returnCalendar.timeInMillis) {
            pickupCalendar.apply {
                add(Calendar.DATE, 1)
                value = time.formatToViewDateDefaults()
            }
        }
    } catch (e: Exception) {
        e.stackTrace
    }
    return value
}

fun String.logoReplace(): String {
    // Every ".svg" occurrence becomes ".png" before a fixed base is prefixed, so "a.svg" ends in
    // "a.png".
    val pngLogo = this.replace(".svg", ".png")
    return "https://cdn.rental.example/$pngLogo"
}

fun Toolbar.setBack(activity: Activity) {
    setNavigationOnClickListener {
        activity.onBackPressed()
    }
}
@JvmName("setBackOf") fun setBack(toolbar: Toolbar, activity: Activity) = toolbar.setBack(activity)

fun checkZero(pair: Pair<Double?, Double?>): Boolean {
    // True only when both values are exactly 0.0; a null in either position makes it false.
    return pair.first == 0.0 && pair.second == 0.0
}

fun checkZero(i: Int?): Boolean {
    return (i != null && i == 0)
}

fun checkPair(d: Double?, other: Double?): Pair<Double?, Double?> {
    when {
        d == 0.0 && other == 0.0 -> return Pair(0.0, 0.0)
        else -> return Pair(d, other)
    }
}

/**
 * If both are 0 the result is 0; otherwise both must be non-null or the force-unwraps throw, and
 * the larger value is returned, with ties giving i.
 */
fun checkPair(i: Int?, other: Int?): Int? {
    when {
        i == 0 && other == 0 -> return 0
        other!! > i!! -> return other
        else -> return i
    }
}

fun checkPair(s: String?, other: String?): String {
    // Returns empty when both are null or empty, and also when both have text; otherwise s wins
    // whenever it is non-null, even if it is empty, and other is used only when s is null.
    return when {
        s.isNullOrEmpty() && other.isNullOrEmpty() -> ""
        s.isNullOrEmpty().not() && other.isNullOrEmpty().not() -> ""
        s != null -> s
        other != null -> other
        else -> ""
    }
}


fun Activity.getEightyPercentageHeight(percentage: Int = 70): Int {
    val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val size = wm.windowMetricsPoint()
    val height = size.y
    // Multiplies before dividing so integer math keeps precision: a 1999-pixel height at 70
    // percent gives 139930 / 100 = 1399.
    return (height * percentage / 100)
}
fun getEightyPercentageHeight(activity: Activity) = activity.getEightyPercentageHeight()


fun getSixtyPercentageHeight(activity: Activity, percentage: Int = 58): Int {
    val wm = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val size = wm.windowMetricsPoint()
    val height = size.y
    return (height * percentage / 100)
}


fun WindowManager.windowMetricsPoint(): Point {
    // On API 30 and above the usable size is the window bounds minus, per side, the larger of the
    // navigation-bar inset and the cutout safe inset; a 2400-pixel height with a 48-pixel bottom
    // bar and an 80-pixel top cutout gives 2400 - 128 = 2272.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val windowInsets = currentWindowMetrics.windowInsets
        var insets = windowInsets
            .getInsets(WindowInsets.Type.navigationBars())

        val cutout = windowInsets.displayCutout
        if (cutout != null) {
            insets = Insets.max(
                insets, Insets.of(
                    cutout.safeInsetLeft,
                    cutout.safeInsetTop,
                    cutout.safeInsetRight,
                    cutout.safeInsetBottom
                )
            )
        }

        val insetsWidth = insets.right + insets.left
        val insetsHeight = insets.top + insets.bottom

        Point(
            currentWindowMetrics.bounds.width() - insetsWidth,
            currentWindowMetrics.bounds.height() - insetsHeight
        )
    } else {
        val size = Point()
        // Below API 30 the display size is used, and getSize already excludes system decorations.
        defaultDisplay.getSize(size)
        size
    }
}

fun hideKeyboard(activity: Activity) {
    // Does nothing when no view has focus, because hiding needs the focused view's window token.
    activity.currentFocus?.let { view ->
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }
}

fun GradientDrawable.setCornerRadius(
    topLeft: Float = 0f,
    topRight: Float = 0f,
    bottomRight: Float = 0f,
    bottomLeft: Float = 0f
) {
    // cornerRadii takes x and y radii per corner in the order top-left, top-right, bottom-right,
    // bottom-left, and each corner gets the same value twice so its curve is circular.
    cornerRadii = floatArrayOf(
        topLeft,
        topLeft,
        topRight,
        topRight,
        bottomRight,
        bottomRight,
        bottomLeft,
        bottomLeft
    )
}

fun dpToPx(dp: Int, context: Context): Int {
    // Scales by display density and truncates, so 10dp at density 2.625 becomes 26 pixels, not 27.
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp.toFloat(),
        context.resources.displayMetrics,
    ).toInt()
}

/**
 * Unlike the binding overload above, this returns a plain View and does not attach to the parent
 * by default.
 */
fun ViewGroup.inflate(@LayoutRes layoutRes: Int, attachToRoot: Boolean = false): View =
    context.layoutInflater.inflate(layoutRes, this, attachToRoot)

val Context.layoutInflater: LayoutInflater
    get() = LayoutInflater.from(this)

val Context.inputMethodManager: InputMethodManager
    get() = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

fun Boolean?.orFalse(): Boolean = this ?: false

inline fun Context.getDrawableCompat(@DrawableRes drawable: Int): Drawable? {
    return ContextCompat.getDrawable(this, drawable)
}

fun Context.getColorCompat(@ColorRes color: Int): Int {
    return ContextCompat.getColor(this, color)
}

fun TextView.setTextColorRes(@ColorRes color: Int) {
    setTextColor(context.getColorCompat(color))
}

fun urlReplace(s: String): String {
    return s
}
