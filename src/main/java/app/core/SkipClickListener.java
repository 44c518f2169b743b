package app.core;

import android.content.Intent;

import com.meldalio.oneapp.core.utils.Pair;
import com.meldalio.oneapp.core.widgets.SubmitButton;
import com.meldalio.oneapp.hgwcore.data.entity.datamodel.timerule.WeekDay;
import com.meldalio.oneapp.homegatewayinterface.data.entity.datamodel.Host;
import com.meldalio.oneapp.homegatewayinterface.data.entity.datamodel.timerule.TimeRule;

import java.util.List;

/**
 * The contract of the screen that creates a time rule, or edits or deletes the one it was opened
 * with: its name, its times, every day or the days chosen, and the devices it applies to.
 */
public final class SkipClickListener {

    private SkipClickListener() {
    }

    public interface View extends MvpView<Presenter> {
        void showRuleDetails(String name, Pair<Integer, Integer> start, Pair<Integer, Integer> end);

        void showDeleteDialog(String name);

        SubmitButton getCreateRuleButton();

        SubmitButton getSaveButton();

        EditTextView getRuleNameField();

        FilterItemView getEverydayCheckbox();

        String getRuleName();

        String getStartTime();

        String getEndTime();

        boolean isEverydayChecked();

        void showDevices(List<Host> hosts);

        void showNoDevicesText();

        /** The rule being edited; null when one is created. */
        TimeRule getTimeRule();

        /** The device the new rule starts with; null when none was given. */
        Host getInitiatedHost();

        void showProgress();

        void hideProgress();

        void showWeekDays(List<WeekDay> weekDays);

        EditTextView getEndTimePicker();

        EditTextView getStartTimePicker();
    }

    public interface Presenter extends MvpPresenter {
        void onAddDevicesClicked();

        void onDeleteClicked();

        void deleteTimeRule();

        void setEveryday(boolean everyday, boolean byUser);

        void onWeekDayChanged(WeekDay day);

        void updateButtonState();

        void onActivityResult(int requestCode, int resultCode, Intent data);
    }
}
