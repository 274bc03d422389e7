/*
 * Sets the inflated layout as content and hides the action bar. The activity reads no extras and
 * keeps no binding reference, so all other work is left to what the layout holds.
 */
package com.tallevia.arac.kiralama.ui.main.refund

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.tallevia.arac.kiralama.databinding.ActivityReservationDetailsBinding

/**
 * Hosts ReservationDetailsFragment (activity_reservation_details); the fragment reads this
 * activity's intent: extra "rezervation_no" (fetched from the server) or "rezervation" (the JSON of
 * an inquired reservation).
 */
class ReservationDetailsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivityReservationDetailsBinding.inflate(layoutInflater).root)
        supportActionBar?.hide()
    }
}
