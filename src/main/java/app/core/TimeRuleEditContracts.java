/*
 * Contracts for editing a time rule's period. The view exposes start and end time fields, a repeat
 * picker, per-day checks and the save state, and it accepts all-day, time period and week day
 * values.
 */
package app.core;

import com.meldalio.oneapp.core.utils.Pair;
import com.meldalio.oneapp.hgwcore.data.entity.datamodel.timerule.WeekDay;
import com.meldalio.oneapp.homegatewayinterface.data.response.TimeRuleDetailResponse;

import java.util.List;

public final class TimeRuleEditContracts {

    public interface TimeRuleEditDisplayView extends TimeRuleBaseContracts.TimeRuleEditView<TimeRulePeriodView> {
        String getDayName(int index);

        InputField getEndTimeField();

        ErrorDialog getRepeatPicker();

        InputField getStartTimeField();

        TimeRuleDetailResponse getTimeRuleDetail2();

        String getTimeRangeText(int index);

        String getTimeRuleLabel();

        String getTimeRuleName2();

        boolean isDayChecked(int index);

        boolean isRepeatEnabled();

        boolean isSaveEnabled();

        void setAllDay(boolean allDay);

        void setTimePeriods(Pair<Integer, Integer> start, Pair<Integer, Integer> end);

        void setWeekDays(List<WeekDay> weekDays);
    }

    /**
     * Adds no members beyond the device editor and device selector calls.
     */
    public interface TimeRuleEditNavigation extends TimeRuleBaseContracts.TimeRuleDeviceCallbacks {
    }

    /**
     * Its interactor adds only the create and update calls that TimeRulePresenterBase implements.
     */
    public interface TimeRuleEditPresenterContract extends TimeRuleBaseContracts.TimeRuleSaveCallbacks<TimeRulePeriodView> {
    }

    /**
     * The period presenter reacts to start and end picks and tells the view whether saving is
     * allowed.
     */
    public interface TimeRulePeriodView extends TimeRuleBaseContracts.TimeRuleDismissView {
        void onEndPicked();

        void onStartPicked();

        void setSaveEnabled(boolean enabled);
    }
}
