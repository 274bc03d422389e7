package com.tallevia.arac.kiralama.ui.main.search.buy

import androidx.appcompat.app.AppCompatActivity

/** Hosts the rent-car flow (activity_rent_car); filled by the rent-car issue. */
class RentCarActivity : AppCompatActivity()
