/*
 * Loads, shows and updates one member's account form, keyed by the member id from RememberMe.
 * onCreateView inflates the layout and initView wires every widget. It asks the view model for the
 * account record and fills both the form and the fragment's fields from it. It also opens country,
 * city and district bottom sheets, whose picks return through the view model's clicked-item
 * LiveData and set the code fields. The update button gathers the form, checks the required
 * values, then runs identity validation, login with stored credentials and the credential update,
 * each started inside the previous call's observer.
 */
package com.tallevia.arac.kiralama.ui.main.account

import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.tallevia.arac.kiralama.R
import com.tallevia.arac.kiralama.common.BaseVMFragment
import com.tallevia.arac.kiralama.model.CityX
import com.tallevia.arac.kiralama.model.CountryX
import com.tallevia.arac.kiralama.model.District
import com.tallevia.arac.kiralama.util.ProgressDiyalog
import com.tallevia.arac.kiralama.util.RememberMe
import com.tallevia.arac.kiralama.util.Toaster
import com.tallevia.arac.kiralama.util.def
import com.tallevia.arac.kiralama.util.shared
import com.tallevia.arac.kiralama.util.birthdayJustYear
import com.tallevia.arac.kiralama.util.birthdayToString
import com.tallevia.arac.kiralama.util.getEightyPercentageHeight
import com.tallevia.arac.kiralama.util.hideKeyboard
import com.tallevia.arac.kiralama.util.setBack
import com.tallevia.arac.kiralama.util.toShowStyleBirthday
import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.ViewHolder

import me.ibrahimsn.lib.PhoneNumberKit

/**
 * The view model class comes from getViewModel, and the three list adapters below are built from
 * that same view model instance.
 */
class AccountInformationFragment : BaseVMFragment<AccountInformationViewModel>() {
    override fun getViewModel(): Class<AccountInformationViewModel> = AccountInformationViewModel::class.java
    /**
     * Holds the inflated layout; initView and the bottom sheets find their widgets through it, so
     * it must be assigned before initView runs.
     */
    lateinit var fragmentView: View
    /**
     * The birthday field, kept as a field so the birthday text watcher and the update click can
     * both reach it.
     */
    lateinit var dogumGunu: TextInputEditText
    lateinit var ulkeText: TextView
    lateinit var sehirText: TextView
    lateinit var districtText: TextView

    /**
     * Set on each update click from the birthday field through birthdayJustYear; validateTc
     * receives it next to the name, surname and id number.
     */
    var dogumTarihiYil: String = ""

    /**
     * Country, city and district codes are kept as digit strings and stay empty until the account
     * load or a sheet pick sets them. The update click turns a non-empty code into an Int with
     * toInt, which throws on non-numeric text.
     */
    var sehirCode: String = ""
    var districtCode: String = ""
    var ulkeCode: String = ""
    /**
     * The fields from here to cinsiyet copy the values the account load received; cinsiyet holds
     * the gender index as text.
     */
    var ad: String = ""
    var soyad: String = ""
    var tcPass: String = ""
    var dogumTarihi: String = ""
    var eposta: String = ""
    var telefon: String = ""
    var addres: String = ""
    var ulkeYazi: String = ""
    var sehirYazi: String = ""
    var ilceYazi: String = ""
    var cinsiyet: String = ""
    /**
     * These mirror the four permission checkboxes as loaded. The update click reads the checkboxes
     * into local 0/1 values and does not use these fields.
     */
    var kampanyaPer: Boolean = false
    var epostaPer: Boolean = false
    var smsPer: Boolean = false
    var telefonPer: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is inflated with attachToRoot false, because the fragment manager adds the
        // returned view to the container itself.
        fragmentView = inflater.inflate(R.layout.fragment_account_informations, container, false)
        // initView needs fragmentView, so it runs after the inflate and before the view is
        // returned.
        initView()
        return fragmentView
    }

    fun initView() {
        // Form values are kept between clicks; empty fields keep the last entered value
        var sName = ""
        var sSurname = ""
        var sTc = ""
        var sBirtday = ""
        var sGender = -1
        var sCountryCode = ""
        var sPhone = ""
        var sAdress = ""
        var sCountry = 0
        var sCity = 0
        var sDistrict = 0
        // This dialog is dismissed when the account record arrives and on the failure paths of the
        // update flow.
        val diyalog = ProgressDiyalog(requireContext(), false)
        val toolbar = fragmentView.findViewById<Toolbar>(R.id.toolbar)
        setBack(toolbar, requireActivity())
        val nameTV = fragmentView.findViewById<TextInputEditText>(R.id.account_info_name)
        val surnameTV = fragmentView.findViewById<TextInputEditText>(R.id.account_info_surname)
        val tcNoTV = fragmentView.findViewById<TextInputEditText>(R.id.account_info_tc_passport)
        val mailTV = fragmentView.findViewById<AutoCompleteTextView>(R.id.account_info_mail)
        val emailHolder = fragmentView.findViewById<TextInputLayout>(R.id.email_container)
        val phoneHolder = fragmentView.findViewById<TextInputLayout>(R.id.account_info_phone_holder)
        val phoneTV = fragmentView.findViewById<TextInputEditText>(R.id.account_info_phone)
        val addresTV = fragmentView.findViewById<TextInputEditText>(R.id.account_info_adress)
        val sexPicker = fragmentView.findViewById<AutoCompleteTextView>(R.id.account_sex_picker_menu)
        val infoChec = fragmentView.findViewById<MaterialCheckBox>(R.id.want_get_information)
        val mailCheck = fragmentView.findViewById<MaterialCheckBox>(R.id.want_get_mail)
        val smsCheck = fragmentView.findViewById<MaterialCheckBox>(R.id.want_get_sms)
        val phoneCheck = fragmentView.findViewById<MaterialCheckBox>(R.id.want_get_phone)
        val updaet = fragmentView.findViewById<CardView>(R.id.update_uyelik)
        val ulkeSecim = fragmentView.findViewById<LinearLayout>(R.id.surucu_detay_ulke)
        val ilSecim = fragmentView.findViewById<LinearLayout>(R.id.surucu_detay_sehir)
        val ilceSecim = fragmentView.findViewById<LinearLayout>(R.id.surucu_detay_ilce)
        // dogumGunu must be assigned before setTextWatcherToBirthDay, which attaches its watcher
        // to this field.
        dogumGunu = fragmentView.findViewById<TextInputEditText>(R.id.account_info_birthday)
        ulkeText = fragmentView.findViewById<TextView>(R.id.surucu_detay_ulke_text)
        sehirText = fragmentView.findViewById<TextView>(R.id.surucu_detay_sehir_text)
        districtText = fragmentView.findViewById<TextView>(R.id.surucu_detay_ilce_text)
        val sexPickerMenu = fragmentView.findViewById<AutoCompleteTextView>(R.id.account_sex_picker_menu)
        // The option order sets the gender index: position 0 is the famale string and position 1
        // is the male string. The account load uses the stored gender number directly as an index
        // into this list.
        val genderOptions = arrayOf(getString(R.string.famale), getString(R.string.male))
        var genderList = listOf(*genderOptions)
        val adapter = ArrayAdapter(requireContext(), R.layout.dropdown_item, genderList)
        sexPickerMenu.setAdapter(adapter)
        // PhoneNumberKit is attached to the phone layout with region "tr". The same instance later
        // parses the typed number on update and formats the loaded number.
        val phoneNumberKit = PhoneNumberKit.Builder(requireContext())
            .setIconEnabled(true)
            .build()
        phoneNumberKit.attachToInput(phoneHolder, "tr")
        setTextWatcherToBirthDay()
        // Turns part of the campaign-permission checkbox label into a link that opens the contract
        // page.
        initSpannabbleAggrement()
        // Each tap registers another observer on the countries LiveData. The sheet opens once a
        // successful result is delivered, at once if one is already held.
        ulkeSecim.setOnClickListener {
            val ulkeDiyalog = ProgressDiyalog(requireContext(), false)
            viewModel.countries.observe(viewLifecycleOwner) {
                ulkeDiyalog.dismiss()
                if (it != null) {
                    if (it.success) {
                        showCountryBottomSheet("bireysel", it.data.countrys)
                    }
                }
            }
        }
        // The city picker works like the country picker but reads the cities LiveData and also
        // closes its progress dialog only if it is still showing.
        ilSecim.setOnClickListener {
            val sehirDiyalog = ProgressDiyalog(requireContext(), false)
            viewModel.cities.observe(viewLifecycleOwner) {

                if (sehirDiyalog.isShowing) {
                    sehirDiyalog.dismiss()
                }
                if (it != null) {
                    if (it.success) {
                        showCityBottomSheet("bireysel", it.data.citys)
                    }
                }
            }

        }
        ilceSecim.setOnClickListener {
            // If no city is stored in the view model yet but a city code is known, a CityX is
            // built from that code and the shown city name. For example, code "34" gives CityX(34,
            // name, 0, "").
            if (viewModel.clickedCityData.value == null) {
                if (sehirCode.isNotEmpty()) {
                    viewModel.clickedCityData.value = CityX(
                        sehirCode.toInt(),
                        sehirText.text.toString(),
                        0,
                        ""
                    )
                }
            }
            // The tap stops here only when there is no stored city, no city code and no city text.
            // In every other case the districts LiveData is observed.
            if (viewModel.clickedCityData.value == null) {
                if (sehirCode.isEmpty()) {
                    if (sehirText.text.isNullOrEmpty()) {
                        return@setOnClickListener
                    }
                }
            }
            val districtDiyalog = ProgressDiyalog(requireContext(), false)
            viewModel.districts.observe(viewLifecycleOwner) {

                if (districtDiyalog.isShowing) {
                    districtDiyalog.dismiss()
                }
                if (it != null) {
                    if (it.success) {
                        showDistrictBottomSheet("bireysel", it.data.districts)
                    }
                }
            }

        }
        // A new progress dialog is made for each tap of the update button.
        updaet.setOnClickListener {
            val currentDiyalog = ProgressDiyalog(requireContext(), false)
            if (!nameTV.text.isNullOrEmpty()) {
                sName = nameTV.text.toString()
            }
            if (!surnameTV.text.isNullOrEmpty()) {
                sSurname = surnameTV.text.toString()
            }
            if (!tcNoTV.text.isNullOrEmpty()) {
                sTc = tcNoTV.text.toString()
            }
            if (!dogumGunu.text.isNullOrEmpty()) {
                // sBirtday is the birthdayToString form of the shown text, and it is what the
                // credential update receives.
                sBirtday = birthdayToString(dogumGunu.text.toString())
                dogumTarihiYil = birthdayJustYear(dogumGunu.text.toString())
            }
            if (!sexPicker.text.isNullOrEmpty()) {
                // Only the exact text "Kadın" maps to 0; any other non-empty text maps to 1. An
                // empty picker leaves the previous value, which starts at -1.
                sGender = if (sexPicker.text.toString() == "Kadın") 0 else 1
            }
            if (!phoneTV.text.isNullOrEmpty()) {
                val phone = phoneNumberKit.parsePhoneNumber(phoneTV.text.toString(), "tr")
                // Text that cannot be parsed leaves both empty, so the required check stops it.
                sCountryCode = phone?.countryCode?.toString() ?: ""
                sPhone = phone?.nationalNumber?.toString() ?: ""
            }
            // With no code, sCountry keeps its last value, which starts at 0. The same holds for
            // city and district.
            if (ulkeCode.isNotEmpty()) {
                sCountry = ulkeCode.toInt()
            }
            if (sehirCode.isNotEmpty()) {
                sCity = sehirCode.toInt()
            }
            if (districtCode.isNotEmpty()) {
                sDistrict = districtCode.toInt()
            }
            if (!addresTV.text.isNullOrEmpty()) {
                sAdress = addresTV.text.toString()
            }
            // These local 0/1 values hide the Boolean fields of the same names, so the update
            // sends the current checkbox states.
            val kampanyaPer = if (infoChec.isChecked) 1 else 0
            val epostaPer = if (mailCheck.isChecked) 1 else 0
            val smsPer = if (smsCheck.isChecked) 1 else 0
            val telefonPer = if (phoneCheck.isChecked) 1 else 0
            // Country, city, district and mail are not part of this required check. Empty codes
            // are sent as their last values, starting at 0.
            if (
                sName.isNotEmpty() &&
                sSurname.isNotEmpty() &&
                sTc.isNotEmpty() &&
                sBirtday.isNotEmpty() &&
                sGender != -1 &&
                sPhone.isNotEmpty() &&
                sAdress.isNotEmpty()

            ) {

                // The chain runs in order. validateTc must succeed with a true status, then login
                // runs with the mail and password stored in shared preferences, and then
                // updateUserCredentials runs inside the login observer. Each call's LiveData is
                // observed with the view's lifecycle owner.
                viewModel.validateTc(sName, sSurname, sTc, dogumTarihiYil)
                    .observe(viewLifecycleOwner) {
                        if (currentDiyalog.isShowing) {
                            currentDiyalog.dismiss()
                        }
                        if (it != null && it.success) {
                            if (it.data.status && it.data != null && it.data.status) {
                                // The login result valeu is not read, so any value the login
                                // LiveData emits starts the credential update.
                                viewModel.login(
                                    shared.gStr(
                                        requireContext(),
                                        def.tallevia_mail
                                    ),
                                    shared.gStr(
                                        requireContext(),
                                        def.tallevia_password
                                    )
                                )
                                    .observe(viewLifecycleOwner) { valeu ->

                                        viewModel.updateUserCredentials(
                                            RememberMe.getMemeberId(requireContext()),
                                            sName,
                                            sSurname,
                                            sTc,
                                            sCountryCode,
                                            sPhone,
                                            sGender,
                                            sBirtday,
                                            sCountry,
                                            sCity,
                                            sAdress,
                                            kampanyaPer,
                                            epostaPer,
                                            smsPer,
                                            telefonPer,
                                            sDistrict
                                        ).observe(viewLifecycleOwner) {
                                            if (diyalog.isShowing) {
                                                diyalog.dismiss()
                                            }
                                            if (it != null && it.success) {
                                                // After a successful update the stored name and
                                                // surname are replaced, so other screens that read
                                                // RememberMe show the new values.
                                                RememberMe.putNameSurname(
                                                    sName,
                                                    sSurname,
                                                    requireContext()
                                                )
                                                Toaster.toast(
                                                    requireContext(),
                                                    "Üyelik bilgileriniz başarıyla güncellendi",
                                                    Toast.LENGTH_LONG
                                                )
                                            } else {
                                                Toaster.toast(
                                                    requireContext(),
                                                    "Bir hata oluştu lütfen tekrar deneyin.",
                                                    Toast.LENGTH_LONG
                                                )

                                            }
                                        }
                                    }
                            } else {
                                // This branch runs when the request succeeded but the status check
                                // failed, meaning the entered details did not match the id number.
                                if (diyalog.isShowing) {
                                    diyalog.dismiss()
                                }
                                Toaster.toast(
                                    requireContext(),
                                    "Bilgileriniz ile TC kimlik numaranız eşleşmedi , bilgilerinizi kontrol ediniz.",
                                    Toast.LENGTH_LONG
                                )
                            }
                        } else {
                            // This branch runs when validateTc returned null or an unsuccessful
                            // result.
                            if (diyalog.isShowing) {
                                diyalog.dismiss()
                            }
                            Toaster.toast(
                                requireContext(),
                                "Bir hata oluştu lütfen tekrar deneyin.",
                                Toast.LENGTH_LONG
                            )
                        }
                    }


            } else {
                // This branch runs when a required value is still empty after merging the fields
                // with the values kept from earlier taps.
                if (currentDiyalog.isShowing) {
                    currentDiyalog.dismiss()
                }
                Toaster.toast(requireContext(), "Lütfen tüm boşlukları doldurunuz.")
            }

        }
        // The account record fills both the visible fields and the copied fields. Each text value
        // is applied only when it is not null, so a null keeps the widget's layout text.
        viewModel.getAccountInfo(RememberMe.getMemeberId(requireContext()))
            .observe(viewLifecycleOwner) {

                if (diyalog.isShowing) {
                    diyalog.dismiss()
                }

                if (it != null) {
                    if (it.success) {

                        if (it.data.member.name != null) {
                            nameTV.setText(it.data.member.name)
                            ad = it.data.member.name
                        }
                        if (it.data.member.sur_name != null) {
                            surnameTV.setText(it.data.member.sur_name)
                            soyad = it.data.member.sur_name
                        }
                        if (it.data.member.tc_passport_no != null) {

                            tcNoTV.setText(it.data.member.tc_passport_no.toString())
                            tcPass = it.data.member.tc_passport_no.toString()

                        }
                        if (it.data.member.birthday != null) {
                            // The stored birthday goes through toShowStyleBirthday before it is
                            // shown. That setText also passes through the birthday watcher, which
                            // leaves a full 10-character value unchanged.
                            dogumGunu.setText(
                                toShowStyleBirthday(
                                    it.data.member.birthday
                                )
                            )
                            dogumTarihi = it.data.member.birthday
                        }
                        if (it.data.member.email != null) {
                            mailTV.setText(it.data.member.email)
                            eposta = it.data.member.email
                        }
                        if (it.data.member.telephone != null) {
                            // The shown number is geo_code and telephone joined together, then
                            // formatted for region "tr". The telefon field keeps only the
                            // telephone part.
                            phoneTV.setText(
                                phoneNumberKit.formatPhoneNumber(
                                    "${it.data.member.geo_code}${it.data.member.telephone}",
                                    "tr"
                                )
                            )
                            telefon = it.data.member.telephone
                        }
                        if (it.data.member.address != null) {
                            addresTV.setText(it.data.member.address.toString())
                            addres = it.data.member.address.toString()
                        }
                        // The stored gender number is used as the adapter index, so 0 shows the
                        // first option and 1 the second. The false flag sets the text without
                        // filtering the dropdown.
                        sexPicker.setText(adapter.getItem(it.data.member.gender).toString(), false)
                        sexPickerMenu.setAdapter(adapter)
                        cinsiyet = it.data.member.gender.toString()
                        if (it.data.member.country != null) {
                            ulkeText.text = it.data.member.country.toString()
                            ulkeYazi = it.data.member.country.toString()
                            // The member gives the country's name only: "Türkiye" is code 1. Any
                            // other country leaves ulkeCode empty, so 0 is sent and the member's
                            // country stays. A pick from the country sheet sets its own code.
                            if (it.data.member.country == "Türkiye") ulkeCode = "1"
                        }
                        if (it.data.member.city != null) {
                            sehirText.text = it.data.member.city.toString()
                            sehirYazi = it.data.member.city.toString()
                            // Storing the member's city in clickedCityData serves two purposes.
                            // The district picker has a city to work from, and the city sheet
                            // observer, which gets this value when it registers, sees a name equal
                            // to sehirText and does not close at once.
                            viewModel.clickedCityData.value = CityX(
                                it.data.member.city_code,
                                it.data.member.city,
                                0,
                                ""
                            )
                            sehirCode = it.data.member.city_code.toString()
                        }
                        if (it.data.member.district != null) {
                            districtText.text = it.data.member.district.toString()
                            ilceYazi = it.data.member.district.toString()
                            districtCode = it.data.member.district_code.toString()

                        }
                        // Each permission maps the same way: 1 checks the box and sets the mirror
                        // field true, while 0 or any other value leaves both unchecked and false.
                        when (it.data.member.campaign_permission) {
                            0 -> {
                                infoChec.isChecked = false
                                kampanyaPer = false
                            }
                            1 -> {
                                infoChec.isChecked = true
                                kampanyaPer = true
                            }
                            else -> {
                                infoChec.isChecked = false
                                kampanyaPer = false
                            }
                        }
                        when (it.data.member.email_permission) {
                            0 -> {
                                mailCheck.isChecked = false
                                epostaPer = false
                            }
                            1 -> {
                                mailCheck.isChecked = true
                                epostaPer = true
                            }
                            else -> {
                                mailCheck.isChecked = false
                                epostaPer = false
                            }
                        }
                        when (it.data.member.sms_permission) {
                            0 -> {
                                smsCheck.isChecked = false
                                smsPer = false
                            }
                            1 -> {
                                smsCheck.isChecked = true
                                smsPer = true
                            }
                            else -> {
                                smsCheck.isChecked = false
                                smsPer = false
                            }
                        }
                        when (it.data.member.telephone_permission) {
                            0 -> {
                                phoneCheck.isChecked = false
                                telefonPer = false
                            }
                            1 -> {
                                phoneCheck.isChecked = true
                                telefonPer = true
                            }
                            else -> {
                                phoneCheck.isChecked = false
                                telefonPer = false
                            }
                        }
                    }
                }

            }


    }

    private fun initSpannabbleAggrement() {
        // want_get_information is the campaign checkbox, and MaterialCheckBox is a TextView, so
        // its label can carry spans.
        val designText = fragmentView.findViewById<TextView>(R.id.want_get_information)
        val designFullText = getString(R.string.elektronik_ilet_almak_istiyorum)
        val ss = SpannableString(designFullText)
        // The span covers characters 42 to 65 of the string resource. The resource text must be at
        // least 65 characters long, or setSpan throws.
        ss.setSpan(object : ClickableSpan() {
            override fun onClick(textView: View) {
                showSpannableDialog("https://api.rental.example/api/v1/contracts?api_key=YOUR_API_KEY&api_password=YOUR_API_PASSWORD&type=tei")
            }

            // The span draws its text underlined and in the default green for both the text and
            // link colours.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
                ds.color = requireContext().getColor(R.color.tallevia_default_green)
                ds.linkColor = requireContext().getColor(R.color.tallevia_default_green)

            }
        }, 42, 65, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        designText.text = ss
        // LinkMovementMethod is what lets a tap on the ClickableSpan reach onClick; without it the
        // span only changes how the text looks.
        designText.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Opens the given address in a web view shown in a dialog at the height from
     * getEightyPercentageHeight, with a close button.
     */
    private fun showSpannableDialog(link: String) {
        val diyalog = DialogPlus.newDialog(requireActivity())
            .setContentHolder(ViewHolder(R.layout.bottom_sheet_webview))
            .setContentHeight(getEightyPercentageHeight(requireActivity()))
            .setContentBackgroundResource(R.drawable.rounded_dialog)
            .create()
        val innerView = diyalog.holderView
        val webView = innerView.findViewById<WebView>(R.id.web_view)
        val closed = innerView.findViewById<ImageView>(R.id.close)
        closed.setOnClickListener {
            diyalog.dismiss()
        }
        // Setting a plain WebViewClient keeps page navigation inside this WebView instead of
        // handing links to another app.
        webView.webViewClient = object : WebViewClient() {}
        webView.loadUrl(link)
        diyalog.show()
    }

    /**
     * Returns an error message when the mail field does not match Patterns.EMAIL_ADDRESS, and null
     * when it does.
     */
    private fun driverEmailValidation(): String? {
        val mail = fragmentView.findViewById<AutoCompleteTextView>(R.id.account_info_mail)

        return if (!Patterns.EMAIL_ADDRESS.matcher(mail.text).matches()) {
            // not a valid email address
            "Lutfen alani kontrol ediniz"
        } else {
            // a valid email address
            null
        }
    }

    /**
     * Shows the country list with a search box. A pick arrives through
     * viewModel.clickedCountryData, which CountryAdapter is built with. Dismissing the sheet
     * removes that LiveData's observers for this view, so a later opening starts with one
     * observer.
     */
    private fun showCountryBottomSheet(form: String, countryList: List<CountryX>) {
        val diyalog = DialogPlus.newDialog(requireActivity())
            .setContentHolder(ViewHolder(R.layout.bottom_sheet_ulke))
            .setContentHeight(getEightyPercentageHeight(requireActivity()))
            .setContentBackgroundResource(R.drawable.rounded_dialog)
            .setOnDismissListener {
                viewModel.clickedCountryData.removeObservers(viewLifecycleOwner)
                hideKeyboard(requireActivity())
            }
            .create()

        hideKeyboard(requireActivity())

        val view = diyalog.holderView

        val countryRecycler = view.findViewById<RecyclerView>(R.id.country_recycler)
        val sortET = view.findViewById<TextInputEditText>(R.id.ara_country)
        val backButton = view.findViewById<ImageView>(R.id.back)
        backButton.setOnClickListener {
            diyalog.dismiss()
        }
        countryRecycler.layoutManager = LinearLayoutManager(
            requireContext(),
            RecyclerView.VERTICAL,
            false
        )
        // The lazy countryAdapter is the same instance on every opening, and each opening gives it
        // the full list again.
        countryAdapter.submitList(countryList)
        countryRecycler.adapter = countryAdapter
        sortET.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // filters the list by the typed text
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                countryAdapter.submitList(countryList.filter {
                    // The match is a case-insensitive substring test on name_tr. For example,
                    // typing "tur" keeps "Türkiye" only if the text contains those exact letters,
                    // since "u" and "ü" are different letters.
                    it.name_tr.toString().contains(s.toString(), ignoreCase = true)
                })
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        diyalog.show()
        // LiveData hands a new observer its latest value. The name comparison stops a stored pick
        // that equals the shown country from closing the sheet at once. A different pick sets
        // ulkeText and ulkeCode, then dismisses the sheet.
        viewModel.clickedCountryData.observe(viewLifecycleOwner) { valeu ->
            if (valeu != null) {
                if (valeu.name_tr != ulkeText.text.toString() && form == "bireysel") {
                    when (form) {
                        "bireysel" -> {
                            ulkeText.text = valeu.name_tr
                            ulkeCode = valeu.country_code.toString()
                        }
                    }
                    diyalog.dismiss()
                }
            }
        }
    }

    /**
     * Shows the district list using the city sheet layout. The pick arrives through
     * viewModel.clickedDistrictData, whose observers are removed when the sheet is dismissed.
     */
    private fun showDistrictBottomSheet(form: String, districtList: List<District>) {
        val diyalog = DialogPlus.newDialog(requireActivity())
            .setContentHolder(
                ViewHolder(
                    R.layout
                        .bottom_sheet_sehir
                )
            )
            .setContentHeight(getEightyPercentageHeight(requireActivity()))
            .setContentBackgroundResource(R.drawable.rounded_dialog)
            .setOnDismissListener {
                viewModel.clickedDistrictData.removeObservers(viewLifecycleOwner)
                hideKeyboard(requireActivity())
            }
            .create()

        val view = diyalog.holderView
        val citiesRecycler = view.findViewById<RecyclerView>(R.id.city_recycler)
        val headerText = view.findViewById<TextView>(R.id.header_title)
        val sortET = view.findViewById<TextInputEditText>(R.id.ara_city)
        val backButton = view.findViewById<ImageView>(R.id.back)

        // The header is set here because the shared city layout has its own title.
        headerText.text = "İLÇE SEÇ"

        hideKeyboard(requireActivity())
        backButton.setOnClickListener {
            diyalog.dismiss()
        }
        citiesRecycler.layoutManager = LinearLayoutManager(
            requireContext(),
            RecyclerView.VERTICAL,
            false
        )
        districtAdapter.submitList(districtList)
        citiesRecycler.adapter = districtAdapter
        sortET.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // filters the list by the typed text
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                districtAdapter.submitList(districtList.filter {
                    // Filters on district_name with a case-insensitive substring test, and hands
                    // the adapter a new filtered list on each change.
                    it.district_name.toString().contains(s.toString(), ignoreCase = true)
                })
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        diyalog.show()
        viewModel.clickedDistrictData.observe(viewLifecycleOwner) { valeu ->
            if (valeu != null) {
                // A pick whose name differs from the shown district dismisses the sheet. Only the
                // "bireysel" form also sets the text and districtCode.
                if (valeu.district_name != districtText.text.toString()) {
                    when (form) {
                        "bireysel" -> {
                            districtText.text = valeu.district_name
                            districtCode = valeu.district_code.toString()
                        }

                    }
                    diyalog.dismiss()
                }
            }
        }
    }

    /**
     * Shows the city list with search. A pick with a new name sets sehirText and sehirCode and
     * closes the sheet. Dismissal removes the clickedCityData observers, which also covers the
     * observer added here.
     */
    private fun showCityBottomSheet(form: String, cityList: List<CityX>) {
        val diyalog = DialogPlus.newDialog(requireActivity())
            .setContentHolder(ViewHolder(R.layout.bottom_sheet_sehir))
            .setContentHeight(getEightyPercentageHeight(requireActivity()))
            .setContentBackgroundResource(R.drawable.rounded_dialog)
            .setOnDismissListener {
                viewModel.clickedCityData.removeObservers(viewLifecycleOwner)
                hideKeyboard(requireActivity())
            }
            .create()

        hideKeyboard(requireActivity())
        val view = diyalog.holderView
        val citiesRecycler = view.findViewById<RecyclerView>(R.id.city_recycler)
        val sortET = view.findViewById<TextInputEditText>(R.id.ara_city)
        val backButton = view.findViewById<ImageView>(R.id.back)
        backButton.setOnClickListener {
            diyalog.dismiss()
        }
        citiesRecycler.layoutManager = LinearLayoutManager(
            requireContext(),
            RecyclerView.VERTICAL,
            false
        )
        cityAdapter.submitList(cityList)
        citiesRecycler.adapter = cityAdapter
        sortET.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // filters the list by the typed text
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                cityAdapter.submitList(cityList.filter {
                    it.city_name.toString().contains(s.toString(), ignoreCase = true)
                })
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        diyalog.show()
        // The account load put the member's city in clickedCityData, so this observer first
        // receives that city. It closes the sheet only for a city whose name differs from
        // sehirText.
        viewModel.clickedCityData.observe(viewLifecycleOwner) { valeu ->
            if (valeu != null) {
                if (valeu.city_name != sehirText.text.toString() && form == "bireysel") {
                    when (form) {
                        "bireysel" -> {
                            sehirText.text = valeu.city_name
                            sehirCode = valeu.city_code.toString()
                        }
                    }
                    diyalog.dismiss()
                }
            }
        }
    }

    /**
     * The adapters are created on first use and kept for the fragment's life. Each gets the view
     * model, which is where a tapped row is reported.
     */
    private val countryAdapter: CountryAdapter by lazy {
        CountryAdapter(viewModel)
    }
    private val cityAdapter: CityAdapter by lazy {
        CityAdapter(viewModel)
    }

    private val districtAdapter: DistrictAdapter by lazy {
        DistrictAdapter(viewModel)
    }

    /**
     * Shapes the birthday field as two characters, a slash, two characters, a slash, then the
     * rest, up to 10 characters. The watcher sets the field's text itself, so the edited flag
     * skips the change event that its own setText causes.
     */
    private fun setTextWatcherToBirthDay() {
        dogumGunu.addTextChangedListener(object : TextWatcher {
            var edited = false
            val dividerCharacter = "/"

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                // Without this flag, the setText below would run this method again and loop.
                if (edited) {
                    edited = false
                    return
                }
                var working = getEditText()

                // Typing "1" then "2" gives "12" with start 1 and before 0. Length 2 equals the
                // position and start is below 2, so a slash is added, giving "12/". Typing "03"
                // later reaches length 5 and gives "12/03/".
                working = manageDateDivider(working, 2, start, before)
                working = manageDateDivider(working, 5, start, before)

                edited = true
                // The cursor is moved to the end because setText resets the selection.
                dogumGunu.setText(working)
                dogumGunu.setSelection(dogumGunu.text!!.length)

            }


            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable) {}

            private fun getEditText(): String {
                // Text longer than 10 characters is cut to its first 10, so an eleventh typed
                // character is dropped.
                return if (dogumGunu.text!!.length >= 10)
                    dogumGunu.text.toString().substring(0, 10)
                else
                    dogumGunu.text.toString()
            }

            // Acts only when the text length equals the divider position. An insertion before that
            // position adds the slash. Anything else drops the last character, so deleting the
            // slash from "12/" (start 2, before 1) leaves "1".
            private fun manageDateDivider(
                working: String,
                position: Int,
                start: Int,
                before: Int
            ): String {
                var result = working
                if (result.length == position) {
                    if (before <= position && start < position)
                        result += dividerCharacter
                    else
                        result = result.dropLast(1)
                }
                return result
            }
        })
    }

}
