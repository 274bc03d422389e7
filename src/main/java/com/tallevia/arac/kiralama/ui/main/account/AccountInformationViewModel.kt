/*
 * Backs the account-information screen. Account lookup, login, profile update and identity checks
 * go straight to a lazily built AccountInformationRepository, and its LiveData is returned
 * unchanged. The country, city and district the user picks are held in three MutableLiveData
 * fields, which the click, remove and isChecked methods write and compare. The districts list
 * reads the picked city, so cityClicked must have run before it is read.
 */
package com.tallevia.arac.kiralama.ui.main.account

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.tallevia.arac.kiralama.model.CityX
import com.tallevia.arac.kiralama.model.CountryX
import com.tallevia.arac.kiralama.model.District
import com.tallevia.arac.kiralama.model.GetCities
import com.tallevia.arac.kiralama.model.GetCountries
import com.tallevia.arac.kiralama.model.GetDistrict
import com.tallevia.arac.kiralama.model.GetNewUserInfo
import com.tallevia.arac.kiralama.model.LoginResult
import com.tallevia.arac.kiralama.model.TcValidateResult

class AccountInformationViewModel(app: Application) : AndroidViewModel(app) {
    /**
     * Created on first use from the application context rather than from any Activity.
     */
    private val repository: AccountInformationRepository by lazy {
        AccountInformationRepository(app.applicationContext)
    }

    /**
     * Holds the current picks, and null means nothing is selected. Writes go through .value, so
     * they must run on the main thread.
     */
    val clickedCountryData = MutableLiveData<CountryX>()
    val clickedCityData = MutableLiveData<CityX>()
    val clickedDistrictData = MutableLiveData<District>()

    fun getAccountInfo(memberId : String) : LiveData<GetNewUserInfo?>{
        return repository.getAccountInfo(memberId)
    }

    fun login (username: String, password: String) : LiveData<LoginResult?>{
        return repository.login(username,password)
    }

    fun updateUserCredentials (memberId : String,nameTVString : String, surnameTVString : String,
                               tcNoTVString : String,countryCode : String,phone : String,
                                      gender : Int,dogumTarihiTVString : String,country : Int,
                               city : Int,addressTVString : String,campaignPermission : Int,
                               emailPermission : Int,smsPermission :Int,phonePermission :Int,district : Int) : LiveData<LoginResult?>{
        return repository.updateUserCredentials(memberId,nameTVString,surnameTVString,tcNoTVString,countryCode,phone, gender,dogumTarihiTVString,country,city,addressTVString, campaignPermission,emailPermission,smsPermission,phonePermission,district)
    }

    /**
     * This is a getter, not a stored value: each read asks the repository again and returns a
     * fresh LiveData.
     */
    val countries : LiveData<GetCountries?> get() {
        return repository.getCountries()
    }
    val cities : LiveData<GetCities?> get() {
        return repository.getCities()
    }
    val districts : LiveData<GetDistrict?> get() {
        // The !! means that reading this with no city picked throws NullPointerException. The
        // city_code is sent as text, so code 34 becomes "34".
        return repository.getDistricts(clickedCityData.value!!.city_code.toString())
    }
    fun validateTc (nameTVString:String,surnameTVString:String,tcNo:String,dogumTarihiTVString:String) : LiveData<TcValidateResult?>{
        return repository.validateTc(nameTVString,surnameTVString,tcNo,dogumTarihiTVString)
    }

    fun countryClicked(country: CountryX) {
        clickedCountryData.value = country
    }

    /**
     * The argument is not used, and the pick is cleared whichever item is passed.
     */
    fun removeCountryClicked(country: CountryX) {
        clickedCountryData.value = null
    }

    fun cityClicked(city: CityX) {
        clickedCityData.value = city
    }

    fun removeCityClicked(city: CityX) {
        clickedCityData.value = null
    }

    fun districtClicked(district: District) {
        clickedDistrictData.value = district
    }

    fun removeDistrictClicked(district: District) {
        clickedDistrictData.value = null
    }
    /**
     * Resets only country and city, so clickedDistrictData keeps its value.
     */
    fun clearAll() {
        clickedCountryData.value = null
        clickedCityData.value = null
    }


    /**
     * Uses ==, so a match follows CountryX's equals. With no pick, the result is false for any
     * non-null country.
     */
    fun isCheckedCountry(country: CountryX): Boolean {
        return clickedCountryData.value == country
    }

    fun isCheckedCity(city: CityX): Boolean {
        return clickedCityData.value == city
    }

    fun isCheckedDistrict(district: District): Boolean {
        return clickedDistrictData.value == district
    }

}
