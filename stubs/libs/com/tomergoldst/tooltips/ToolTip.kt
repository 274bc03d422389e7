// Stand-in for the tomergoldst tooltips library (com.tomergoldst.tooltips), which no registry that
// this build reaches serves: only the members the app calls. A ToolTip describes a tip (its text,
// the view it points at, the layout it is added to, where it sits and how it looks);
// ToolTipsManager shows it.
package com.tomergoldst.tooltips

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StyleRes

class ToolTip private constructor(builder: Builder) {
    val context: Context = builder.context
    val anchorView: View = builder.anchorView
    val rootView: ViewGroup = builder.root
    val message: CharSequence = builder.message
    val position: Int = builder.position
    val align: Int = builder.align
    val backgroundColor: Int = builder.backgroundColor
    val textGravity: Int = builder.gravity
    @StyleRes val textAppearanceStyle: Int = builder.textAppearance

    class Builder(
        internal val context: Context,
        internal val anchorView: View,
        internal val root: ViewGroup,
        internal val message: CharSequence,
        internal val position: Int
    ) {
        internal var align = ALIGN_CENTER
        internal var backgroundColor = Color.DKGRAY
        internal var gravity = GRAVITY_LEFT
        internal var textAppearance = 0

        fun setAlign(align: Int): Builder = apply { this.align = align }

        fun setBackgroundColor(color: Int): Builder = apply { backgroundColor = color }

        fun setGravity(gravity: Int): Builder = apply { this.gravity = gravity }

        fun setTextAppearance(@StyleRes textAppearance: Int): Builder = apply { this.textAppearance = textAppearance }

        fun build(): ToolTip = ToolTip(this)
    }

    companion object {
        const val POSITION_ABOVE = 0
        const val POSITION_BELOW = 1
        const val POSITION_LEFT_TO = 3
        const val POSITION_RIGHT_TO = 4

        const val ALIGN_CENTER = 0
        const val ALIGN_LEFT = 1
        const val ALIGN_RIGHT = 2

        const val GRAVITY_CENTER = 0
        const val GRAVITY_LEFT = 1
        const val GRAVITY_RIGHT = 2
    }
}
