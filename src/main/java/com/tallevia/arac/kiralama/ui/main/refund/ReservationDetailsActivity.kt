package com.tallevia.arac.kiralama.ui.main.refund

import androidx.appcompat.app.AppCompatActivity

/** Hosts the reservation details (activity_reservation_details); filled by the reservations issue. */
class ReservationDetailsActivity : AppCompatActivity()
