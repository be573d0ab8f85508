/*
 * Declares the app's HTTP API as suspend Retrofit calls and builds the client behind them. Each
 * call returns a Retrofit Response, so HTTP error codes arrive as unsuccessful responses for the
 * caller to check, while network failures throw. Authenticated calls take the Authorization value
 * as a parameter instead of an interceptor adding it. The companion lazily creates proxies that
 * share one OkHttp client and one lenient Gson converter, and its fields initialize in declaration
 * order.
 */
package com.tallavan.nhpdss.wr.retrofit

import com.google.gson.GsonBuilder
import com.tallavan.nhpdss.BuildConfig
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
import com.tallavan.nhpdss.wr.utils.Constants
import com.tallavan.nhpdss.wr.utils.MyApp
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface RetrofitService {

    /**
     * Sign-up form; the Kotlin parameter gp is sent under the form key g_p, alongside uuid and the
     * contact and location fields.
     */
    @FormUrlEncoded
    @POST("register")
    suspend fun register(
        @Field("name") name: String,
        @Field("email") email:String,
        @Field("phone_no") phone_no:String,
        @Field("designation") designation: String,
        @Field("department") department: String,
        @Field("district") district: String,
        @Field("taluk") taluk: String,
        @Field("g_p") gp: String,
        @Field("village") village: String,
        @Field("uuid") uuid:String,
        ): Response<SignupResponse>


    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("verify-phone-no")
        /*
     * Forgot Password: phone number verification
     */
    suspend fun forgotPass(
        @Field("phone_no") phone_no: String
    ): Response<ForgotResponse>

    /**
     * Retrofit rejects a null id at call time because a path value cannot be null, so callers must
     * hold a real id first.
     */
    @FormUrlEncoded
    @POST("update-password/{id}")
        /*
     * Forgot Password: update the password
     */
    suspend fun updatePassword(
        @Path("id") id: Int?,
        @Field("password") password: String,
        @Field("c_password") cpassword: String,
        @Field("uuid") uuid: String
    ): Response<UpdatePassResponse>

    /**
     * Sends credentials plus uuid, well_uuid and login_from_app as form fields, with no
     * Authorization header.
     */
    @FormUrlEncoded
    @POST("login")
    /*
     * Login
     */
    suspend fun login(
        @Field("email") email: String,
        @Field("password") password: String,
        @Field("uuid") uuid: String,
        @Field("well_uuid") well_uuid: String,
        @Field("login_from_app") login_from_app: String
    ): Response<LoginResponse>

    /**
     * Has no form fields or body, so Retrofit sends an empty POST body; the token goes into the
     * header exactly as passed.
     */
    @Headers("Accept: application/json")
    @POST("profile")
    suspend fun getProfile(
        @Header("Authorization") token:String
    ): Response<ProfileResponse>

    /**
     * Form-encoded POST carrying only the email, authorised by the caller-supplied header value.
     */
    @Headers("Accept: application/json")
    @POST("clearuuid")
    @FormUrlEncoded
    suspend fun removeUUID(
        @Header("Authorization") token:String,
        @Field("email") email:String
    ): Response<UuidResponse>

    /**
     * The four location calls hit the same get-location endpoint with location_type in the URL
     * query despite using POST; they differ only in which response class Gson fills, so the type
     * string must match the method used.
     */
    @Headers("Accept: application/json")
    @POST("get-location")
    suspend fun getDisttList(
        @Header("Authorization") token:String,
        @Query("location_type") locationType: String
    ): Response<DisttResponse>

    @Headers("Accept: application/json")
    @POST("get-location")
    suspend fun getTalukaList(
        @Header("Authorization") token:String,
        @Query("location_type") locationType: String
    ): Response<TalukResponse>


    @Headers("Accept: application/json")
    @POST("get-location")
    suspend fun getGPList(
        @Header("Authorization") token:String,
        @Query("location_type") locationType: String
    ): Response<GpResponse>

    @Headers("Accept: application/json")
    @POST("get-location")
    suspend fun getVillageList(
        @Header("Authorization") token:String,
        @Query("location_type") locationType: String
    ): Response<VillageResponse>

    @Headers("Accept: application/json")
    @FormUrlEncoded
    @POST("update-borwell/{id}")
    suspend fun updateBorwell(
        @Header("Authorization") token:String,
        @Path(value = "id") id:Int?,
        @Field("survey_data") borwellData: String?
    ): Response<PostBorwellResponse>

    @Headers("Accept: application/json")
    @FormUrlEncoded
    @POST("borwells")
    suspend fun createBorwell(
        @Header("Authorization") token:String,
        @Field("survey_data") borwellData: String?
    ): Response<PostBorwellResponse>

    /**
     * All four filters are non-null and always appended, giving e.g.
     * borwells?district=A&taluka=B&gp=C&village=D after URL encoding.
     */
    @Headers("Accept: application/json")
    @GET("borwells")
    suspend fun downloadBorwells(
        @Header("Authorization") token:String,
        @Query("district") district: String,
        @Query("taluka") taluka: String,
        @Query("gp") gp: String,
        @Query("village") village: String,
    ): Response<BorwellListResponse>

    @Headers("Accept: application/json")
    @GET("lithologies")
    suspend fun downloadRockList(
        @Header("Authorization") token:String
    ): Response<RockTypeListResponse>

    /**
     * A null lithoData is dropped from the form, and a null id fails as a path value.
     */
    @Headers("Accept: application/json")
    @FormUrlEncoded
    @POST("update-borwell-lithololy/{id}")
    suspend fun updateBorwellLithology(
        @Header("Authorization") token:String,
        @Path(value = "id") id:Int?,
        @Field("litho_data") lithoData: String?
    ): Response<PostLithoResponse>

    /**
     * Each of photo, video and create_for is left out of the form when null, so any subset can be
     * sent.
     */
    @Headers("Accept: application/json")
    @FormUrlEncoded
    @POST("update-borwell-lithololy/{id}")
    suspend fun uploadMedia(
        @Header("Authorization") token:String,
        @Path(value = "id") id:Int?,
        @Field("photo") photo: String?,
        @Field("video") video: String?,
        @Field("create_for") createFor: String?
    ): Response<UploadMediaResponse>

    companion object {
        private var retrofitService: RetrofitService? = null
        private var retrofitService2: RetrofitService? = null
        // Fixed at class load: BODY logs full requests and responses, headers included, in debug
        // builds; NONE logs nothing otherwise.
        private val HTTP_LOGGING_LEVEL = if (BuildConfig.DEBUG) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
        // 5 * 1024 * 1024 = 5,242,880 bytes, widened to Long for the Cache constructor.
        val cacheSize = (5 * 1024 * 1024).toLong()
        // Created when the companion initializes, so MyApp.instance must be usable before this
        // companion is first touched.
        val myCache = Cache(MyApp.instance.cacheDir, cacheSize)

        /* Retrofit */
        fun getInstance() = instance
        // Renames the JVM getter to instance() so it does not clash with getInstance(), which has
        // the same JVM signature.
        @get:JvmName("instance")
        val instance: RetrofitService
            get() {
                // Built on first access and cached in retrofitService, so later calls return the
                // same proxy.
                if(retrofitService == null) {
                    val retrofit = Retrofit.Builder()
                        .baseUrl(Constants.BASE_URL)
                        .addConverterFactory(GsonConverterFactory.create(gson))
                        .client(okHttpClient)
                        .build()
                    retrofitService = retrofit.create(RetrofitService::class.java)
                }
                return retrofitService!!
            }
        // A second cached proxy with identical configuration, distinct from instance.
        val instance2: RetrofitService
            get() {
                if(retrofitService2 == null) {
                    val retrofit = Retrofit.Builder()
                        .baseUrl(Constants.BASE_URL)
                        .addConverterFactory(GsonConverterFactory.create(gson))
                        .client(okHttpClient)
                        .build()
                    retrofitService2 = retrofit.create(RetrofitService::class.java)
                }
                return retrofitService2!!
            }
        /* http client */
        private val okHttpClient = OkHttpClient().newBuilder()
            .addInterceptor(getInterceptor())
            .readTimeout(500, TimeUnit.SECONDS)
            .connectTimeout(500, TimeUnit.SECONDS)
            .writeTimeout(500, TimeUnit.SECONDS)
            .build()
        /* logger */
        private fun getInterceptor(): Interceptor {
            val logging = HttpLoggingInterceptor()
            // HTTP_LOGGING_LEVEL is already set here because it is declared above okHttpClient,
            // whose initializer calls this.
            logging.level = HTTP_LOGGING_LEVEL
            return logging
        }
        // Lenient parsing lets replies that bend strict JSON rules still decode; the
        // non-executable prefix only touches JSON Gson writes, and no call here sends a JSON body.
        private val gson = GsonBuilder()
            .setLenient()
            .generateNonExecutableJson()
            .create()
    }

}
