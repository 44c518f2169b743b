package app.core;

import android.content.Intent;

import com.meldalio.oneapp.core.widgets.SubmitButton;
import com.meldalio.oneapp.service.data.entities.vas.VasService;

import java.util.List;

/**
 * Business calls of a service (ManageBusinessCallsActivity): its configurations, one of them
 * chosen, saved together; a configuration that applies by time has a rule that the time rules
 * screen changes.
 */
public interface ManageBusinessCallsContract {

    interface View extends MvpView<Presenter> {
        void addServiceItem(VasService service, boolean isFirst, boolean isLast);

        /** Checks the row of that configuration and unchecks the others. */
        void setSelectedService(VasService service);

        void setItemsEnabled(boolean enabled);

        /** The configurations as the rows hold them (the chosen one active). */
        List<VasService> getServices();

        void showProgress();

        void hideProgress();

        /** The business-calls service whose configurations are shown. */
        String getServiceId();

        void clearItems();

        SubmitButton getSubmitButton();

        /** Whether the checked row's configuration is active. */
        boolean hasCheckedItem();

        /** The error with a retry; null shows the default text. */
        void showError(String serviceError);

        void finishWithSuccess();
    }

    interface Presenter extends MvpPresenter {
        /** A row's chosen state changed. */
        void onSubmitButtonStateChanged(boolean state);

        void onServiceSelected(VasService service);

        /** The time rules screen's answer. */
        void handleActivityResult(int requestCode, int resultCode, Intent intent);

        /** Repeats the step that failed (the read or the save). */
        void onRetryClicked();
    }
}
