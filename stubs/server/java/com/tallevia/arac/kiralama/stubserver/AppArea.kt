// Part of the replacement backend (see StubServer.kt): the app service (version, force update).
package com.tallevia.arac.kiralama.stubserver

class AppArea : Area {
    override fun register(server: StubServer) {
        server.route("app/appService") {
            val app = server.seed.getAsJsonObject("app")
            Reply(
                mapOf(
                    "success" to true, "message" to "",
                    "data" to mapOf(
                        "status" to true, "message" to "",
                        "service" to mapOf(
                            "force_update" to app["force_update"].asInt,
                            "force_language_update" to app["force_language_update"].asInt,
                            "default_language" to app["default_language"].asString,
                            "app_version" to app["app_version"].asString
                        )
                    )
                )
            )
        }
    }
}
