/*
 * Runs the account screen, where one inflated layout holds three panels: login, sign-up and
 * password reset. onViewCreated wires the panels through initView, and only one panel is visible
 * at a time, switched by toggleView or showForgetPasswordView. Login and sign-up buttons emit
 * click flows that are debounced and collected in the view lifecycle scope, and each accepted
 * press asks the view model for a LiveData result and observes it. Login success saves credentials
 * and the activation flag through RememberMe, then goes either to the activation screen or to
 * MainActivity; sign-up success always goes to the activation screen.
 */
package com.tallevia.arac.kiralama.ui.main.login

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.navigation.NavController
import androidx.navigation.findNavController

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.tallevia.arac.kiralama.R
import com.tallevia.arac.kiralama.common.BaseVMFragment
import com.tallevia.arac.kiralama.ui.main.MainActivity
import com.tallevia.arac.kiralama.util.EmailValidator
import com.tallevia.arac.kiralama.util.PasswordValidator
import com.tallevia.arac.kiralama.util.ProgressDiyalog
import com.tallevia.arac.kiralama.util.RememberMe
import com.tallevia.arac.kiralama.util.Toaster
import com.tallevia.arac.kiralama.util.clicks
import com.tallevia.arac.kiralama.util.def
import com.tallevia.arac.kiralama.util.getEightyPercentageHeight
import com.tallevia.arac.kiralama.util.gone
import com.tallevia.arac.kiralama.util.shared
import com.tallevia.arac.kiralama.util.visible
import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.ViewHolder

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import me.ibrahimsn.lib.PhoneNumberKit

class LoginSignUpFragment : BaseVMFragment<LoginSignUpViewModel>() {
    /**
     * Set in onCreateView and used later by the validation helpers and initSignUpView to look up
     * child views, so those must not run before the view is inflated.
     */
    lateinit var fragmentView: View
    lateinit var loginView: LinearLayout
    lateinit var forgetPasswordView: LinearLayout
    lateinit var signUpView: LinearLayout
    lateinit var loginViewButton: LinearLayout
    lateinit var signUpViewButton: LinearLayout
    lateinit var navController: NavController
    val mailValidator = EmailValidator()
    val passwordValidator = PasswordValidator()
    /**
     * Maps each panel to the Boolean that toggleView takes: true shows sign-up and false shows
     * login.
     */
    enum class ViewState(var state: Boolean) {
        SIGNUP(true), LOGIN(false)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        fragmentView = inflater.inflate(
            R.layout.fragment_login_signup, container, false
        )
        return fragmentView
    }

    override fun getViewModel(): Class<LoginSignUpViewModel> {
        return LoginSignUpViewModel::class.java
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The NavController is looked up from the inflated root, which is already attached to the
        // navigation host by this point in the lifecycle.
        navController = fragmentView.findNavController()
        initView(view)

    }

    private fun initView(view: View) {
        // The panel setups run before the lateinit panel fields below are assigned; this is fine
        // only because their listeners read those fields on a click, which cannot happen until
        // initView returns.
        initLoginView(view)
        initSignUpView(view)
        initForgetPasswordview(view)

        loginView = view.findViewById(R.id.account_login_view)
        signUpView = view.findViewById(R.id.account_signup_view)
        loginViewButton = view.findViewById(R.id.login_cardview_button)
        signUpViewButton = view.findViewById(R.id.signup_cardview_button)
        forgetPasswordView = view.findViewById(R.id.account_reset_password_view)
        signUpViewButton.setOnClickListener {
            toggleView(true)
        }

        loginViewButton.setOnClickListener {
            toggleView(false)
        }
    }

    /**
     * Hides both the login and sign-up panels so that only the reset form is visible; the reset
     * panel's two links leave this state.
     */
    private fun showForgetPasswordView() {
        visible(forgetPasswordView)
        gone(loginView)
        gone(signUpView)

    }

    private fun initForgetPasswordview(view: View) {
        val resetButton =
            view.findViewById<LinearLayout>(R.id.signup_cardview_reset_password_button)
        val resetEmail = view.findViewById<TextInputEditText>(R.id.login_reset_password_email)
        val rememberedView =
            view.findViewById<LinearLayout>(R.id.login_password_reset_remembered_password)
        val resetPasswordButton = view.findViewById<CardView>(R.id.login_password_reset_button)
        // An empty address is rejected locally with a toast, and no request is made.
        resetPasswordButton.setOnClickListener {
            if (resetEmail.text.toString().isNotEmpty()) {
                val dialog = ProgressDiyalog(requireContext(), false)
                // Each press observes whatever forgotThePassword returns; the progress dialog is
                // dismissed only if it is still showing when a result arrives.
                viewModel.forgotThePassword(resetEmail.text.toString()).observe(viewLifecycleOwner) {
                    if (dialog.isShowing) {
                        dialog.dismiss()
                    }

                    // On both success and failure the server's own message is shown; the fixed
                    // fallback text is used only when the result is null.
                    if (it != null && it.success) {
                        Toaster.toast(
                            requireActivity(),
                            it.data.message,
                            Toast.LENGTH_LONG
                        )
                    }else if (it != null && !it.success){
                        Toaster.toast(
                            requireActivity(),
                            it.data.message,
                            Toast.LENGTH_LONG
                        )
                    }else{
                        Toaster.toast(
                            requireActivity(),
                            "Bir hata oluştu lütfen tekrar deneyin.",
                            Toast.LENGTH_LONG
                        )
                    }
                }
            } else {
                Toaster.toast(
                    requireActivity(),
                    "Lütfen e-posta adresinizi girin.",
                    Toast.LENGTH_LONG
                )
            }
        }

        // Hides the reset panel and returns to login (false); the link below does the same but
        // opens sign-up (true).
        rememberedView.setOnClickListener {
            gone(forgetPasswordView)
            toggleView(false)
        }
        resetButton.setOnClickListener {
            gone(forgetPasswordView)
            toggleView(true)
        }

    }

    private fun initLoginView(view: View) {
        val loginEmail = view.findViewById<TextInputEditText>(R.id.login_email)
        val loginPassword = view.findViewById<TextInputEditText>(R.id.login_password)
        val loginButton = view.findViewById<CardView>(R.id.login_login_button)
        val forgotPasswordButton = view.findViewById<LinearLayout>(R.id.login_forgot_password)
        // debounce(150) passes a click only after 150 ms with no further click, so a quick double
        // tap becomes a single request; launchIn ties collection to the view lifecycle, so it
        // stops when the view is destroyed.
        loginButton.clicks().debounce(150).onEach {
            val email = loginEmail.text.toString()
            val password = loginPassword.text.toString()
            // Only emptiness is checked here, with no format check; either field empty gives a
            // toast and no request.
            if (email.isNotEmpty() && password.isNotEmpty()) {
                val dialog = ProgressDiyalog(requireContext(), false)
                viewModel.login(email, password).observe(viewLifecycleOwner) { result ->
                    if (dialog.isShowing) {
                        dialog.dismiss()
                    }
                    if (result != null && result.success) {
                        // The e-mail and password are stored along with the member number from the
                        // response, so later screens can use the saved login.
                        RememberMe.putUserDataToSharedFromRemoteServerResponse(email, password, result.data.memberNo.toString(), requireContext())
                        RememberMe.putIsActivationCodeRequired(requireContext(), result.data.activation)
                        // The activation flag from the response chooses the route: true opens the
                        // activation screen, false starts MainActivity.
                        if (result.data.activation) navController.navigate(LoginSignUpFragmentDirections.actionLoginSignUpFragmentToAccountActivisonFragment())
                        else makeIntentToMain()
                    } else {
                        Toaster.toast(
                            requireActivity(),
                            "Bir hata oluştu lütfen tekrar deneyin.",
                            Toast.LENGTH_LONG
                        )
                    }
                }
            } else {
                Toaster.toast(
                    requireActivity(),
                    "Lutfen alani kontrol ediniz",
                    Toast.LENGTH_LONG
                )
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)




        // Uses the same 150 ms debounce as the login button; the handler only switches panels.
        forgotPasswordButton.clicks().debounce(150).onEach {
            showForgetPasswordView()
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Starts MainActivity on top of the current activity; this fragment's activity is not finished
     * here.
     */
    fun makeIntentToMain() {
        val intent = Intent(requireActivity(), MainActivity::class.java)
        startActivity(intent)
    }


    /**
     * Each field is checked when it loses focus, and its message is written to its container's
     * helper text; a null result clears the message. The same validators gate the sign-up button.
     */
    private fun initSignUpView(view: View) {
        val mail = view.findViewById<TextInputEditText>(R.id.signup_mail)
        val mailContainer = view.findViewById<TextInputLayout>(R.id.email_address_container)
        val password = view.findViewById<TextInputEditText>(R.id.signup_password)
        val driverName = view.findViewById<TextInputEditText>(R.id.signup_name)
        val driverNameContainer = view.findViewById<TextInputLayout>(R.id.name_cotainer)
        val driverSurname = view.findViewById<TextInputEditText>(R.id.signup_surname)
        val driverSurnameContainer = view.findViewById<TextInputLayout>(R.id.surname_container)
        val signUpButton = view.findViewById<CardView>(R.id.signup_signup_button)
        val touCheckbox = view.findViewById<CheckBox>(R.id.signup_tou_checkbox)
        val phoneNumberHolder = fragmentView.findViewById<TextInputEditText>(R.id.signup_cep_telefonu)
        val driverSexPicker = fragmentView.findViewById<AutoCompleteTextView>(R.id.sex_picker_menu)
        // Never reassigned, so an empty string is always sent as the referral value.
        var referal = ""
        mail.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                mailContainer.helperText = driverEmailValidation()
            }
        }

        driverName.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                driverNameContainer.helperText = driverNameValidation()
            }
        }

        driverSurname.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                driverSurnameContainer.helperText = driverSurnameValidation()
            }
        }

        // The agreement links and gender choices must be set before the user can reach the button
        // below.
        initSpannableStrings(view)
        initSexPickerMenu()

        val phoneNumberHolderContainer =
            fragmentView.findViewById<TextInputLayout>(R.id.signup_cep_telefonu_holder)
        val holder =
            PhoneNumberKit.Builder(requireContext()).setIconEnabled(true).build()
        // PhoneNumberKit is attached with the "tr" country code; its isValid result is the only
        // check on the phone number.
        holder.attachToInput(phoneNumberHolderContainer, "tr")


        signUpButton.clicks().debounce(150).onEach {
            // All five checks must pass: terms checkbox ticked, e-mail, name and surname
            // validators returning null, and a valid phone number. The password and gender fields
            // are passed on without any check.
            if (touCheckbox.isChecked && driverEmailValidation() == null &&
                driverNameValidation() == null && driverSurnameValidation() == null &&
                holder.isValid
            ) {
                val dialog = ProgressDiyalog(requireContext(), false)
                // The gender value is the dropdown's current text, so if nothing was picked it is
                // an empty string.
                viewModel.signUp(
                    mail.text.toString(),
                    password.text.toString(),
                    driverName.text.toString(),
                    driverSurname.text.toString(),
                    driverSexPicker.text.toString(),
                    phoneNumberHolder.text.toString(),
                    referal
                ).observe(viewLifecycleOwner) { result ->
                    if (dialog.isShowing) {
                        dialog.dismiss()
                    }
                    if (result != null && result.success) {
                        // the activation screen sends the code with the stored e-mail
                        shared.pStr(requireContext(), def.tallevia_mail, mail.text.toString())
                        // After a successful sign-up the activation flag is always stored as true,
                        // unlike login, which copies it from the response.
                        RememberMe.putIsActivationCodeRequired(requireContext(), true)
                        navController.navigate(LoginSignUpFragmentDirections.actionLoginSignUpFragmentToAccountActivisonFragment())
                    } else {
                        Toaster.toast(
                            requireActivity(),
                            "Bir hata oluştu lütfen tekrar deneyin.",
                            Toast.LENGTH_LONG
                        )
                    }
                }
            } else {
                Toaster.toast(
                    requireActivity(),
                    "Lutfen alani kontrol ediniz",
                    Toast.LENGTH_LONG
                )
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)


    }

    /**
     * Returns null when the name is valid and the shared error text otherwise, which matches how
     * the focus listener and the sign-up gate read it.
     */
    private fun driverNameValidation(): String? {
        val driverName = fragmentView.findViewById<TextInputEditText>(R.id.signup_name)
        // The regex allows only ASCII letters and whitespace, so "Ali" and "Al" pass, "A" fails
        // the length test and "Ayşe" fails on the "ş". An empty field matches the regex and is
        // rejected by isNullOrEmpty.
        if (!driverName.text.toString().matches(Regex("^[a-zA-Z\\s]*$")) || driverName.text.isNullOrEmpty() || driverName.text!!.length < 2) {
            return "Lutfen alani kontrol ediniz"
        }

        return null
    }

    private fun driverSurnameValidation(): String? {
        val driverSurname = fragmentView.findViewById<TextInputEditText>(R.id.signup_surname)
        // Uses the same rule as the name check: at least two characters, all ASCII letters or
        // whitespace.
        if (!driverSurname.text.toString()
                .matches(Regex("^[a-zA-Z\\s]*$")) || driverSurname.text.isNullOrEmpty() || driverSurname.text!!.length < 2
        ) {
            return "Lutfen alani kontrol ediniz"
        }

        return null
    }

    private fun driverEmailValidation(): String? {
        val mail = fragmentView.findViewById<TextInputEditText>(R.id.signup_mail)
        val mailPattern = Patterns.EMAIL_ADDRESS.matcher(mail.text)
        if (!mailPattern.matches()) {
            return "Lutfen alani kontrol ediniz"
        }
        return null
    }

    private fun initSpannableStrings(view: View) {
        val touTextView = view.findViewById<TextView>(R.id.signup_tou_text)
        val disCountTextView = view.findViewById<TextView>(R.id.signup_discount_inform_text)
        val agreementInfoTextViewController =
            view.findViewById<TextView>(R.id.agreement_info)
        val winBonusTextView = view.findViewById<TextView>(R.id.win_bonus)
        // Colors only characters 20 and 21 of the win_bonus string, since the end index 22 is
        // exclusive; the string must be at least 22 characters long or setSpan throws.
        val spannable = SpannableString(getString(R.string.win_bonus))
        spannable.setSpan(
            ForegroundColorSpan(requireActivity().getColor(R.color.tallevia_default_green)),
            20,
            22,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        winBonusTextView.text = spannable

        //Spannable String USAGE AGREEMENT
        val spannableString = SpannableString(getString(R.string.term_of_usage_agreement))
        // Makes the first 16 characters (0 to 15) tappable; a tap opens the usage agreement in the
        // bottom-sheet WebView.
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                showSpannableDialog("https://api.carrental.example/api/v1/contracts?api_key=YOUR_API_KEY&api_password=YOUR_API_PASSWORD&type=kvkk1")
            }

            // After the default link styling is applied, the underline and the green color are
            // forced, so the link looks the same whatever the theme's link color is.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
                ds.color = requireContext().getColor(R.color.tallevia_default_green)
                ds.linkColor =
                    requireContext().getColor(R.color.tallevia_default_green)
            }
        }, 0, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        touTextView.text = spannableString
        touTextView.movementMethod = LinkMovementMethod.getInstance()

        //Spannable String DISCOUNT INFORM AGREEMENT
        val spannableStringDiscountInfo =
            SpannableString(getString(R.string.discount_inform_agreement))
        // Characters 100 to 134 (35 characters) become the link, so the discount_inform_agreement
        // string must be at least 135 characters long.
        spannableStringDiscountInfo.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                showSpannableDialog("https://api.carrental.example/api/v1/contracts?api_key=YOUR_API_KEY&api_password=YOUR_API_PASSWORD&type=tei")
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
                ds.color = requireContext().getColor(R.color.tallevia_default_green)
                ds.linkColor =
                    requireContext().getColor(R.color.tallevia_default_green)
            }
        }, 100, 135, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        disCountTextView.text = spannableStringDiscountInfo
        disCountTextView.movementMethod = LinkMovementMethod.getInstance()


        //Spannable String ACCOUNT AGREEMENT
        val spannableStringUserAgreement =
            SpannableString(getString(R.string.account_agreement))
        // Characters 18 to 36 (19 characters) of the account agreement text become the link to the
        // membership contract.
        spannableStringUserAgreement.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                showSpannableDialog("https://api.carrental.example/api/v1/contracts?api_key=YOUR_API_KEY&api_password=YOUR_API_PASSWORD&type=uye")
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
                ds.color = requireContext().getColor(R.color.tallevia_default_green)
                ds.linkColor =
                    requireContext().getColor(R.color.tallevia_default_green)
            }
        }, 18, 37, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        agreementInfoTextViewController.text = spannableStringUserAgreement
        agreementInfoTextViewController.movementMethod = LinkMovementMethod.getInstance()


    }

    /**
     * Opens a rounded bottom dialog whose height comes from getEightyPercentageHeight and which
     * holds a WebView and a close button; the dialog is built before show() so its holder view can
     * be wired first.
     */
    private fun showSpannableDialog(url: String) {
        val dialog = DialogPlus.newDialog(requireActivity())
            .setContentHolder(ViewHolder(R.layout.bottom_sheet_webview))
            .setContentHeight(getEightyPercentageHeight(requireActivity()))
            .setContentBackgroundResource(R.drawable.rounded_dialog)
            .create()
        val holderView = dialog.holderView
        val webView = holderView.findViewById<WebView>(R.id.web_view)
        val closeButtom = holderView.findViewById<ImageView>(R.id.close)
        closeButtom.setOnClickListener {
            dialog.dismiss()
        }
        // Setting a WebViewClient, even an empty one, keeps page navigation inside this WebView
        // instead of passing it to an external browser.
        webView.webViewClient = object : WebViewClient() {}
        webView.loadUrl(url)
        dialog.show()
    }

    private fun initSexPickerMenu() {
        val editTextFilledExposedDropdown =
            fragmentView.findViewById<AutoCompleteTextView>(R.id.sex_picker_menu)
        // Offers exactly two choices from string resources; sign-up reads back whichever text is
        // in the field.
        val items = listOf(getString(R.string.male), getString(R.string.famale))
        val adapter = ArrayAdapter(requireContext(), R.layout.dropdown_item, items)
        editTextFilledExposedDropdown.setAdapter(adapter)
    }

    /**
     * A Boolean other than the two enum values cannot occur, but the compiler cannot see that the
     * enum's (var) values cover both, so the when ends with an empty else branch.
     */
    fun toggleView(state: Boolean) {
        // Each branch shows one panel and hides the other. It does not touch the reset panel, so
        // callers that leave the reset view hide it themselves first.
        when (state) {
            ViewState.LOGIN.state -> {
                loginView.visibility = View.VISIBLE
                signUpView.visibility = View.GONE
            }

            ViewState.SIGNUP.state -> {
                loginView.visibility = View.GONE
                signUpView.visibility = View.VISIBLE
            }
            else -> {}
        }
    }

}
