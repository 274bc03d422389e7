// Part of the replacement backend (see StubServer.kt): the country, city and district lists the
// address forms pick from (ulkeler, iller, ilceGetir), seeded from the "geo" section of data.json.
// Other areas turn the codes the app sends back into names through the lookups here.
package com.tallevia.arac.kiralama.stubserver

class GeoCountry(val code: Int, val nameTr: String, val nameEn: String, val nameDe: String)
class GeoCity(val code: Int, val name: String, val countryCode: Int)
class GeoDistrict(val code: Int, val name: String, val cityCode: Int)

class GeoArea : Area {
    val countries = mutableListOf<GeoCountry>()
    val cities = mutableListOf<GeoCity>()
    val districts = mutableListOf<GeoDistrict>()

    fun country(code: Int): GeoCountry? = countries.firstOrNull { it.code == code }
    fun city(code: Int): GeoCity? = cities.firstOrNull { it.code == code }
    fun district(cityCode: Int, code: Int): GeoDistrict? = districts.firstOrNull { it.cityCode == cityCode && it.code == code }

    override fun register(server: StubServer) {
        val geo = server.seed.getAsJsonObject("geo")
        geo.getAsJsonArray("countries").map { it.asJsonObject }.forEach {
            countries += GeoCountry(it["country_code"].asInt, it["name_tr"].asString, it["name_en"].asString, it["name_de"].asString)
        }
        geo.getAsJsonArray("cities").map { it.asJsonObject }.forEach {
            cities += GeoCity(it["city_code"].asInt, it["city_name"].asString, it["country_code"].asInt)
        }
        geo.getAsJsonArray("districts").map { it.asJsonObject }.forEach {
            districts += GeoDistrict(it["district_code"].asInt, it["district_name"].asString, it["city_code"].asInt)
        }

        // GetCountries: {success, message, data{countrys[CountryX], status}}
        server.route("ulkeler") {
            val list = countries.map {
                mapOf("country_code" to it.code, "name_tr" to it.nameTr, "name_en" to it.nameEn, "name_de" to it.nameDe)
            }
            Reply(envelope(true, "", mapOf("countrys" to list, "status" to true)))
        }

        // GetCities: {success, message, data{citys[CityX], status}}
        server.route("iller") {
            val list = cities.map {
                mapOf(
                    "city_code" to it.code, "city_name" to it.name,
                    "country_code" to it.countryCode, "country_name" to (country(it.countryCode)?.nameTr ?: "")
                )
            }
            Reply(envelope(true, "", mapOf("citys" to list, "status" to true)))
        }

        // GetDistrict: {success, message, data{districts[District], status}} for the city_code sent
        server.route("ilceGetir") { req ->
            val city = req["city_code"].trim().toIntOrNull()?.let { city(it) }
            if (city == null) {
                val message = "Şehir bulunamadı."
                Reply(envelope(false, message, mapOf("districts" to emptyList<Any>(), "status" to false)), 404)
            } else {
                val list = districts.filter { it.cityCode == city.code }.map {
                    mapOf(
                        "city_code" to city.code, "city_name" to city.name,
                        "district_code" to it.code, "district_name" to it.name
                    )
                }
                Reply(envelope(true, "", mapOf("districts" to list, "status" to true)))
            }
        }
    }

    private fun envelope(success: Boolean, message: String, data: Any) =
        mapOf("success" to success, "message" to message, "data" to data)
}
