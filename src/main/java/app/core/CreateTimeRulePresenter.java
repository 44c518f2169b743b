/*
 * Drives the time rule editor. onCreate seeds the selected host ids, the every-day flag and seven
 * WeekDay entries from the rule being edited or from the device the screen was opened for, fills
 * the form and loads the router's hosts. The device picker returns host ids through
 * onActivityResult, and these replace the selection. save checks the form, writes one "start-end"
 * range into the day time or into each checked day, lists the chosen ids and hands the rule to the
 * data source. A finished save or delete ends the activity with RESULT_OK; a failure hides
 * progress and goes to HgwErrorHandler.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.meldalio.oneapp.core.utils.Pair;
import com.meldalio.oneapp.hgwcore.data.IHomeGatewayPreferences;
import com.meldalio.oneapp.hgwcore.data.entity.datamodel.timerule.WeekDay;
import com.meldalio.oneapp.homegatewayinterface.data.entity.IGateway;
import com.meldalio.oneapp.homegatewayinterface.data.entity.Protocol;
import com.meldalio.oneapp.homegatewayinterface.data.entity.datamodel.Host;
import com.meldalio.oneapp.homegatewayinterface.data.entity.datamodel.timerule.TimeRule;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The time rule screen: a new rule (starting with the device it was opened from, every day,
 * 22:00-06:00) or the rule it was opened with. The devices come back from the device choice; the
 * rule is saved on the router (every day, or by week day with the same times on each day chosen)
 * and the screen closes. A rule needs a name, differing start and end times and at least one day.
 */
public final class CreateTimeRulePresenter extends BasePresenter<SkipClickListener.View, TimeRuleNavigator, TimeRuleDataSource>
        implements SkipClickListener.Presenter {

    /**
     * Request code that onActivityResult matches to recognise the device picker's answer; results
     * with any other code are ignored.
     */
    static final int REQUEST_DEVICES = 4101;

    private final HgwNavigator navigator = new HgwNavigator();
    private final HgwErrorHandler errorHandler = new HgwErrorHandler();
    /**
     * Unique ids of the chosen hosts; the LinkedHashSet drops duplicates and keeps insertion
     * order, which save follows when building the host list.
     */
    private final Set<String> selected = new LinkedHashSet<>();
    private final List<WeekDay> weekDays = new ArrayList<>();
    /**
     * All hosts from the data source; empty until loadHosts succeeds, so selectedHosts returns
     * nothing before then.
     */
    private List<Host> hosts = Collections.emptyList();
    /**
     * True for a daily rule; when false the week days are shown and each checked day receives the
     * time range.
     */
    private boolean everyday = true;

    public CreateTimeRulePresenter(SkipClickListener.View view, TimeRuleDataSource dataSource, TimeRuleNavigator router,
            GatewayNameService gatewayService, IHomeGatewayPreferences deviceService, IGateway gateway, AnalyticsTracker trackingService) {
        super(view, router, dataSource);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The create and the save button both run the same save path.
        mView.getCreateRuleButton().setOnClickListener(v -> save());
        mView.getSaveButton().setOnClickListener(v -> save());
        TimeRule rule = mView.getTimeRule();
        Pair<String, String> times = null;
        if (rule != null) {
            // Only the rule's TR64 host ids are preselected; a null list leaves the selection
            // empty.
            List<String> ids = rule.getHostsIdsList(Protocol.TR64);
            if (ids != null) {
                selected.addAll(ids);
            }
            // Any mode other than WEEKDAY counts as every day; a week-day rule takes its times
            // from the first day, in WeekDay.Week order, whose start is not empty.
            everyday = rule.getMode() != TimeRule.Mode.WEEKDAY;
            times = everyday ? rule.getDayTime() : firstTime(rule);
        } else if (mView.getInitiatedHost() != null) {
            selected.add(mView.getInitiatedHost().getUniqueHostId());
        }
        for (WeekDay.Week week : WeekDay.Week.values()) {
            Pair<String, String> time = rule == null ? null : timeOf(rule, week);
            // A day starts checked only in a week-day rule whose time for that day exists and has
            // a non-empty start; a day without a time gets an empty pair.
            weekDays.add(new WeekDay(week, time == null ? new Pair<>("", "") : time, !everyday && time != null && !TextUtils.isEmpty(time.first)));
        }
        if (times == null) {
            // Default for a new rule or one with no usable time: 22:00 to 06:00, shown as (22, 0)
            // and (6, 0).
            times = new Pair<>("22:00", "06:00");
        }
        mView.showRuleDetails(rule == null ? "" : rule.getName(), hourMinute(times.first), hourMinute(times.second));
        mView.showWeekDays(everyday ? Collections.<WeekDay>emptyList() : weekDays);
        updateButtonState();
        loadHosts();
    }

    private void loadHosts() {
        mView.showProgress();
        mCompositeDisposable.add(mInteractor.hosts().observeOn(AndroidSchedulers.mainThread()).subscribe(all -> {
            hosts = all;
            mView.hideProgress();
            mView.showDevices(selectedHosts());
        }, error -> {
            mView.hideProgress();
            errorHandler.handle(mView.getViewContext(), error);
        }));
    }

    private List<Host> selectedHosts() {
        List<Host> chosen = new ArrayList<>();
        for (Host host : hosts) {
            if (selected.contains(host.getUniqueHostId())) {
                chosen.add(host);
            }
        }
        return chosen;
    }

    private static Pair<String, String> firstTime(TimeRule rule) {
        for (WeekDay.Week week : WeekDay.Week.values()) {
            Pair<String, String> time = timeOf(rule, week);
            if (time != null && !TextUtils.isEmpty(time.first)) {
                return time;
            }
        }
        return null;
    }

    private static Pair<String, String> timeOf(TimeRule rule, WeekDay.Week week) {
        switch (week) {
            case MON: return rule.getMonTime();
            case TUE: return rule.getTueTime();
            case WED: return rule.getWedTime();
            case THU: return rule.getThuTime();
            case FRI: return rule.getFriTime();
            case SAT: return rule.getSatTime();
            default: return rule.getSunTime();
        }
    }

    /** "07:30" gives (7, 30). */
    static Pair<Integer, Integer> hourMinute(String time) {
        // A time without a colon, such as "9", gives (9, 0); a part that is not a number makes
        // Integer.parseInt throw NumberFormatException.
        String[] parts = time.trim().split(":");
        return new Pair<>(Integer.parseInt(parts[0]), parts.length > 1 ? Integer.parseInt(parts[1]) : 0);
    }

    @Override
    public void onAddDevicesClicked() {
        Activity activity = (Activity) mView.getViewContext();
        // The picker receives a copy of the current selection as an ArrayList, so it opens with
        // those hosts.
        activity.startActivityForResult(navigator.selectDevicesIntent(activity, new ArrayList<>(selected)), REQUEST_DEVICES);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result that carries an "Extra.Host" list replaces the selection; a cancelled
        // picker keeps the current hosts.
        if (requestCode == REQUEST_DEVICES && resultCode == Activity.RESULT_OK && data != null
                && data.getStringArrayListExtra("Extra.Host") != null) {
            selected.clear();
            selected.addAll(data.getStringArrayListExtra("Extra.Host"));
            mView.showDevices(selectedHosts());
        }
    }

    @Override
    public void setEveryday(boolean everyday, boolean byUser) {
        // Setting the value it already has does nothing, so the week day list is not redrawn.
        if (this.everyday == everyday) {
            return;
        }
        this.everyday = everyday;
        mView.showWeekDays(everyday ? Collections.<WeekDay>emptyList() : weekDays);
    }

    @Override
    public void onWeekDayChanged(WeekDay day) {
    }

    @Override
    public void updateButtonState() {
        // The buttons are enabled when the rule is daily or at least one week day is checked;
        // week-day mode with no checked day disables both.
        boolean anyDay = everyday;
        for (WeekDay day : weekDays) {
            anyDay |= day.isChecked();
        }
        mView.getCreateRuleButton().setEnabled(anyDay);
        mView.getSaveButton().setEnabled(anyDay);
    }

    private void save() {
        // Validation order: a name that is blank after trimming stops first, with an error on the
        // name field; equal start and end times stop next, with an error on the end picker.
        // Nothing is sent in either case.
        String name = mView.getRuleName() == null ? "" : mView.getRuleName().trim();
        if (name.isEmpty()) {
            mView.getRuleNameField().setError(mView.getViewContext().getString(R.string.homegateway__time_rule__create_update__name_required));
            return;
        }
        String start = mView.getStartTime();
        String end = mView.getEndTime();
        if (start.equals(end)) {
            mView.getEndTimePicker().setError(mView.getViewContext().getString(R.string.homegateway__time_rule__create_update__same_times));
            return;
        }
        // An edit changes the rule the screen was opened with; otherwise a new TimeRule is filled.
        TimeRule rule = mView.getTimeRule() != null ? mView.getTimeRule() : new TimeRule();
        rule.setName(name);
        rule.setActive(true);
        // For example, start "22:00" and end "06:00" give "22:00-06:00". A daily rule stores it as
        // the day time and clears every day; a week-day rule stores it on each checked day and
        // clears the other days and the day time.
        String time = start + "-" + end;
        rule.setMode(everyday ? TimeRule.Mode.DAILY : TimeRule.Mode.WEEKDAY);
        rule.setDayTime(everyday ? time : "");
        for (WeekDay day : weekDays) {
            String dayTime = !everyday && day.isChecked() ? time : "";
            switch (day.getWeek()) {
                case MON: rule.setMonTime(dayTime); break;
                case TUE: rule.setTueTime(dayTime); break;
                case WED: rule.setWedTime(dayTime); break;
                case THU: rule.setThuTime(dayTime); break;
                case FRI: rule.setFriTime(dayTime); break;
                case SAT: rule.setSatTime(dayTime); break;
                default: rule.setSunTime(dayTime); break;
            }
        }
        StringBuilder hostList = new StringBuilder();
        for (String id : selected) {
            // Each id is quoted and followed by a comma, so ids a and b give 'a','b', with the
            // last comma kept.
            hostList.append('\'').append(id).append("',");
        }
        rule.setHostList(hostList.toString());
        mView.showProgress();
        mCompositeDisposable.add(mInteractor.save(rule).observeOn(AndroidSchedulers.mainThread())
                .subscribe(saved -> finish(), this::fail));
    }

    @Override
    public void onDeleteClicked() {
        // Needs an existing rule, because its name is read directly for the dialog.
        mView.showDeleteDialog(mView.getTimeRule().getName());
    }

    @Override
    public void deleteTimeRule() {
        mView.showProgress();
        // Deletes the rule the screen was opened with; on completion the screen finishes just as
        // after a save.
        mCompositeDisposable.add(mInteractor.delete(mView.getTimeRule()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::finish, this::fail));
    }

    private void finish() {
        Activity activity = (Activity) mView.getViewContext();
        // RESULT_OK tells the opening screen that the save or delete completed.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    private void fail(Throwable error) {
        mView.hideProgress();
        errorHandler.handle(mView.getViewContext(), error);
    }
}
