package app.core

import com.meldalio.oneapp.inflight.data.entity.InFlightStatus
import io.reactivex.Observable

/**
 * In-flight steering: switched on by the settings and the user's eligibility, it watches airplane
 * mode and runs the in-flight connectivity service while the device is in the air; its state is
 * what the service and the in-flight screens show.
 */
interface SteeringManager {

    val steeringState: StateHolder<InFlightStatus>

    /** The same state, under the onboarding's name. */
    val stateProvider: StateHolder<InFlightStatus>
        get() = steeringState

    fun onAirplaneModeChanged(enabled: Boolean)

    fun startOrStopService(enabled: Boolean)

    fun startSteering()

    fun stopSteering()

    fun setSteeringState(state: InFlightStatus)

    fun stopService()

    /** The service's name for setSteeringState. */
    fun setState(state: InFlightStatus) = setSteeringState(state)

    /** The state and its changes. */
    fun observeState(): Observable<InFlightStatus> = steeringState.observe()

    /** After a change of the in-flight setting: steering starts or stops by the settings. */
    fun update() = startSteering()
}
