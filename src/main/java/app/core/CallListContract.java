/*
 * Declares the four roles of the OTP verification screen: interactor, presenter, router and view.
 * The presenter asks the interactor to submit or resend a code. The interactor reports back
 * through the presenter's callbacks. The router builds the next BottomSheetFragment from the Pin
 * and the service, and the view navigates to it.
 */
package app.core;

import io.reactivex.Observable;

import com.meldalio.oneapp.core.data.entity.Pin;
import com.meldalio.oneapp.service.data.entities.service.details.DetailedProduct;

public final class CallListContract {

    public interface CallListInteractor extends BaseInteractor<CallListPresenter> {

        void submitOtp(Pin pin);

        void resendOtp(Pin patternPin);

        Observable<String> observeOtpSms();

    }

    public interface CallListPresenter extends MvpPresenter {

        /**
         * The interactor casts the returned composer to a SingleTransformer<Pin, Pin> and applies
         * it to every verify and resend request.
         */
        NetworkErrorComposer<Pin> observePin();

        void onOtpEntered();

        void subscribeOtpInput();

        void showProgress();

        void onResendClicked();

        void onOtpVerified();

        void onOtpFailed(Throwable e);

        void showResendFailure();

        String translate(String stringId);
    }

    public interface CallListRouter extends MvpRouter {

        BottomSheetFragment createRoute(Pin pin, DetailedProduct service);

    }

    public interface CallListView extends MvpView<CallListPresenter> {

        void setLoading(boolean isLoading);

        DetailedProduct getService();

        void navigate(BottomSheetFragment activity);

        void showError(String message);

        FormButton getFormField();

        void clearCodeInput();

        void showVerifying();

        Pin getPin();

        ErrorDialog getSubmitButton();

        void showMessage(CharSequence message);
    }
}
