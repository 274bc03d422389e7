/*
 * Stores and reads simple values in one private SharedPreferences file. Keys are either raw
 * strings or an enum constant's toString() text. Each getter returns a fixed default when the key
 * is absent, and each setter writes synchronously with commit(). A key must be read with the same
 * type it was written with, or the platform throws ClassCastException.
 */
package com.tallevia.arac.kiralama.util

import android.content.Context

object shared {
    fun gInt(context: Context, key:String): Int {
        // Every accessor opens this same file, so all keys share one namespace.
        val prefs = context.getSharedPreferences("com.tallevia.arac.kiralama", Context.MODE_PRIVATE)
        return prefs.getInt(key, 0)
    }
    fun gStr(context: Context, key: String): String {
        val prefs = context.getSharedPreferences("com.tallevia.arac.kiralama", Context.MODE_PRIVATE)
        // A missing key comes back as "", so callers cannot tell an absent key from a stored empty
        // string.
        return prefs.getString(key, "")!!
    }

    /**
     * The key is the constant's toString(), so this reads the same entry as gStr(context,
     * constant.toString()).
     */
    fun gStr(context: Context, def: Enum<def>): String {
        val prefs = context.getSharedPreferences("com.tallevia.arac.kiralama", Context.MODE_PRIVATE)
        return prefs.getString(def.toString(), "")!!
    }

    fun pStr(context: Context, def: Enum<def>, veri: String) {
        val prefs = context.getSharedPreferences("com.tallevia.arac.kiralama", Context.MODE_PRIVATE)
        val editor = prefs.edit()
        editor.putString(def.toString(), veri)
        // commit() blocks until the write is stored, and its success flag is ignored.
        editor.commit()
    }

    fun gBol(context: Context, def: Enum<def>): Boolean {
        val prefs = context.getSharedPreferences("com.tallevia.arac.kiralama", Context.MODE_PRIVATE)
        return prefs.getBoolean(def.toString(), false)
    }

    fun pBol(context: Context, def: Enum<def>, veri: Boolean) {
        val prefs = context.getSharedPreferences("com.tallevia.arac.kiralama", Context.MODE_PRIVATE)
        val editor = prefs.edit()
        editor.putBoolean(def.toString(), veri)
        editor.commit()
    }

    fun pStrSet(context: Context, def: Enum<def>, veri: java.util.HashSet<String>) {
        val prefs = context.getSharedPreferences("com.tallevia.arac.kiralama", Context.MODE_PRIVATE)
        val editor = prefs.edit()
        editor.putStringSet(def.toString(), veri)
        editor.commit()
    }

    fun gStrSet(context: Context, def: Enum<def>): Set<String> {
        val prefs = context.getSharedPreferences("com.tallevia.arac.kiralama", Context.MODE_PRIVATE)
        // A missing key yields a new empty set rather than null.
        return prefs.getStringSet(def.toString(), java.util.HashSet<String>())!!
    }
}
