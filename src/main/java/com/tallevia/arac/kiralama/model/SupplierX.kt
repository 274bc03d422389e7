/*
 * Makes a logo and supplier_name pair Parcelable, so it can be written into an Android Parcel and
 * rebuilt from it through CREATOR.
 */
package com.tallevia.arac.kiralama.model

import android.os.Parcel
import android.os.Parcelable

data class SupplierX(
    val logo: String,
    val supplier_name: String
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(logo)
        parcel.writeString(supplier_name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SupplierX> {
        /**
         * Reads the strings back in the order writeToParcel wrote them, logo first; a null read
         * throws at !!.
         */
        override fun createFromParcel(parcel: Parcel): SupplierX {
            return SupplierX(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SupplierX?> {
            return arrayOfNulls(size)
        }
    }
}
