/*
 * Shows the support web page in a WebView with JavaScript enabled. It keeps link navigations it
 * intercepts inside the same view and dismisses the progress dialog when a page finishes loading.
 */
package com.tallevia.arac.kiralama.ui.main.support

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import com.tallevia.arac.kiralama.R
import com.tallevia.arac.kiralama.util.ProgressDiyalog

class SupportFragment : Fragment() {
    lateinit var fragmentView: View
    lateinit var webView: WebView

    lateinit var diyalog: Dialog

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        fragmentView = inflater.inflate(R.layout.fragment_support, container, false)
        webView = fragmentView.findViewById(R.id.web_view)
        webView.settings.javaScriptEnabled = true
        // Uses cached content when present, even if it has expired, and goes to the network only
        // otherwise.
        webView.settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        diyalog = ProgressDiyalog(requireContext())

        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                if (view != null) {
                    // Loading the URL here and returning true keeps the navigation in this WebView
                    // instead of handing it to another app.
                    view.loadUrl(url!!)
                }
                return true
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Runs for each finished page load, including pages reached from links.
                diyalog.dismiss()
            }
        }
        webView.loadUrl("https://www.support.example/destek?device=android")

        return fragmentView
    }

}
