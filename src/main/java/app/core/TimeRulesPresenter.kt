package app.core

import com.meldalio.oneapp.core.widgets.snackbar.AppSnackbar
import com.meldalio.oneapp.service.data.entities.managebusinesscalls.WeekDay
import com.meldalio.oneapp.service.data.entities.vas.DayPeriod
import com.meldalio.oneapp.service.data.entities.vas.ServiceStateRule
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

/**
 * The time rule of a business-calls configuration: its hours (or the whole day) and its days.
 * Save needs a day and, unless the whole day is chosen, an end after the start; it sends the rule
 * and closes with the configurations answered. A refused save keeps the screen open with the back
 * end's message.
 */
class TimeRulesPresenter(view: TimeRulesContract.View,
                         private val repository: ServiceRulesRepository,
                         private val resources: TimeRulesResources,
                         private val errorHandler: Consumer<Throwable>)
    : BasePresenter<TimeRulesContract.View, MvpRouter, BaseInteractor<*>>(view, null, null),
        TimeRulesContract.Presenter {

    private var weekDays: MutableList<WeekDay> = ArrayList()

    override fun onCreate() {
        super.onCreate()
        val rule = mView.serviceStateRule()
        val start = TimeRules.parseTime(rule?.dayPeriod?.startTime ?: ALL_DAY_START)
        val end = TimeRules.parseTime(rule?.dayPeriod?.endTime ?: ALL_DAY_END)
        mView.onTimesChanged(start, end)
        weekDays = TimeRuleDay.values().map { WeekDay(it, TimeRules.isDayIncluded(it, rule?.days)) }.toMutableList()
        mView.showWeekDays(weekDays)
        mView.saveButton().setOnClickListener { onSave() }
    }

    override fun onAllDayChanged(checked: Boolean) {
        if (checked) {
            mView.setTimes(TimeRules.parseTime(ALL_DAY_START), TimeRules.parseTime(ALL_DAY_END))
        }
        mView.setTimesLocked(checked)
    }

    /** Every day, or (unticked) each day to choose, none chosen yet. */
    override fun onEverydayChanged(checked: Boolean) {
        if (checked == isEveryDay(weekDays)) {
            return
        }
        weekDays.forEach { it.selected = checked }
        mView.showWeekDays(weekDays)
    }

    override fun onWeekDayChanged(weekDay: WeekDay, checked: Boolean) {
        if (weekDays.any { it.selected }) {
            mView.hideDaysError()
        }
    }

    override fun isEveryDay(weekDays: List<WeekDay>?): Boolean = weekDays != null && weekDays.all { it.selected }

    override fun onSave() {
        val days = weekDays.filter { it.selected }
        if (days.isEmpty()) {
            mView.showDaysError(resources.noDaysError())
            return
        }
        val start = mView.startTime()
        val end = mView.endTime()
        if (!mView.isAllDaySelected() && !TimeRules.isEndAfterStart(start, end)) {
            // The screen has one error line, under the days.
            mView.showDaysError(resources.timesError())
            return
        }
        mView.hideDaysError()
        val old = mView.serviceStateRule()
        val rule = ServiceStateRule(old?.id, old?.state ?: ACTIVE, DayPeriod(start, end), days.map { it.week.str }.toMutableList())
        setEnabled(false)
        mCompositeDisposable.add(repository.saveRule(mView.serviceId(), rule)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result -> mView.finishWithResult(result) }, { error ->
                    errorHandler.accept(error)
                    setEnabled(true)
                    AppSnackbar(mView.saveButton(), resources.saveError(error)).show()
                }))
    }

    private fun setEnabled(enabled: Boolean) {
        mView.saveButton().isEnabled = enabled
        mView.setWeekDaysEnabled(enabled)
    }

    companion object {
        const val ALL_DAY_START = "00:00"
        const val ALL_DAY_END = "23:59"
        private const val ACTIVE = "active"
    }
}
