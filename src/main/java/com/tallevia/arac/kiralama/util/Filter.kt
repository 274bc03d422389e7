/*
 * Holds a set of nullable car-rental search criteria in an immutable Filter, filled step by step
 * through the nested Builder. A caller chains Builder setters, each returning the same builder,
 * then calls build() to copy the current values into a new Filter. A null value is the default for
 * every criterion.
 */
package com.tallevia.arac.kiralama.util

/**
 * Every property is a read-only val, so a built Filter cannot change. It is not a data class, so
 * two Filters with equal values are still unequal under ==.
 */
class Filter(
    val gearAutomatic: String?,
    val gearManuel: String?,
    val groupEconomic: String?,
    val groupLux: String?,
    val fuelGasoline: String?,
    val fuelDiesel: String?,
    val paymentMethodTam: String?,
    val paymentMethodMini: String?,
    val vendorName: String?,
    val priceRangeUp: Double?,
    val priceRangeDown: Double?,
    val carBrand: String?,
    val aboveOneKm: Int?,
    val aboveTwoKm: Int?,
    val aboveZeroKm: Int? ,
    val aboveFiveHundredKm: Int?,
    val aboveOneThousandFiveHundredKm: Int?,
    val aboveTwoThousandFiveHundredKm: Int?,
    val aboveThreeKm: Int?,
) {
    /**
     * As a data class, the builder gets equals, hashCode and copy over all nineteen fields, so
     * copy() can fork a half-filled builder. Its parameter order differs from Filter's, for
     * example groupLux before groupEconomic, which matters only to positional construction of the
     * builder itself.
     */
    data class Builder(
        var gearAutomatic: String? = null,
        var gearManuel: String? = null,
        var groupLux: String? = null,
        var groupEconomic: String? = null,
        var fuelDiesel: String? = null,
        var fuelGasoline: String? = null,
        var paymentMethodMini: String? = null,
        var paymentMethodTam: String? = null,
        var vendorName: String? = null,
        var priceRangeUp: Double? = null,
        var priceRangeDown: Double? = null,
        var carBrand: String? = null,
        var aboveOneKm: Int? = null,
        var aboveTwoKm: Int? = null,
        var aboveZeroKm: Int? = null,
        var aboveFiveHundredKm: Int? = null,
        var aboveOneThousandFiveHundredKm: Int? = null,
        var aboveTwoThousandFiveHundredKm: Int? = null,
        var aboveThreeKm: Int? = null,
    ) {

        /**
         * Each setter assigns one field and returns this through apply, so calls chain. Passing
         * null clears a value set earlier.
         */
        fun gearAutomatic(gear: String?) = apply { this.gearAutomatic = gear }
        fun gearManuel(gear: String?) = apply { this.gearManuel = gear }
        fun groupEconomic(group: String?) = apply { this.groupEconomic = group }
        fun groupLux(group: String?) = apply { this.groupLux = group }
        fun fuelGasoline(fuel: String?) = apply { this.fuelGasoline = fuel }
        fun fuelDiesel(fuel: String?) = apply { this.fuelDiesel = fuel }
        fun paymentMethodMini(paymentMethod: String?) = apply { this.paymentMethodMini = paymentMethod }
        fun paymentMethodTam(paymentMethod: String?) = apply { this.paymentMethodTam = paymentMethod }
        fun vendorName(vendorName: String?) = apply { this.vendorName = vendorName }
        /**
         * The two price bounds are stored as given, with no check that one is below the other.
         */
        fun priceRangeUp(priceRange: Double?) = apply { this.priceRangeUp = priceRange }
        fun priceRangeDown(priceRange: Double?) = apply { this.priceRangeDown = priceRange }
        fun carBrand(carBrand: String?) = apply { this.carBrand = carBrand }
        fun aboveOneKm(aboveOneKm: Int?) = apply { this.aboveOneKm = aboveOneKm }
        fun aboveTwoKm(aboveTwoKm: Int?) = apply { this.aboveTwoKm = aboveTwoKm }
        fun aboveZeroKm(aboveZeroKm: Int?) = apply { this.aboveZeroKm = aboveZeroKm }
        fun aboveFiveHundredKm(aboveFiveHundredKm: Int?) = apply { this.aboveFiveHundredKm = aboveFiveHundredKm }
        fun aboveOneThousandFiveHundredKm(aboveOneThousandFiveHundredKm: Int?) = apply { this.aboveOneThousandFiveHundredKm = aboveOneThousandFiveHundredKm }
        fun aboveTwoThousandFiveHundredKm(aboveTwoThousandFiveHundredKm: Int?) = apply { this.aboveTwoThousandFiveHundredKm = aboveTwoThousandFiveHundredKm }
        fun aboveThreeKm(aboveThreeKm: Int?) = apply { this.aboveThreeKm = aboveThreeKm }
        /**
         * Arguments go to Filter by position, not by name. Many neighbours share the type String?
         * or Int?, so reordering Filter's parameters would silently swap values without a compile
         * error. Build can run again after later setter calls, and earlier Filters keep their old
         * values.
         */
        fun build() = Filter(
            gearAutomatic,
            gearManuel,groupEconomic,groupLux,fuelGasoline,fuelDiesel,paymentMethodTam,paymentMethodMini,vendorName,
            priceRangeUp,priceRangeDown,carBrand,aboveOneKm,aboveTwoKm,aboveZeroKm,aboveFiveHundredKm,
            aboveOneThousandFiveHundredKm,aboveTwoThousandFiveHundredKm,aboveThreeKm,
        )

    }
}
