/*
 * Hands the activity the repository's location LiveData; every call starts a new request, with
 * nothing cached.
 */
package com.tallevia.arac.kiralama.ui.main.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.tallevia.arac.kiralama.model.Locations

class PickLocationViewModel : ViewModel() {

    private val repository : PickLocationRepository by lazy { PickLocationRepository() }
    fun getLocations() : LiveData<Locations> =  repository.getLocation()
}
