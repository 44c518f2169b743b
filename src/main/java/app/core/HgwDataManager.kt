package app.core

import com.meldalio.oneapp.homegatewayinterface.IHgwDataManager
import com.meldalio.oneapp.homegatewayinterface.data.response.HgwHomeDetailResponse
import com.meldalio.oneapp.homegatewayinterface.data.response.HgwHomeDeviceResponse
import com.meldalio.oneapp.homegatewayinterface.data.response.HgwHomeResponse
import io.reactivex.Observable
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

    /** Removes a device from a home's list. */
    fun removeDevice(homeId: String, deviceId: String): Observable<Response<String?>> =
            client().api.deleteDevice(homeId, deviceId, "json")
}
