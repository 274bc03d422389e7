/*
 * Lists the keys RememberMe uses to store and read user fields.
 */
package com.tallevia.arac.kiralama.util

enum class def {
    tallevia_ad,
    tallevia_soyad,
    tallevia_mail,
    tallevia_sifre,
    tallevia_activison,
    tallevia_password,
    tallevia_memberId,
    PREF_CCOKIES
}
