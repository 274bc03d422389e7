// Stand-in for the tomergoldst tooltips library (com.tomergoldst.tooltips), which no registry that
// this build reaches serves: only the members the app calls. show() adds the tip's text as a small
// rounded popup to the tip's root layout, next to its anchor view (above, below, left or right,
// aligned as asked); a tap on it or dismissAll() removes it. One tip per anchor at a time.
package com.tomergoldst.tooltips

import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

class ToolTipsManager {
    /** anchor view id -> the tip shown by it */
    private val tips = LinkedHashMap<Int, View>()

    fun show(toolTip: ToolTip): View {
        tips[toolTip.anchorView.id]?.let { return it }
        val density = toolTip.context.resources.displayMetrics.density
        val tip = TextView(toolTip.context).apply {
            text = toolTip.message
            if (toolTip.textAppearanceStyle != 0) setTextAppearance(toolTip.textAppearanceStyle)
            gravity = when (toolTip.textGravity) {
                ToolTip.GRAVITY_CENTER -> Gravity.CENTER
                ToolTip.GRAVITY_RIGHT -> Gravity.END
                else -> Gravity.START
            }
            val pad = (8 * density).toInt()
            setPadding(pad, pad, pad, pad)
            maxWidth = (260 * density).toInt()
            // The tip is a plain rounded box with no arrow, while the library's tip by default
            // also draws an arrow that points at the anchor.
            background = GradientDrawable().apply {
                setColor(toolTip.backgroundColor)
                cornerRadius = 6 * density
            }
            elevation = 4 * density
            tag = toolTip.anchorView.id
            setOnClickListener { dismiss(it) }
        }
        // The tip appears at once, while the library's show() brings the tip in with an animation.
        toolTip.rootView.addView(tip, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        place(tip, toolTip)
        tips[toolTip.anchorView.id] = tip
        return tip
    }

    /** Moves the tip next to its anchor, in the root's coordinates. */
    private fun place(tip: TextView, toolTip: ToolTip) {
        val root = toolTip.rootView
        val anchor = toolTip.anchorView
        tip.measure(
            View.MeasureSpec.makeMeasureSpec(root.width.takeIf { it > 0 } ?: tip.maxWidth, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val rootAt = IntArray(2).also { root.getLocationInWindow(it) }
        val anchorAt = IntArray(2).also { anchor.getLocationInWindow(it) }
        val left = anchorAt[0] - rootAt[0]
        val top = anchorAt[1] - rootAt[1]
        val w = tip.measuredWidth
        val h = tip.measuredHeight
        val alignedX = when (toolTip.align) {
            ToolTip.ALIGN_LEFT -> left
            ToolTip.ALIGN_RIGHT -> left + anchor.width - w
            else -> left + (anchor.width - w) / 2
        }
        val centredY = top + (anchor.height - h) / 2
        val (x, y) = when (toolTip.position) {
            ToolTip.POSITION_BELOW -> alignedX to top + anchor.height
            ToolTip.POSITION_LEFT_TO -> left - w to centredY
            ToolTip.POSITION_RIGHT_TO -> left + anchor.width to centredY
            else -> alignedX to top - h
        }
        tip.translationX = x.coerceIn(0, maxOf(0, root.width - w)).toFloat()
        tip.translationY = maxOf(0, y).toFloat()
    }

    private fun dismiss(tip: View) {
        tips.remove(tip.tag as Int)
        (tip.parent as? ViewGroup)?.removeView(tip)
    }

    /** As the library: whether the given view is visible. */
    fun isVisible(tipView: View?): Boolean = tipView?.visibility == View.VISIBLE

    fun dismissAll() {
        tips.values.toList().forEach { dismiss(it) }
        tips.clear()
    }
}
