// Part of the replacement backend (see StubServer.kt): the logged-in member's own data. The account
// screen loads the member (uyelikBilgileri) and, inside the session uyeGiris started, updates it
// (uyeBilgiGuncelle); sifreDegisikligi changes the password after checking the current one;
// uyeCikis ends the session. kimlikKontrol checks a T.C. identity number (also used for drivers
// when renting): the registry cannot be reached here, so it checks the number's checksum and, when
// a member holds that number, that the name, surname and birth year are the member's.
package com.tallevia.arac.kiralama.stubserver

import java.time.LocalDate
import java.time.format.DateTimeParseException
import java.util.Locale

class ProfileArea : Area {
    private lateinit var server: StubServer
    private val accounts get() = server.area<AccountArea>()
    private val geo get() = server.area<GeoArea>()
    private val turkish = Locale.forLanguageTag("tr-TR")

    override fun register(server: StubServer) {
        this.server = server
        server.route("uyelikBilgileri") { req -> synchronized(accounts) { memberInfo(req) } }
        server.route("uyeBilgiGuncelle") { req -> synchronized(accounts) { update(req) } }
        server.route("sifreDegisikligi") { req -> synchronized(accounts) { changePassword(req) } }
        server.route("uyeCikis") { req -> logOut(req) }
        server.route("kimlikKontrol") { req -> synchronized(accounts) { identityCheck(req) } }
    }

    /** GetNewUserInfo: {success, message, data{member: MemberX, status}} */
    private fun memberInfo(req: Request): Reply {
        val member = accounts.member(req["member_no"])
            ?: return Reply(envelope(false, "Üye bulunamadı.", mapOf("member" to null, "status" to false)), 404)
        return Reply(envelope(true, "", mapOf("member" to memberX(member), "status" to true)))
    }

    private fun memberX(m: Member) = mapOf(
        "activation_date" to m.activationDate, "address" to m.address, "birthday" to m.birthday,
        "campaign_permission" to m.campaignPermission, "city" to m.city, "city_code" to m.cityCode,
        "country" to m.country, "district" to m.district, "district_code" to m.districtCode,
        "email" to m.email, "email_permission" to m.emailPermission, "gender" to m.gender,
        "geo_code" to m.geoCode, "member_type" to m.memberType, "name" to m.name, "post_code" to m.postCode,
        "sms_permission" to m.smsPermission, "status" to if (m.activated) "1" else "0", "sur_name" to m.surName,
        "tc_passport_no" to m.tcPassportNo, "telephone" to m.telephone, "telephone_permission" to m.telephonePermission
    )

    /**
     * LoginResult. Needs the session of the member it updates. A country, city or district code
     * that names none leaves that part of the address as it is; a district is taken only within
     * the member's (new) city.
     */
    private fun update(req: Request): Reply {
        val member = accounts.member(req["member_no"]) ?: return loginResult(false, "Üye bulunamadı.", 0, 404)
        if (server.sessionMember(req) != member.id.toString()) {
            return loginResult(false, "Oturumunuz bulunamadı, lütfen tekrar giriş yapınız.", member.id, 401)
        }
        val name = req["name"].trim()
        val surName = req["sur_name"].trim()
        val gender = req["gender"].trim().toIntOrNull()
        val birthday = req["birthday"].trim()
        if (name.isEmpty() || surName.isEmpty() || gender !in listOf(0, 1) || !isDate(birthday)) {
            return loginResult(false, "Lütfen zorunlu alanları doldurunuz.", member.id, 400)
        }
        member.name = name
        member.surName = surName
        member.gender = gender!!
        member.birthday = birthday
        member.tcPassportNo = req["tc_passport_no"].trim()
        member.geoCode = req["geo_code"].trim()
        member.telephone = req["telephone"].trim()
        member.address = req["address"].trim()
        req["post_code"].trim().toIntOrNull()?.let { member.postCode = it }
        geo.country(req["country"].trim().toIntOrNull() ?: 0)?.let { member.country = it.nameTr }
        geo.city(req["city"].trim().toIntOrNull() ?: 0)?.let {
            if (it.code != member.cityCode) {
                member.district = ""
                member.districtCode = 0
            }
            member.city = it.name
            member.cityCode = it.code
        }
        geo.district(member.cityCode, req["district"].trim().toIntOrNull() ?: 0)?.let {
            member.district = it.name
            member.districtCode = it.code
        }
        member.campaignPermission = flag(req["campaign_permission"])
        member.emailPermission = flag(req["email_permission"])
        member.smsPermission = flag(req["sms_permission"])
        member.telephonePermission = flag(req["telephone_permission"])
        return loginResult(true, "Üyelik bilgileriniz güncellendi.", member.id)
    }

    /** ChangePasswordReturn: {success, message, data{message, status}} */
    private fun changePassword(req: Request): Reply {
        val member = accounts.member(req["member_id"])
        if (member == null) return statusMessage(false, "Üye bulunamadı.", 404)
        if (req["new_password"].isEmpty()) return statusMessage(false, "Lütfen yeni şifrenizi giriniz.", 400)
        if (member.password != req["current_password"]) {
            // the reason goes in data; the top-level message stays empty
            return Reply(envelope(false, "", mapOf("message" to "Mevcut şifreniz hatalı.", "status" to false)), 403)
        }
        member.password = req["new_password"]
        return statusMessage(true, "Şifreniz değiştirildi.")
    }

    /** Logout: {status, version}. Ends the session the cookie names, if one came. */
    private fun logOut(req: Request): Reply {
        req.cookies["PHPSESSID"]?.let { server.sessions.remove(it) }
        return Reply(mapOf("status" to "ok", "version" to server.seed.getAsJsonObject("app")["app_version"].asString))
    }

    /**
     * TcValidateResult: {success, message, data{message, status, errorMessage}}; a check that ran
     * answers success true, and data.status says whether the identity holds. A number that is not
     * 11 digits is a passport number, which the T.C. registry cannot check: name, surname and birth
     * year are enough for it.
     */
    private fun identityCheck(req: Request): Reply {
        val tc = req["tc_no"].trim()
        val name = req["name"].trim()
        val surName = req["sur_name"].trim()
        val year = req["year_of_birth"].trim()
        val holder = accounts.memberByTc(tc)
        val valid = name.isNotEmpty() && surName.isNotEmpty() && Regex("\\d{4}").matches(year) && (!Regex("\\d{11}").matches(tc) ||
            tcChecksum(tc) && (holder == null || (same(holder.name, name) && same(holder.surName, surName) && holder.birthday.startsWith("$year-"))))
        val message = if (valid) "Kimlik bilgileri doğrulandı." else "Kimlik bilgileri doğrulanamadı."
        return Reply(
            envelope(true, message, mapOf("message" to message, "status" to valid, "errorMessage" to if (valid) "" else message))
        )
    }

    /** The T.C. identity number rule: 11 digits, not starting with 0, the last two being check digits. */
    private fun tcChecksum(tc: String): Boolean {
        if (!Regex("[1-9]\\d{10}").matches(tc)) return false
        val d = tc.map { it - '0' }
        val odd = d[0] + d[2] + d[4] + d[6] + d[8]
        val even = d[1] + d[3] + d[5] + d[7]
        return Math.floorMod(odd * 7 - even, 10) == d[9] && d.take(10).sum() % 10 == d[10]
    }

    private fun same(a: String, b: String) = a.trim().uppercase(turkish) == b.trim().uppercase(turkish)

    private fun isDate(s: String) = try {
        LocalDate.parse(s)
        true
    } catch (e: DateTimeParseException) {
        false
    }

    private fun flag(s: String) = if (s.trim() == "1") 1 else 0

    private fun envelope(success: Boolean, message: String, data: Any) =
        mapOf("success" to success, "message" to message, "data" to data)

    private fun loginResult(success: Boolean, message: String, memberNo: Int, status: Int = 200) = Reply(
        envelope(
            success, message,
            mapOf(
                "activation" to false, "errorMessage" to if (success) "" else message, "message" to message,
                "redirectUrl" to "", "status" to success, "memberNo" to memberNo
            )
        ),
        status
    )

    private fun statusMessage(success: Boolean, message: String, status: Int = 200) =
        Reply(envelope(success, message, mapOf("message" to message, "status" to success)), status)
}
