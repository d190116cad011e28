/*
 * Retrofit interface for the panel's HTTP endpoints; each path is relative and resolves against
 * the base URL the Retrofit instance is built with. Every call is a suspend function returning
 * Response, so an HTTP error status does not throw: callers check isSuccessful and can parse the
 * failed body with errorResponse. Calls that act for the user pass the auth data in the
 * Authorization header themselves, except getSubscribe, which supplies it by default.
 */
package com.github.kr328.clash.network

import com.github.kr328.clash.design.PreferenceManager
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The panel's API. Authorization carries the stored auth_data.
 */
interface ApiService {
    @GET("api/v1/app/config")
    suspend fun getConfigFromPrimary(): Response<ConfigResponse>

    /**
     * Same endpoint as getConfigFromPrimary; the backup query value picks the alternative config.
     */
    @GET("api/v1/app/config?backup=1")
    suspend fun getConfigFromBackup1(): Response<ConfigResponse>

    @GET("api/v1/app/config?backup=2")
    suspend fun getConfigFromBackup2(): Response<ConfigResponse>

    @POST("api/v1/passport/auth/login")
    suspend fun login(@Body request: LoginRequest): Response<LoginResponse>

    /**
     * Identical request to login: same path, body type and response.
     */
    @POST("api/v1/passport/auth/login")
    suspend fun loginUser(@Body request: LoginRequest): Response<LoginResponse>

    @POST("api/v1/passport/auth/register")
    suspend fun register(@Body request: RegisterRequest): Response<LoginResponse>

    /**
     * Same path as register but with a LoginRequest body, so Gson sends email, password, code,
     * invite_code, imei and app_id instead of the register fields.
     */
    @POST("api/v1/passport/auth/register")
    suspend fun autoRegisterUser(@Body request: LoginRequest): Response<LoginResponse>

    @POST("api/v1/user/bind")
    suspend fun bindLoginUser(
        @Header("Authorization") authorization: String,
        @Body request: LoginRequest
    ): Response<LoginResponse>

    /**
     * The token is a Kotlin default argument, so loginauthData is read again at each call that
     * omits it.
     */
    @GET("api/v1/user/getSubscribe")
    suspend fun getSubscribe(
        @Header("Authorization") token: String = PreferenceManager.loginauthData
    ): Response<SubscribeResponse>

    @GET("api/v1/user/plan/fetch")
    suspend fun getPlans(@Header("Authorization") token: String): Response<PlanResponse>

    @POST("api/v1/user/order/save")
    suspend fun saveOrder(
        @Header("Authorization") token: String,
        @Body request: SaveOrderRequest
    ): Response<PublicResponse>

    @GET("api/v1/user/order/fetch")
    suspend fun getOrders(@Header("Authorization") token: String): Response<OrdersResponse>

    @GET("api/v1/user/order/detail")
    suspend fun getOrderdetail(
        @Header("Authorization") token: String,
        @Query("trade_no") tradeNo: String
    ): Response<QueryOrderResponse>

    @GET("api/v1/user/order/getPaymentMethod")
    suspend fun getPaymentList(@Header("Authorization") token: String): Response<PaymentResponse>

    @POST("api/v1/user/order/checkout")
    suspend fun checkoutOrder(
        @Header("Authorization") token: String,
        @Body info: CheckoutrderRequest
    ): Response<PublicResponse>

    @POST("api/v1/user/order/cancel")
    suspend fun cancelOrder(
        @Header("Authorization") token: String,
        @Body request: CancelOrderRequest
    ): Response<PublicResponse>

    @GET("api/v1/user/ticket/fetch")
    suspend fun getTickets(@Header("Authorization") token: String): Response<TicketListResponse>

    /**
     * Same path as getTickets; the id query asks for one ticket, which TicketDetailResponse
     * carries with its messages.
     */
    @GET("api/v1/user/ticket/fetch")
    suspend fun getTicketsByTID(
        @Header("Authorization") token: String,
        @Query("id") id: Int
    ): Response<TicketDetailResponse>

    /**
     * With encoded = true Retrofit sends the map's keys and values as given, so the caller must
     * percent-encode them first.
     */
    @FormUrlEncoded
    @POST("api/v1/user/ticket/reply")
    suspend fun replyTicket(
        @Header("Authorization") token: String,
        @FieldMap(encoded = true) params: MutableMap<String, String>
    ): Response<PublicResponse>

    @GET("api/v1/user/invite/fetch")
    suspend fun getInvite(@Header("Authorization") token: String): Response<InviteResponse>

    @GET("api/v1/user/invite/save")
    suspend fun saveInvite(@Header("Authorization") token: String): Response<PublicResponse>
}
