/*
 * On creation, after base setup, sets the shared steering state to ELIGIBLE_ALL_PERMISSION_GIVEN;
 * onFinish simply closes the view.
 */
package app.core

import com.meldalio.oneapp.inflight.data.entity.InFlightStatus as InFlightState

class OnboardingCompletePresenter(
    view: OnboardingContract.OnboardingView,
    private val steering: SteeringManager
) : BasePresenter<OnboardingContract.OnboardingView, Any, Any>(view),
    OnboardingContract.OnboardingPresenter {

    override fun onCreate() {
        super.onCreate()
        steering.steeringState.set(InFlightState.ELIGIBLE_ALL_PERMISSION_GIVEN)
    }

    override fun onFinish() {
        mView.finish()
    }

}
