/*
 * Shows the success layout and sends the done tap to the presenter's onFinish. initPresenter
 * injects the steering, then builds an OnboardingCompletePresenter from this view and that
 * steering.
 */
package com.meldalio.oneapp.inflight.components.onboardingsuccess

import android.widget.Button
import app.core.InFlightInjector
import app.core.OnboardingCompletePresenter
import app.core.OnboardingContract
import app.core.R
import app.core.ServiceLocator
import app.core.SteeringManager
import com.meldalio.oneapp.core.base.BaseActivity

/** The end of the in-flight onboarding: every permission is given; done closes it. */
class OnBoardingSuccessActivity : BaseActivity<OnboardingContract.OnboardingPresenter>(), OnboardingContract.OnboardingView {

    lateinit var mSteering: SteeringManager

    override fun setView() {
        setContentView(R.layout.in_flight_activity_onboarding_success)
        findViewById<Button>(R.id.in_flight_onboarding_done).setOnClickListener { mPresenter.onFinish() }
    }

    override fun initPresenter() {
        (ServiceLocator.getComponent() as InFlightInjector).inject(this)
        // mSteering is lateinit and read here, so the inject call above must run first.
        setPresenter(OnboardingCompletePresenter(this, mSteering))
    }
}
