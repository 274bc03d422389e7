package com.tallevia.arac.kiralama.ui.main.search

import androidx.appcompat.app.AppCompatActivity

/** Hosts the date and hour picker (activity_calender); filled by the search-home issue. */
class PickerCalenderActivity : AppCompatActivity()
