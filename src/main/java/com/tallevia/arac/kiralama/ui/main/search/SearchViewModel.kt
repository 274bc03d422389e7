/*
 * Passes login and force-update requests through to SearchRepository and compares dotted version
 * strings numerically. compareVersions returns a negative, zero or positive value in the manner of
 * compareTo.
 */
package com.tallevia.arac.kiralama.ui.main.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.tallevia.arac.kiralama.model.ForceUpdateResponse
import com.tallevia.arac.kiralama.model.LoginResult

class SearchViewModel: ViewModel() {
    private val repository by lazy { SearchRepository() }

    fun login(username: String, password: String): LiveData<LoginResult> {
        return repository.login(username, password)
    }

    fun getForceUpdate(): LiveData<ForceUpdateResponse> {
        return repository.getForceUpdate()
    }

    fun compareVersions(version1: String, version2: String): Int {
        // Parts are compared as integers, not text, and missing trailing parts count as 0: "1.10"
        // against "1.9" compares 10 with 9 and returns positive, while "1.2" equals "1.2.0".
        val components1 = version1.split(".")
        val components2 = version2.split(".")
        val maxLength = maxOf(components1.size, components2.size)

        for (i in 0 until maxLength) {
            val part1 = if (i < components1.size) {
                // toInt throws NumberFormatException for any non-numeric part, such as "2-beta".
                components1[i].toInt()
            } else {
                0
            }
            val part2 = if (i < components2.size) {
                components2[i].toInt()
            } else {
                0
            }
            val comparison = part1.compareTo(part2)
            if (comparison != 0) {
                return comparison
            }
        }
        return 0
    }
}
