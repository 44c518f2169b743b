/*
 * Shows one business-call configuration as a row with a radio. When the configuration carries a
 * time rule, it also shows the rule's days and hours with an edit link. The inner presenter holds
 * the bound VasService: setService checks the radio from its state and draws the rule. A selection
 * change rewrites that state and notifies the submit listener. The edit link starts the time rules
 * screen for a result from the hosting activity.
 */
package com.meldalio.oneapp.service.components.manageservice.components.managebusinesscalls.element.manageconfiguration

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.RadioButton
import android.widget.TextView
import app.core.AppComponentImpl
import app.core.ConfigurationItemContract
import app.core.R
import app.core.ServiceLocator
import app.core.TimeRules
import app.core.TimeRulesExtras
import com.meldalio.oneapp.service.components.manageservice.components.managetimerules.ManageTimeRulesActivity
import com.meldalio.oneapp.service.data.entities.vas.VasService

/**
 * One configuration of the business calls screen: its radio and name and, for a configuration
 * that applies by time, its rule (days and hours) with a link that opens the time rules screen
 * for a result (the business calls screen shows its answer).
 */
class ManageConfigurationItemView(context: Context, val serviceId: String?) : FrameLayout(context) {

    var service: VasService? = null

    /**
     * An inner class, so it reads this row's views and submit listener directly.
     */
    val mPresenter: ConfigurationItemContract.Presenter = ItemPresenter()

    private var submitBtnStateChangeListener: ConfigurationItemContract.SubmitBtnStateChangeListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_configuration_item, this, true)
    }

    fun setSubmitBtnStateChangeListener(listener: ConfigurationItemContract.SubmitBtnStateChangeListener) {
        submitBtnStateChangeListener = listener
    }

    /**
     * The radio is set before the presenter is told. setSelected returns early when the state
     * already matches.
     */
    fun setRadioSelected(selected: Boolean) {
        findViewById<RadioButton>(R.id.radio).isChecked = selected
        mPresenter.setSelected(selected)
    }

    private fun showRule(service: VasService) {
        val rule = service.serviceStateRule
        val summary = findViewById<TextView>(R.id.configuration_rule)
        val edit = findViewById<TextView>(R.id.configuration_rule_edit)
        if (rule == null) {
            summary.visibility = View.GONE
            edit.visibility = View.GONE
            return
        }
        val languageService = (ServiceLocator.getComponent() as AppComponentImpl).languageService()
        val days = rule.days.orEmpty().joinToString(", ") { TimeRules.getDayName(it, languageService) }
        // A missing period time leaves that side of the dash empty. With no dayPeriod, the summary
        // ends in a bare dash after the days.
        summary.text = "$days ${rule.dayPeriod?.startTime ?: ""}–${rule.dayPeriod?.endTime ?: ""}"
        summary.visibility = View.VISIBLE
        edit.visibility = View.VISIBLE
        // The row's context must be an Activity, or the tap fails on the cast. The result goes to
        // that activity under the request code from TimeRulesExtras.
        edit.setOnClickListener {
            (context as Activity).startActivityForResult(Intent(context, ManageTimeRulesActivity::class.java)
                    .putExtra(TimeRulesExtras.serviceIdExtra(), service.id)
                    .putExtra(TimeRulesExtras.serviceRuleExtra(), rule), TimeRulesExtras.requestCode())
        }
    }

    private inner class ItemPresenter : ConfigurationItemContract.Presenter {
        /**
         * getService, isServiceActive and setSelected throw until setService has run once.
         */
        private lateinit var bound: VasService

        override fun setService(service: VasService) {
            bound = service
            findViewById<RadioButton>(R.id.radio).isChecked = isServiceActive()
            showRule(service)
        }

        override fun getService(): VasService = bound

        /**
         * The comparison ignores case, so "Active" counts; a null or any other state is inactive.
         */
        override fun isServiceActive(): Boolean = ACTIVE.equals(bound.state, true)

        override fun setSelected(selected: Boolean) {
            // Example: with state "Active" and selected true, this returns with no listener call.
            // With state "inactive" and selected true, it writes "active" and reports true.
            if (selected == isServiceActive()) {
                return
            }
            bound.state = if (selected) ACTIVE else INACTIVE
            submitBtnStateChangeListener?.onStateChanged(selected)
        }
    }

    companion object {
        private const val ACTIVE = "active"
        private const val INACTIVE = "inactive"
    }
}
