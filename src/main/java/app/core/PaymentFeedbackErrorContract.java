package app.core;

import android.content.Intent;

/**
 * The payment error feedback screen: the failed payment's message, a retry that returns to the
 * payment, and a back button to the overview.
 */
public final class PaymentFeedbackErrorContract {

    private PaymentFeedbackErrorContract() {
    }

    public interface View extends MvpContract.ContractView<Presenter> {

        void setMessage2(String message);

        CharSequence getFooter(LanguageService languageService);

        void onError(String title, Throwable cause, String message);

        void startIntent(Intent intent);
    }

    public interface Presenter extends MvpContract.ContractPresenter {

        void onBackClicked();
    }
}
