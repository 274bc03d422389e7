/*
 * Holds one reservation record, with its nested car and supplier, and makes it Parcelable so it
 * can travel through an Android Parcel. writeToParcel writes every property in constructor order,
 * and CREATOR.createFromParcel rebuilds the object by reading the same values back by position.
 * The Parcel stores no field names, so the write order and the read order must stay identical.
 */
package com.tallevia.arac.kiralama.model

import android.os.Parcel
import android.os.Parcelable

data class RezervationX(
    val address: String,
    val birthday: String,
    val car: RentalCar,
    val company_title: String,
    val created_at: String,
    val daily_price: String,
    val deposit: String,
    val email: String,
    val invoice_option: String,
    val name: String,
    val paid_amount: String,
    val payment_method: String,
    val pickup_date: String,
    val pickup_location: String,
    val pickup_location_address: String,
    val pickup_location_type: String,
    val pickup_return_type: String,
    val pickup_time: String,
    val reference_no: String,
    val rent_day: Int,
    val return_date: String,
    val return_location: String,
    val return_location_address: String,
    val return_time: String,
    val rezervation_no: String,
    val status: String,
    val status_id: Int,
    val supplier: SupplierX,
    val sur_name: String,
    val tax_number: String,
    val tax_title: String,
    val tc_passport_no: String,
    val telephone: String,
    val total_amount: String
) : Parcelable {

    /**
     * Because values are read back purely by position, adding, removing or reordering a property
     * here needs the same change at the same spot in createFromParcel. Otherwise every later read
     * shifts onto the wrong value and yields wrong data or an exception.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address)
        parcel.writeString(birthday)
        // The car is written inline, with no type or null marker, so RentalCar.CREATOR must read
        // back exactly what RentalCar.writeToParcel writes here.
        car.writeToParcel(parcel, flags)
        parcel.writeString(company_title)
        parcel.writeString(created_at)
        parcel.writeString(daily_price)
        parcel.writeString(deposit)
        parcel.writeString(email)
        parcel.writeString(invoice_option)
        parcel.writeString(name)
        parcel.writeString(paid_amount)
        parcel.writeString(payment_method)
        parcel.writeString(pickup_date)
        parcel.writeString(pickup_location)
        parcel.writeString(pickup_location_address)
        parcel.writeString(pickup_location_type)
        parcel.writeString(pickup_return_type)
        parcel.writeString(pickup_time)
        parcel.writeString(reference_no)
        // rent_day is an int written between strings, so its reader must be readInt at the same
        // position. In createFromParcel that is the twentieth argument.
        parcel.writeInt(rent_day)
        parcel.writeString(return_date)
        parcel.writeString(return_location)
        parcel.writeString(return_location_address)
        parcel.writeString(return_time)
        parcel.writeString(rezervation_no)
        parcel.writeString(status)
        parcel.writeInt(status_id)
        // The supplier is written inline like the car, so SupplierX.CREATOR must consume exactly
        // what SupplierX.writeToParcel produces here before sur_name is read.
        supplier.writeToParcel(parcel, flags)
        parcel.writeString(sur_name)
        parcel.writeString(tax_number)
        parcel.writeString(tax_title)
        parcel.writeString(tc_passport_no)
        parcel.writeString(telephone)
        parcel.writeString(total_amount)
    }

    /**
     * Returns 0, meaning no special content flags are reported for this object.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RezervationX> {
        override fun createFromParcel(parcel: Parcel): RezervationX {
            // Each readString result is forced with !!, so a null string in the Parcel throws a
            // NullPointerException instead of filling a non-null property. The two readInt calls
            // sit at positions 20 and 27, which match rent_day and status_id.
            return RezervationX(
                parcel.readString()!!,
                parcel.readString()!!,
                RentalCar.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                SupplierX.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        /**
         * Supplies an array of the requested size with every slot null; a size of 0 gives an empty
         * array.
         */
        override fun newArray(size: Int): Array<RezervationX?> {
            return arrayOfNulls(size)
        }
    }
}
