package app.core;

import com.meldalio.oneapp.core.data.entity.Pin;
import com.meldalio.oneapp.core.widgets.SubmitButton;
import com.meldalio.oneapp.service.data.entities.service.details.DetailedProduct;

/**
 * The call list's one-time password entry: the password sent to the product's number is checked,
 * then the call list opens; it can be sent again.
 */
public final class VerifyOtpContract {

    private VerifyOtpContract() {
    }

    public interface Presenter extends MvpPresenter {

        void submitOtp();

        void resendOtp();
    }

    public interface View extends MvpView<Presenter> {

        EditTextView getInputField();

        SubmitButton getSubmitButton();

        void showError(CharSequence error);

        void clearInputFocus();

        void setResendEnabled(boolean enabled);

        void clearInput();

        Pin getPin();

        DetailedProduct getProduct();

        void setInputText(String text);
    }

    public interface Router extends MvpRouter {

        /** Opens the call list of the product with the checked password's PIN. */
        void openCallList(Pin pin, DetailedProduct product);
    }
}
