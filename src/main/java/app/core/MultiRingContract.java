package app.core;

import com.meldalio.oneapp.core.widgets.SubmitButton;
import com.meldalio.oneapp.service.data.entities.vas.VasService;

/**
 * Multi-ring (MultiRingActivity): the service on or off and, while on, the second number that
 * rings along ("secondaryPhoneNum").
 */
public interface MultiRingContract {

    interface View extends MvpView<Presenter> {
        /** The multi-ring service shown. */
        String getServiceId();

        void showProgress();

        void hideProgress();

        void showService(VasService vasService);

        /** "active" or "inactive", as the switch stands. */
        String getState();

        EditTextView getPhoneNumberView();

        SubmitButton getSubmitButton();

        SwitchView getSwitchView();

        void setInputEnabled(boolean enabled);

        void setPhoneNumber(String number);

        void finishWithResult();
    }

    interface Presenter extends MvpPresenter {
        void onSwitchChanged(boolean active);

        void onSubmit();

        /** The phone book button: pick the second number from the contacts. */
        void onPhoneBookClicked();
    }

    interface Router extends MvpRouter {
        void openPhoneBook(android.content.Context context);
    }
}
