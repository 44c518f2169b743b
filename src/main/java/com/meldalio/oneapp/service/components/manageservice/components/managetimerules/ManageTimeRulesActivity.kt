/*
 * Runs the screen for editing a time rule for a service: an all-day toggle, an every-day toggle,
 * start and end time pickers and a list of weekday checkboxes. User actions go to the presenter
 * built in initPresenter. The presenter redraws the screen through the view callbacks such as
 * onTimesChanged, showWeekDays, setTimesLocked and showDaysError. The existing rule and the
 * service id are read from the launching intent's extras. The screen ends through finishWithResult
 * or finishCancelled, which set the activity result before closing.
 */
package com.meldalio.oneapp.service.components.manageservice.components.managetimerules

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.view.ViewParent
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView

import app.core.R
import com.meldalio.oneapp.core.base.BaseActivity
import com.meldalio.oneapp.core.widgets.AppTimePickerView
import com.meldalio.oneapp.core.widgets.SubmitButton
import com.meldalio.oneapp.service.data.entities.managebusinesscalls.WeekDay
import com.meldalio.oneapp.service.data.entities.vas.ServiceStateRule
import com.meldalio.oneapp.serviceinterface.data.entities.service.ValueAddedServices

import java.io.Serializable

import com.meldalio.oneapp.core.widgets.AppButton
import app.core.ActivityComponent
import app.core.ServiceScreenInjector
import app.core.ServiceLocator
import app.core.EditTextView
import app.core.FilterItemView
import javax.inject.Inject
import app.core.ServiceRulesRepository
import app.core.TimeRules
import app.core.TimeRulesContract
import app.core.TimeRulesExtras
import app.core.TimeRulesPresenter
import app.core.TimeRulesResources
import app.core.WeekDayItemView

/**
 * Activity for displaying time rules management screen
 */
class ManageTimeRulesActivity : BaseActivity<TimeRulesContract.Presenter>(), TimeRulesContract.View {

    // Views of the screen layout
    private val textAllDay: TextView get() = findViewById(2131298371)
    /**
     * Each view property is a getter that calls findViewById on every access instead of caching
     * the view, so it can only be read after setView has set the content layout.
     */
    private val checkboxAllDay: FilterItemView get() = findViewById(2131296684)
    private val checkboxEverydayText: TextView get() = findViewById(2131296687)
    private val checkboxEveryday: FilterItemView get() = findViewById(2131296686)
    private val ruleActionButton: AppButton get() = findViewById(2131296529)
    private val timepickerStartTime: AppTimePickerView get() = findViewById(2131298506)
    private val timepickerEndTime: AppTimePickerView get() = findViewById(2131298505)
    private val containerWeekdays: LinearLayout get() = findViewById(2131296900)
    private val textErrorDays: TextView get() = findViewById(2131298400)
    private val btnSave: SubmitButton get() = findViewById(2131296545)

    override fun initPresenter() {
        (ServiceLocator.getComponent() as ServiceScreenInjector).inject(this)
        setPresenter(TimeRulesPresenter(this,
            ServiceRulesRepository(mServiceBuilder.vasRepository),
            TimeRulesResources(viewContext),
            mServiceBuilder.errorHandler))
    }

    override fun setView() {
        setContentView(2131493019)
    }

    /**
     * Assigned by the inject call in initPresenter; it supplies the repository and error handler
     * passed to the presenter.
     */
    @Inject
    lateinit var mServiceBuilder: ActivityComponent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Tapping the label can only check the box and never unchecks it, so turning all-day off
        // has to be done on the checkbox itself.
        textAllDay.setOnClickListener {
            checkboxAllDay.isChecked = true
        }

        // The label's bold typeface follows the checked state, and the presenter is told about
        // every change.
        checkboxAllDay.setOnCheckedChangeListener { _, isChecked ->
            textAllDay.setTypeface(if (isChecked) Typeface.DEFAULT_BOLD else Typeface.DEFAULT)
            mPresenter.onAllDayChanged(isChecked)
        }

        checkboxEverydayText.setOnClickListener {
            checkboxEveryday.isChecked = true
        }

        checkboxEveryday.setOnCheckedChangeListener { _, isChecked ->
            checkboxEverydayText.setTypeface(if (isChecked) Typeface.DEFAULT_BOLD else Typeface.DEFAULT)
            mPresenter.onEverydayChanged(isChecked)
        }

        ruleActionButton.setOnClickListener { mPresenter.onSave() }
        // The rule action button is shown only when the intent carries an existing rule, so a
        // screen opened without a rule hides it.
        ruleActionButton.visibility = if (intent.getSerializableExtra(TimeRulesExtras.serviceRuleExtra()) != null) View.VISIBLE else View.GONE
    }

    override fun onTimesChanged(pair1: Pair<Int, Int>, pair2: Pair<Int, Int>) {
        setTimes(pair1, pair2)
        // Whether the rule is all-day is worked out from the two times with TimeRules.isFullDay,
        // not taken from a stored flag. The same result then sets the label weight and locks the
        // pickers.
        checkboxAllDay.isChecked = TimeRules.isFullDay(pair1, pair2)
        textAllDay.setTypeface(if (checkboxAllDay.isChecked) Typeface.DEFAULT_BOLD else Typeface.DEFAULT)
        // When the times cover the full day, both pickers are disabled so the user cannot edit
        // them.
        setTimesLocked(TimeRules.isFullDay(pair1, pair2))
    }

    override fun setTimes(pair1: Pair<Int, Int>, pair2: Pair<Int, Int>) {
        timepickerStartTime.setTime(pair1.first, pair1.second)
        timepickerEndTime.setTime(pair2.first, pair2.second)
    }

    override fun setTimesLocked(locked: Boolean) {
        timepickerStartTime.setViewEnabled(!locked)
        timepickerEndTime.setViewEnabled(!locked)
    }

    override fun showWeekDays(weekDays: MutableList<WeekDay>?) {
        // The weekday rows are rebuilt from scratch on every call. When the presenter treats the
        // list as every day, or the list is null, the container stays empty.
        containerWeekdays.removeAllViews()

        if (mPresenter.isEveryDay(weekDays)) {
            checkboxEveryday.isChecked = true
            checkboxEverydayText.setTypeface(Typeface.DEFAULT_BOLD)
        } else {
            checkboxEveryday.isChecked = false
            checkboxEverydayText.setTypeface(Typeface.DEFAULT)
            weekDays?.forEach {
                val weekDayItem = WeekDayItemView(viewContext)
                val weekDayName =
                    TimeRules.getDayName(it.week, mLanguageService)
                val isChecked = it.selected

                // The listener keeps a reference to this WeekDay object and writes the checked
                // state back into it, so the list passed in is changed in place.
                val listener = WeekDayListener(it, this)

                weekDayItem.bindData(weekDayName, listener, isChecked)

                containerWeekdays.addView(weekDayItem)
            }
        }
    }

    override fun endTimePicker(): EditTextView {
        return timepickerEndTime
    }

    override fun startTimePicker(): EditTextView {
        return timepickerStartTime
    }

    override fun startTime(): String = timepickerStartTime.value

    override fun endTime(): String = timepickerEndTime.value

    override fun hideDaysError() {
        textErrorDays.visibility = View.GONE
    }

    override fun setWeekDaysEnabled(enabled: Boolean) {
        (0 until containerWeekdays.childCount).forEach {
            val v: View = containerWeekdays.getChildAt(it)
            if (v is WeekDayItemView) {
                v.findViewById<TextView>(2131298377).isClickable = enabled
                v.findViewById<TextView>(2131298377).isFocusable = enabled
                v.findViewById<FilterItemView>(R.id.checkbox).isEnabled = enabled
            }
        }
    }

    override fun showDaysError(charSequence: CharSequence) {
        textErrorDays.visibility = View.VISIBLE
        textErrorDays.text = charSequence
    }

    override fun weekDaysContainer(): ViewParent {
        return containerWeekdays
    }

    override fun saveButton(): SubmitButton {
        return btnSave
    }

    override fun serviceStateRule(): ServiceStateRule? {
        // Returns null when the intent has no rule extra, which is the same case that hides the
        // rule action button in onCreate.
        return intent.getSerializableExtra(TimeRulesExtras.serviceRuleExtra()) as ServiceStateRule?
    }

    override fun serviceId(): String {
        return intent.getStringExtra(TimeRulesExtras.serviceIdExtra())
    }

    override fun isAllDaySelected(): Boolean {
        return checkboxAllDay.isChecked
    }

    /**
     * Finishes the activity with the given [ValueAddedServices] object as an OK result
     * @param resultData result data to return
     */
    override fun finishWithResult(resultData: ValueAddedServices) {
        val result = Intent().apply {
            // The cast throws ClassCastException unless the ValueAddedServices instance implements
            // Serializable.
            putExtra(TimeRulesExtras.resultExtra(), resultData as Serializable)
        }
        setResult(Activity.RESULT_OK, result)
        finish()
    }

    /**
     * Finishes the activity with a cancelled result
     */
    override
    fun finishCancelled() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    /**
     * Connects one weekday row to the activity's presenter. Each row gets its own instance.
     */
    private class WeekDayListener(
        val weekDay: WeekDay,
        val activity: ManageTimeRulesActivity
    ) : CompoundButton.OnCheckedChangeListener {

        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            // The model is updated before the presenter is notified, so the presenter already sees
            // the new selected value when it runs.
            weekDay.selected = isChecked
            activity.mPresenter.onWeekDayChanged(weekDay, isChecked)
        }
    }
}
