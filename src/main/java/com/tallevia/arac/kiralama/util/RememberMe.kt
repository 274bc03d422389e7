/*
 * Saves, reads and clears the signed-in user's details through shared, keyed by def entries. Login
 * data and names are written by separate calls. deleteRememberMe blanks the string fields but
 * leaves the activation flag as it was.
 */
package com.tallevia.arac.kiralama.util

import android.content.Context

object RememberMe {
    /**
     * Stores empty strings over each field rather than removing the keys.
     */
    fun deleteRememberMe(context: Context) {
        shared.pStr(context, def.tallevia_ad, "")
        shared.pStr(context, def.tallevia_soyad, "")
        shared.pStr(context, def.tallevia_mail, "")
        shared.pStr(context, def.tallevia_password, "")
        shared.pStr(context, def.tallevia_memberId, "")
    }

    /**
     * Leaves name and surname untouched; putNameSurname writes those.
     */
    fun putUserDataToSharedFromRemoteServerResponse(mail:String, password:String, memeberId:String, context: Context){
        shared.pStr(context, def.tallevia_mail,mail)
        shared.pStr(context, def.tallevia_password,password)
        shared.pStr(context, def.tallevia_memberId,memeberId)
    }

    fun getUserFromSharedDatabase(context: Context):String{
        return shared.gStr(context, def.tallevia_mail)
    }

    fun getMemeberId(context: Context):String{
        return shared.gStr(context, def.tallevia_memberId)
    }

    fun putIsActivationCodeRequired(context: Context, status: Boolean){
        shared.pBol(context, def.tallevia_activison, status)
    }

    fun isActivationCodeRequired(context: Context): Boolean{
        return shared.gBol(context, def.tallevia_activison)
    }

    fun putNameSurname(name:String, surname:String, context: Context){
        shared.pStr(context, def.tallevia_ad,name)
        shared.pStr(context, def.tallevia_soyad,surname)
    }

}
