package app.core

/** Something of the in-flight feature that needs only the steering (InFlightInjector.inject hands it over). */
interface InFlightInjectionTarget {
    fun setInFlightSteering(steering: SteeringManager)
}
