package app.core;

import com.meldalio.oneapp.core.widgets.SubmitButton;
import com.meldalio.oneapp.service.data.entities.service.details.DetailedProduct;

/**
 * The TV main PIN change: a new PIN entered twice is sent for the TV service.
 */
public final class TvChangePinContract {

    private TvChangePinContract() {
    }

    public interface Presenter extends MvpPresenter {

        /** Checks both fields and sends the new PIN when they hold the same full PIN. */
        void submit();
    }

    public interface ScreenView extends MvpView<Presenter> {

        EditTextView getChangePin();

        EditTextView getRepeatPin();

        SubmitButton getSubmitButton();

        int getPinLength();

        DetailedProduct getProduct();

        void trackChangePinFailure(String label);
    }

    public interface Router extends MvpRouter {

        /** Leaves the screen with its result OK. */
        void finishWithSuccess();
    }
}
