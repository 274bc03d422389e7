// Stand-in for PhoneNumberKit (me.ibrahimsn.lib), which no registry that this build reaches serves:
// only the members the app calls. The number rules (validity, parsing, formatting, examples) come
// from Google's libphonenumber (com.googlecode.libphonenumber on Maven Central), as in the library.
package me.ibrahimsn.lib

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputLayout
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber
import java.util.Locale

class PhoneNumberKit private constructor(private val context: Context, private val isIconEnabled: Boolean) {

    private val phoneUtil: PhoneNumberUtil = PhoneNumberUtil.getInstance()

    private var input: TextInputLayout? = null

    /** upper-case ISO region of the attached input ("TR") */
    private var region: String = ""

    /** Whether the attached input holds a valid number (the library's form: a property). */
    val isValid: Boolean
        get() = validate(input?.editText?.text?.toString())

    /** The same check in the call form some of the app's screens use. */
    @JvmName("isValidNumber")
    fun isValid(): Boolean = isValid

    private val textWatcher = object : TextWatcher {
        private var selfChange = false

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        // Formats what is typed as an international number ("+90 532 123 45 67").
        override fun afterTextChanged(s: Editable) {
            if (selfChange || s.isEmpty()) return
            val digits = s.filter { it.isDigit() }
            val formatter = phoneUtil.getAsYouTypeFormatter(region)
            var formatted = ""
            formatter.inputDigit('+')
            digits.forEach { formatted = formatter.inputDigit(it) }
            if (digits.isEmpty()) formatted = "+"
            if (formatted != s.toString()) {
                selfChange = true
                s.replace(0, s.length, formatted)
                selfChange = false
            }
        }
    }

    /** Attaches to a phone input with the country of the given ISO code ("tr"). */
    fun attachToInput(input: TextInputLayout, countryIso2: String) {
        this.input = input
        region = countryIso2.trim().uppercase(Locale.ENGLISH)
        val editText = input.editText ?: return
        editText.inputType = InputType.TYPE_CLASS_PHONE
        if (isIconEnabled) {
            val icon = context.resources.getIdentifier(
                "country_flag_${region.lowercase(Locale.ENGLISH)}", "drawable", context.packageName
            )
            if (icon != 0) {
                input.startIconDrawable = ContextCompat.getDrawable(context, icon)
                input.setStartIconTintList(null)
            }
        }
        editText.addTextChangedListener(textWatcher)
        if (editText.text.isNullOrEmpty()) editText.setText("+${phoneUtil.getCountryCodeForRegion(region)}")
    }

    /** Parses a number (international, or national to defaultRegion); null when it cannot. */
    fun parsePhoneNumber(number: String?, defaultRegion: String?): PhoneNumber? {
        return try {
            phoneUtil.parse(number, defaultRegion?.uppercase(Locale.ENGLISH))
        } catch (e: NumberParseException) {
            null
        }
    }

    /** Formats a number in the international format; null when it cannot be parsed. */
    fun formatPhoneNumber(number: String?, defaultRegion: String?): String? {
        val parsed = parsePhoneNumber(number, defaultRegion) ?: return null
        return phoneUtil.format(parsed, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL)
    }

    private fun validate(number: String?): Boolean {
        if (number.isNullOrEmpty()) return false
        val parsed = parsePhoneNumber(number, region) ?: return false
        return phoneUtil.isValidNumber(parsed)
    }

    class Builder(private val context: Context) {
        private var isIconEnabled = false

        fun setIconEnabled(isEnabled: Boolean): Builder {
            isIconEnabled = isEnabled
            return this
        }

        fun build(): PhoneNumberKit = PhoneNumberKit(context, isIconEnabled)
    }
}
