/*
 * Keeps the selection state for the rent-car search screen and forwards data requests to a
 * repository. Country, city and district picks sit in LiveData fields, and the isChecked functions
 * compare items against them. Product add and remove go to the repository as additional
 * transactions, together with the local list and clickedProductData. The districts getter needs a
 * city to be chosen first. paymentId and memberId should be set before product calls, because each
 * transaction copies them.
 */
package com.tallevia.arac.kiralama.ui.main.search.buy

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.tallevia.arac.kiralama.model.AdditionalTransaction
import com.tallevia.arac.kiralama.model.CarX
import com.tallevia.arac.kiralama.model.CityX
import com.tallevia.arac.kiralama.model.CountryX
import com.tallevia.arac.kiralama.model.District
import com.tallevia.arac.kiralama.model.GetAboutReservationBeforeRent
import com.tallevia.arac.kiralama.model.GetCities
import com.tallevia.arac.kiralama.model.GetCountries
import com.tallevia.arac.kiralama.model.GetDistrict
import com.tallevia.arac.kiralama.model.GetNewUserInfo
import com.tallevia.arac.kiralama.model.Product
import com.tallevia.arac.kiralama.model.TcValidateResult

class RentCarViewModel(app: Application) : AndroidViewModel(app) {
    /**
     * Built lazily from the application context on first access.
     */
    private val repository: RentCardRepository by lazy { RentCardRepository(app.applicationContext) }
    val clickedProductData = MutableLiveData<List<Product>>()
    val clickedCountryData = MutableLiveData<CountryX>()
    val clickedCityData = MutableLiveData<CityX>()
    val clickedDistrictData = MutableLiveData<District>()
    /**
     * Products already added. productClicked checks this list to skip duplicates, and every
     * transaction passes it to the repository.
     */
    val list = ArrayList<Product>()
    val passaportCountry = MutableLiveData<String>()
    val dismissEvent = MutableLiveData<Boolean>()
    var paymentId: String = ""
    var memberId: String = ""

    fun additionalTransaction(dataTransaction: AdditionalTransaction, product: Product) {
        repository.additionalTransaction(dataTransaction, list, clickedProductData, product)
    }

    /**
     * Every read of these getters calls the repository again, and nothing is cached here.
     */
    val cities: LiveData<GetCities> get() {
        return repository.getCities()
    }

    val countries: LiveData<GetCountries> get() {
        return repository.getCountries()
    }

    val districts: LiveData<GetDistrict> get() {
        // The non-null assertion throws if clickedCityData holds no city. The city code is sent as
        // text.
        return repository.getDistricts(clickedCityData.value!!.city_code.toString())
    }

    fun getAccountInfo(memberId: String): LiveData<GetNewUserInfo> {
        return repository.getAccountInfo(memberId)
    }

    fun getReservationDetailsBeforeRent(car: CarX, queryId: String, memberId: String): LiveData<GetAboutReservationBeforeRent> {
        return repository.showReservationDetailsBeforeRent(car, queryId, memberId)
    }

    fun productClicked(data: Product) {
        // A product already in list is ignored, so tapping it twice sends only one "product_add".
        if (!list.contains(data)) {
            additionalTransaction(AdditionalTransaction(memberId, "product_add", paymentId, data.id, ""), data)
        }
    }

    fun removeCityClicked(city: CityX) {
        clickedCityData.value = null
    }

    fun removeCountryClicked(country: CountryX) {
        clickedCountryData.value = null
    }

    fun removeDistrictClicked(district: District) {
        clickedDistrictData.value = null
    }

    fun removeproductClicked(data: Product) {
        // Unlike productClicked, removal is sent without checking list first.
        additionalTransaction(AdditionalTransaction(memberId, "product_remove", paymentId, data.id, ""), data)
    }

    fun countryClicked(country: CountryX) {
        clickedCountryData.value = country
    }

    fun cityClicked(city: CityX) {
        clickedCityData.value = city
    }

    fun districtClicked(district: District) {
        clickedDistrictData.value = district
    }

    /**
     * Resets country and city but leaves clickedDistrictData as it is.
     */
    fun clearAll() {
        clickedCountryData.value = null
        clickedCityData.value = null
    }

    fun isCheckedProduct(product: Product): Boolean {
        return list.contains(product)
    }

    fun validateTc(name: String, surname: String, tcNo: String, birthYear: String): LiveData<TcValidateResult> {
        return repository.validateTc(name, surname, tcNo, birthYear)
    }

    fun isCheckedCountry(country: CountryX): Boolean {
        // Uses ==, so matching follows the model's equals. With no selection the value is null and
        // every item gets false.
        return clickedCountryData.value == country
    }

    fun isCheckedCity(city: CityX): Boolean {
        return clickedCityData.value == city
    }

    fun isCheckedDistrict(district: District): Boolean {
        return clickedDistrictData.value == district
    }
}
