/*
 * Shows a full-screen loading dialog with a spinning image and closes it after 70 seconds. The
 * object keeps one dialog and one timer for the whole process. Each invoke cancels the old
 * countdown, replaces the dialog, shows it and restarts the timer. iptal dismisses whichever
 * dialog is current. A dialog replaced by a later invoke is no longer referenced, so neither iptal
 * nor the timer closes it.
 */
package com.tallevia.arac.kiralama.util

import android.app.Dialog
import android.content.Context
import android.os.CountDownTimer
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.ImageView
import com.tallevia.arac.kiralama.R

object ProgressDiyalog {
    lateinit var dialog: Dialog
    // Closes a still visible loader after 70 seconds
    val timer: CountDownTimer = object : CountDownTimer(70000, 1000) {
        override fun onFinish() {
            if (dialog != null) {
                if (dialog.isShowing) dialog.dismiss()
            }
        }

        override fun onTick(millisUntilFinished: Long) {

        }
    }

    operator fun invoke(contxt: Context, isCancelable: Boolean = true) : Dialog {
        // Stops the previous countdown so it cannot dismiss the new dialog early.
        timer.cancel()
        dialog = Dialog(contxt, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        dialog.setContentView(R.layout.loader_dialog)
        dialog.setCancelable(isCancelable)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        val image = dialog.findViewById<ImageView>(R.id.loading)
        // Pivots at half the image's width and height, so it spins about its centre.
        val mRotate = RotateAnimation(0F, 360F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F)
        mRotate.fillAfter = true
        mRotate.duration = 1500
        image.startAnimation(mRotate)
        // Restarting on each end repeats the 1.5 second spin for as long as the dialog stays up.
        mRotate.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation?) {
                image.startAnimation(mRotate)
            }

            override fun onAnimationRepeat(animation: Animation?) {

            }

            override fun onAnimationStart(animation: Animation?) {

            }

        })
        dialog.show()
        timer.start()
        return dialog
    }

    /**
     * Does nothing if invoke has never run or the dialog is already closed; the timer keeps
     * running either way.
     */
    fun iptal() {
        if (::dialog.isInitialized) {
            if (dialog.isShowing) dialog.dismiss()
        }
    }

}
