// Part of the replacement backend (see StubServer.kt): the rental places (lokasyonlar), from the
// "locations" list of data.json (slug, city, district, latitude, longitude, address). The app
// shows each place as "City, District" (tr_name) and sends its slug back in searches.
package com.tallevia.arac.kiralama.stubserver

import com.google.gson.JsonObject

class LocationArea : Area {
    private lateinit var server: StubServer

    val locations: List<JsonObject>
        get() = server.seed.getAsJsonArray("locations").map { it.asJsonObject }

    fun bySlug(slug: String): JsonObject? = locations.firstOrNull { it["slug"].asString == slug }

    fun trName(location: JsonObject): String = "${location["city"].asString}, ${location["district"].asString}"

    override fun register(server: StubServer) {
        this.server = server
        server.route("lokasyonlar") {
            Reply(
                mapOf(
                    "success" to true, "message" to "",
                    "data" to locations.map { mapOf("slug" to it["slug"].asString, "tr_name" to trName(it)) }
                )
            )
        }
    }
}
