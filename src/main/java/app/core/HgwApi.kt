/*
 * Declares the Retrofit endpoints of the home gateway backend for homes, devices, consents, timed
 * rules and adhoc rules. Each call returns an RxJava Observable. Calls typed
 * Observable<Response<T>> expose the HTTP status and headers, while the others give only the
 * decoded body. Reads carry @Cache with a cache name, and writes carry @CacheEvict listing the
 * cache names they clear. Changing which names a write lists changes which cached reads it
 * invalidates. Calls that take a transaction id send it in the X-TRANSACTION-ID header.
 */
package app.core

import com.meldalio.oneapp.homegatewayinterface.data.request.AdhocRuleRequest
import com.meldalio.oneapp.homegatewayinterface.data.request.CreateRuleRequest
import com.meldalio.oneapp.homegatewayinterface.data.request.EditDeviceRequest
import com.meldalio.oneapp.homegatewayinterface.data.request.UpdateConsentRequest
import com.meldalio.oneapp.homegatewayinterface.data.request.UpdatePasswordRequest
import com.meldalio.oneapp.homegatewayinterface.data.response.ConsentListResponse
import com.meldalio.oneapp.homegatewayinterface.data.response.Device
import com.meldalio.oneapp.homegatewayinterface.data.response.HgwHomeDetailResponse
import com.meldalio.oneapp.homegatewayinterface.data.response.HgwHomeDeviceResponse
import com.meldalio.oneapp.homegatewayinterface.data.response.HgwHomeResponse
import com.meldalio.oneapp.homegatewayinterface.data.response.HomeLockStatus
import com.meldalio.oneapp.homegatewayinterface.data.response.TimeRuleDetailResponse
import com.meldalio.oneapp.homegatewayinterface.data.response.TimeRuleListResponse
import com.meldalio.oneapp.serviceinterface.data.entities.profile.HgwProductMapping
import io.reactivex.Observable
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

@Api
interface HgwApi {

    /**
     * Gives the interface a named companion, HgwApi.Instance, which has no members here.
     */
    companion object Instance

    /**
     * The hgw_home cache is cleared by updateDevice, removeRule, cancelRule, updatePassword and
     * both home adhoc rule calls.
     */
    @Cache(cacheName = "hgw_home")
    @GET("hgw/home/v2/details/")
    fun getHomeDetails(@Query("homeId") homeId: String): Observable<Response<HgwHomeDetailResponse>>

    /**
     * The hgw_consent cache is cleared only by updateConsent.
     */
    @Cache(cacheName = "hgw_consent")
    @GET("hgw/consents")
    fun getConsents(@Query("productId") productId: String,
                    @Query("group") group: String,
                    @Query("source") source: String
    ): Observable<ConsentListResponse>

    /**
     * Although it creates a home, this is a GET with every value in the query string and no cache
     * annotation.
     */
    @GET("hgw/home/")
    fun createHome(@Query("name") name: String,
                   @Query("productId") productId: String,
                   @Query("hgwProductId") hgwProductId: String,
                   @Query("enableHgwConsent") isConsentEnabled: Boolean
    ): Observable<HgwHomeResponse>

    /**
     * Same path as getDeviceDetail, but it adds refreshTime and a no-cache request header. Both
     * results are filed under hgw_devices.
     */
    @Cache(cacheName = "hgw_devices")
    @GET("hgw/device/v2/")
    @Headers("Cache-Control: no-cache")
    fun getDevice(
            @Query("homeId") homeId: String,
            @Query("deviceId") deviceId: String,
            @Query("refreshTime") forceOnline: Int
    ): Observable<Response<Device>>

    @Cache(cacheName = "hgw_devices")
    @GET("hgw/device/v2/")
    fun getDeviceDetail(@Query("homeId") homeId: String,
                        @Query("deviceId") deviceId: String
    ): Observable<Response<Device>>

    /**
     * No cache annotation, and only the body is returned.
     */
    @GET("hgw/home/status/")
    fun getHomeLockStatus(@Query("homeId") homeId: String): Observable<HomeLockStatus>

    /**
     * The path has no trailing slash, unlike the single-device calls on hgw/device/v2/.
     */
    @Cache(cacheName = "hgw_devices")
    @GET("hgw/device/v2")
    fun getHomeDevices(@Query("homeId") homeId: String): Observable<Response<HgwHomeDeviceResponse>>

    /**
     * The refreshed variant adds refreshTime and the no-cache header to the same path.
     */
    @Cache(cacheName = "hgw_devices")
    @GET("hgw/device/v2")
    @Headers("Cache-Control: no-cache")
    fun getHomeDevicesRefreshed(@Query("homeId") homeId: String,
                                @Query("refreshTime") forceOnline: Int
    ): Observable<Response<HgwHomeDeviceResponse>>

    /**
     * Sends the device update with a transaction header and an untyped body for the converter to
     * serialise. It clears both home and device caches.
     */
    @POST("hgw/device")
    @CacheEvict(cacheName = ["hgw_home", "hgw_devices"])
    fun updateDevice(@Query("homeId") homeId: String,
                     @Query("deviceId") deviceId: String,
                     @Header("X-TRANSACTION-ID") transactionId: String,
                     @Body body: Any
    ): Observable<Response<String?>>

    /**
     * Sends a list of mappings and gets a list back, with no caching.
     */
    @PUT("hgw/home/checkProductCapabilities")
    fun checkProductCapabilities(@Body hgwProductMapping: List<HgwProductMapping>): Observable<List<HgwProductMapping>>

    //RULES

    @Cache(cacheName = "hgw_rules")
    @GET("hgw/rule/timed/")
    fun getTimeRules(@Query("homeId") homeId: String,
                     @Query("timeStamp") timeStamp: String,
                     @Query("timezone") timezone: String
    ): Observable<TimeRuleListResponse>

    /**
     * Shares its path and the hgw_rules cache with getTimeRules and is told apart only by the
     * ruleId query.
     */
    @Cache(cacheName = "hgw_rules")
    @GET("hgw/rule/timed/")
    fun getTimeRuleDetail(@Query("homeId") homeId: String,
                          @Query("ruleId") ruleId: String
    ): Observable<TimeRuleDetailResponse>

    /**
     * createTimeRule and createTimeRuleWithTransaction hit the same POST. The latter adds the
     * transaction header and takes any body.
     */
    @POST("hgw/rule/timed/")
    @CacheEvict(cacheName = ["hgw_rules", "hgw_devices"])
    fun createTimeRule(@Query("homeId") homeId: String,
                       @Query("ruleId") ruleId: String,
                       @Body createRuleRequest: CreateRuleRequest
    ): Observable<Response<String?>>

    /**
     * Unlike create, there is no ruleId query, only homeId and the body.
     */
    @PUT("hgw/rule/timed/")
    @CacheEvict(cacheName = ["hgw_rules", "hgw_devices"])
    fun updateTimeRule(@Query("homeId") homeId: String,
                       @Body createRuleRequest: CreateRuleRequest
    ): Observable<Response<String?>>

    @POST("hgw/rule/timed/")
    @CacheEvict(cacheName = ["hgw_rules", "hgw_devices"])
    fun createTimeRuleWithTransaction(@Query("homeId") homeId: String,
                                      @Query("ruleId") ruleId: String,
                                      @Header("X-TRANSACTION-ID") transactionId: String,
                                      @Body body: Any
    ): Observable<Response<String?>>

    @PUT("hgw/rule/timed/")
    @CacheEvict(cacheName = ["hgw_rules", "hgw_devices"])
    fun updateTimeRuleWithTransaction(@Query("homeId") homeId: String,
                                      @Header("X-TRANSACTION-ID") transactionId: String,
                                      @Body body: Any
    ): Observable<Response<String?>>

    /**
     * Returns only the body and clears only hgw_devices.
     */
    @POST("hgw/device/")
    @CacheEvict(cacheName = ["hgw_devices"])
    fun editDevice(@Body request: EditDeviceRequest,
                   @Query("homeId") homeId: String,
                   @Query("deviceId") deviceId: String
    ): Observable<String?>

    /**
     * removeDevice and deleteDevice share this DELETE. One sends a transaction header, the other a
     * context query.
     */
    @DELETE("hgw/device/")
    @CacheEvict(cacheName = ["hgw_devices", "hgw_rules"])
    fun removeDevice(@Query("homeId") homeId: String,
                     @Query("deviceId") deviceId: String,
                     @Header("X-TRANSACTION-ID") transactionId: String
    ): Observable<Response<String?>>

    /**
     * removeRule and cancelRule also clear hgw_home, while deleteRule and deleteRuleById clear
     * only devices and rules.
     */
    @DELETE("hgw/rule/")
    @CacheEvict(cacheName = ["hgw_home", "hgw_devices", "hgw_rules"])
    fun removeRule(@Query("ruleId") ruleId: String,
                   @Query("context") context: String
    ): Observable<Response<String?>>

    @DELETE("hgw/rule/")
    @CacheEvict(cacheName = ["hgw_home", "hgw_devices", "hgw_rules"])
    fun cancelRule(@Query("ruleId") ruleId: String,
                   @Header("X-TRANSACTION-ID") transactionId: String
    ): Observable<Response<String?>>

    @DELETE("hgw/device/")
    @CacheEvict(cacheName = ["hgw_devices", "hgw_rules"])
    fun deleteDevice(@Query("homeId") homeId: String,
                     @Query("deviceId") deviceId: String,
                     @Query("context") context: String
    ): Observable<Response<String?>>

    /**
     * Same path and query as removeRule, but its eviction list leaves hgw_home cached.
     */
    @DELETE("hgw/rule/")
    @CacheEvict(cacheName = ["hgw_devices", "hgw_rules"])
    fun deleteRule(@Query("ruleId") ruleId: String,
                   @Query("context") context: String
    ): Observable<Response<String?>>

    @DELETE("hgw/rule/")
    @CacheEvict(cacheName = ["hgw_devices", "hgw_rules"])
    fun deleteRuleById(@Query("ruleId") ruleId: String,
                       @Header("X-TRANSACTION-ID") transactionId: String
    ): Observable<Response<String?>>

    @PUT("hgw/consents")
    @CacheEvict(cacheName = ["hgw_consent"])
    fun updateConsent(@Body updateConsentRequest: UpdateConsentRequest): Observable<Response<String?>>

    //ADHOC

    @POST("hgw/rule/adhoc/")
    @CacheEvict(cacheName = ["hgw_home"])
    fun createHomeAdhocRule(@Query("homeId") homeId: String,
                            @Header("X-TRANSACTION-ID") transactionId: String, @Body body: Any
    ): Observable<Response<String?>>

    /**
     * Home-level adhoc rules clear hgw_home, while the device-level ones below clear hgw_devices
     * instead.
     */
    @POST("hgw/rule/adhoc/")
    @CacheEvict(cacheName = ["hgw_home"])
    fun createAdhocRule(@Query("homeId") homeId: String, @Body request: AdhocRuleRequest
    ): Observable<Response<String?>>

    /**
     * Same verb, path, parameters and eviction as createAdhocRuleForDevice.
     */
    @POST("hgw/rule/adhoc/")
    @CacheEvict(cacheName = ["hgw_devices"])
    fun createDeviceAdhocRuleRequest(
            @Query("homeId") homeId: String,
            @Query("deviceId") deviceId: String,
            @Body request: AdhocRuleRequest): Observable<Response<String?>>

    @POST("hgw/rule/adhoc/")
    @CacheEvict(cacheName = ["hgw_devices"])
    fun createDeviceAdhocRule(@Query("homeId") homeId: String,
                              @Query("deviceId") deviceId: String,
                              @Header("X-TRANSACTION-ID") transactionId: String,
                              @Body body: Any
    ): Observable<Response<String?>>

    @POST("hgw/rule/adhoc/")
    @CacheEvict(cacheName = ["hgw_devices"])
    fun createAdhocRuleForDevice(@Query("homeId") homeId: String,
                                 @Query("deviceId") deviceId: String,
                                 @Body request: AdhocRuleRequest
    ): Observable<Response<String?>>

    /**
     * Same verb, path, header and eviction as createDeviceAdhocRule.
     */
    @POST("hgw/rule/adhoc/")
    @CacheEvict(cacheName = ["hgw_devices"])
    fun updateDeviceAdhocRule(@Query("homeId") homeId: String,
                              @Query("deviceId") deviceId: String,
                              @Header("X-TRANSACTION-ID") transactionId: String,
                              @Body body: Any
    ): Observable<Response<String?>>

    /**
     * Posts to the same path as updateDevice but with a typed password body and no transaction
     * header.
     */
    @POST("hgw/device")
    @CacheEvict(cacheName = ["hgw_home", "hgw_devices"])
    fun updatePassword(@Query("homeId") homeId: String,
                       @Query("deviceId") deviceId: String,
                       @Body updatePasswordRequest: UpdatePasswordRequest
    ): Observable<Response<String?>>

}
