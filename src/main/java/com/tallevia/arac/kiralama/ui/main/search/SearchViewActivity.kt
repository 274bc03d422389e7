/*
 * Sets the search-results layout as the whole content and hides the support action bar; the search
 * logic lives in the fragment that this layout hosts.
 */
package com.tallevia.arac.kiralama.ui.main.search

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.tallevia.arac.kiralama.databinding.ActivitySearchViewBinding

/**
 * Hosts SearchResultFragment (activity_search_view); the fragment reads the search from this
 * activity's intent, extra "personal_data" (CarFilter JSON).
 */
class SearchViewActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivitySearchViewBinding.inflate(layoutInflater).root)
        supportActionBar?.hide()
    }
}
