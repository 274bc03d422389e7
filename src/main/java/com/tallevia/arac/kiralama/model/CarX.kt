/*
 * Holds one rental car offer, with its vehicle, pricing, pickup and return, and vendor details,
 * and lets Android pass it between components inside a Parcel. writeToParcel writes every property
 * in declaration order, and the private Parcel constructor reads them back in that same order.
 * CREATOR is the entry point Android uses to reach that constructor. Every property has a default,
 * so CarX() builds a blank offer of empty strings, zeros and a null deposit.
 */
package com.tallevia.arac.kiralama.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Being a data class, equals, hashCode and copy cover every constructor property, so equality of
 * two offers with a non-null deposit also depends on that value's own equals.
 */
data class CarX(
    val list_id: String = "",
    val carID: Int = 0,
    val car_fuel: String = "",
    val car_gear: String = "",
    val car_group: String = "",
    val car_group_id: String = "",
    val car_image: String = "",
    val car_luggage: Int = 0,
    val car_name: String = "",
    val car_park_id: String = "",
    val car_person: Int = 0,
    val car_rez_id: String = "",
    val car_safe: String = "",
    val car_sub_group_id: String = "",
    val car_token: String = "",
    val daily_price: Double = 0.0,
    val deposit: Any? = null,
    val driver_age: Int = 0,
    val drop_price: String = "",
    val licence_age: Int = 0,
    val locationMatchPickup: Int = 0,
    val locationMatchReturn: Int = 0,
    val matchVehicleID: Int = 0,
    val max_km: Int = 0,
    val now_price_amount: Double = 0.0,
    val payment_method: String = "",
    val pickup_date: String = "",
    val pickup_location_type: String = "",
    val pickup_time: String = "",
    val rent_day: Int = 0,
    val return_date: String = "",
    val return_location_type: String = "",
    val return_time: String = "",
    val supplier_car_id: String = "",
    val supplier_id: Int = 0,
    val total_price: Double = 0.0,
    val vendor_logo: String = "",
    val vendor_name: String = "",
    val car_safe_slug: String = "",
    val car_brand: String = "",
    val car_model: String = ""
) : Parcelable {
    /**
     * A Parcel stores no field names, so each read takes the next value by position. Swapping two
     * same-typed reads silently moves values into the wrong properties, and a type mismatch shifts
     * every later read. The !! on readString holds because writeToParcel only ever writes the
     * non-nullable String properties.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readValue(CarX::class.java.classLoader),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    /**
     * Any property added, removed or reordered here must change at the same position in the Parcel
     * constructor, or reading back will misalign.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(list_id)
        parcel.writeInt(carID)
        parcel.writeString(car_fuel)
        parcel.writeString(car_gear)
        parcel.writeString(car_group)
        parcel.writeString(car_group_id)
        parcel.writeString(car_image)
        parcel.writeInt(car_luggage)
        parcel.writeString(car_name)
        parcel.writeString(car_park_id)
        parcel.writeInt(car_person)
        parcel.writeString(car_rez_id)
        parcel.writeString(car_safe)
        parcel.writeString(car_sub_group_id)
        parcel.writeString(car_token)
        parcel.writeDouble(daily_price)
        // writeValue writes a type tag before the value, so deposit may be null or any type Parcel
        // can marshal; an unsupported type makes the write throw. The matching readValue uses
        // CarX's class loader to rebuild it.
        parcel.writeValue(deposit)
        parcel.writeInt(driver_age)
        parcel.writeString(drop_price)
        parcel.writeInt(licence_age)
        parcel.writeInt(locationMatchPickup)
        parcel.writeInt(locationMatchReturn)
        parcel.writeInt(matchVehicleID)
        parcel.writeInt(max_km)
        parcel.writeDouble(now_price_amount)
        parcel.writeString(payment_method)
        parcel.writeString(pickup_date)
        parcel.writeString(pickup_location_type)
        parcel.writeString(pickup_time)
        parcel.writeInt(rent_day)
        parcel.writeString(return_date)
        parcel.writeString(return_location_type)
        parcel.writeString(return_time)
        parcel.writeString(supplier_car_id)
        parcel.writeInt(supplier_id)
        parcel.writeDouble(total_price)
        parcel.writeString(vendor_logo)
        parcel.writeString(vendor_name)
        parcel.writeString(car_safe_slug)
        parcel.writeString(car_brand)
        parcel.writeString(car_model)
    }

    /**
     * Returning 0 declares that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android's
     * Parcelable machinery looks up.
     */
    companion object CREATOR : Parcelable.Creator<CarX> {
        override fun createFromParcel(parcel: Parcel): CarX = CarX(parcel)
        /**
         * The array starts full of nulls for the caller to fill.
         */
        override fun newArray(size: Int): Array<CarX?> = arrayOfNulls(size)
    }
}
