/*
 * The form arrives as a constructor argument and is loaded once per created view in onCreateView,
 * while onStart sizes the window. Nothing is handed back when the dialog closes.
 */
package com.tallevia.arac.kiralama.ui.main.search.buy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import androidx.fragment.app.DialogFragment
import com.tallevia.arac.kiralama.databinding.PayDialogBinding

/**
 * The 3D Secure step of a card payment: shows the payment form the server answered (odemeForm, an
 * HTML page) in a WebView over the whole screen. The close button dismisses it; PaymentFragment
 * polls the payment's state while it is visible.
 */
class PayDialog(private val odemeForm: String) : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = PayDialogBinding.inflate(inflater, container, false)
        // Scripts in the form page can run only with this setting on.
        binding.webView.settings.javaScriptEnabled = true
        // Links and the form's own posts stay inside this WebView.
        binding.webView.webViewClient = WebViewClient()
        // With a null base URL the page gets about:blank as its address; the string is read as
        // UTF-8 HTML.
        binding.webView.loadDataWithBaseURL(null, odemeForm, "text/html", "UTF-8", null)
        binding.closeButton.setOnClickListener { dismiss() }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The dialog's window exists by onStart, so the full-screen size is set here.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
