/*
 * Gives callers one place to reach the backend calls listed here. Each suspend method passes its
 * arguments to the RetrofitService method with the same name and returns the Retrofit Response as
 * it came back. No method catches errors, checks the HTTP status or reads the body, so callers
 * must check isSuccessful and body() themselves, and must call these methods from a coroutine.
 * Only login and uploadMedia add fixed values.
 */
package com.tallavan.nhpdss.wr.repositories

import com.tallavan.nhpdss.wr.responses.borwells.BorwellListResponse
import com.tallavan.nhpdss.wr.responses.borwells.PostBorwellResponse
import com.tallavan.nhpdss.wr.responses.forgot.ForgotResponse
import com.tallavan.nhpdss.wr.responses.litho.PostLithoResponse
import com.tallavan.nhpdss.wr.responses.litho_rock.RockTypeListResponse
import com.tallavan.nhpdss.wr.responses.loc_district.DisttResponse
import com.tallavan.nhpdss.wr.responses.loc_gp.GpResponse
import com.tallavan.nhpdss.wr.responses.loc_taluk.TalukResponse
import com.tallavan.nhpdss.wr.responses.loc_village.VillageResponse
import com.tallavan.nhpdss.wr.responses.login.LoginResponse
import com.tallavan.nhpdss.wr.responses.profile.ProfileResponse
import com.tallavan.nhpdss.wr.responses.signup.SignupResponse
import com.tallavan.nhpdss.wr.responses.update_password.UpdatePassResponse
import com.tallavan.nhpdss.wr.responses.upload_media.UploadMediaResponse
import com.tallavan.nhpdss.wr.responses.uuid_clear.UuidResponse
import com.tallavan.nhpdss.wr.retrofit.RetrofitService
import retrofit2.Response

/**
 * Holds nothing but the injected service, so each call goes to the service again and no result is
 * cached.
 */
class MainRepository(
    private val retrofitService: RetrofitService
) {
    /**
     * All ten sign-up fields are Strings passed on in this order, so swapping two still compiles
     * but sends the wrong data.
     */
    suspend fun register(
        name: String,
        email: String,
        phone: String,
        desig: String,
        deptt: String,
        district: String,
        taluk: String,
        gp: String,
        village: String,
        uuid: String,
    ): Response<SignupResponse> = retrofitService.register(name, email, phone, desig, deptt, district, taluk, gp, village, uuid)

    suspend fun forgotPass(
        phone: String,
    ): Response<ForgotResponse> = retrofitService.forgotPass(phone)

    /**
     * Both pass and cPass go to the service as given, and they are not compared here.
     */
    suspend fun updatePassword(
        id: Int,
        pass: String,
        cPass: String,
        uuid: String
    ): Response<UpdatePassResponse> = retrofitService.updatePassword(id, pass, cPass, uuid)

    /**
     * The caller gives three values, but the service gets five: uuid fills two parameters and the
     * literal "NHP" fills the last.
     */
    suspend fun login(
        email: String,
        pass: String,
        uuid: String
    ): Response<LoginResponse> = retrofitService.login(email, pass, uuid, uuid, "NHP")

    /**
     * These four location calls share the same token and locationType inputs and differ only in
     * which service method and response type they use.
     */
    suspend fun getDisttList(token: String, locationType: String): Response<DisttResponse> = retrofitService.getDisttList(token, locationType)
    suspend fun getTalukaList(token: String, locationType: String): Response<TalukResponse> = retrofitService.getTalukaList(token, locationType)
    suspend fun getGPList(token: String, locationType: String): Response<GpResponse> = retrofitService.getGPList(token, locationType)
    suspend fun getVillageList(token: String, locationType: String): Response<VillageResponse> = retrofitService.getVillageList(token, locationType)
    suspend fun getProfile(token: String): Response<ProfileResponse> = retrofitService.getProfile(token)

    /**
     * The four location names are forwarded exactly as given, so empty strings are sent and not
     * left out.
     */
    suspend fun downloadBorwells(
        token: String,
        distt: String,
        taluka: String,
        gp: String,
        village: String
    ): Response<BorwellListResponse> = retrofitService.downloadBorwells(token, distt, taluka, gp, village)

    /**
     * The data string is sent unchanged, so putting it into the form the service expects is up to
     * the caller.
     */
    suspend fun createBorwell(
        token: String,
        data: String
    ): Response<PostBorwellResponse> = retrofitService.createBorwell(token, data)

    /**
     * Uses the same data form as createBorwell, and id picks the record to change.
     */
    suspend fun updateBorwell(
        token: String,
        id: Int,
        data: String
    ): Response<PostBorwellResponse> = retrofitService.updateBorwell(token, id, data)

    suspend fun updateBorwellLithology(
        token: String,
        id: Int,
        lithoData: String
    ): Response<PostLithoResponse> = retrofitService.updateBorwellLithology(token, id, lithoData)

    suspend fun downloadRockList(authToken: String): Response<RockTypeListResponse> = retrofitService.downloadRockList(authToken)

    /**
     * Every upload from here sends the fixed value "photo-video" as the fifth argument.
     */
    suspend fun uploadMedia(
        token: String,
        id: Int,
        photo: String,
        video: String
    ): Response<UploadMediaResponse> = retrofitService.uploadMedia(token, id, photo, video, "photo-video")

    suspend fun removeUUID(authToken: String, email: String): Response<UuidResponse> = retrofitService.removeUUID(authToken, email)
}
