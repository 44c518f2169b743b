/*
 * Pairs the roaming limit sheet's view, which exposes its phone field, submit button, option
 * container, loading state and ways to finish, with a presenter that reacts to a chosen limit and
 * submits it.
 */
package app.core;

import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The roaming limit sheet: its view (RoamingLimitFragment) and its presenter.
 */
public interface RoamingLimitContract {

    interface RoamingLimitView extends MvpView<Presenter> {
        FormButton getPhoneNumberView();

        ErrorDialog getSubmitButton();

        void setPhoneNumber(String phoneNumber);

        void setPhoneNumberEnabled(boolean enabled);

        void disableSubmitButton();

        String getVasId();

        /**
         * selectedLimit may be null when the loaded service carries no limit characteristic.
         */
        void showLimitOptions(List<String> limits, String selectedLimit);

        void showAlert(String title, CharSequence message, Runnable retry);

        LinearLayout getAmountContainer();

        String getSelectedLimit();

        void setLoading(boolean loading);

        void finishWithMessage(int messageId);

        void finishWithMessages(ArrayList<String> messages);

        void setNavigationClickListener(View.OnClickListener listener);
    }

    interface Presenter extends MvpPresenter {
        void submit();

        void selectLimit(String limit);
    }
}
