/*
 * Sets up the in-flight setting screen. initPresenter injects the intent factory, steering and
 * settings, then builds the settings presenter from a settings interactor over those settings plus
 * the steering. onCreate finds the switch, labels it through the language service and attaches a
 * ManageInFlightCheckListener that holds this activity. onInFlightSwitchChanged passes a switch
 * state to the presenter's onFeatureToggled. setChecked lets the presenter show the stored state.
 */
package com.meldalio.oneapp.inflight.components.manageinflight

import android.os.Bundle
import androidx.appcompat.widget.SwitchCompat
import app.core.InFlightInjector
import app.core.InFlightSettingsContract
import app.core.InFlightSettingsInteractorImpl
import app.core.InFlightSettingsPresenter
import app.core.IntentFactory
import app.core.ManageInFlightCheckListener
import app.core.R
import app.core.ServiceLocator
import app.core.SteeringManager
import app.core.Switchable
import com.meldalio.oneapp.core.base.BaseActivity

/**
 * The in-flight setting: its switch turns the feature on or off for the user, and the steering
 * starts or stops by it.
 */
class ManageInFlightActivity : BaseActivity<InFlightSettingsContract.SettingsCallbacks>(), InFlightSettingsContract.SettingsView {

    lateinit var mInFlightBuilder: IntentFactory

    lateinit var mSteering: SteeringManager

    lateinit var mSettings: Switchable

    private lateinit var switch: SwitchCompat

    override fun setView() {
        setContentView(R.layout.in_flight_activity_manage)
    }

    override fun initPresenter() {
        (ServiceLocator.getComponent() as InFlightInjector).inject(this)
        // inject must run before this line, because reading mSettings or mSteering while still
        // unset throws UninitializedPropertyAccessException.
        setPresenter(InFlightSettingsPresenter(this, InFlightSettingsInteractorImpl(mSettings), mSteering))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        switch = findViewById(R.id.in_flight_switch)
        switch.text = mLanguageService.getString(R.string.in_flight_manage_title)
        switch.setOnCheckedChangeListener(ManageInFlightCheckListener(this))
    }

    override fun setChecked(isEnabled: Boolean) {
        if (::switch.isInitialized) {
            // The listener is taken off while the state is set, so this change made in code is not
            // handled as a user toggle; a fresh listener goes back on afterwards.
            switch.setOnCheckedChangeListener(null)
            switch.isChecked = isEnabled
            switch.setOnCheckedChangeListener(ManageInFlightCheckListener(this))
        } else {
            // Before onCreate has found the switch, the view is set straight from the layout if it
            // is there; with no listener attached yet, nothing is reported.
            findViewById<SwitchCompat>(R.id.in_flight_switch)?.isChecked = isEnabled
        }
    }

    companion object {
        @JvmStatic
        fun onInFlightSwitchChanged(activity: ManageInFlightActivity, isChecked: Boolean) {
            activity.mPresenter.onFeatureToggled(isChecked)
        }
    }
}
