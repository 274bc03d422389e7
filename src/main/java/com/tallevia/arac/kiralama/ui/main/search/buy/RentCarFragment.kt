/*
 * Collects driver, billing and optional-product choices for one rental car and hands them to the
 * payment screen. onCreateView binds the views and reads the car from the activity intent as JSON.
 * It then loads reservation details and the member's saved account through RentCarViewModel,
 * filling the form or applying one fixed default country, city and district. The country, city,
 * district and passport-country sheets observe view model LiveData for the picked item, since
 * their adapters share that view model, and write a label plus its code field. On continue, local
 * checks run first, then a remote identity check, and only its success sends a
 * BireyselKurumsalData through the activity-scoped SharedViewModel and navigates to payment.
 */
package com.tallevia.arac.kiralama.ui.main.search.buy

import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.TypefaceSpan
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.tallevia.arac.kiralama.R
import com.tallevia.arac.kiralama.common.BaseVMFragment
import com.tallevia.arac.kiralama.model.BireyselKurumsalData
import com.tallevia.arac.kiralama.model.CarX
import com.tallevia.arac.kiralama.model.CityX
import com.tallevia.arac.kiralama.model.CountryX
import com.tallevia.arac.kiralama.model.District
import com.tallevia.arac.kiralama.model.PaymentDetailData
import com.tallevia.arac.kiralama.model.Product
import com.tallevia.arac.kiralama.ui.main.search.CitySelectListener
import com.tallevia.arac.kiralama.ui.main.search.CountryCodeAdapter
import com.tallevia.arac.kiralama.ui.main.search.CountrySelectListener
import com.tallevia.arac.kiralama.ui.main.search.SharedViewModel
import com.tallevia.arac.kiralama.util.ProgressDiyalog
import com.tallevia.arac.kiralama.util.RememberMe
import com.tallevia.arac.kiralama.util.Toaster
import com.tallevia.arac.kiralama.util.birthdayJustYear
import com.tallevia.arac.kiralama.util.getEightyPercentageHeight
import com.tallevia.arac.kiralama.util.gone
import com.tallevia.arac.kiralama.util.hideKeyboard
import com.tallevia.arac.kiralama.util.isHaveCityName
import com.tallevia.arac.kiralama.util.round
import com.tallevia.arac.kiralama.util.setBack
import com.tallevia.arac.kiralama.util.showDateDot
import com.tallevia.arac.kiralama.util.toShowStyleBirthday
import com.tallevia.arac.kiralama.util.visible
import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.ViewHolder
import com.tomergoldst.tooltips.ToolTip
import com.tomergoldst.tooltips.ToolTipsManager
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Calendar
import me.ibrahimsn.lib.PhoneNumberKit

class RentCarFragment : BaseVMFragment<RentCarViewModel>(), CountrySelectListener,
    CitySelectListener {

    /**
     * Root view inflated in onCreateView. The validation helpers and toggleView look their inputs
     * up through it, so none of them may run before onCreateView has assigned it.
     */
    lateinit var fragmentView: View
    /**
     * Parsed from the intent's "object" extra. The price observer, the details sheet and
     * navigation all read it, so it must be assigned before any of them runs.
     */
    lateinit var selectedCar: CarX
    /**
     * Maps each form mode to the Boolean that toggleView receives: BIREYSEL passes true and
     * KURUMSAL passes false.
     */
    enum class ViewState(var state: Boolean) { BIREYSEL(true), KURUMSAL(false) }

    lateinit var ulkeText: TextView
    lateinit var sehirText: TextView
    lateinit var districtText: TextView

    lateinit var kurumsalUlkeText: TextView
    lateinit var kurumsalSehirText: TextView

    /**
     * Location codes paired with the labels above. An empty string means nothing has been picked.
     * Submitting needs the codes of the active mode to be non-empty, and resetFormData or a new
     * individual city clears them.
     */
    var ulkeCode: String = ""
    var sehirCode: String = ""
    var districtCode: String = ""
    var kurumsalUlkeCode: String = ""
    var kurumsalSehirCode: String = ""
    lateinit var dogumGunu: TextInputEditText
    /**
     * Copied from the reservation-details response. It becomes the first argument of
     * BireyselKurumsalData on submit.
     */
    var paymentId: String = ""
    /**
     * Assigned only when the reservation response carries a non-empty product list. The see-all
     * button that reads it is made visible only in the branch that assigns it.
     */
    lateinit var productList: List<Product>
    /**
     * Starts empty and is replaced only by non-empty lists from clickedProductData. The details
     * sheet adds these prices to its total, and submitting sends the list to payment.
     */
    var selectedProducts: List<Product> = emptyList()
    /**
     * Year part of the birthday text, taken through birthdayJustYear on each submit and passed to
     * validateTc.
     */
    var dogumTarihiYil: String = ""

    /**
     * Created on first use with the shared view model. The same adapter instances are reused every
     * time a sheet opens, and each opening resubmits the full list.
     */
    private val productAdapter by lazy { ProductAdapter(viewModel) }
    val countryAdapter by lazy { CountryAdapter(viewModel) }
    val cityAdapter by lazy { CityAdapter(viewModel) }
    val districtAdapter by lazy { DistrictAdapter(viewModel) }
    private val countryCodeAdapter by lazy { CountryCodeAdapter(viewModel) }

    /**
     * Kept opposite to each other, starting in individual mode. Only toggleView flips them, and
     * the submit checks branch on them.
     */
    var boolBireysel: Boolean = true
    var boolKurumsal: Boolean = false

    lateinit var bireyselView: LinearLayout
    lateinit var kurumsalView: LinearLayout
    lateinit var recyclerView: RecyclerView
    /**
     * Reservation details from the server. setPickUpReturnPlaces dereferences it directly, while
     * submit guards it with isInitialized.
     */
    lateinit var carDetails: PaymentDetailData
    /**
     * Attached to the phone input holder, so its isValid() reflects whatever is typed there.
     * phoneValidation and the submit parse depend on it.
     */
    lateinit var phoneNumberKit: PhoneNumberKit
    /**
     * ID number from the saved account. Rechecking the citizen box puts it back into the ID field
     * after the passport branch cleared it.
     */
    var tcNo: String = ""

    /**
     * True while the full product list is shown, false while only the first three are shown.
     */
    var isClickedSeeAll = false
    var isForeignCitizen = false

    override fun getViewModel() = RentCarViewModel::class.java

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        fragmentView = inflater.inflate(R.layout.fragment_driver_information, container, false)
        val toolbar = fragmentView.findViewById<Toolbar>(R.id.toolbar)
        setBack(toolbar, requireActivity())

        ulkeText = fragmentView.findViewById(R.id.surucu_detay_ulke_text)
        sehirText = fragmentView.findViewById(R.id.surucu_detay_sehir_text)
        districtText = fragmentView.findViewById(R.id.surucu_detay_ilce_text)
        kurumsalUlkeText = fragmentView.findViewById(R.id.kurumsal_detay_ulke_text)
        kurumsalSehirText = fragmentView.findViewById(R.id.kurumsal_detay_sehir_text)
        dogumGunu = fragmentView.findViewById(R.id.surucu_detay_dogum_tarihi)
        recyclerView = fragmentView.findViewById(R.id.recycler_view_products)
        // The layout manager is set once here. The adapter is attached only after product data
        // arrives or the see-all button is tapped.
        recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

        // Dismissed by the reservation and account observers below, each checking isShowing first.
        val progressBar = ProgressDiyalog(requireContext(), false)

        val carGroup = fragmentView.findViewById<TextView>(R.id.driver_info_car_name)
        val fuelType = fragmentView.findViewById<TextView>(R.id.cell_yakit_turu)
        val gearType = fragmentView.findViewById<TextView>(R.id.cell_vites)
        val carImage = fragmentView.findViewById<ImageView>(R.id.cell_car_image)
        val driverName = fragmentView.findViewById<TextInputEditText>(R.id.surucu_detay_ad)
        val driverHolderName = fragmentView.findViewById<TextInputLayout>(R.id.driver_name_cotainer)
        val driverHolderSurName = fragmentView.findViewById<TextInputLayout>(R.id.driver_surname_container)
        val driverHolderMail = fragmentView.findViewById<TextInputLayout>(R.id.driver_email_cotainer)
        val dogumTarihiHolder = fragmentView.findViewById<TextInputLayout>(R.id.birthday_holder)
        val driverSurname = fragmentView.findViewById<TextInputEditText>(R.id.surucu_detay_soyad)
        val driverPhone = fragmentView.findViewById<TextInputEditText>(R.id.surucu_detay_cep_telefonu)
        val cepTelefonuHolder = fragmentView.findViewById<TextInputLayout>(R.id.surucu_detay_cep_telefonu_holder)
        val reservationNote = fragmentView.findViewById<TextInputEditText>(R.id.reservation_note)
        val driverEmail = fragmentView.findViewById<TextInputEditText>(R.id.surucu_detay_eposta)
        val driverTc = fragmentView.findViewById<TextInputEditText>(R.id.surucu_detay_tcno)
        val tcHolder = fragmentView.findViewById<TextInputLayout>(R.id.surucu_detay_tcno_holder)
        val bireyselLayout = fragmentView.findViewById<LinearLayout>(R.id.surucu_detay_biraysel)
        val kurumsalLayout = fragmentView.findViewById<LinearLayout>(R.id.surucu_detay_kurumsal)
        val ulkeLayout = fragmentView.findViewById<LinearLayout>(R.id.surucu_detay_ulke)
        val sehirLayout = fragmentView.findViewById<LinearLayout>(R.id.surucu_detay_sehir)
        val ilceLayout = fragmentView.findViewById<LinearLayout>(R.id.surucu_detay_ilce)
        val driverAdress = fragmentView.findViewById<TextInputEditText>(R.id.surucu_detay_adress)
        val haberlerimden = fragmentView.findViewById<AppCompatCheckBox>(R.id.firsat_maili)
        val sigortaResmi = fragmentView.findViewById<ImageView>(R.id.hangi_marka_sigorta)
        val kurumsalSirketAdı = fragmentView.findViewById<TextInputEditText>(R.id.kurumsal_detay_sirket_unvani)
        val kurumsalVergiDairesi = fragmentView.findViewById<TextInputEditText>(R.id.kurumsal_detay_vergi_dairesi)
        val kurumsalVergiNumarasi = fragmentView.findViewById<TextInputEditText>(R.id.kurumsal_detay_vergi_no)
        val kurumsalUlkeLayout = fragmentView.findViewById<LinearLayout>(R.id.kurumsal_detay_ulke)
        val kurumsalSehirLayout = fragmentView.findViewById<LinearLayout>(R.id.kurumsal_detay_sehir)
        val kurumsalAdress = fragmentView.findViewById<TextInputEditText>(R.id.kurumsal_detay_adress)
        val turkiyeVatandasıChcekbox = fragmentView.findViewById<AppCompatCheckBox>(R.id.surucu_detay_checkbox_turkvatandasi)
        val totalPrice = fragmentView.findViewById<TextView>(R.id.total_price)
        val dailyPrice = fragmentView.findViewById<TextView>(R.id.daily_price)
        val backPageToSearch = fragmentView.findViewById<LinearLayout>(R.id.bir)
        val toCardPayment = fragmentView.findViewById<LinearLayout>(R.id.uc)
        val continueToCardView = fragmentView.findViewById<LinearLayout>(R.id.continue_to_card_view)
        val urunYok = fragmentView.findViewById<TextView>(R.id.ek_urun_bulunamadi)
        val carDetailsView = fragmentView.findViewById<LinearLayout>(R.id.driver_info_sheet_car_details)
        val productSeeAll = fragmentView.findViewById<TextView>(R.id.product_seeall)
        val rentCarFragmentDezenfektanButton = fragmentView.findViewById<LinearLayout>(R.id.rent_car_fragment_dezenfektan_button)
        val countryCodeLayout = fragmentView.findViewById<LinearLayout>(R.id.country_code_layout)
        val countryCodeText = fragmentView.findViewById<TextView>(R.id.country_code_text)

        // Builds the phone kit with its flag icon and binds it to the phone holder. The same "tr"
        // region code is passed later when parsing and formatting numbers.
        phoneNumberKit = PhoneNumberKit.Builder(requireContext()).setIconEnabled(true).build()
        phoneNumberKit.attachToInput(cepTelefonuHolder, "tr")

        // Local flag captured by the tooltip click handler. While true, further taps do nothing
        // until the 3-second timer resets it.
        var clickedDezenfektan = false
        // Must run after fragmentView is assigned, because it finds the mode layouts through it.
        initRadioButtonListener()

        // Each tap flips isClickedSeeAll and resubmits either the whole productList or its first
        // three items. The adapter is reassigned to the RecyclerView every time.
        productSeeAll.setOnClickListener {
            isClickedSeeAll = !isClickedSeeAll
            if (isClickedSeeAll) {
                productSeeAll.text = getText(R.string.products_see_less)
                productAdapter.submitList(productList)
            } else {
                productSeeAll.text = getText(R.string.products_see_all)
                productAdapter.submitList(productList.subList(0, 3))
            }
            recyclerView.adapter = productAdapter
        }

        countryCodeLayout.setOnClickListener {
            showPassportCountryBottomSheet()
        }

        // These four focus listeners refresh the phone helper text on every focus change, both
        // gain and loss. A field's own helper text is set only when it loses focus, so its error
        // appears after the user leaves the field.
        driverName.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            cepTelefonuHolder.helperText = phoneValidation()
            if (!hasFocus) driverHolderName.helperText = driverNameValidation()
        }

        driverSurname.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            cepTelefonuHolder.helperText = phoneValidation()
            if (!hasFocus) driverHolderSurName.helperText = driverSurnameValidation()
        }

        driverEmail.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            cepTelefonuHolder.helperText = phoneValidation()
            if (!hasFocus) driverHolderMail.helperText = driverEmailValidation()
        }

        dogumGunu.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            cepTelefonuHolder.helperText = phoneValidation()
            if (!hasFocus) dogumTarihiHolder.helperText = birthdayValidation()
        }

        // Shows one tooltip above the button inside the fragment root. A new one is allowed only
        // after the current one has been cleaned up.
        rentCarFragmentDezenfektanButton.setOnClickListener {
            if (!clickedDezenfektan) {
                clickedDezenfektan = true
                val toolTip = ToolTip.Builder(
                    requireContext(), rentCarFragmentDezenfektanButton,
                    fragmentView as ViewGroup, getString(R.string.tooltip_dezenfektan), ToolTip.POSITION_ABOVE
                )
                toolTip.setBackgroundColor(requireContext().getColor(R.color.tallevia_siyah))
                toolTip.setAlign(ToolTip.ALIGN_CENTER)
                toolTip.setGravity(ToolTip.GRAVITY_CENTER)
                toolTip.setTextAppearance(R.style.tool_tip_text_style)
                val manager = ToolTipsManager()
                manager.show(toolTip.build())

                // Runs for 3000 ms with 1000 ms ticks. The ticks do nothing, so only onFinish
                // matters: it hides any tooltip still shown in fragmentView and re-enables the
                // button.
                object : CountDownTimer(3000, 1000) {
                    override fun onTick(millisUntilFinished: Long) {}

                    override fun onFinish() {
                        if (manager.isVisible(fragmentView))
                            manager.dismissAll()
                        clickedDezenfektan = false
                    }

                }.start()
            }
        }

        // The box starts checked before its listener is attached, so no listener call runs for
        // this initial state. ID mode with the country-code picker hidden is the starting layout.
        turkiyeVatandasıChcekbox.isChecked = true
        countryCodeLayout.visibility = View.GONE
        // Checked: ID hint, an 11-character limit, the saved tcNo restored, the picker hidden and
        // passaportCountry cleared. Unchecked: passport hint, the field emptied, a 10-character
        // limit and the picker shown. For example, unchecking and then rechecking brings the
        // account's ID back into the field.
        turkiyeVatandasıChcekbox.setOnCheckedChangeListener { _, isChecked ->
            isForeignCitizen = isChecked
            if (isChecked) {
                tcHolder.hint = getString(R.string.tc_kimlik_no)
                countryCodeLayout.visibility = View.GONE
                countryCodeText.text = "Ülke"
                driverTc.setText(tcNo)
                viewModel.passaportCountry.value = ""
                // Assigning the filters array replaces any filters the field had, so only this
                // length limit applies.
                driverTc.filters = arrayOf(InputFilter.LengthFilter(11))
            } else {
                tcHolder.hint = getString(R.string.passport_no)
                driverTc.setText("")
                driverTc.filters = arrayOf(InputFilter.LengthFilter(10))
                countryCodeLayout.visibility = View.VISIBLE
            }
        }

        // Builds a fresh details sheet on every tap, 80 percent of the activity height tall, from
        // selectedCar, selectedProducts and carDetails.
        carDetailsView.setOnClickListener {

            val myDialog = DialogPlus.newDialog(requireActivity()).setContentHolder(ViewHolder(R.layout.sheet_car_details))
                .setContentHeight(getEightyPercentageHeight(requireActivity())).setContentBackgroundResource(R.drawable.rounded_dialog)
                .create()
            val view = myDialog.holderView

            val carImage = view.findViewById<ImageView>(R.id.cell_car_image)
            val carGroup = view.findViewById<TextView>(R.id.cell_car_name)
            val fuelType = view.findViewById<TextView>(R.id.cell_yakit_turu)
            val gearType = view.findViewById<TextView>(R.id.cell_vites)
            val airConditioning = view.findViewById<TextView>(R.id.cell_klima)
            val passengerCapacity = view.findViewById<TextView>(R.id.cell_kac_kisi)
            val bagCapacity = view.findViewById<TextView>(R.id.cell_kac_bagaj)
            val doorCapacity = view.findViewById<TextView>(R.id.cell_kac_kapi)
            val pickupLocation = view.findViewById<TextView>(R.id.resertvation_details_nerden_alacak)
            val minumumEhliyet = view.findViewById<TextView>(R.id.minimum_ehliyet)
            val depozitoTutari = view.findViewById<TextView>(R.id.depozito)
            val pickupDateTime = view.findViewById<TextView>(R.id.resertvation_details_alis_tarih)

            val receiveDateTime = view.findViewById<TextView>(R.id.resertvation_details_teslim_tarih)
            val prepaid = view.findViewById<TextView>(R.id.teslimatta_odenecek)
            val total = view.findViewById<TextView>(R.id.toplam_odenecek)
            val cardPay = view.findViewById<TextView>(R.id.simdi_odenecek)
            val assesDezenfektan = view.findViewById<FrameLayout>(R.id.rent_car_fragment_dezenfektan_button)
            val backButton = view.findViewById<ImageView>(R.id.back_button)
            val kullanımDetayları = view.findViewById<TextView>(R.id.rent_terms_and_conditions)

            var clickedAssesDezefektan = false

            hideKeyboard(requireActivity())
            carGroup.text = selectedCar.car_name
            fuelType.text = selectedCar.car_fuel
            gearType.text = selectedCar.car_gear
            airConditioning.text = selectedCar.car_group
            passengerCapacity.text = selectedCar.car_person.toString() + " " + "Kişi"
            bagCapacity.text = selectedCar.car_luggage.toString() + " " + "Bagaj"
            doorCapacity.text = selectedCar.car_safe
            pickupLocation.text = selectedCar.pickup_location_type
            // Builds one line from the car's minimum driver age and minimum licence years.
            minumumEhliyet.text = "Minumum " + selectedCar.driver_age + " yaş" + " - " + selectedCar.licence_age + " yıl ehliyet"
            depozitoTutari.text = "Depozito Tutarı : " + round(selectedCar.deposit.toString()) + " TRY"
            pickupDateTime.text = showDateDot(selectedCar.pickup_date) + " - " + selectedCar.pickup_time
            receiveDateTime.text = showDateDot(selectedCar.return_date) + " - " + selectedCar.return_time
            // The part of the total not paid now: total_price minus now_price_amount. For example,
            // 1500 and 300 give 1200 before round formats it.
            prepaid.text = round((selectedCar.total_price - selectedCar.now_price_amount).toString()) + " ₺"

            // Adds the picked products' prices to the car total. The sum goes through its string
            // form into BigDecimal and is rounded UP (away from zero) to two decimals. For
            // example, 100.0 plus 10.005 gives 110.005, which becomes 110.01.
            var productTotal = 0.0
            for (product in selectedProducts) {
                productTotal += product.product_price
            }
            total.text = round(BigDecimal(((productTotal + selectedCar.total_price).toString())).setScale(2, RoundingMode.UP).toDouble().toString()) + " ₺"
            cardPay.text = round(selectedCar.now_price_amount.toString()) + " ₺"

            backButton.setOnClickListener { myDialog.dismiss() }

            // Reads carDetails without a guard, so the reservation details must have arrived
            // before this sheet opens.
            setPickUpReturnPlaces(view)

            // Dismisses the details sheet and shows the terms sheet 400 ms later. The terms close
            // button reverses this, so only one sheet is on screen at a time.
            kullanımDetayları.setOnClickListener {
                myDialog.dismiss()
                val kullanımDetayBottomSheet = DialogPlus.newDialog(requireActivity()).setContentHolder(ViewHolder(R.layout.bottom_sheet_kullanim_talimati))
                    .setContentHeight(getEightyPercentageHeight(requireActivity())).setContentBackgroundResource(R.drawable.rounded_dialog)
                    .create()

                val termsView = kullanımDetayBottomSheet.holderView


                // Semibold font forced to bold. It is used by the two spans below.
                val kalın = Typeface.create(ResourcesCompat.getFont(requireContext(), R.font.montserrat_semibold), Typeface.BOLD)

                val depozitoText = termsView.findViewById<TextView>(R.id.deposit_price)
                depozitoText.text = String.format(getString(R.string.deposit_price), round(selectedCar.deposit.toString()))

                val kilometreSınır = termsView.findViewById<TextView>(R.id.kilometres_limit)
                kilometreSınır.text = String.format(getString(R.string.kilometers_limit), selectedCar.max_km)

                val ehliyetYasi = termsView.findViewById<TextView>(R.id.driver_licence_description)
                ehliyetYasi.text = String.format(getString(R.string.driver_licence_description), selectedCar.licence_age)
                val ehliyetYasıSpan = SpannableString(ehliyetYasi.text)
                // TypefaceSpan(Typeface) exists only from API 28 (P). On older devices the text
                // stays plain. Offsets 6–8 and 7–10 are fixed character positions in the formatted
                // strings, so changing the string resources or the length of the inserted value
                // moves what gets bolded.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    ehliyetYasıSpan.setSpan(TypefaceSpan(kalın), 6, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                ehliyetYasi.text = ehliyetYasıSpan

                val adres = termsView.findViewById<TextView>(R.id.delivery)
                adres.text = String.format(getString(R.string.delivery_sub), selectedCar.pickup_location_type)

                val suruculer = termsView.findViewById<TextView>(R.id.driver_age)
                suruculer.text = String.format(getString(R.string.driver_description), selectedCar.driver_age)
                val suruculerSpan = SpannableString(suruculer.text)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    suruculerSpan.setSpan(TypefaceSpan(kalın), 7, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                suruculer.text = suruculerSpan

                val close = termsView.findViewById<ImageView>(R.id.close)
                close.setOnClickListener {
                    kullanımDetayBottomSheet.dismiss()
                    // Handler() with no argument binds to the current thread's looper, which is
                    // the main thread inside a click listener.
                    Handler().postDelayed({
                        myDialog.show()
                    }, 400)

                }
                Handler().postDelayed({
                    kullanımDetayBottomSheet.show()
                }, 400)
            }

            // Builds the image address from brand, model and slug, and falls back to the car
            // drawable if loading fails.
            Glide.with(requireActivity()).load("https://cdn.rentals.example/img/cars/" + selectedCar.car_brand + "/" + selectedCar.car_model + "/" + selectedCar.car_safe_slug + ".png").error(R.drawable.car).into(carImage)
            // Same tooltip logic as the fragment's button, but anchored in the dialog's root view
            // and guarded by its own per-dialog flag.
            assesDezenfektan.setOnClickListener {
                if (!clickedAssesDezefektan) {
                    clickedAssesDezefektan = true
                    val toolTip = ToolTip.Builder(
                        requireContext(), assesDezenfektan,
                        view.rootView as ViewGroup, getString(R.string.tooltip_dezenfektan), ToolTip.POSITION_ABOVE
                    )
                    toolTip.setGravity(ToolTip.GRAVITY_CENTER)
                    toolTip.setAlign(ToolTip.ALIGN_CENTER)
                    toolTip.setBackgroundColor(requireContext().getColor(R.color.tallevia_siyah))
                    toolTip.setTextAppearance(R.style.tool_tip_text_style)
                    val manager = ToolTipsManager()
                    manager.show(toolTip.build())

                    object : CountDownTimer(3000, 1000) {
                        override fun onTick(millisUntilFinished: Long) {}

                        override fun onFinish() {
                            if (manager.isVisible(view))
                                manager.dismissAll()
                            clickedAssesDezefektan = false
                        }

                    }.start()
                }
            }
            myDialog.show()
        }

        // Returns to the search screen through the activity's back handling.
        backPageToSearch.apply {
            setOnClickListener {
                requireActivity().onBackPressed()
            }
        }

        // Installs the birthday auto-slash watcher on dogumGunu.
        setTextWatcherToBirthDay()

        // Opens the city sheet once cities LiveData has a successful value. LiveData hands its
        // latest value to a new observer right away, so an already-loaded list opens the sheet on
        // the tap itself.
        sehirLayout.setOnClickListener {
            val dialog = ProgressDiyalog(requireContext(), false)
            viewModel.cities.observe(viewLifecycleOwner) {
                if (dialog.isShowing) dialog.dismiss()
                it?.let {
                    if (it.success) { showCityBottomSheet("bireysel", it.data.citys) }
                }
            }
        }

        // Same flow for countries, but this observer dismisses its progress dialog without
        // checking isShowing.
        ulkeLayout.setOnClickListener {
            val dialog = ProgressDiyalog(requireContext(), false)
            viewModel.countries.observe(viewLifecycleOwner) {
                dialog.dismiss()
                it?.let {
                    if (it.success) { showCountryBottomSheet("bireysel", it.data.countrys) }
                }
            }

        }

        // If no city is picked in the view model but sehirCode was prefilled from the account, it
        // seeds clickedCityData with a CityX built from that code and label. With neither present,
        // the tap is ignored and no sheet opens.
        ilceLayout.setOnClickListener {
            if (viewModel.clickedCityData.value == null && sehirCode.isNotEmpty())
                viewModel.clickedCityData.value = CityX(sehirCode.toInt(), sehirText.text.toString(), 0, "")
            if (viewModel.clickedCityData.value == null && sehirCode.isEmpty()) return@setOnClickListener
            val dialog = ProgressDiyalog(requireContext(), false)
            viewModel.districts.observe(viewLifecycleOwner) {
                if (dialog.isShowing) dialog.dismiss()
                it?.let {
                    if (it.success) { showDistrictBottomSheet("bireysel", it.data.districts) }
                }
            }
        }

        // Corporate-mode twins of the pickers above. They pass "kurumsal", so picks land in the
        // kurumsal label and code fields.
        kurumsalUlkeLayout.setOnClickListener {
            val dialog = ProgressDiyalog(requireContext(), false)
            viewModel.countries.observe(viewLifecycleOwner) {
                dialog.dismiss()
                it?.let {
                    if (it.success) { showCountryBottomSheet("kurumsal", it.data.countrys) }
                }
            }
        }

        kurumsalSehirLayout.setOnClickListener {
            val dialog = ProgressDiyalog(requireContext(), false)
            viewModel.cities.observe(viewLifecycleOwner) {
                if (dialog.isShowing) dialog.dismiss()
                it?.let {
                    if (it.success) { showCityBottomSheet("kurumsal", it.data.citys) }
                }
            }
        }

        // Needs the "object" and "query_id" extras. query_id is force-unwrapped, so a missing
        // extra throws here.
        if (requireActivity().intent != null) {
            selectedCar = Gson().fromJson(requireActivity().intent.getStringExtra("object"), CarX::class.java)
            val queryUuid = requireActivity().intent.getStringExtra("query_id")
            val memberId = RememberMe.getMemeberId(requireContext())
            // Returns LiveData. Its observer fills products and carDetails, then fetches the
            // account.
            val productPage = viewModel.getReservationDetailsBeforeRent(selectedCar, queryUuid!!, memberId)

            productPage.observe(viewLifecycleOwner) {


                if (progressBar.isShowing) progressBar.dismiss()
                if (it != null && it.success) {
                    // Only a non-null, non-empty product list shows the RecyclerView and stores
                    // the list, details, payment id and the member id in the view model.
                    if (it.data.products != null && it.data.products.products != null && it.data.products.products.isNotEmpty()) {
                        urunYok.visibility = View.GONE
                        recyclerView.visibility = View.VISIBLE
                        productList = it.data.products.products
                        carDetails = it.data
                        paymentId = it.data.payment_id.toString()
                        viewModel.paymentId = it.data.payment_id.toString()
                        viewModel.memberId = memberId

                        // More than three products shows the first three and the see-all button.
                        // For example, five products show three, while three products show all of
                        // them and hide the button.
                        if (productList.size > 3) {
                            productAdapter.submitList(productList.subList(0, 3))
                            visible(productSeeAll)
                        } else {
                            productAdapter.submitList(productList)
                            gone(productSeeAll)
                        }
                        recyclerView.adapter = productAdapter
                    }
                    else {
                        // Without products, carDetails and paymentId are still stored, so the
                        // details sheet and submit can use them.
                        carDetails = it.data
                        paymentId = it.data.payment_id.toString()
                        recyclerView.visibility = View.GONE
                        urunYok.visibility = View.VISIBLE
                    }
                }

                // Runs on each reservation emission. With a member id it loads the account, and
                // without one it applies the default location directly.
                if (memberId.isNotEmpty()) {
                    viewModel.getAccountInfo(memberId).observe(viewLifecycleOwner) {
                        if (progressBar.isShowing) progressBar.dismiss()
                        if (it != null && it.success) {
                            if (it.data.member != null) {
                                val member = it.data.member

                                // Copies each non-null account field into its input, so fields the
                                // account lacks stay as typed.
                                member.name?.let { driverName.setText(it) }
                                member.sur_name?.let { driverSurname.setText(it) }
                                // Also keeps the ID in tcNo so the citizen checkbox can restore it
                                // later.
                                member.tc_passport_no?.let { driverTc.setText(member.tc_passport_no.toString());tcNo = member.tc_passport_no }
                                member.birthday?.let { dogumGunu.setText(toShowStyleBirthday(member.birthday)) }
                                member.email?.let { driverEmail.setText(member.email) }
                                if (member.telephone != null) {
                                    val countryCode = member.geo_code
                                    // Formats geo_code plus telephone with the "tr" region. If
                                    // formatting yields null or empty, a fixed prefix goes into
                                    // the field instead.
                                    val phone = phoneNumberKit.formatPhoneNumber(member.geo_code + member.telephone, "tr")
                                    driverPhone.setText(if(phone.isNullOrEmpty()) "+90" else phone)
                                }
                                member.address?.let { driverAdress.setText(member.address) }
                                // Only the exact string "Türkiye" sets the country label and code.
                                // Any other country leaves them as they were.
                                if (member.country != null && member.country == "Türkiye") {
                                    ulkeText.text = member.country
                                    ulkeCode = "1"
                                }
                                member.city?.let {
                                    sehirText.text = member.city
                                    sehirCode = member.city_code.toString()
                                }
                                // A missing district, or the placeholder "İlçe Seçilmedi" written
                                // by the city sheet, sends the code to the else branch. That
                                // branch overwrites country, city and district with fixed values,
                                // including any set just above.
                                if (member.district != null && member.district != "İlçe Seçilmedi") {
                                    districtText.text = member.district
                                    districtCode = member.district_code.toString()
                                } else {
                                    ulkeText.text = "Türkiye"
                                    ulkeCode = "1"
                                    sehirText.text = "İSTANBUL"
                                    sehirCode = "34"
                                    districtText.text = "ÜMRANİYE"
                                    districtCode = "458"
                                }
                            } else {
                                ulkeText.text = "Türkiye"
                                ulkeCode = "1"
                                sehirText.text = "İSTANBUL"
                                sehirCode = "34"
                                districtText.text = "ÜMRANİYE"
                                districtCode = "458"
                            }
                        } else {
                            ulkeText.text = "Türkiye"
                            ulkeCode = "1"
                            sehirText.text = "İSTANBUL"
                            sehirCode = "34"
                            districtText.text = "ÜMRANİYE"
                            districtCode = "458"
                        }
                        hideKeyboard(requireActivity())
                    }
                } else {
                    ulkeText.text = "Türkiye"
                    ulkeCode = "1"
                    sehirText.text = "İSTANBUL"
                    sehirCode = "34"
                    districtText.text = "ÜMRANİYE"
                    districtCode = "458"
                    hideKeyboard(requireActivity())
                }
            }

            val carImageUrl = selectedCar.car_image
            carGroup.text = selectedCar.car_name.toString()
            fuelType.text = selectedCar.car_fuel.toString()
            gearType.text = selectedCar.car_gear.toString()
            // The daily field shows now_price_amount, and the total starts as the car total
            // without products.
            dailyPrice.text = round(selectedCar.now_price_amount.toString()) + " ₺"
            totalPrice.text = "Toplam: " + round(selectedCar.total_price.toString()) + " ₺"
            Glide.with(requireActivity()).load("https://cdn.rentals.example/img/cars/" + selectedCar.car_brand + "/" + selectedCar.car_model + "/" + selectedCar.car_safe_slug + ".png").error(R.drawable.car).into(carImage)
            // Swaps a .svg extension for .png, because Glide's default decoders do not read SVG.
            Glide.with(requireActivity()).load(selectedCar.vendor_logo.replace(".svg", ".png")).into(sigortaResmi)
        }

        // Scoped to the activity, so the payment fragment in the same activity gets this same
        // instance and the data sent below.
        val sharedViewModel = ViewModelProviders.of(requireActivity()).get(SharedViewModel::class.java)

        // Recomputes the total each time the picked products change. A non-empty list adds its
        // prices to total_price, rounded UP to two decimals, and becomes selectedProducts. A null
        // or empty list shows the bare car total.
        viewModel.clickedProductData.observe(viewLifecycleOwner) {
            var totalWithProducts = selectedCar.total_price.toDouble()
            it?.let {
                if (it.isNotEmpty()) {
                    var total = 0.0
                    for (product in it) { total += product.product_price }
                    totalWithProducts = BigDecimal(((total + selectedCar.total_price).toString())).setScale(2, RoundingMode.UP).toDouble()
                    selectedProducts = it
                }
            }
            totalPrice.text = "Toplam: " + totalWithProducts.toString() + " ₺"
        }

        // Validates the whole form, then asks the server to verify the identity before moving to
        // payment.
        continueToCardView.setOnClickListener {

            var geoCode = ""
            var phoneNumber = ""

            val isTurkishCitizen = if (turkiyeVatandasıChcekbox.isChecked) "1" else "0"

            var adress = ""

            // The phone is parsed only when the field has text. Otherwise geoCode and phoneNumber
            // stay empty strings.
            if (driverPhone.text.isNullOrEmpty().not()) {
                val phone = phoneNumberKit.parsePhoneNumber(driverPhone.text.toString(), "tr")
                // Calling toString() on a null value gives the string "null", so a failed parse
                // leaves "null" in both variables, and the later checks compare against that
                // string.
                geoCode = phone?.countryCode.toString()
                phoneNumber = phone?.nationalNumber.toString()
                if (phoneNumber != "null" && geoCode != "null" && phoneNumberKit.isValid()) {
                    cepTelefonuHolder.helperText = null
                } else {
                    cepTelefonuHolder.helperText = phoneValidation()
                }
            }
            // Taken only when a birthday was typed. An empty field leaves the previous year value
            // in place.
            if (dogumGunu.text.isNullOrEmpty().not()) {
                dogumTarihiYil = birthdayJustYear(dogumGunu.text.toString())
            }

            // when(true) runs the first branch whose condition is true. In corporate mode a
            // non-empty corporate address is used, in individual mode a non-empty individual
            // address, and otherwise adress stays empty.
            when (true) {
                (boolKurumsal && kurumsalAdress.text.toString().isNotEmpty()) -> adress = kurumsalAdress.text.toString()
                (boolBireysel && driverAdress.text.toString().isNotEmpty()) -> adress = driverAdress.text.toString()
                else -> {}
            }

            // Every required personal field must be non-empty and the phone must have parsed.
            // Otherwise the outer else reports errors.
            if (driverName.text.toString().isNotEmpty() && driverSurname.text.toString().isNotEmpty() && phoneNumber != "null" && geoCode != "null" && driverEmail.text.toString().isNotEmpty() && dogumGunu.text.toString().isNotEmpty() && driverTc.text.toString().isNotEmpty()
            ) {

                // Requires empty helper texts for phone, name and surname, plus a complete
                // location for the active mode. Individual mode needs the district, country and
                // city codes. Corporate mode needs an address, both corporate codes, the company
                // name, the tax office and the tax number.
                if (cepTelefonuHolder.helperText.isNullOrEmpty() && driverHolderName.helperText.isNullOrEmpty() && driverHolderSurName.helperText.isNullOrEmpty()
                    && (
                            ((boolBireysel && districtCode.isNotEmpty()) && ulkeCode.isNotEmpty() && sehirCode.isNotEmpty()) || (( // Bireysel Form
                            boolKurumsal && kurumsalAdress.text.toString().isNotEmpty()
                                    && kurumsalUlkeCode.isNotEmpty() && kurumsalSehirCode.isNotEmpty())
                                    && kurumsalSirketAdı.text.toString().isNotEmpty()
                                    && kurumsalVergiDairesi.text.toString().isNotEmpty()
                                    && kurumsalVergiNumarasi.text.toString().isNotEmpty())
                            // Kurumsal Form
                            )
                ) {

                    val dialog = ProgressDiyalog(requireContext(), false)
                    // Remote identity check built from name, surname, ID and birth year.
                    // Navigation happens only when it answers with success, data and status true.
                    viewModel.validateTc(driverName.text.toString(), driverSurname.text.toString(), driverTc.text.toString(), dogumTarihiYil).observe(viewLifecycleOwner) {
                        if (dialog.isShowing) dialog.dismiss()
                        // isInitialized keeps navigation from dereferencing carDetails before the
                        // reservation response has set it.
                        if (it != null && it.success && it.data != null && it.data.status && this@RentCarFragment::carDetails.isInitialized) {
                            // isTurkishCitizen is "1" when the citizen box is ticked. The type flag
                            // is "0" for individual and "1" for corporate.
                            val bireyselKurumsalData = BireyselKurumsalData(
                                paymentId, driverName.text.toString(), driverSurname.text.toString(), geoCode, phoneNumber,
                                driverEmail.text.toString(), dogumGunu.text.toString(), driverTc.text.toString(), isTurkishCitizen, if (boolBireysel) "0" else "1",
                                if (boolBireysel) ulkeCode else kurumsalUlkeCode, if (boolBireysel) sehirCode else kurumsalSehirCode, adress, kurumsalSirketAdı.text.toString(), kurumsalVergiDairesi.text.toString(),
                                kurumsalVergiNumarasi.text.toString(), selectedProducts, carDetails, reservationNote.text.toString(), districtCode, viewModel.passaportCountry.value
                            )
                            val navController = (requireActivity().supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_rent_car) as NavHostFragment)
                                .navController

                            // Passes selectedCar as the navigation argument.
                            val directions = RentCarFragmentDirections.actionRentCarFragmentToPaymentFragment(selectedCar)
                            // The form data is sent before navigating, so the payment screen finds
                            // it in the shared view model when it opens.
                            sharedViewModel.sendDataToPaymentView(bireyselKurumsalData)
                            Navigation.findNavController(fragmentView).navigate(directions)
                        }
                        else {
                            if (dialog.isShowing) dialog.dismiss()
                            // Any failed, empty or negative identity answer ends here with a long
                            // toast, and the user stays on the form.
                            Toaster.toast(requireContext(), "Bilgileriniz ile TC kimlik numaranız eşleşmedi , bilgilerinizi kontrol ediniz.", Toast.LENGTH_LONG)
                        }
                    }
                }
                else {
                    // Recomputes every helper text so each failing field shows its message.
                    driverHolderName.helperText = driverNameValidation()
                    driverHolderSurName.helperText = driverSurnameValidation()
                    driverHolderMail.helperText = driverEmailValidation()
                    cepTelefonuHolder.helperText = phoneValidation()
                    dogumTarihiHolder.helperText = birthdayValidation()

                    // If the individual location is complete, the problem is in the personal
                    // fields. The view then scrolls to the driver card after layout, to the card's
                    // top plus 20 plus half its height. For example, a top of 400 and a bottom of
                    // 800 scroll to 620.
                    if ((boolBireysel && districtCode.isNotEmpty()) && ulkeCode.isNotEmpty() && sehirCode.isNotEmpty()) {

                        Toaster.toast(requireContext(), "Lütfen tüm boşlukları doldurunuz.")

                        val scrollView = fragmentView.findViewById<NestedScrollView>(R.id.driver_information_scroll_view)
                        scrollView.post {
                            val driverInformationCard = fragmentView.findViewById<LinearLayout>(R.id.driver_information_card)
                            scrollView.scrollTo(0, driverInformationCard.top + 20 + (driverInformationCard.bottom - driverInformationCard.top) / 2)
                        }
                    }
                    else {
                        // Otherwise the toast points at the address section and no scrolling
                        // happens.
                        Toaster.toast(requireContext(), "Lütfen adres bilgilerinizi ve tüm boşlukları kontrol ediniz..")

                    }
                }
            }
            else {
                // Same error handling as above, for when a required field is empty or the phone
                // did not parse.
                driverHolderName.helperText = driverNameValidation()
                driverHolderSurName.helperText = driverSurnameValidation()
                driverHolderMail.helperText = driverEmailValidation()
                cepTelefonuHolder.helperText = phoneValidation()
                dogumTarihiHolder.helperText = birthdayValidation()

                if ((boolBireysel && districtCode.isNotEmpty()) && ulkeCode.isNotEmpty() && sehirCode.isNotEmpty()) {

                    Toaster.toast(requireContext(), "Lütfen tüm boşlukları doldurunuz.")

                    val scrollView = fragmentView.findViewById<NestedScrollView>(R.id.driver_information_scroll_view)
                    scrollView.post {
                        val driverInformationCard = fragmentView.findViewById<LinearLayout>(R.id.driver_information_card)
                        scrollView.scrollTo(0, driverInformationCard.top + 20 + (driverInformationCard.bottom - driverInformationCard.top) / 2)
                    }
                }
                else {
                    Toaster.toast(requireContext(), "Lütfen adres bilgilerinizi ve tüm boşlukları kontrol ediniz..")

                }
            }

        }
        return fragmentView
    }

    /**
     * Shows the resource list of country codes. The adapter is expected to set passaportCountry
     * and raise dismissEvent, which this sheet observes to close itself.
     */
    private fun showPassportCountryBottomSheet() {
        val dialog = DialogPlus.newDialog(requireContext()).setContentHolder(ViewHolder(R.layout.clock_menu_dialog))
            .setContentHeight(getEightyPercentageHeight(requireActivity())).setContentBackgroundResource(R.drawable.rounded_dialog)
            .setOnDismissListener {
               // The dismissEvent observer below is owned by the activity, so it is removed from
               // the activity on dismiss rather than left alive for later sheets.
               viewModel.dismissEvent.removeObservers(requireActivity())
            }
            .create()

        val view = dialog.holderView
        val recyclerView = view.findViewById<RecyclerView>(R.id.clock_menu_recyclerview)
        val dismissImage = view.findViewById<ImageView>(R.id.close_hour_sheet)
        val headerText = view.findViewById<TextView>(R.id.clock_dialog_header)
        val countryCodeText = fragmentView.findViewById<TextView>(R.id.country_code_text)

        hideKeyboard(requireActivity())

        headerText.text = "Ülke Seçimi"
        dismissImage.setOnClickListener {
            dialog.dismiss()
        }

        recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        val countryCodes = resources.getStringArray(R.array.countryCodes)
        countryCodeAdapter.submitList(countryCodes.toList())
        recyclerView.adapter = countryCodeAdapter

        // Reset to false before the observer is added. Otherwise a true left over from an earlier
        // pick would close the new sheet at once.
        viewModel.dismissEvent.value = false
        dialog.show()

        // Scrolls to the current selection. If the code appears more than once, the loop ends on
        // the last match.
        if (viewModel.passaportCountry.value.isNullOrEmpty().not()) {
            for (i in 0..countryCodes.toList().size - 1) {
                if (countryCodes[i] == viewModel.passaportCountry.value) {
                    recyclerView.scrollToPosition(i)
                }
            }
        }

        // On true, copies passaportCountry into the label on the main form and closes the sheet.
        viewModel.dismissEvent.observe(requireActivity()) {
            if (it == true) {
                countryCodeText.text = viewModel.passaportCountry.value
                dialog.dismiss()
            }
        }
    }

    /**
     * Splits the pick-up and return location names from carDetails into a city and an optional
     * district line for the details sheet.
     */
    private fun setPickUpReturnPlaces(view: View) {
        val pickUpCity = view.findViewById<TextView>(R.id.resertvation_details_alis_adres_il)
        val pickUpDistrict = view.findViewById<TextView>(R.id.resertvation_details_alis_adres_ilce)
        val returnCity = view.findViewById<TextView>(R.id.resertvation_details_teslim_adres_il)
        val returnDistrict = view.findViewById<TextView>(R.id.resertvation_details_teslim_adres_ilce)
        val pickupLocation = carDetails.view.pickup_location_name
        val returnLocation = carDetails.view.return_location_name
        // isHaveCityName returns an array whose first element is shown as the city.
        val pickupLocationArray = isHaveCityName(pickupLocation)
        val returnLocationArray = isHaveCityName(returnLocation)
        var pickupDistrictName = ""
        var returnDistrictName = ""
        pickUpCity.text = pickupLocationArray[0].capitalize()

        // Joins parts 1 onward, each trimmed and followed by a space. For example, ["ankara",
        // "çankaya", " merkez"] gives "çankaya merkez ". The district view is hidden when there is
        // only one part or the second part is empty.
        if (pickupLocationArray.size > 1 && pickupLocationArray[1].isNotEmpty()) {
            for (i in 1 until pickupLocationArray.size) {
                pickupDistrictName += pickupLocationArray[i].trim() + " "
            }
            pickUpDistrict.text = pickupDistrictName
            pickUpCity.text = pickUpCity.text.toString().capitalize()

            visible(pickUpDistrict)
        } else {
            gone(pickUpDistrict)
        }

        returnCity.text = returnLocationArray[0].capitalize()

        // Same rule for the return location.
        if (returnLocationArray.size > 1 && returnLocationArray[1].isNotEmpty()) {
            for (i in 1 until returnLocationArray.size) {
                returnDistrictName += returnLocationArray[i].trim() + " "
            }
            returnDistrict.text = returnDistrictName
            returnCity.text = returnCity.text.toString().capitalize()
            visible(returnDistrict)
        } else {
            gone(returnDistrict)
        }
    }
    /**
     * Returns an error message for the helper text, or null to clear it.
     */
    private fun driverNameValidation() : String? {
        val driverName = fragmentView.findViewById<TextInputEditText>(R.id.surucu_detay_ad)
        val pattern = Regex("^[a-zA-Z\\s]*\$")
        val isLettersOnly = pattern.matches(driverName.text.toString())
        // The regex passes only ASCII letters and whitespace, so any other character fails, as do
        // empty text and text shorter than 2 characters. For example, "A" fails on length and "Al"
        // passes.
        if (isLettersOnly == false || driverName.text.isNullOrEmpty() || driverName.text!!.length < 2) {
            return "Lutfen alani kontrol ediniz"
        }
        return null
    }

    /**
     * Same rule as driverNameValidation, applied to the surname input.
     */
    private fun driverSurnameValidation() : String?{
        val driverSurname = fragmentView.findViewById<TextInputEditText>(R.id.surucu_detay_soyad)
        val pattern = Regex("^[a-zA-Z\\s]*\$")
        val isLettersOnly = pattern.matches(driverSurname.text.toString())
        if (isLettersOnly == false || driverSurname.text.isNullOrEmpty() || driverSurname.text!!.length < 2) {
            return "Lutfen alani kontrol ediniz"
        }
        return null
    }

    private fun driverEmailValidation() : String?{
        val driverEmail = fragmentView.findViewById<TextInputEditText>(R.id.surucu_detay_eposta)
        // Uses the platform's EMAIL_ADDRESS pattern. An empty field does not match, so it gets the
        // message too.
        if (Patterns.EMAIL_ADDRESS.matcher(driverEmail.text).matches().not()) {
            return "Lutfen alani kontrol ediniz"
        }
        return null
    }

    /**
     * Mirrors the phone kit's validity for whatever is currently in the attached phone input.
     */
    private fun phoneValidation() : String?{
        return if (phoneNumberKit.isValid().not()) {
            "Lutfen alani kontrol ediniz"
        } else {
            null
        }
    }

    /**
     * Expects day/month/year separated by slashes. It returns a message or null.
     */
    private fun birthdayValidation() : String?{
        val dogumTarihi = fragmentView.findViewById<TextInputEditText>(R.id.surucu_detay_dogum_tarihi)
        if (dogumTarihi.text.isNullOrEmpty()) {
            return "Lutfen alani kontrol ediniz"
        } else {
            if (dogumTarihi.text.isNullOrEmpty().not()) {
                val birthdayDate = dogumTarihi.text!!.split("/")
                // A part left empty or not a number ("14/05/") fails like a missing part.
                if (birthdayDate.size != 3 || birthdayDate.any { it.toIntOrNull() == null })
                    return "Lutfen alani kontrol ediniz"
                else {
                    // The day must be at most 31, the month at most 12, and the year exactly 4
                    // digits and no later than the current year minus 18. For example, "5/13/…"
                    // fails on the month because 13 is greater than 12.
                    if (birthdayDate[0].toInt() > 31 || birthdayDate[1].toInt() > 12 || (birthdayDate[2].toInt() > (Calendar.getInstance().get(Calendar.YEAR) - 18)) || birthdayDate[2].length != 4) {
                        return "Lutfen alani kontrol ediniz"
                    }
                }
            }
        }
        return null

    }

    /**
     * Inserts a slash after the day and the month while typing, and removes a slash together with
     * the digit before it while deleting.
     */
    private fun setTextWatcherToBirthDay() {
        dogumGunu.addTextChangedListener(object : TextWatcher {

            val dividerCharacter = "/"
            var edited = false

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // setText below fires onTextChanged again. This flag makes that second call return
                // at once instead of looping.
                if (edited) {
                    edited = false
                    return
                }
                // Trims to at most 10 characters, handles the slash at positions 2 and 5, writes
                // the text back and moves the cursor to the end.
                var working = getEditText()
                working = manageDateDivider(working, 2, start, before)
                working = manageDateDivider(working, 5, start, before)

                edited = true
                dogumGunu.setText(working)
                dogumGunu.setSelection(dogumGunu.text!!.length)
            }

            override fun afterTextChanged(s: Editable) {
            }

            // Acts only when the text length equals position. If the edit started before that
            // position, a slash is appended. Otherwise the last character is dropped. For example,
            // typing the second digit turns "12" into "12/", and deleting the slash from "12/05/"
            // leaves "12/05", which becomes "12/0".
            private fun manageDateDivider(working: String, position: Int, start: Int, before: Int) : String{
                var mWorking = working
                if (mWorking.length == position) {
                    if (before <= position && start < position) {
                        mWorking += dividerCharacter
                    } else {
                        mWorking = mWorking.dropLast(1)
                    }
                }
                return mWorking
            }

            // Caps the text at 10 characters, the length of dd/mm/yyyy.
            private fun getEditText(): String {
                return if (dogumGunu.text!!.length >= 10) dogumGunu.text.toString().substring(0, 10) else dogumGunu.text.toString()
            }

        })
    }

    /**
     * bottomSheetType chooses which label and code pair a pick updates: "bireysel" or "kurumsal".
     */
    private fun showCountryBottomSheet(bottomSheetType: String, countryList: List<CountryX>) {
        val dialog = DialogPlus.newDialog(requireActivity()).setContentHolder(ViewHolder(R.layout.bottom_sheet_ulke))
            .setContentHeight(getEightyPercentageHeight(requireActivity())).setContentBackgroundResource(R.drawable.rounded_dialog)
            .setOnDismissListener {
                // Removes every clickedCountryData observer of the view lifecycle, so a closed
                // sheet's observer does not react to later picks.
                viewModel.clickedCountryData.removeObservers(viewLifecycleOwner)
                hideKeyboard(requireActivity())
            }
            .create()

        val view = dialog.holderView
        val recycler = view.findViewById<RecyclerView>(R.id.country_recycler)
        val countryEditText = view.findViewById<TextInputEditText>(R.id.ara_country)
        val close = view.findViewById<ImageView>(R.id.back)

        hideKeyboard(requireActivity())

        close.setOnClickListener {
            dialog.dismiss()
        }

        recycler.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        countryAdapter.submitList(countryList)
        recycler.adapter = countryAdapter


        countryEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Narrows the list to the countries matching the search text
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Case-insensitive substring match on name_tr. An empty search shows the full
                // list.
                countryAdapter.submitList(countryList.filter { it.name_tr.toString().contains(s.toString(), ignoreCase = true) })
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        dialog.show()
        // LiveData replays its last value to this new observer. A replayed pick equal to the
        // current label is ignored by the check below, so the sheet does not close by itself.
        viewModel.clickedCountryData.observe(viewLifecycleOwner) {
            it?.let {
                // && binds tighter than ||, so this reads as: individual and name differs, or
                // corporate and name differs from the corporate label.
                if (it.name_tr != ulkeText.text.toString() && bottomSheetType == "bireysel" || (it.name_tr != kurumsalUlkeText.text.toString() && bottomSheetType == "kurumsal")) {
                    if (bottomSheetType == "bireysel") {
                        ulkeText.text = it.name_tr
                        ulkeCode = it.country_code.toString()
                    }
                    else {
                        kurumsalUlkeText.text = it.name_tr
                        kurumsalUlkeCode = it.country_code.toString()
                    }
                    dialog.dismiss()
                }
            }
        }
    }

    /**
     * Reuses the city sheet layout with its own header and filters on district_name.
     */
    private fun showDistrictBottomSheet(bottomSheetType: String, districtList: List<District>) {
        val dialog = DialogPlus.newDialog(requireActivity()).setContentHolder(ViewHolder(R.layout.bottom_sheet_sehir))
            .setContentHeight(getEightyPercentageHeight(requireActivity())).setContentBackgroundResource(R.drawable.rounded_dialog).setOnDismissListener {
                viewModel.clickedDistrictData.removeObservers(viewLifecycleOwner)
                hideKeyboard(requireActivity())
            }.create()

        val view = dialog.holderView
        val recycler = view.findViewById<RecyclerView>(R.id.city_recycler)
        val head = view.findViewById<TextView>(R.id.header_title)
        val districtEditText = view.findViewById<TextInputEditText>(R.id.ara_city)
        val close = view.findViewById<ImageView>(R.id.back)

        head.text = "İLÇE SEÇ"
        hideKeyboard(requireActivity())
        close.setOnClickListener {
            dialog.dismiss()
        }

        recycler.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        districtAdapter.submitList(districtList)
        recycler.adapter = districtAdapter


        districtEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Narrows the list to the districts matching the search text
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                districtAdapter.submitList(districtList.filter { it.district_name.toString().contains(s.toString(), ignoreCase = true) })
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        dialog.show()
        // Like the other sheets, it closes only when the pick differs from the current label for
        // its mode.
        viewModel.clickedDistrictData.observe(viewLifecycleOwner) {
            it?.let {
                if (it.district_name != districtText.text.toString() && bottomSheetType == "bireysel" || (it.district_name != kurumsalSehirText.text.toString() && bottomSheetType == "kurumsal")) {
                    if (bottomSheetType == "bireysel") {
                        districtText.text = it.district_name
                        districtCode = it.district_code.toString()
                    }
                    else {
                        kurumsalSehirText.text = it.city_name
                        kurumsalSehirCode = it.city_code.toString()
                    }
                    dialog.dismiss()
                }
            }
        }
    }

    /**
     * Shows cities for either mode and closes when a city differing from the mode's current label
     * is picked.
     */
    private fun showCityBottomSheet(bottomSheetType: String, cityList: List<CityX>) {
        val dialog = DialogPlus.newDialog(requireActivity()).setContentHolder(ViewHolder(R.layout.bottom_sheet_sehir))
            .setContentHeight(getEightyPercentageHeight(requireActivity())).setContentBackgroundResource(R.drawable.rounded_dialog)
            .setOnDismissListener {
                viewModel.clickedCityData.removeObservers(viewLifecycleOwner)
                hideKeyboard(requireActivity())
            }
            .create()

        val view = dialog.holderView
        val recycler = view.findViewById<RecyclerView>(R.id.city_recycler)
        val cityEditText = view.findViewById<TextInputEditText>(R.id.ara_city)
        val head = view.findViewById<TextView>(R.id.header_title)
        val close = view.findViewById<ImageView>(R.id.back)

        hideKeyboard(requireActivity())
        close.setOnClickListener {
            dialog.dismiss()
        }

        head.text = "ŞEHİR SEÇ"

        recycler.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        cityAdapter.submitList(cityList)
        recycler.adapter = cityAdapter

        cityEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Narrows the list to the cities matching the search text
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Case-insensitive substring match on city_name.
                cityAdapter.submitList(cityList.filter { it.city_name.toString().contains(s.toString(), ignoreCase = true) })
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        dialog.show()
        viewModel.clickedCityData.observe(viewLifecycleOwner) {
            it?.let {
                if (it.city_name != sehirText.text.toString() && bottomSheetType == "bireysel" || (it.city_name != kurumsalSehirText.text.toString() && bottomSheetType == "kurumsal")) {
                    if (bottomSheetType == "bireysel") {
                        sehirText.text = it.city_name
                        sehirCode = it.city_code.toString()
                        // A new individual city clears the district code and shows the
                        // placeholder. The district must then be picked again, and the account
                        // prefill treats that placeholder as no district.
                        districtCode = ""
                        districtText.text = "İlçe Seçilmedi"
                    }
                    else {
                        kurumsalSehirText.text = it.city_name
                        kurumsalSehirCode = it.city_code.toString()
                    }
                    dialog.dismiss()
                }
            }
        }
    }

    /**
     * Tapping either mode row calls toggleView with that mode's Boolean.
     */
    private fun initRadioButtonListener() {
        val bireyselLayout = fragmentView.findViewById<LinearLayout>(R.id.surucu_detay_biraysel)
        val kurumsalLayout = fragmentView.findViewById<LinearLayout>(R.id.surucu_detay_kurumsal)

        bireyselView = fragmentView.findViewById<LinearLayout>(R.id.bireysel_view)
        kurumsalView = fragmentView.findViewById<LinearLayout>(R.id.kurumsal_view)

        bireyselLayout.setOnClickListener {
           toggleView(ViewState.BIREYSEL.state)
        }

        kurumsalLayout.setOnClickListener {
            toggleView(ViewState.KURUMSAL.state)
        }
    }

    /**
     * Acts only when switching to the other mode. For KURUMSAL, state is false and state.not() is
     * true, so the condition reads "not already corporate". Each switch first clears the form
     * through resetFormData, then swaps the visible section and the radio drawables.
     */
    private fun toggleView(state: Boolean) {
        val bireyselRadiobutton = fragmentView.findViewById<ImageView>(R.id.surucu_detay_bireysel_radiobutton)
        val kurumsalRadiobutton = fragmentView.findViewById<ImageView>(R.id.surucu_detay_kurumsal_radiobutton)

        if (state == ViewState.BIREYSEL.state && boolBireysel != state) {
            resetFormData()
            boolBireysel = true
            boolKurumsal = false
            bireyselView.visibility = View.VISIBLE
            kurumsalView.visibility = View.GONE
            bireyselRadiobutton.background = AppCompatResources.getDrawable(requireContext(), R.drawable.ic_radio_button_selected)
            kurumsalRadiobutton.background = AppCompatResources.getDrawable(requireContext(), R.drawable.ic_radio_button)
        }
        else
            if (state == ViewState.KURUMSAL.state && boolKurumsal != state.not()) {
                resetFormData()
                boolKurumsal = true
                boolBireysel = false
                bireyselView.visibility = View.GONE
                kurumsalView.visibility = View.VISIBLE
                bireyselRadiobutton.background = AppCompatResources.getDrawable(requireContext(), R.drawable.ic_radio_button)
                kurumsalRadiobutton.background = AppCompatResources.getDrawable(requireContext(), R.drawable.ic_radio_button_selected)
            }
    }

    /**
     * Empties the address and company inputs and resets the location labels and codes.
     */
    private fun resetFormData() {
        val bireyselAddress = fragmentView.findViewById<TextInputEditText>(R.id.surucu_detay_adress)
        val kurumsalAddress = fragmentView.findViewById<TextInputEditText>(R.id.kurumsal_detay_adress)
        val kurumsalCompanyName = fragmentView.findViewById<TextInputEditText>(R.id.kurumsal_detay_sirket_unvani)
        val kurumsalTaxOffice = fragmentView.findViewById<TextInputEditText>(R.id.kurumsal_detay_vergi_dairesi)
        val kurumsalTaxNumber = fragmentView.findViewById<TextInputEditText>(R.id.kurumsal_detay_vergi_no)

        bireyselAddress.setText("")
        kurumsalAddress.setText("")
        kurumsalCompanyName.setText("")
        kurumsalTaxOffice.setText("")
        kurumsalTaxNumber.setText("")
        viewModel.clearAll()
        ulkeText.text = getString(R.string.country)
        sehirText.text = getString(R.string.city)
        kurumsalSehirText.text = getString(R.string.city)
        kurumsalUlkeText.text = getString(R.string.country)
        districtText.text = "İlçe"
        // The codes go with their labels, so a place must be picked again.
        ulkeCode = ""
        sehirCode = ""
        districtCode = ""
        kurumsalUlkeCode = ""
        kurumsalSehirCode = ""
    }

    /**
     * Updates only the label. ulkeCode is left unchanged.
     */
    override fun onCountrySelected(selectedCountry: CountryX) {
        ulkeText.text = selectedCountry.name_tr
    }

    /**
     * Updates only the label. sehirCode is left unchanged.
     */
    override fun onCitySelected(selectedCity: CityX) {
        sehirText.text = selectedCity.city_name
    }
}
