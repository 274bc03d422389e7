/*
 * Sets the rent-car layout as the content and hides the support action bar. Moving between the
 * hosted screens is left to the nav host in that layout; this activity does not do it.
 */
package com.tallevia.arac.kiralama.ui.main.search.buy

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.tallevia.arac.kiralama.databinding.ActivityRentCarBinding

/**
 * Hosts the rent-car flow (activity_rent_car): the driver information screen, then the payment
 * screen, in the nav host nav_host_fragment_activity_rent_car. The fragments read the chosen offer
 * from this activity's intent: extra "object" (CarX JSON) and "query_id".
 */
class RentCarActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivityRentCarBinding.inflate(layoutInflater).root)
        supportActionBar?.hide()
    }
}
