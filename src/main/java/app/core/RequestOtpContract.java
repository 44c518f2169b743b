package app.core;

import com.meldalio.oneapp.core.data.entity.Pin;
import com.meldalio.oneapp.service.data.entities.service.details.DetailedProduct;

/**
 * The call list's one-time password request: a password is sent to the product's number, then
 * the screen where the user types it opens.
 */
public final class RequestOtpContract {

    private RequestOtpContract() {
    }

    public interface Presenter extends MvpPresenter {

        /** Asks the backend to send a one-time password to the product's number. */
        void requestOtp();
    }

    public interface View extends MvpView<Presenter> {

        DetailedProduct getProduct();

        void setOtpButtonEnabled(boolean enabled);

        void showErrorDialog(String message);
    }

    public interface Router extends MvpRouter {

        /** Opens the password entry for the product, with the sent password's PIN (its nonce). */
        void openVerifyOtp(DetailedProduct product, Pin pin);
    }
}
