/*
 * Holds the selection state of the search result screen: the brands and vendors the user has
 * checked, and the price and id of one marked car. listCar and listVendor are the working lists;
 * each add, remove or clear publishes them through clickedCarBrandData and clickedVendorData so
 * observers can refilter. Car searches pass straight through to SearchResultRepository.
 */
package com.tallevia.arac.kiralama.ui.main.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.tallevia.arac.kiralama.model.CarFilter
import com.tallevia.arac.kiralama.model.CarList

class SearchResultViewModel: ViewModel() {
    private val repository by lazy { SearchResultRepository() }
    val boolClick = MutableLiveData<Boolean>()
    val clickedCarBrandData = MutableLiveData<List<String>>()
    val clickedVendorData = MutableLiveData<List<String>>()
    /**
     * The LiveData values are set to these same list instances, not copies, so later edits show
     * through a value already delivered.
     */
    private val listCar = arrayListOf<String>()
    private val listVendor = arrayListOf<String>()
    var minimumPriceData: Double = 0.0
    var carID: Int = 0

    fun updateMinValue(value: Double) {
        minimumPriceData = value
    }

    fun isCheckedCar(car: String): Boolean {
        return listCar.contains(car)
    }

    fun isCheckedVendor(vendor: String): Boolean {
        return listVendor.contains(vendor)
    }

    fun isMinimumPriceCar(price: Double, carId: Int): Boolean {
        // Both the price and carID must match, and Double.equals compares exactly, so 10.0 and
        // 10.000001 count as different.
        return minimumPriceData.equals(price) && carId == carID
    }

    fun getCarList(carFilter: CarFilter): LiveData<CarList> {
        return repository.getCarList(carFilter)
    }

    fun carModelClicked(filter: String) {
        // An empty string is never added, but the list is still republished.
        if (filter.isNotEmpty()) {
            if (!listCar.contains(filter)) {
                listCar.add(filter)
            }
        }
        clickedCarBrandData.value = listCar
    }

    fun removecarModelClicked(filter: String) {
        // remove drops only the first match; adds never store duplicates, so there is at most one.
        listCar.remove(filter)
        listCar.distinct()
        clickedCarBrandData.value = listCar
    }

    fun vendorClicked(filter: String) {
        if (filter.isNotEmpty()) {
            if (!listVendor.contains(filter)) {
                listVendor.add(filter)
            }
        }
        clickedVendorData.value = listVendor
    }

    fun removeVendorClicked(filter: String) {
        listVendor.remove(filter)
        listVendor.distinct()
        clickedVendorData.value = listVendor
    }

    /**
     * Publishes fresh empty lists rather than the cleared working lists.
     */
    fun clearAllLists() {
        listVendor.clear()
        listCar.clear()
        clickedVendorData.value = emptyList()
        clickedCarBrandData.value = emptyList()
    }
}
