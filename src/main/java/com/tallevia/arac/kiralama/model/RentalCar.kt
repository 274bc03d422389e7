/*
 * Immutable car record that Android can pass between components as a Parcelable. writeToParcel
 * writes all eleven strings in declaration order, and CREATOR reads them back in that same order,
 * so the two lists must change together.
 */
package com.tallevia.arac.kiralama.model

import android.os.Parcel
import android.os.Parcelable

data class RentalCar(
    val brand       : String,
    val brand_logo  : String,
    val car_name    : String,
    val fuel        : String,
    val gear        : String,
    val group       : String,
    val image       : String,
    val model       : String,
    val car_safe_slug: String = "",
    val car_brand    : String = "",
    val car_model    : String = ""
) : Parcelable {

    /**
     * This write order is the parcel layout, so reordering or adding a field here without matching
     * createFromParcel shifts every later value.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(brand)
        out.writeString(brand_logo)
        out.writeString(car_name)
        out.writeString(fuel)
        out.writeString(gear)
        out.writeString(group)
        out.writeString(image)
        out.writeString(model)
        out.writeString(car_safe_slug)
        out.writeString(car_brand)
        out.writeString(car_model)
    }

    /**
     * Zero means no special contents, such as file descriptors.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<RentalCar> {
        /**
         * Each !! throws a NullPointerException if readString returns null.
         */
        override fun createFromParcel(parcel: Parcel) = RentalCar(
            parcel.readString()!!,  // brand
            parcel.readString()!!,  // brand_logo
            parcel.readString()!!,  // car_name
            parcel.readString()!!,  // fuel
            parcel.readString()!!,  // gear
            parcel.readString()!!,  // group
            parcel.readString()!!,  // image
            parcel.readString()!!,   // model
            parcel.readString()!!,   // car_safe_slug
            parcel.readString()!!,   // car_brand
            parcel.readString()!!    // car_model
        )
        /**
         * The returned array's slots start as null until they are filled.
         */
        override fun newArray(size: Int): Array<RentalCar?> = arrayOfNulls(size)
    }
}
