/*
 * Waits three seconds, ticking each second without acting, then hides the fragment's tooltips and
 * resets the shared dialogClicked flag.
 */
package com.tallevia.arac.kiralama.ui.main.search.buy

import android.os.CountDownTimer
import com.tomergoldst.tooltips.ToolTipsManager
import kotlin.jvm.internal.Ref

class RentCarFragmentTimer internal constructor(
    private val toolTipsManager: ToolTipsManager?,
    private val fragment: RentCarFragment,
    private val dialogClicked: Ref.BooleanRef
) : CountDownTimer(3000L, 1000L) {

    override fun onTick(millisUntilFinished: Long) {
    }

    override fun onFinish() {
        val toolTipsManager = this.toolTipsManager
        // The manager may be null, and dismissAll runs only when the manager reports something
        // visible on the fragment's view.
        if (toolTipsManager != null && toolTipsManager.isVisible(fragment.view)) {
            toolTipsManager.dismissAll()
        }
        // Writes through the shared Ref, so the owner of the flag sees the reset.
        dialogClicked.element = false
    }
}
