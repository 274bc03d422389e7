// Part of the replacement backend (see StubServer.kt): reads the request bodies the app sends.
package com.tallevia.arac.kiralama.stubserver

import java.net.URLDecoder

object FormParser {
    /** multipart/form-data (what the app sends) or application/x-www-form-urlencoded. */
    fun parse(contentType: String?, body: ByteArray): Map<String, String> {
        if (contentType == null || body.isEmpty()) return emptyMap()
        if (contentType.startsWith("application/x-www-form-urlencoded")) return query(String(body, Charsets.UTF_8))
        if (!contentType.startsWith("multipart/")) return emptyMap()
        val boundary = contentType.split(';').map { it.trim() }
            .firstOrNull { it.startsWith("boundary=") }?.removePrefix("boundary=")?.trim('"') ?: return emptyMap()
        val text = String(body, Charsets.UTF_8)
        val fields = linkedMapOf<String, String>()
        for (part in text.split("--$boundary")) {
            val headerEnd = part.indexOf("\r\n\r\n")
            if (headerEnd < 0) continue
            val headers = part.substring(0, headerEnd)
            val name = Regex("name=\"([^\"]*)\"").find(headers)?.groupValues?.get(1) ?: continue
            fields[name] = part.substring(headerEnd + 4).removeSuffix("\r\n")
        }
        return fields
    }

    fun query(raw: String?): Map<String, String> {
        if (raw.isNullOrEmpty()) return emptyMap()
        return raw.split('&').filter { it.isNotEmpty() }.associate { pair ->
            val eq = pair.indexOf('=')
            if (eq < 0) URLDecoder.decode(pair, "UTF-8") to ""
            else URLDecoder.decode(pair.substring(0, eq), "UTF-8") to URLDecoder.decode(pair.substring(eq + 1), "UTF-8")
        }
    }
}
