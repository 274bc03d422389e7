/*
 * Two static binding adapters for ImageView: each takes a URL from a layout attribute and starts a
 * Glide load tied to the view's context.
 */
package com.tallevia.arac.kiralama.binding

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.tallevia.arac.kiralama.R

/**
 * Image loaders the cell bindings call from executeBindings (CellCarBindingImpl,
 * CellMyReservationsBindingImpl), loading with Glide as the screens do.
 */
object ImageBindingAdapter {

    @JvmStatic
    @BindingAdapter("loadCarImage")
    fun loadCarImage(view: ImageView, url: String?) {
        // The placeholder car shows when the image cannot be fetched.
        Glide.with(view.context).load(url).error(R.drawable.car).into(view)
    }

    /**
     * Logos come as .svg; the .png counterpart is requested, since Glide has no built-in SVG
     * decoder.
     */
    @JvmStatic
    @BindingAdapter("loadImage")
    fun loadImage(view: ImageView, url: String?) {
        // replace swaps every ".svg" in the string, not only a final one: "img/a.svg" becomes
        // "img/a.png", and a null url stays null.
        Glide.with(view.context).load(url?.replace(".svg", ".png")).into(view)
    }
}
