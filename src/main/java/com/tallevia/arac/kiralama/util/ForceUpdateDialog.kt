/*
 * Shows a full-screen dialog on a transparent background whose button opens the app's store
 * listing. Each call builds a new Dialog, stores it in the shared dialog field, shows it and
 * returns it. A click first tries the market: link and falls back to the https store page.
 */
package com.tallevia.arac.kiralama.util

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.LinearLayout
import com.tallevia.arac.kiralama.R

object ForceUpdateDialog {
    /**
     * Overwritten on every invoke, so it holds only the most recent dialog.
     */
    lateinit var dialog: Dialog
    operator fun invoke(contxt: Context, isCancelable: Boolean = true) : Dialog {
        dialog = Dialog(contxt, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        dialog.setContentView(R.layout.force_update_view)
        dialog.setCancelable(isCancelable)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        val btn = dialog.findViewById<LinearLayout>(R.id.force_update_button)
        btn.setOnClickListener {
            try {
                contxt.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + "com.tallevia.arac.kiralama")
                    )
                )
            } catch (anfe: ActivityNotFoundException) {
                // Reached only when no activity resolves the market: link; the same listing is
                // then requested as an https page.
                contxt.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + "com.tallevia.arac.kiralama")
                    )
                )
            }
        }
        dialog.show()
        return dialog
    }
}
