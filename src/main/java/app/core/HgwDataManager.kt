package app.core

import com.meldalio.oneapp.homegatewayinterface.IHgwDataManager
import com.meldalio.oneapp.homegatewayinterface.data.request.Action
import com.meldalio.oneapp.homegatewayinterface.data.request.EditDeviceRequest
import com.meldalio.oneapp.homegatewayinterface.data.request.UpdateConsentRequest
import com.meldalio.oneapp.homegatewayinterface.data.response.ConsentListResponse
import com.meldalio.oneapp.homegatewayinterface.data.response.Device
import com.meldalio.oneapp.homegatewayinterface.data.response.DeviceCategory
import com.meldalio.oneapp.homegatewayinterface.data.response.HgwHomeDetailResponse
import com.meldalio.oneapp.homegatewayinterface.data.response.HgwHomeDeviceResponse
import com.meldalio.oneapp.homegatewayinterface.data.response.HgwHomeResponse
import com.meldalio.oneapp.homegatewayinterface.data.response.TimeRuleDetailResponse
import com.meldalio.oneapp.homegatewayinterface.data.response.TimeRuleListResponse
import com.meldalio.oneapp.homegatewayinterface.data.response.UpdateType
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.Response
import java.util.concurrent.ConcurrentHashMap

/**
 * The home router's cloud data: the customer's homes (kept by id once read, for the screens that
 * show a home's name) and a home's details, from the backend's hgw calls.
 */
class HgwDataManager(private val client: () -> HgwRestClient) : IHgwDataManager {

    /** The homes read so far, by home id. */
    val homes: MutableMap<String, HgwHomeResponse> = ConcurrentHashMap()

    /** The home of a fixed-internet service (the backend creates it on first use). */
    fun loadHome(name: String, productId: String, hgwProductId: String): Observable<HgwHomeResponse> =
            client().api.createHome(name, productId, hgwProductId, true)
                    .doOnNext { home -> home.id?.let { homes[it] = home } }

    /** A home's details, with the answer's HTTP status (202 and 206 tell of stale data). */
    fun loadHomeDetails(homeId: String): Observable<HgwHomeDetailResponse> =
            client().api.getHomeDetails(homeId).map { response ->
                val details = response.body() ?: throw retrofit2.HttpException(response)
                details.httpStatus = response.code()
                details
            }

    /** A home's devices (connected, disconnected, blocked), with the answer's HTTP status. */
    fun loadHomeDevices(homeId: String): Observable<HgwHomeDeviceResponse> =
            client().api.getHomeDevices(homeId).map { response ->
                val devices = response.body() ?: throw retrofit2.HttpException(response)
                devices.httpStatus = response.code()
                devices
            }

    /** The consents of the router's service (a consent group, asked from a source). */
    fun getConsents(productId: String, group: String, source: String): Observable<ConsentListResponse> =
            client().api.getConsents(productId, group, source)

    /** Gives or withdraws a consent; a refusal comes as an error. */
    override fun updateConsent(request: UpdateConsentRequest): Observable<Response<String?>> =
            client().api.updateConsent(request).map { if (!it.isSuccessful) throw retrofit2.HttpException(it); it }

    /** Removes a device from a home's list. */
    fun removeDevice(homeId: String, deviceId: String): Observable<Response<String?>> =
            client().api.deleteDevice(homeId, deviceId, "json")

    /** One device of a home, read again from the router (refreshTime), with the answer's HTTP status. */
    fun getHomeDeviceDetail(homeId: String, deviceId: String, refreshTime: Int): Observable<Device> =
            client().api.getDevice(homeId, deviceId, refreshTime).map { response ->
                val device = response.body() ?: throw retrofit2.HttpException(response)
                device.httpStatus = response.code()
                device
            }

    /** Exempts a device from the home's time rules (a cloud job; its states go to the home's whitelist stream). */
    fun whitelistDevice(homeId: String, deviceId: String, deviceName: String) =
            WhitelistDeviceUseCase(homeId, deviceId, listOf(deviceName)).execute()

    /** Ends a device's exemption: its whitelist rule is deleted (a cloud job). */
    fun removeWhitelistDevice(homeId: String, deviceId: String, ruleId: String, deviceName: String) =
            DeleteTimeRuleUseCase(homeId, ruleId, listOf(deviceName)).execute()

    /** Pauses a device's internet (a cloud job; its states go to the home's device internet stream). */
    fun pauseDeviceInternet(homeId: String, deviceId: String, deviceName: String) =
            DeviceRuleUseCase(homeId, deviceId, listOf(deviceName), Action.INTERNET_PAUSE, null).execute()

    /** Resumes it: the device's pause rule is deleted (a cloud job). */
    fun resumeDeviceInternet(homeId: String, deviceId: String, ruleId: String, deviceName: String) =
            DeviceRuleUseCase(homeId, deviceId, listOf(deviceName), Action.INTERNET_PAUSE, ruleId).execute()

    /** Blocks a device (a cloud job; its states go to the home's device block stream). */
    fun blockDevice(homeId: String, deviceId: String, deviceName: String) =
            DeviceRuleUseCase(homeId, deviceId, listOf(deviceName), Action.DEVICE_BLOCK, null).execute()

    /** Unblocks it: the device's block rule is deleted (a cloud job). */
    fun unBlockDevice(homeId: String, deviceId: String, ruleId: String, deviceName: String) =
            DeviceRuleUseCase(homeId, deviceId, listOf(deviceName), Action.DEVICE_BLOCK, ruleId).execute()

    /** Renames a device and sets its icon's category (null keeps it). */
    fun editDevice(homeId: String, deviceId: String, name: String, category: DeviceCategory?): Observable<String> =
            client().api.editDevice(EditDeviceRequest(name, category?.value), homeId, deviceId).map { it ?: "" }

    /** The home's timed rules. */
    fun getTimeRules(homeId: String): Observable<TimeRuleListResponse> =
            client().api.getTimeRules(homeId, System.currentTimeMillis().toString(), java.util.TimeZone.getDefault().id)

    /** The home's timed rules, read at the given time. */
    override fun getAvailableTimeRules(homeId: String, timestamp: String): Single<TimeRuleListResponse> =
            client().api.getTimeRules(homeId, timestamp, java.util.TimeZone.getDefault().id).firstOrError()

    /** One timed rule of the home. */
    fun getTimeRuleDetail(homeId: String, ruleId: String): Observable<TimeRuleDetailResponse> =
            client().api.getTimeRuleDetail(homeId, ruleId)

    /** Deletes a timed rule of the home (a cloud job; its states go to the home's delete-rule stream). */
    fun deleteTimeRule(homeId: String, ruleId: String, ruleName: String) =
            DeleteTimeRuleUseCase(homeId, ruleId, listOf(ruleName)).execute()

    /** Creates a timed rule in the home (a cloud job; its states go to the home's create-rule stream). */
    override fun createTimeRule(timeRule: TimeRuleDetailResponse, homeId: String) =
            TimeRuleUseCase(homeId, timeRule, false).execute()

    /** Changes the home's timed rule of the same id (a cloud job; its states go to the home's update-rule stream). */
    override fun updateTimeRule(timeRule: TimeRuleDetailResponse, homeId: String, updateType: UpdateType?) =
            TimeRuleUseCase(homeId, timeRule, true).execute()
}
