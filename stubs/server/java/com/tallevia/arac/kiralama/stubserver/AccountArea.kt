// Part of the replacement backend (see StubServer.kt): members. Sign up (uyeKayit) makes a member
// that is not activated yet and mails an activation code; uyelikAktivasyon takes that code;
// uyeGiris checks the password, starts a session (PHPSESSID cookie) and says whether activation is
// still needed; sifremiUnuttum mails a new password. Later areas look members up by id,
// e-mail or T.C. number.
package com.tallevia.arac.kiralama.stubserver

import com.google.gson.JsonObject
import java.security.SecureRandom
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/** A member, with the fields the app's member models read (MemberX). */
class Member(
    val id: Int,
    var email: String,
    var password: String,
    var name: String,
    var surName: String,
    /** 0 = Kadın, 1 = Erkek (the account screen's order) */
    var gender: Int,
    var geoCode: String,
    var telephone: String,
    var activated: Boolean = false,
    var activationCode: String = "",
    var activationDate: String = "",
    var tcPassportNo: String = "",
    var birthday: String = "",
    var address: String = "",
    var country: String = "",
    var city: String = "",
    var cityCode: Int = 0,
    var district: String = "",
    var districtCode: Int = 0,
    var postCode: Int = 0,
    var memberType: String = "bireysel",
    var emailPermission: Int = 0,
    var smsPermission: Int = 0,
    var telephonePermission: Int = 0,
    var campaignPermission: Int = 0
)

class AccountArea : Area {
    private val members = mutableListOf<Member>()
    private val random = SecureRandom()

    @Synchronized
    fun member(id: String): Member? = members.firstOrNull { it.id.toString() == id.trim() }

    @Synchronized
    fun memberByEmail(email: String): Member? = members.firstOrNull { it.email.equals(email.trim(), ignoreCase = true) }

    @Synchronized
    fun memberByTc(tc: String): Member? = members.firstOrNull { it.tcPassportNo.isNotEmpty() && it.tcPassportNo == tc.trim() }

    override fun register(server: StubServer) {
        server.seed.getAsJsonArray("members")?.forEach { members += seedMember(it.asJsonObject) }

        server.route("uyeKayit") { req -> synchronized(this) { signUp(server, req) } }
        server.route("uyelikAktivasyon") { req -> synchronized(this) { activate(req) } }
        server.route("uyeGiris") { req -> synchronized(this) { logIn(server, req) } }
        server.route("sifremiUnuttum") { req -> synchronized(this) { forgotPassword(server, req) } }
    }

    private fun signUp(server: StubServer, req: Request): Reply {
        val email = req["email"].trim()
        if (email.isEmpty() || req["password"].isEmpty() || req["name"].isBlank() || req["sur_name"].isBlank()) {
            return refusal("Lütfen zorunlu alanları doldurunuz.")
        }
        val gender = when (req["gender"].trim()) {
            "Kadın", "0" -> 0
            "Erkek", "1" -> 1
            else -> return refusal("Lütfen cinsiyet seçiniz.")
        }
        if (memberByEmail(email) != null) return refusal("Bu e-posta adresi ile kayıtlı bir üyelik bulunmaktadır.")
        val member = Member(
            id = (members.maxOfOrNull { it.id } ?: 1000) + 1,
            email = email,
            password = req["password"],
            name = req["name"].trim(),
            surName = req["sur_name"].trim(),
            gender = gender,
            geoCode = req["geo_code"].trim(),
            telephone = req["telephone"].trim(),
            activationCode = (100000 + random.nextInt(900000)).toString()
        )
        members += member
        server.mail(
            email, "Üyelik aktivasyon kodu",
            "Merhaba ${member.name} ${member.surName},\n\nÜyeliğinizi tamamlamak için aktivasyon kodunuz: " +
                "${member.activationCode}\n"
        )
        val message = "Üyeliğiniz oluşturuldu. E-posta adresinize gönderilen kod ile üyeliğinizi aktifleştiriniz."
        return Reply(envelope(true, message, data(true, "", message, true, member.id)))
    }

    private fun activate(req: Request): Reply {
        val member = memberByEmail(req["email"]) ?: return refusal("Bu e-posta adresine kayıtlı üyelik bulunamadı.")
        if (member.activated) return refusal("Üyeliğiniz zaten aktif.")
        if (req["activation_code"].trim() != member.activationCode) return refusal("Aktivasyon kodu hatalı.")
        member.activated = true
        member.activationDate = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
        val message = "Üyeliğiniz aktifleştirildi."
        return Reply(envelope(true, message, data(false, "", message, true, member.id)))
    }

    private fun logIn(server: StubServer, req: Request): Reply {
        val member = memberByEmail(req["email"])
        if (member == null || member.password != req["password"]) {
            return refusal("E-posta adresi veya şifre hatalı.", 401)
        }
        val message = if (member.activated) "Giriş başarılı." else "Üyeliğinizi aktifleştirmeniz gerekmektedir."
        return Reply(
            envelope(true, message, data(!member.activated, "", message, true, member.id)),
            setCookies = listOf(server.newSession(member.id.toString()))
        )
    }

    private fun forgotPassword(server: StubServer, req: Request): Reply {
        val member = memberByEmail(req["email"])
            ?: return statusReply(false, "Bu e-posta adresine kayıtlı üyelik bulunamadı.", 404)
        member.password = newPassword()
        server.mail(
            member.email, "Şifre sıfırlama",
            "Merhaba ${member.name} ${member.surName},\n\nYeni şifreniz: ${member.password}\n" +
                "Giriş yaptıktan sonra Hesabım > Şifre Değiştir bölümünden şifrenizi değiştirebilirsiniz.\n"
        )
        return statusReply(true, "Yeni şifreniz e-posta adresinize gönderildi.")
    }

    private fun newPassword(): String {
        val chars = "abcdefghjkmnpqrstuvwxyzABCDEFGHJKMNPQRSTUVWXYZ23456789"
        return (1..10).map { chars[random.nextInt(chars.length)] }.joinToString("")
    }

    /** LoginResult / CreateAccountResponse: {success, message, data{activation, errorMessage, message, redirectUrl, status, memberNo}} */
    private fun data(activation: Boolean, errorMessage: String, message: String, status: Boolean, memberNo: Int) = mapOf(
        "activation" to activation, "errorMessage" to errorMessage, "message" to message,
        "redirectUrl" to "", "status" to status, "memberNo" to memberNo
    )

    private fun envelope(success: Boolean, message: String, data: Any) =
        mapOf("success" to success, "message" to message, "data" to data)

    private fun refusal(message: String, status: Int = 400) =
        Reply(envelope(false, message, data(false, message, message, false, 0)), status)

    /** ForgotPassword: {success, message, data{message, status, errorMessage}} */
    private fun statusReply(success: Boolean, message: String, status: Int = 200) = Reply(
        envelope(success, message, mapOf("message" to message, "status" to success, "errorMessage" to if (success) "" else message)),
        status
    )

    private fun seedMember(o: JsonObject): Member {
        fun s(key: String) = o[key]?.takeUnless { it.isJsonNull }?.asString ?: ""
        fun i(key: String) = o[key]?.takeUnless { it.isJsonNull }?.asInt ?: 0
        return Member(
            id = i("member_id"), email = s("email"), password = s("password"), name = s("name"),
            surName = s("sur_name"), gender = i("gender"), geoCode = s("geo_code"), telephone = s("telephone"),
            activated = o["activated"]?.asBoolean ?: true, activationCode = s("activation_code"),
            activationDate = s("activation_date"), tcPassportNo = s("tc_passport_no"), birthday = s("birthday"),
            address = s("address"), country = s("country"), city = s("city"), cityCode = i("city_code"),
            district = s("district"), districtCode = i("district_code"), postCode = i("post_code"),
            memberType = s("member_type").ifEmpty { "bireysel" }, emailPermission = i("email_permission"),
            smsPermission = i("sms_permission"), telephonePermission = i("telephone_permission"),
            campaignPermission = i("campaign_permission")
        )
    }
}
