package me.ibrahimsn.lib.internal.io

import android.content.Context
import java.io.IOException

object FileReader {
    /**
     * Read the asset file and return the content as string.
     */
    fun readAssetFile(context: Context, name: String): String? {
        return try {
            val inputStream = context.assets.open(name)
            // use closes the reader and asset stream, even on failure.
            inputStream.bufferedReader().use { it.readText() }
        } catch (e: IOException) {
            // Missing or unreadable assets yield null.
            null
        }
    }
}
