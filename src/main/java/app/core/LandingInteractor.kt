package app.core

import com.meldalio.oneapp.inflight.data.entity.InFlightStatus
import io.reactivex.Observable

/** The in-flight landing's data: the steering's state and its changes. */
class LandingInteractor(private val inFlightService: SteeringManager) {

    fun observeState(): Observable<InFlightStatus> = inFlightService.observeState()

    fun getState(): InFlightStatus = inFlightService.steeringState.get()
}
