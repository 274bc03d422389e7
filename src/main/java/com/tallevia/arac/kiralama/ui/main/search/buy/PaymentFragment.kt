/*
 * Runs the payment step of a car rental reservation. It shows the chosen car and its prices,
 * checks the card form, and lets a member take money off with either a coupon or para puan. It
 * then sends everything through PaymentViewModel.pay. onCreateView calls initView, which reads the
 * car from the navigation arguments, waits for the buyer data from the activity-scoped
 * SharedViewModel, and then wires every button. The fields hold the state that all the handlers
 * share: the car, the buyer data, the current totals, the discount flags, and the reference number
 * and dialog used for polling. After a payment answer the user either goes to the reservation
 * details, gets a payment-form dialog while a once-a-second status poll runs, or sees an error
 * sheet.
 */
package com.tallevia.arac.kiralama.ui.main.search.buy

import android.content.Intent
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.TypefaceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast.LENGTH_LONG
import android.widget.Toast.LENGTH_SHORT
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProviders
import com.bumptech.glide.Glide
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import com.tallevia.arac.kiralama.R
import com.tallevia.arac.kiralama.common.BaseVMFragment
import com.tallevia.arac.kiralama.model.BireyselKurumsalData
import com.tallevia.arac.kiralama.model.GetOdemeFormAfterSaveReservation
import com.tallevia.arac.kiralama.model.PaymentDetailData
import com.tallevia.arac.kiralama.model.Product
import com.tallevia.arac.kiralama.model.RentalCarOffer
import com.tallevia.arac.kiralama.ui.main.MainActivity
import com.tallevia.arac.kiralama.ui.main.refund.ReservationDetailsActivity
import com.tallevia.arac.kiralama.ui.main.search.SharedViewModel
import com.tallevia.arac.kiralama.util.ProgressDiyalog
import com.tallevia.arac.kiralama.util.RememberMe
import com.tallevia.arac.kiralama.util.Toaster
import com.tallevia.arac.kiralama.util.ccvReplacer
import com.tallevia.arac.kiralama.util.gone
import com.tallevia.arac.kiralama.util.getEightyPercentageHeight
import com.tallevia.arac.kiralama.util.hideKeyboard
import com.tallevia.arac.kiralama.util.isHaveCityName
import com.tallevia.arac.kiralama.util.round
import com.tallevia.arac.kiralama.util.setBack
import com.tallevia.arac.kiralama.util.showDateDot
import com.tallevia.arac.kiralama.util.toJson
import com.tallevia.arac.kiralama.util.visible
import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.ViewHolder
import com.tomergoldst.tooltips.ToolTip
import com.tomergoldst.tooltips.ToolTipsManager
import java.math.RoundingMode
import java.util.Calendar
import java.util.HashMap
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PaymentFragment : BaseVMFragment<PaymentViewModel>() {
    /**
     * Root of the inflated layout. Every helper finds its views through it, so no helper may run
     * before onCreateView has assigned it.
     */
    lateinit var fragmentView: View
    /**
     * Set to true only after useCoupon succeeds and back to false after a successful removeCoupon.
     * The coupon cancel button and removeSale read it to decide whether a server call is needed or
     * the input only has to close.
     */
    var isCouponUsed = false
    /**
     * Set to true only when useParaPuan answers with data.status. removeSale checks this flag
     * before the coupon flag, so one call to removeSale reverts only the para puan when both flags
     * are set.
     */
    var isParapuanUsed = false
    /**
     * Comes from PaymentFragmentArgs in initView. It fills the labels and images, and its
     * total_price is the base that toplam starts from.
     */
    lateinit var selectedCar: RentalCarOffer
    /**
     * Copied from personalData.carDetails when the shared data arrives. setPickUpReturnPlaces
     * reads the location names from it, so the car sheet must not open before that data is in.
     */
    lateinit var carDetails: PaymentDetailData
    /**
     * Buyer and reservation data posted by the previous screen. Its paymentId names the payment in
     * the pay, coupon and para puan calls.
     */
    lateinit var personalData: BireyselKurumsalData
    /**
     * Total shown to the user. It starts as the car total plus the selected product prices and is
     * later replaced by the server total in changeWithNewPrice.
     */
    var toplam: Double = 0.0
    /**
     * Amount due now. It starts at the car's now_price_amount and is replaced by each discount
     * answer. The car sheet shows it.
     */
    var simdi: Double = 0.0
    var teslimeatta: Double = 0.0

    /**
     * Assigned only when pay answers with a non-empty reference number. getData uses it to ask for
     * the payment status and stops the polling when it is still unassigned.
     */
    lateinit var referenceNo: String

    /**
     * The polling coroutine runs on the main dispatcher, so getData can observe LiveData and
     * change views without switching threads.
     */
    val scope = MainScope()

    /**
     * The running poll loop, or null when none runs. startUpdates and stopUpdates keep at most one
     * loop alive.
     */
    var job: Job? = null

    /**
     * Assigned in the same pay branch as referenceNo, right after it. The early return in getData
     * therefore keeps the code from reading this before it is set.
     */
    lateinit var payDialog: PayDialog

    /**
     * initView must run here, after fragmentView is assigned, because all of its lookups go
     * through that view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        fragmentView = inflater.inflate(R.layout.payment_view, container, false)
        initView()
        return fragmentView
    }

    /**
     * Cancels any earlier loop first, so repeated pay answers never leave two loops polling. The
     * loop calls getData, then suspends for 1000 ms. Cancelling the job ends the loop at that
     * suspension point, since delay checks for cancellation.
     */
    fun startUpdates() {
        stopUpdates()
        job = scope.launch {
            while (true) {
                getData()
                delay(1000) // 1 second delay
            }
        }
    }

    /**
     * With no loop running, this only leaves job as null, so any handler may call it.
     */
    fun stopUpdates() {
        job?.cancel()
        job = null
    }

    /** getData() observes with the view's lifecycle, so the polling ends with the view. */
    override fun onDestroyView() {
        // Fragment.getViewLifecycleOwner throws once the view is gone, so the loop has to end
        // before the fragment reaches that state.
        stopUpdates()
        super.onDestroyView()
    }

    /**
     * Each tick asks for the status of referenceNo and adds an observer to the LiveData that
     * checkPayStatus returns. Status "1" ends the flow and opens the reservation. Status "2" only
     * warns. After any answer, even a null or failed one, polling stops if the pay dialog is no
     * longer showing. So closing the dialog ends the polling at the next answer.
     */
    fun getData() {
        // A payment answered without a reference number has no status to ask for.
        if (!::referenceNo.isInitialized) return stopUpdates()
        viewModel.checkPayStatus(referenceNo).observe(viewLifecycleOwner) {
            // Only the first reservation in the answer is read. An empty status_id means there is
            // no decision yet, so for such an answer only the dialog check below runs.
            if (it != null && it.success && it.data != null && it.data.reservation[0].status_id.isNotEmpty()) {
                if (it.data.reservation[0].status_id == "1") {
                    Toaster.toast(
                        requireContext(),
                        "Ödeme İşlemi Başarıyla Tamamlandı",
                        LENGTH_LONG
                    )
                    // Polling stops before the activity is finished, so no later tick calls
                    // requireContext or viewLifecycleOwner on a leaving fragment.
                    stopUpdates()
                    if (payDialog.isVisible) {
                        payDialog.dismiss()
                    }
                    // finish() only schedules the close, so the startActivity call below still
                    // launches from this activity, and the details screen replaces the payment
                    // screen.
                    requireActivity().finish()
                    val intent = Intent(requireActivity(), ReservationDetailsActivity::class.java)
                    intent.putExtra("rezervation_no", it.data.reservation[0].rezervation_no)
                    startActivity(intent)
                } else if (it.data.reservation[0].status_id == "2") {
                    Toaster.toast(requireContext(), "Hata oluştu ödeme alınamadı", LENGTH_LONG)
                }
            }
            // This runs for every answer, whatever its status. It is the only place where the
            // polling ends without the status "1" path or the two back buttons.
            if (!payDialog.isVisible) {
                stopUpdates()
            }

        }
    }

    fun makeIntentToMain() {
        val intent = Intent(requireActivity(), MainActivity::class.java)
        startActivity(intent)
    }

    /**
     * Looks up the page views, then wires focus-loss validation, the shared-data observer that
     * sets prices and discounts, the tooltip, the pay button, and the two back buttons. Only after
     * that does it read the car argument and fill the labels, the expiry formatter and the
     * car-details sheet. The observers registered at the top fire only once the view lifecycle
     * starts, which is after this method has assigned selectedCar.
     */
    private fun initView() {
        val toolbar = fragmentView.findViewById<Toolbar>(R.id.toolbar)
        toolbar.setBack(requireActivity())
        val nestedScrollView = fragmentView.findViewById<NestedScrollView>(R.id.nestesScrollView)
        val carName = fragmentView.findViewById<TextView>(R.id.driver_info_car_name)
        val yakitTuru = fragmentView.findViewById<TextView>(R.id.cell_yakit_turu)
        val vites = fragmentView.findViewById<TextView>(R.id.cell_vites)
        val image = fragmentView.findViewById<ImageView>(R.id.cell_car_image)
        val sigortaSirket = fragmentView.findViewById<ImageView>(R.id.hangi_marka_sigorta)
        val cardName = fragmentView.findViewById<TextInputEditText>(R.id.card_name)
        val cardNumber = fragmentView.findViewById<TextInputEditText>(R.id.card_number)
        val layoutCardName = fragmentView.findViewById<TextInputLayout>(R.id.layout_card_name)
        val layoutCardNumber = fragmentView.findViewById<TextInputLayout>(R.id.layout_card_number)
        val layoutCardAyYil = fragmentView.findViewById<TextInputLayout>(R.id.layout_card_expire)
        val cardAyYil = fragmentView.findViewById<TextInputEditText>(R.id.card_ay_yil)
        val cardCvc = fragmentView.findViewById<TextInputEditText>(R.id.card_cvc)
        val cardUseCoupon = fragmentView.findViewById<LinearLayout>(R.id.card_use_coupon)
        val agreement = fragmentView.findViewById<AppCompatCheckBox>(R.id.agreement)
        val bir = fragmentView.findViewById<LinearLayout>(R.id.bir)
        val iki = fragmentView.findViewById<LinearLayout>(R.id.iki)
        val uc = fragmentView.findViewById<LinearLayout>(R.id.uc)
        val simdiOdenecek = fragmentView.findViewById<TextView>(R.id.now_price)
        val toplamOdenecek = fragmentView.findViewById<TextView>(R.id.total_price)
        val odemeYap = fragmentView.findViewById<LinearLayout>(R.id.odeme_yap)
        val dezenfektanButton = fragmentView.findViewById<LinearLayout>(R.id.rent_car_fragment_dezenfektan_button)
        // A local flag captured by the click lambda below. It lives as long as the listener and
        // blocks stacked tooltips.
        var isDezenfektanClicked = false
        val fragmentManager = requireActivity().supportFragmentManager
        // Scoped to the activity, so this fragment receives the data object that the earlier
        // screen in the same activity posted.
        val sharedViewModel = ViewModelProviders.of(requireActivity()).get(SharedViewModel::class.java)
        val driverInfoSheetCarDetails =
            fragmentView.findViewById<LinearLayout>(R.id.driver_info_sheet_car_details)


        // Must run after fragmentView is assigned, because it looks up the agreement TextView.
        initSpannabbleAggrement()

        // A field is validated only when it loses focus. A non-null helperText marks the field
        // invalid, and the pay button requires all three helper texts to be empty. A field that
        // never had focus has a null helperText and is held back only by the emptiness checks.
        cardName.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                layoutCardName.helperText = nameValidation()
            }
        }

        cardNumber.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                layoutCardNumber.helperText = cardNumberValidation()
            }
        }

        cardAyYil.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                layoutCardAyYil.helperText = cardExpireDateValidation()
            }
        }

        // Each emission rebuilds toplam from the car total plus every selected product price. For
        // example, a total of 1000.0 with products priced "150" and "50.5" gives 1200.5. Each
        // emission also rewires the coupon buttons. Because a View keeps only one OnClickListener,
        // those listeners are replaced, not stacked. It also adds another para puan observer.
        sharedViewModel.dataToSharePayment.observe(viewLifecycleOwner) {
            personalData = it
            carDetails = personalData.carDetails
            toplam = selectedCar.total_price + it.selectedProducts.sumOf {
                it.product_price.toDouble()
            }
            // Matches the now-price label set from the same value further down, so the first
            // display and this field agree until a discount changes them.
            simdi = selectedCar.now_price_amount
            teslimeatta = selectedCar.drop_price.toDoubleOrNull() ?: 0.0

            // Replaces the car-only total set in initView with one that includes the selected
            // products.
            toplamOdenecek.text = "Toplam: ${round(toplam.toString())} TL"
            // The coupon handlers read personalData.paymentId, so they are wired only after
            // personalData has been assigned.
            inituseCoupon()

            // The balance is fetched with the stored member id. If the answer fails,
            // initUseParapuan is never called and the para puan buttons get no listeners.
            viewModel.getParapuan(RememberMe.getMemeberId(requireContext()))
                .observe(viewLifecycleOwner) {
                    if (it != null && it.success) {
                        initUseParapuan(it.data.totalAmount, it.data.totalUnUsedAmount)
                    }
                }
        }


        dezenfektanButton.setOnClickListener {
            if (!isDezenfektanClicked) {
                isDezenfektanClicked = true
                // The tooltip is anchored to the button and drawn into the fragment root. That
                // root must be a ViewGroup for this cast to hold.
                val builder = ToolTip.Builder(
                    requireContext(),
                    dezenfektanButton,
                    fragmentView as ViewGroup,
                    getString(R.string.tooltip_dezenfektan),
                    ToolTip.POSITION_ABOVE
                )

                builder.apply {
                    setBackgroundColor(requireContext().getColor(R.color.tallevia_siyah))
                    setTextAppearance(R.style.tool_tip_text_style)
                    setGravity(ToolTip.GRAVITY_CENTER)
                }
                // Each tap makes its own manager. onFinish therefore dismisses only the tooltip
                // shown by this tap.
                val toolTipsManager = ToolTipsManager()
                toolTipsManager.show(builder.build())

                // The tooltip stays for 2.5 s. Until onFinish runs, isDezenfektanClicked blocks
                // further taps from stacking more tooltips. onTick has nothing to do.
                object : CountDownTimer(2500, 1000) {
                    override fun onTick(millisUntilFinished: Long) {

                    }

                    override fun onFinish() {
                        if (toolTipsManager.isVisible(fragmentView)) {
                            toolTipsManager.dismissAll()
                        }
                        isDezenfektanClicked = false
                    }
                }.start()
            }
        }

        // eksikVarmi stays true unless four conditions all hold: all four card fields are filled,
        // all three helper texts are empty, and the agreement is checked.
        odemeYap.setOnClickListener {
            var eksikVarmi = true
            var eksikUyari = ""

            if (cardNumber.text.toString().isNotEmpty() &&
                cardCvc.text.toString().isNotEmpty() &&
                cardAyYil.text.toString().isNotEmpty() &&
                cardName.text.toString().isNotEmpty() &&
                layoutCardName.helperText.isNullOrEmpty() &&
                layoutCardNumber.helperText.isNullOrEmpty() &&
                layoutCardAyYil.helperText.isNullOrEmpty() &&
                agreement.isChecked
            ) {
                eksikVarmi = false
            }

            if (eksikVarmi) {
                // With something missing, the error branch runs when the agreement is unchecked or
                // the now amount is at least 1. An amount under 1 with a checked agreement skips
                // every card check and goes on to pay. For example, "0 ₺" parses to 0.0, so an
                // empty card form is sent. This matches changeWithNewPrice hiding the card fields
                // at zero.
                if (!agreement.isChecked || !(simdiOdenecek.text.toString()
                        .replace(
                            " ₺",
                            ""
                        )
                        .toDouble() < 1.0)
                ) {

                    // Collects a phrase for each empty field, so one toast can name all of them.
                    if (cardNumber.text.toString().isEmpty()) {
                        eksikUyari += " Kart numarası bilgilerini "
                    }
                    if (cardCvc.text.toString().isEmpty()) {
                        eksikUyari += " Kart CVC bilgilerini "
                    }
                    if (cardAyYil.text.toString().isEmpty()) {
                        eksikUyari += " Kart son kullanma bilgilerini "
                    }
                    if (cardName.text.toString().isEmpty()) {
                        eksikUyari += " Kart`ın üzerında bulunan isim bilgilerini "
                    }

                    // When all four fields are filled but the check still failed, the cause is an
                    // unchecked agreement or a helper-text error. Both cases get the agreement
                    // message.
                    if (eksikUyari.isNotEmpty()) {
                        Toaster.toast(
                            requireContext(),
                            "Lütfen $eksikUyari  doldurunuz."
                        )
                        return@setOnClickListener
                    } else {
                        Toaster.toast(
                            requireContext(),
                            "Lütfen sözleşmeyi onaylayınız."
                        )
                        return@setOnClickListener
                    }
                }
            }

            // Dismissed by the pay observer below only if it is showing when the answer arrives.
            val loading = ProgressDiyalog(
                requireContext(),
                false
            )

            val paymentId = personalData.paymentId
            val memberId = RememberMe.getMemeberId(requireContext())
            val name = personalData.ad
            val surname = personalData.soyad
            val email = personalData.eposta
            // Joins the country code and the phone number with nothing between them. The code is
            // also sent on its own as geoCode.
            val cep = personalData.geoCode + personalData.cepTel
            val address = personalData.adress
            val geoCode = personalData.geoCode
            val ulkeText = personalData.ulkeText
            val sehirText = personalData.sehirText
            val isTurkishCitizen = personalData.isTurkishCitizen
            val tcno = personalData.tcno
            val birthday = personalData.dogumGunu
            val bireyselKurumsal = personalData.bireysel_kurumsal
            val sirketadi = personalData.kurumsalSirketUnvani
            val kurumsalVergiDairesi = personalData.kurumsalVergiDairesi
            val kurumsalVergiNo = personalData.kurumsalVergiNo
            val note = personalData.note
            // Only the ids of the selected products are sent, each turned into a string.
            val secilenUrunIds = personalData.selectedProducts.map { product: Product ->
                product.product_id.toString()

            }

            val cardNum = cardNumber.text.toString()
            val cardHolderName = cardName.text.toString()
            // The expiry and the CVC pass through ccvReplacer before sending. The card number and
            // the holder name are sent exactly as typed.
            val expireMonthYear = ccvReplacer(cardAyYil.text.toString())
            val cvc = ccvReplacer(cardCvc.text.toString())
            // Type "0" is used for a now amount under 1 or a number starting with '4', and "1" for
            // any other number. For example, "4…" gives "0" and "5…" gives "1". The first digit is
            // read only when the amount is at least 1. Reaching this point with such an amount
            // means every check above passed, so the number is not empty.
            val cardType = if (simdiOdenecek.text.toString()
                    .replace(
                        " ₺",
                        ""
                    )
                    .toDouble() < 1.0
            ) "0" else if (cardNumber.text!![0].equals('4')) "0" else "1"

            viewModel.pay(
                paymentId,
                memberId,
                name,
                surname,
                email,
                cep,
                address,
                geoCode,
                ulkeText,
                sehirText,
                isTurkishCitizen,
                tcno,
                birthday,
                bireyselKurumsal,
                sirketadi,
                kurumsalVergiDairesi,
                kurumsalVergiNo,
                secilenUrunIds,
                cardNum,
                cardHolderName,
                expireMonthYear,
                cvc,
                cardType,
                note,
                personalData.ilceText,
                personalData.passaportCode
            )
                .observe(viewLifecycleOwner) {
                    // The answer is checked in a fixed order: null, then a raw success carrying
                    // reference_no, then the typed model's success without a reference, success
                    // with a reference, and failure with data. Anything left over gets the generic
                    // error. The first matching branch returns.
                    if (loading.isShowing) {
                        loading.dismiss()
                    }
                    // No answer (a network failure or an unreadable error body).
                    if (it == null) {
                        showReservationApiError()
                        return@observe
                    }
                    // Serialising the answer and reading it back as a plain map lets the code test
                    // for keys that the typed model may not expose. Gson fills untyped maps with
                    // LinkedTreeMap for objects and Double for numbers.
                    val map = Gson().fromJson(
                        it.toJson(),
                        HashMap::class.java
                    ) as Map<String, Any>
                    if (map["success"] as Boolean && map["data"] != null) {
                        // Handle the "data" field

                        val dataMap = map["data"] as LinkedTreeMap<String, Any>
                        // A non-null reference_no in the raw data counts as a finished payment
                        // here, and that branch returns before the typed reference check further
                        // down.
                        if (dataMap["reference_no"] != null) {
                            // The string template turns a missing key into "null" and a numeric
                            // value into its Double form. For example, 12345 becomes "12345.0".
                            // That text is what ReservationDetailsActivity receives.
                            val rezervationNo = "${dataMap["rezervation_no"]}"
                            Toaster.toast(
                                requireContext(),
                                "Ödeme İşlemi Başarıyla Tamamlandı",
                                LENGTH_LONG
                            )
                            requireActivity().finish()
                            val intent =
                                Intent(requireActivity(), ReservationDetailsActivity::class.java)
                            intent.putExtra(
                                "rezervation_no",
                                rezervationNo
                            )
                            startActivity(intent)
                            return@observe
                        }
                    }
                    // Parses the same answer again, this time into the typed model, for the
                    // remaining cases.
                    val result = Gson().fromJson(
                        it.toJson(),
                        GetOdemeFormAfterSaveReservation::class.java
                    )
                    // The activity is closed and polling starts. getData then stops the loop at
                    // its first check unless an earlier attempt already assigned referenceNo.
                    if (result.success && result.data.referenceNo.isNullOrEmpty()) {
                        requireActivity().finish()

                        startUpdates()

                        return@observe
                    }
                    if (result.success && !result.data.referenceNo.isNullOrEmpty()) {

                        // Must be assigned before startUpdates below, because getData ends the
                        // loop while this is unassigned.
                        referenceNo = result.data.referenceNo

                        Toaster.toast(
                            requireContext(),
                            "Yönlendirilen sayfada ödemeyi gerçekleştiriniz."
                        )

                        // The dialog gets the form content returned by the server, and the user
                        // finishes paying inside it while getData polls.
                        payDialog = PayDialog(result.data.odemeForm)

                        // The user may close the dialog. getData notices at the next answer and
                        // stops polling.
                        payDialog.isCancelable = true
                        payDialog.show(fragmentManager, "pay_dialog")

                        startUpdates()
                        return@observe
                    }
                    if (!result.success && result.data != null) {
                        // A timeout shows the timeout panel with a button that goes back, then
                        // finishes the activity and shows the server's error message.
                        if (result.data.timeOut) {
                            val timoutView =
                                fragmentView.findViewById<LinearLayout>(R.id.timout_view)
                            val changeCategorySearch =
                                fragmentView.findViewById<CardView>(R.id.change_search)

                            timoutView.visible()
                            changeCategorySearch.setOnClickListener {
                                timoutView.gone()
                                requireActivity().onBackPressed()
                            }
                            requireActivity().finish()
                            Toaster.toast(
                                requireContext(),
                                result.data.errorMessage
                            )
                            return@observe
                        }
                        // Declined without a timeout.
                        showReservationErrorDialog(result.data.errorMessage)
                        return@observe
                    }
                    // A failed answer without data.
                    showReservationApiError()
                }

        }

        // Both buttons stop polling first, so no tick runs after the fragment starts leaving.
        bir.setOnClickListener {
            stopUpdates()
            requireActivity().finish()
        }
        iki.setOnClickListener {
            stopUpdates()
            requireActivity().onBackPressed()
        }
        // The arguments must be present and carry the car. selectedCar is lateinit, and the very
        // next statements read it.
        val args = arguments
        if (args != null) {

            selectedCar = PaymentFragmentArgs.fromBundle(args).car

        }
        carName.text = selectedCar.car_name
        yakitTuru.text = selectedCar.car_fuel
        vites.text = selectedCar.car_gear
        // These first labels use the car alone. The shared-data observer later replaces the total,
        // and discount answers replace both labels.
        simdiOdenecek.text = round(selectedCar.now_price_amount.toString()) + " ₺"
        toplamOdenecek.text = "Toplam: ${round(selectedCar.total_price.toString())} TL"
        // The image path is built from the car's brand, model and car_safe_slug. When loading
        // fails, the car drawable is shown.
        Glide.with(requireActivity())
            .load(
                "https://cdn.rentacar.example/img/cars/${selectedCar.car_brand}/${
                    selectedCar.car_model
                }/${selectedCar.car_safe_slug}.png"
            ).error(R.drawable.car)
            .into(image)

        // Every ".svg" in the vendor logo address is swapped for ".png" before Glide loads it.
        Glide.with(requireActivity())
            .load(selectedCar.vendor_logo.replace(".svg", ".png"))
            .into(sigortaSirket)


        // Formats the expiry as it is typed. When a third character arrives that is not '/', a
        // slash is inserted before it, so "123" becomes "12/3". The insert calls this watcher
        // again with length 4, which does nothing. Deleting back to "12/" leaves the slash, so
        // nothing is inserted.
        cardAyYil.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Puts the "/" between month and year while typing
            override fun afterTextChanged(s: Editable?) {
                if (s != null && s.length == 3 && s[2] != '/') {
                    s.insert(2, "/")
                }
            }
        })



        // Builds a fresh sheet on every tap, at eighty percent of the screen height. It reads
        // carDetails through setPickUpReturnPlaces and the toplam and simdi fields, so it needs
        // the shared data to have arrived.
        driverInfoSheetCarDetails.setOnClickListener {
            val sheetCarDetails =
                DialogPlus
                    .newDialog(requireActivity())
                    .setContentHolder(ViewHolder(R.layout.sheet_car_details))
                    .setContentHeight(getEightyPercentageHeight(requireActivity()))
                    .setContentBackgroundResource(R.drawable.rounded_dialog)
                    .create()


            val holder = sheetCarDetails.holderView
            val carImage = holder.findViewById<ImageView>(R.id.cell_car_image)
            val carNameText = holder.findViewById<TextView>(R.id.cell_car_name)
            val fuelType = holder.findViewById<TextView>(R.id.cell_yakit_turu)
            val gearType = holder.findViewById<TextView>(R.id.cell_vites)
            val airConditioning = holder.findViewById<TextView>(R.id.cell_klima)
            val passengerCapacity = holder.findViewById<TextView>(R.id.cell_kac_kisi)
            val bagCapacity = holder.findViewById<TextView>(R.id.cell_kac_bagaj)
            val doorCapacity = holder.findViewById<TextView>(R.id.cell_kac_kapi)
            val pickupLocation = holder.findViewById<TextView>(R.id.resertvation_details_nerden_alacak)
            val minimumLicence = holder.findViewById<TextView>(R.id.minimum_ehliyet)
            val depositAmount = holder.findViewById<TextView>(R.id.depozito)
            val pickupDateTime = holder.findViewById<TextView>(R.id.resertvation_details_alis_tarih)
            val returnDateTime = holder.findViewById<TextView>(R.id.resertvation_details_teslim_tarih)
            // These locals hide the fields of the same names, so the code below uses this.toplam
            // and this.simdi to reach the fragment's values.
            val teslimeatta =
                holder.findViewById<TextView>(R.id.teslimatta_odenecek)
            var toplam =
                holder.findViewById<TextView>(R.id.toplam_odenecek)
            var simdi =
                holder.findViewById<TextView>(R.id.simdi_odenecek)

            val dezenfektan =
                holder.findViewById<FrameLayout>(R.id.rent_car_fragment_dezenfektan_button)

            val backButton = holder.findViewById<ImageView>(R.id.back_button)
            val tac = holder.findViewById<TextView>(R.id.rent_terms_and_conditions)

            var isClicked = false

            // Closes the keyboard so it does not cover the sheet, since card fields may still have
            // focus.
            hideKeyboard(requireActivity())


            carNameText.text = selectedCar.car_name
            fuelType.text = selectedCar.car_fuel
            gearType.text = selectedCar.car_gear
            airConditioning.text = selectedCar.car_group
            passengerCapacity.text = selectedCar.car_person.toString()
            bagCapacity.text = selectedCar.car_luggage.toString()
            doorCapacity.text = selectedCar.car_safe
            pickupLocation.text = selectedCar.pickup_location_type
            minimumLicence.text =
                "Minumum ${selectedCar.driver_age} yaş - ${selectedCar.licence_age} yıl ehliyet"
            depositAmount.text =
                "Depozito Tutarı : ${round(selectedCar.deposit.toString())} TRY"
            pickupDateTime.text =
                "${selectedCar.pickup_date.showDateDot()} - ${selectedCar.pickup_time}"
            returnDateTime.text =
                "${selectedCar.return_date.showDateDot()} - ${selectedCar.return_time}"

            // The amount due on delivery is the car total minus the now price, both taken from
            // selectedCar. Later coupon, para puan or product changes do not affect it.
            teslimeatta.text =
                "${round((selectedCar.total_price - selectedCar.now_price_amount).toString())} ₺"

            // The sheet total is the field's total: the car total plus the selected products, less a
            // coupon or para puan, rounded up to two decimals: 1234.561 becomes 1234.57.
            toplam.text = "${
                round(
                    this.toplam.toBigDecimal().setScale(2, RoundingMode.UP).toDouble().toString()
                )
            } ₺"

            // Unlike the total above, the now amount is only passed through round, not rounded up
            // first.
            simdi.text = "${
                round(
                    this.simdi.toString()
                )
            } ₺"


            backButton.setOnClickListener { sheetCarDetails.dismiss() }
            setPickUpReturnPlaces(holder)

            // Closes the car sheet, then shows the terms sheet 400 ms later. Closing the terms
            // sheet shows the same car sheet again after another 400 ms, so the two sheets never
            // overlap.
            tac.setOnClickListener {
                sheetCarDetails.dismiss()

                val termsSheet =
                    DialogPlus
                        .newDialog(requireActivity())
                        .setContentHolder(ViewHolder(R.layout.bottom_sheet_kullanim_talimati))
                        .setContentHeight(getEightyPercentageHeight(requireActivity()))
                        .setContentBackgroundResource(R.drawable.rounded_dialog)
                        .create()

                val view = termsSheet.holderView

                // Semibold Montserrat with the BOLD style, used only for the highlighted spans
                // below.
                val typeFace: Typeface = Typeface.create(
                    ResourcesCompat.getFont(requireContext(), R.font.montserrat_semibold),
                    Typeface.BOLD
                )


                view.findViewById<TextView>(R.id.deposit_price).text =
                    String.format(
                        getString(R.string.deposit_price),
                        round(selectedCar.deposit.toString())
                    )
                view.findViewById<TextView>(R.id.kilometres_limit).text =
                    String.format(getString(R.string.kilometers_limit), selectedCar.max_km)
                view.findViewById<TextView>(R.id.driver_licence_description).text =
                    String.format(
                        getString(R.string.driver_licence_description),
                        selectedCar.licence_age
                    )

                val driverLicenceSpannable = SpannableString(
                    view.findViewById<TextView>(R.id.driver_licence_description).text
                )
                // The TypefaceSpan constructor that takes a Typeface exists only from API 28. On
                // older devices these lines stay in the plain font.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    // These are fixed character offsets into the formatted text. They must still
                    // fit after the string resource or the inserted value changes.
                    driverLicenceSpannable.setSpan(
                        TypefaceSpan(typeFace),
                        6,
                        8,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                view.findViewById<TextView>(R.id.driver_licence_description)
                    .setText(driverLicenceSpannable)

                view.findViewById<TextView>(R.id.delivery).text =
                    String.format(getString(R.string.delivery_sub), selectedCar.pickup_location_type)

                view.findViewById<TextView>(R.id.driver_age).text =
                    String.format(getString(R.string.driver_description), selectedCar.driver_age)

                val driverAgeSpannable =
                    SpannableString(view.findViewById<TextView>(R.id.driver_age).text)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    driverAgeSpannable.setSpan(
                        TypefaceSpan(typeFace),
                        7,
                        10,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                view.findViewById<TextView>(R.id.driver_age).setText(driverAgeSpannable)

                view.findViewById<ImageView>(R.id.close).setOnClickListener {
                    termsSheet.dismiss()
                    Handler().postDelayed({
                        sheetCarDetails.show()
                    }, 400)
                }
                Handler().postDelayed({
                    termsSheet.show()
                }, 400)
            }
            // Same guard as the page tooltip, but it lasts 3 s and draws into the sheet's root
            // view.
            dezenfektan.setOnClickListener {
                if (!isClicked) {
                    isClicked = true
                    val builder = ToolTip.Builder(
                        requireContext(),
                        dezenfektan,
                        sheetCarDetails.holderView.rootView as ViewGroup,
                        getString(R.string.tooltip_dezenfektan),
                        ToolTip.POSITION_ABOVE
                    )

                    builder.apply {
                        setBackgroundColor(requireContext().getColor(R.color.tallevia_siyah))
                        setTextAppearance(R.style.tool_tip_text_style)
                        setAlign(ToolTip.ALIGN_CENTER)
                        setGravity(ToolTip.GRAVITY_CENTER)
                    }
                    val toolTipsManager = ToolTipsManager()
                    toolTipsManager.show(builder.build())

                    object : CountDownTimer(3000, 1000) {
                        override fun onTick(millisUntilFinished: Long) {

                        }

                        override fun onFinish() {
                            // Dismisses only when this manager still shows a tooltip in the sheet,
                            // then lets the next tap show one again.
                            if (toolTipsManager.isVisible(sheetCarDetails.holderView)) {
                                toolTipsManager.dismissAll()
                            }
                            isClicked = false

                        }
                    }.start()
                }

            }
            // Same image path and fallback as the page image, loaded into the sheet.
            Glide.with(requireActivity())
                .load(
                    "https://cdn.rentacar.example/img/cars/${selectedCar.car_brand}/${
                        selectedCar.car_model
                    }/${selectedCar.car_safe_slug}.png"
                ).error(R.drawable.car)
                .into(carImage)
            sheetCarDetails.show()
        }
    }

    /**
     * Stores the server's now and total amounts in the fields and redraws both labels. A now
     * amount of exactly 0.0 opens the payment alert and hides the card name, number and expiry/CVC
     * rows. Any other amount shows them again. The delivery amount passed in is not used.
     */
    private fun changeWithNewPrice(
        simdi: Double,
        toplam: Double,
        teslimat: Double
    ) {
        val simdiOdenecek = fragmentView.findViewById<TextView>(R.id.now_price)
        val toplamOdenecek = fragmentView.findViewById<TextView>(R.id.total_price)
        this.toplam = toplam
        this.simdi = simdi

        if (simdi == 0.0) {
            // If the user leaves this alert any way other than with its ok button, removeSale
            // reverts the discount that brought the amount to zero.
            showPaymentAlertDialog()
            requireView().findViewById<LinearLayout>(R.id.credit_card_cvc_layout).visibility =
                GONE
            requireView().findViewById<TextInputLayout>(R.id.layout_card_name).visibility = GONE
            requireView().findViewById<TextInputLayout>(R.id.layout_card_number).visibility = GONE
        } else {
            requireView().findViewById<LinearLayout>(R.id.credit_card_cvc_layout).visibility =
                VISIBLE
            requireView().findViewById<TextInputLayout>(R.id.layout_card_name).visibility = VISIBLE
            requireView().findViewById<TextInputLayout>(R.id.layout_card_number).visibility =
                VISIBLE
        }

        simdiOdenecek.text = round(this.simdi.toString()) + " ₺"
        toplamOdenecek.text = "Toplam: ${round(this.toplam.toString())} TL"


    }

    /**
     * Wires the coupon area. Opening it hides the para puan area, so only one kind of discount is
     * entered at a time. The cancel button calls removeCoupon only when a coupon is applied, and
     * otherwise just closes the input. A successful apply or removal redraws the prices through
     * changeWithNewPrice and swaps the apply and applied controls.
     */
    private fun inituseCoupon() {
        val cardUseCoupon = fragmentView.findViewById<LinearLayout>(R.id.card_use_coupon)
        val cardUseCouponCancel =
            fragmentView.findViewById<LinearLayout>(R.id.card_use_coupon_cancel)
        val cardUseCouponInput =
            fragmentView.findViewById<LinearLayout>(R.id.card_use_coupon_input_box)
        val cardUseCouponApply =
            fragmentView.findViewById<TextView>(R.id.card_use_coupon_apply)
        val cardUseCouponApplyed =
            fragmentView.findViewById<TextView>(R.id.card_use_coupon_applyed)
        val cardParaPuanRoot = fragmentView.findViewById<LinearLayout>(R.id.card_para_puan_root)
        val cardCouponRoot = fragmentView.findViewById<LinearLayout>(R.id.card_coupon_root)

        val cardUseCouponCode = fragmentView.findViewById<EditText>(R.id.card_use_coupon_code)

        cardUseCoupon.setOnClickListener {

            cardUseCouponCancel.visible()
            cardUseCouponInput.visible()
            cardParaPuanRoot.gone()

        }

        cardUseCouponCancel.setOnClickListener {

            // With a coupon applied, the input cannot simply close. The discount is first removed
            // on the server.
            if (isCouponUsed) {
                //kuponu kaldır endpointi çalıştır
                val loading = ProgressDiyalog(requireContext(), false)

                viewModel.removeCoupon(personalData.paymentId)
                    .observe(viewLifecycleOwner) {
                        if (loading.isShowing) {
                            loading.dismiss()
                        }
                        if (it != null && it.success) {
                            isCouponUsed = false
                            Toaster.toast(requireContext(), "Kupon kodu kaldırıldı", LENGTH_SHORT)

                            changeWithNewPrice(
                                it.data.process.now_price_amount,
                                it.data.process.total_price,
                                it.data.process.delivery_total
                            )

                            // Closing the coupon input brings back the para puan area, but only
                            // for signed-in members, meaning a non-empty member id.
                            if (RememberMe.getMemeberId(requireContext()).isEmpty()) {
                                cardParaPuanRoot.gone()
                            } else {
                                cardParaPuanRoot.visible()
                            }

                            cardUseCouponInput.gone()
                            cardUseCouponCancel.gone()
                        } else if (it != null && !it.success && !it.message.isNullOrEmpty()) {
                            Toaster.toast(requireContext(), it.message, LENGTH_SHORT)
                        } else {
                            Toaster.toast(requireContext(), "Bir hata oluştu", LENGTH_SHORT)
                        }
                    }


            } else {
                if (RememberMe.getMemeberId(requireContext()).isEmpty()) {
                    cardParaPuanRoot.gone()
                } else {
                    cardParaPuanRoot.visible()
                }

                cardUseCouponInput.gone()
                cardUseCouponCancel.gone()
            }


        }

        cardUseCouponApply.setOnClickListener {

            // An empty code never reaches the server. The user only gets a toast.
            if (cardUseCouponCode.text.toString().isNotEmpty()) {
                //Kupon kodunu kullan endpointi çalıştır
                val loading = ProgressDiyalog(requireContext(), false)

                val code = cardUseCouponCode.text.toString()
                val id = personalData.paymentId
                val member = RememberMe.getMemeberId(requireContext())

                // The code, paymentId and member id are sent. A non-successful answer opens the
                // coupon error sheet, and a null answer shows a generic toast.
                viewModel.useCoupon(code, id, member)
                    .observe(viewLifecycleOwner) {
                        if (loading.isShowing) {
                            loading.dismiss()
                        }
                        if (it != null && it.success) {
                            Toaster.toast(
                                requireContext(),
                                "Kupon kodu başarıyla uygulandı!",
                                LENGTH_SHORT
                            )
                            changeWithNewPrice(
                                it.data.process.now_price_amount,
                                it.data.process.total_price,
                                it.data.process.delivery_total
                            )

                            isCouponUsed = true
                            cardUseCouponApplyed.visible()
                            cardUseCouponApply.gone()

                        } else if (it != null && !it.success) {
                            showCouponCodeErrorDialog()
                        } else {
                            Toaster.toast(requireContext(), "Bir hata oluştu.", LENGTH_SHORT)
                        }
                    }
            } else {
                Toaster.toast(requireContext(), "Lütfen kupon kodunu girin.", LENGTH_SHORT)

            }


        }

        cardUseCouponApplyed.setOnClickListener {
            //kuponu kaldır endpointi çalıştır
            val loading = ProgressDiyalog(requireContext(), false)

            viewModel.removeCoupon(personalData.paymentId)
                .observe(viewLifecycleOwner) {
                    if (loading.isShowing) {
                        loading.dismiss()
                    }
                    if (it != null && it.success) {
                        Toaster.toast(requireContext(), "Kupon kodu kaldırıldı", LENGTH_SHORT)
                        changeWithNewPrice(
                            it.data.process.now_price_amount,
                            it.data.process.total_price,
                            it.data.process.delivery_total
                        )

                        isCouponUsed = false
                        cardUseCouponApplyed.gone()
                        cardUseCouponApply.visible()
                    } else if (it != null && !it.success && !it.message.isNullOrEmpty()) {
                        Toaster.toast(requireContext(), it.message, LENGTH_SHORT)
                    } else {
                        Toaster.toast(requireContext(), "Bir hata oluştu", LENGTH_SHORT)
                    }
                }
        }

        // Guests never see the para puan area, whatever state the coupon area is in.
        if (RememberMe.getMemeberId(requireContext()).isEmpty()) {
            cardParaPuanRoot.gone()
        }
    }

    /**
     * Shows the para puan balances and wires that area, mirroring the coupon area. Opening it
     * hides the coupon area. Apply and its reversal go through useParaPuan and removeParaPuan with
     * paymentId and the member id, and each success redraws the prices.
     */
    private fun initUseParapuan(totalparapuan: String, usableParaPuan: String) {
        val cardUseParaPuan = fragmentView.findViewById<LinearLayout>(R.id.card_use_para_puan)
        val cardUseParaPuanCancel =
            fragmentView.findViewById<LinearLayout>(R.id.card_use_para_puan_cancel)
        val cardUseParaPuanInput =
            fragmentView.findViewById<LinearLayout>(R.id.card_use_para_puan_input_box)
        val cardUseParaPuanApply =
            fragmentView.findViewById<LinearLayout>(R.id.card_use_para_puan_apply)
        val cardUseParaPuanApplyed =
            fragmentView.findViewById<LinearLayout>(R.id.card_use_para_puan_applyed)
        val cardUseParaPuanDown =
            fragmentView.findViewById<LinearLayout>(R.id.card_use_para_puan_down)
        val cardParaPuanRoot = fragmentView.findViewById<LinearLayout>(R.id.card_para_puan_root)
        val cardCouponRoot = fragmentView.findViewById<LinearLayout>(R.id.card_coupon_root)
        val cardTotalParapuanText =
            fragmentView.findViewById<TextView>(R.id.card_total_para_puan)
        val cardUseableParapuanText =
            fragmentView.findViewById<TextView>(R.id.card_usable_para_puan)
        val cardUseableParapuan = fragmentView.findViewById<TextView>(R.id.card_usable_para_puan)
        // Both balances arrive as strings and are shown as Doubles, so "150" appears as "150.0". A
        // string that is not a number throws here.
        cardUseableParapuan.text = usableParaPuan.toDouble().toString()
        cardTotalParapuanText.text = totalparapuan.toDouble().toString()

        cardUseParaPuan.setOnClickListener {

            cardCouponRoot.gone()
            cardUseParaPuanCancel.visible()
            cardUseParaPuanInput.visible()
        }

        cardUseParaPuanCancel.setOnClickListener {
            // With para puan applied, closing the input first removes it on the server. Otherwise
            // the input simply closes and the coupon area comes back.
            if(isParapuanUsed) {

                // Parapuan kaldir
                val loading = ProgressDiyalog(requireContext(), false)

                viewModel.removeParaPuan(
                    personalData.paymentId,
                    RememberMe.getMemeberId(requireContext())
                )
                    .observe(viewLifecycleOwner) {
                        if (loading.isShowing) {
                            loading.dismiss()
                        }
                        if (it != null && it.success) {
                            Toaster.toast(
                                requireContext(),
                                "Parapuan kaldırıldı",
                                LENGTH_SHORT
                            )
                            changeWithNewPrice(
                                it.data.process.now_price_amount,
                                it.data.process.total_price,
                                it.data.process.delivery_total
                            )

                            isParapuanUsed = false
                            cardCouponRoot.visible()
                            cardUseParaPuanCancel.gone()
                            cardUseParaPuanInput.gone()
                        } else if (it != null && !it.success && !it.message.isNullOrEmpty()) {
                            Toaster.toast(requireContext(), it.message, LENGTH_SHORT)
                        } else {

                            Toaster.toast(requireContext(), "Bir hata oluştu", LENGTH_SHORT)
                        }
                    }
            }else{
                cardCouponRoot.visible()
                cardUseParaPuanCancel.gone()
                cardUseParaPuanInput.gone()
            }
        }

        cardUseParaPuanApply.setOnClickListener {
            val loading = ProgressDiyalog(requireContext(), false)

            viewModel.useParaPuan(
                personalData.paymentId,
                RememberMe.getMemeberId(requireContext())
            )
                .observe(viewLifecycleOwner) {
                    if (loading.isShowing) {
                        loading.dismiss()
                    }
                    // Success is judged by data.status here, not by the success flag used in the
                    // other handlers.
                    if (it != null && it.data.status) {

                        Toaster.toast(requireContext(), "Parapuan başarıyla uygulandı!", LENGTH_SHORT)
                        changeWithNewPrice(
                            it.data.process.now_price_amount,
                            it.data.process.total_price,
                            it.data.process.delivery_total
                        )
                        // After applying, the usable label shows the server's remaining money
                        // score with " TL" appended.
                        cardUseableParapuanText.text =
                            "${it.data.scores.available_money_score} TL"
                        isParapuanUsed = true
                        cardUseParaPuanApply.gone()
                        cardUseParaPuanApplyed.visible()

                    } else if (it != null && !it.success && !it.data.status) {
                        Toaster.toast(requireContext(), it.message, LENGTH_SHORT)
                    } else {
                        Toaster.toast(requireContext(), "Bir hata oluştu", LENGTH_SHORT)
                    }

                }
        }
        cardUseParaPuanApplyed.setOnClickListener {

            // Parapuan kaldir
            val loading = ProgressDiyalog(requireContext(), false)

            viewModel.removeParaPuan(
                personalData.paymentId,
                RememberMe.getMemeberId(requireContext())
            )
                .observe(viewLifecycleOwner) {
                    if (loading.isShowing) {
                        loading.dismiss()
                    }
                    if (it != null && it.success) {
                        cardUseParaPuanApply.visible()
                        cardUseParaPuanApplyed.gone()

                        isParapuanUsed = false
                        Toaster.toast(
                            requireContext(),
                            "Parapuan kaldırıldı",
                            LENGTH_SHORT
                        )
                        // After removal, the same usable label shows the used_score value from the
                        // answer.
                        cardUseableParapuanText.text =
                            "${it.data.scores.used_score} TL"
                        changeWithNewPrice(
                            it.data.process.now_price_amount,
                            it.data.process.total_price,
                            it.data.process.delivery_total
                        )

                    } else if (it != null && !it.success && !it.message.isNullOrEmpty()) {
                        Toaster.toast(requireContext(), it.message, LENGTH_SHORT)
                    } else {
                        Toaster.toast(requireContext(), "Bir hata oluştu", LENGTH_SHORT)
                    }
                }

        }
    }

    /**
     * Returns null when the name is valid and an error text otherwise. The name needs at least 2
     * characters, all of them ASCII letters or whitespace. For example, "Çelik" fails because 'Ç'
     * is outside a-z and A-Z.
     */
    private fun nameValidation(): String? {
        val data =
            fragmentView.findViewById<TextInputEditText>(R.id.card_name)
        if (data.text.isNullOrEmpty() || data.text!!.length < 2) {
            return "Lutfen alani kontrol ediniz"
        }
        val whitespaceOrName = data.text.toString()
        if (whitespaceOrName.matches(Regex("^[a-zA-Z\\s]*$"))) {
            return null
        }
        return "Lutfen alani kontrol ediniz"
    }

    private fun cardNumberValidation(): String? {
        val data =
            fragmentView.findViewById<TextInputEditText>(R.id.card_number)
        // Only 15 or 16 characters pass the length test. A 16-digit number passes, while 14 or 17
        // characters fail. The regex then rejects anything that is not a digit, including spaces.
        if (data.text.isNullOrEmpty() || data.text!!.length >= 17 || data.text!!.length <= 14) {
            return "Lutfen alani kontrol ediniz"
        }
        val cardNumber = data.text.toString()
        if (cardNumber.matches(Regex("^[0-9]*$"))) {
            return null
        }
        return "Lutfen alani kontrol ediniz"
    }

    /**
     * Expects "MM/YY" with exactly one slash and digits on both sides. The year is compared with
     * the last two digits of the current year. Calendar.MONTH counts from 0, hence the +1. With
     * Calendar.MONTH at 4 (month 5), an expiry in the current year passes from 05 up and fails at
     * 04, and a later year passes with any month from 1 to 12.
     */
    private fun cardExpireDateValidation(): String? {
        val data =
            fragmentView.findViewById<TextInputEditText>(R.id.card_ay_yil)

        if (data.text.isNullOrEmpty()) {
            return "Lutfen alani kontrol ediniz"
        }
        val monthYear = data.text!!.split("/")

        if (monthYear.size != 2) {
            return "Lutfen alani kontrol ediniz"
        }

        if (monthYear[0].matches(Regex("^[0-9]+$")) && monthYear[1].matches(Regex("^[0-9]+$"))) {
            // The month must be 1 to 12.
            if (monthYear[0].toInt() in 1..12) {
                if (monthYear[1].toInt() >= Calendar.getInstance().get(Calendar.YEAR)
                        .toString().substring(2).toInt()
                ) {
                    if (monthYear[1].toInt() != Calendar.getInstance().get(Calendar.YEAR)
                            .toString().substring(2).toInt() ||
                        monthYear[0].toInt() >= Calendar.getInstance().get(Calendar.MONTH)
                            .toString().toInt() + 1
                    ) {
                        return null
                    }
                }
            }
            // Reached when both parts are digits but the month is out of range or the date has
            // passed.
            return "Lutfen alani kontrol ediniz"

        }

        return "Lutfen alani kontrol ediniz"
    }

    /**
     * Opens the given page inside an in-app sheet. Setting a WebViewClient keeps the page's own
     * navigations inside the WebView instead of handing them to a browser.
     */
    private fun showSpannableDialog(link: String) {
        val holder = ViewHolder(R.layout.bottom_sheet_webview)
        val dialog = DialogPlus
            .newDialog(requireActivity())
            .setContentHolder(holder)
            .setContentHeight(getEightyPercentageHeight(requireActivity()))
            .setContentBackgroundResource(R.drawable.rounded_dialog)
            .create()

        val holderView = dialog.holderView

        val webView = holderView.findViewById<WebView>(R.id.web_view)
        val closeButton = holderView.findViewById<ImageView>(R.id.close)

        closeButton.setOnClickListener {
            dialog.dismiss()
        }
        webView.webViewClient = object : WebViewClient() {}
        webView.loadUrl(link)
        dialog.show()

    }

    /**
     * Turns three fixed character ranges of the card_agreement string into links, each opening its
     * own contract page in showSpannableDialog. The offsets 0–16, 20–41 and 65–129 must lie inside
     * the resource text, since setSpan rejects ranges past its end.
     */
    private fun initSpannabbleAggrement() {
        val tv = fragmentView.findViewById<TextView>(R.id.agreement_text)
        val ss = SpannableString(getString(R.string.card_agreement))
        val first: ClickableSpan = object : ClickableSpan() {
            override fun onClick(textView: View) {
                showSpannableDialog("https://api.rentacar.example/api/v1/contracts?api_key=YOUR_API_KEY&api_password=YOUR_API_PASSWORD&type=kvkk1")
            }

            // Draws the link underlined and in the default green, for both the text colour and the
            // link colour.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
                ds.color = requireContext().getColor(R.color.tallevia_default_green)
                ds.linkColor = requireContext().getColor(R.color.tallevia_default_green)
            }
        }
        val second: ClickableSpan = object : ClickableSpan() {
            override fun onClick(textView: View) {
                showSpannableDialog("https://api.rentacar.example/api/v1/contracts?api_key=YOUR_API_KEY&api_password=YOUR_API_PASSWORD&type=arac")
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
                ds.color = requireContext().getColor(R.color.tallevia_default_green)
                ds.linkColor = requireContext().getColor(R.color.tallevia_default_green)
            }
        }
        val third: ClickableSpan = object : ClickableSpan() {
            override fun onClick(textView: View) {
                showSpannableDialog("https://api.rentacar.example/api/v1/contracts?api_key=YOUR_API_KEY&api_password=YOUR_API_PASSWORD&type=kvkk4")
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
                ds.color = requireContext().getColor(R.color.tallevia_default_green)
                ds.linkColor = requireContext().getColor(R.color.tallevia_default_green)
            }
        }

        ss.setSpan(first, 0, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ss.setSpan(second, 20, 41, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ss.setSpan(third, 65, 129, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        tv.text = ss
        // ClickableSpan taps reach onClick only when the TextView has LinkMovementMethod.
        tv.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Splits each location name with isHaveCityName. The first part becomes the city and the
     * remaining parts are trimmed and joined as the district, each followed by a space. For
     * example, ["ankara", " cankaya", "kizilay"] shows "Ankara" and "cankaya kizilay ". When there
     * is no second part, or it is empty, the district view is hidden.
     */
    private fun setPickUpReturnPlaces(view: View) {
        val pickUpCity = view.findViewById<TextView>(R.id.resertvation_details_alis_adres_il)
        val pickUpDistrict =
            view.findViewById<TextView>(R.id.resertvation_details_alis_adres_ilce)
        val returnCity = view.findViewById<TextView>(R.id.resertvation_details_teslim_adres_il)
        val returnDistrict =
            view.findViewById<TextView>(R.id.resertvation_details_teslim_adres_ilce)
        val pickupLocation = carDetails.view.pickup_location_name
        val returnLocation = carDetails.view.return_location_name
        // The city text has its first letter capitalised, but the district parts keep the case
        // they arrive in.
        val pickupLocationArray = isHaveCityName(pickupLocation)
        pickUpCity.text = pickupLocationArray[0].capitalize()
        if (pickupLocationArray.size > 1 && pickupLocationArray[1].isNotEmpty()) {
            var pickupDistrictName: String = ""
            for (i in 1..pickupLocationArray.size - 1) {
                pickupDistrictName += pickupLocationArray[i].trim() + " "
            }
            pickUpDistrict.text = pickupDistrictName
            pickUpCity.text = pickUpCity.text.toString().capitalize()
            pickUpDistrict.visible()
        } else {
            pickUpDistrict.gone()
        }

        // The return location follows the same city and district split as the pickup location.
        val returnLocationArray = isHaveCityName(returnLocation)
        returnCity.text = returnLocationArray[0].capitalize()
        if (returnLocationArray.size > 1 && returnLocationArray[1].isNotEmpty()) {
            var returnDistrictName: String = ""
            for (i in 1..returnLocationArray.size - 1) {
                returnDistrictName += returnLocationArray[i].trim() + " "
            }
            returnDistrict.text = returnDistrictName
            returnCity.text = returnCity.text.toString().capitalize()
            returnDistrict.visible()
        } else {
            returnDistrict.gone()
        }


    }

    /**
     * Shown when the now amount drops to zero. The dismiss listener calls removeSale unless the ok
     * button set isClicked. So the close button, the no button and any other dismissal all revert
     * the discount.
     */
    private fun showPaymentAlertDialog() {
        var isClicked = false

        val holder = ViewHolder(R.layout.payment_alert_sheet)
        val dialog = DialogPlus
            .newDialog(requireActivity())
            .setOnDismissListener {
                if (!isClicked) {
                    removeSale()
                }
            }
            .setContentHolder(holder)
            .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
            .setContentBackgroundResource(R.drawable.rounded_dialog)
            .create()


        val holderView = dialog.holderView

        val cıkıs = holderView.findViewById<LinearLayout>(R.id.close)
        val okButoon = holderView.findViewById<LinearLayout>(R.id.ok_button)
        val noButoon = holderView.findViewById<LinearLayout>(R.id.no_button)

        okButoon.setOnClickListener {
            // The flag is set before dismiss, because dismissing runs the listener that reads it.
            isClicked = true
            dialog.dismiss()
        }
        cıkıs.setOnClickListener {
            dialog.dismiss()

        }
        noButoon.setOnClickListener {
            dialog.dismiss()

        }

        dialog.show()

    }

    /**
     * Reverts one discount. Para puan is removed if it is applied, and otherwise a coupon if one
     * is applied. With neither applied, nothing happens. On success each branch restores the same
     * views as the matching cancel handler.
     */
    private fun removeSale() {
        val cardCouponRoot = fragmentView.findViewById<LinearLayout>(R.id.card_coupon_root)
        val cardUseParaPuanCancel =
            fragmentView.findViewById<LinearLayout>(R.id.card_use_para_puan_cancel)
        val cardUseParaPuanInput =
            fragmentView.findViewById<LinearLayout>(R.id.card_use_para_puan_input_box)
        val cardParaPuanRoot = fragmentView.findViewById<LinearLayout>(R.id.card_para_puan_root)
        val cardUseCouponInput =
            fragmentView.findViewById<LinearLayout>(R.id.card_use_coupon_input_box)
        val cardUseCouponCancel =
            fragmentView.findViewById<LinearLayout>(R.id.card_use_coupon_cancel)
        //kullandıgın kuponu iptal et
        //kullandıgın parapuani iptal et
        if (isParapuanUsed) {
            val loading = ProgressDiyalog(requireContext(), false)

            viewModel.removeParaPuan(
                personalData.paymentId,
                RememberMe.getMemeberId(requireContext())
            )
                .observe(viewLifecycleOwner) {
                    if (loading.isShowing) {
                        loading.dismiss()
                    }
                    if (it != null && it.success) {
                        Toaster.toast(
                            requireContext(),
                            "Parapuan kaldırıldı",
                            LENGTH_SHORT
                        )
                        changeWithNewPrice(
                            it.data.process.now_price_amount,
                            it.data.process.total_price,
                            it.data.process.delivery_total
                        )

                        isParapuanUsed = false
                        cardCouponRoot.visible()
                        cardUseParaPuanCancel.gone()
                        cardUseParaPuanInput.gone()
                    } else if (it != null && !it.success && !it.message.isNullOrEmpty()) {
                        Toaster.toast(requireContext(), it.message, LENGTH_SHORT)
                    } else {
                        Toaster.toast(requireContext(), "Bir hata oluştu", LENGTH_SHORT)
                    }
                }

        } else {
            if (isCouponUsed) {
                val loading = ProgressDiyalog(requireContext(), false)

                viewModel.removeCoupon(personalData.paymentId)
                    .observe(viewLifecycleOwner) {
                        if (loading.isShowing) {
                            loading.dismiss()
                        }
                        if (it != null && it.success) {
                            isCouponUsed = false
                            Toaster.toast(requireContext(), "Kupon kodu kaldırıldı", LENGTH_SHORT)

                            changeWithNewPrice(
                                it.data.process.now_price_amount,
                                it.data.process.total_price,
                                it.data.process.delivery_total
                            )

                            if (RememberMe.getMemeberId(requireContext()).isEmpty()) {
                                cardParaPuanRoot.gone()
                            } else {
                                cardParaPuanRoot.visible()
                            }

                            cardUseCouponInput.gone()
                            cardUseCouponCancel.gone()
                        } else if (it != null && !it.success && !it.message.isNullOrEmpty()) {
                            Toaster.toast(requireContext(), it.message, LENGTH_SHORT)
                        } else {
                            Toaster.toast(requireContext(), "Bir hata oluştu", LENGTH_SHORT)
                        }
                    }

            }
        }
    }

    /**
     * Shown when useCoupon answers without success. Both controls only close the sheet.
     */
    private fun showCouponCodeErrorDialog() {
        val holder = ViewHolder(R.layout.pay_coupon_error)
        val dialog = DialogPlus
            .newDialog(requireActivity())
            .setContentHolder(holder)
            .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
            .setContentBackgroundResource(R.drawable.rounded_dialog)
            .create()


        val holderView = dialog.holderView

        val cıkıs = holderView.findViewById<LinearLayout>(R.id.close)
        val backButton = holderView.findViewById<LinearLayout>(R.id.back_button)

        backButton.setOnClickListener {
            dialog.dismiss()
        }

        cıkıs.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * The server's message text is not displayed. Its emptiness only picks the resource: empty
     * uses gecersiz_credit_card, and anything else uses limit_yetersiz_credit_card.
     */
    private fun showReservationErrorDialog(errorMessage: String) {
        val holder = ViewHolder(R.layout.pay_error)
        val dialog = DialogPlus
            .newDialog(requireActivity())
            .setContentHolder(holder)
            .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
            .setContentBackgroundResource(R.drawable.rounded_dialog)
            .create()


        val holderView = dialog.holderView

        val cıkıs = holderView.findViewById<LinearLayout>(R.id.close)
        val backButton = holderView.findViewById<LinearLayout>(R.id.back_button)
        val messageText = holderView.findViewById<TextView>(R.id.pay_error_message)

        backButton.setOnClickListener {
            dialog.dismiss()
        }

        cıkıs.setOnClickListener {
            dialog.dismiss()
        }
        if (errorMessage == "") {
            messageText.text = getString(R.string.gecersiz_credit_card)
        } else {
            messageText.text = getString(R.string.limit_yetersiz_credit_card)
        }

        dialog.show()
    }

    /**
     * The fallback sheet for a null pay answer or a failure that carries no data. Both controls
     * only close it.
     */
    private fun showReservationApiError() {
        val holder = ViewHolder(R.layout.pay_api_error)
        val dialog = DialogPlus
            .newDialog(requireActivity())
            .setContentHolder(holder)
            .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
            .setContentBackgroundResource(R.drawable.rounded_dialog)
            .create()


        val holderView = dialog.holderView

        val cıkıs = holderView.findViewById<LinearLayout>(R.id.close)
        val backButton = holderView.findViewById<LinearLayout>(R.id.back_button)

        backButton.setOnClickListener {
            dialog.dismiss()
        }

        cıkıs.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()

    }

    /**
     * The viewModel used throughout this class is inherited from BaseVMFragment, and this returns
     * PaymentViewModel's class to it.
     */
    override fun getViewModel(): Class<PaymentViewModel> {
        return PaymentViewModel::class.java
    }

}
