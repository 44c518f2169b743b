/*
 * Declares the view, router, interactor and presenter roles of the call-me-back screen. The view
 * supplies the admin contact and the consent form, and shows either contact details or an error.
 * The interactor sends a request, and the presenter learns only a success flag back through
 * onRequestResult.
 */
package app.core;

import com.meldalio.oneapp.core.data.entity.Individual;
import com.meldalio.oneapp.service.data.entities.companyoverview.CallMeBackRequest;
import com.meldalio.oneapp.service.data.entities.service.AdminContactInformation;

public final class CallMeBackContract {

    public interface CallMeBackView extends MvpView<CallMeBackPresenter> {

        AdminContactInformation getContactInfo();

        void showContact(Individual individual, boolean enableReverseName);

        void setPhoneNumber(String number);

        void showNumber(String number);

        void showEmail(String email);

        void showError();

        /**
         * The returned form is what the presenter attaches its consent form to.
         */
        ErrorDialog getForm();
    }

    /**
     * Declares no methods beyond the base router.
     */
    public interface CallMeBackRouter extends MvpRouter {

    }

    public interface CallMeBackInteractor extends BaseInteractor<CallMeBackPresenter> {
        void callMeBack(final CallMeBackRequest request);
    }

    public interface CallMeBackPresenter extends MvpPresenter {

        void callNumber();

        void sendEmail();

        /**
         * Receives true on completion and false on any error of the sent request.
         */
        void onRequestResult(boolean isSuccessful);

    }
}
