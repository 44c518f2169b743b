/*
 * Groups the interfaces for connecting a further service with a PIN. A view exposes the form,
 * keyboard and confirmation UI, and a router opens the result screens. A presenter reacts to PIN
 * outcomes and discovery results, and a PIN input presenter only submits. The PIN input presenter
 * is typed on the connect-service presenter, which is how the PIN presenters in this package call
 * back through mPresenter for hideProgress, onPinAccepted and showPinErrorMessage.
 */
package app.core;

import com.meldalio.oneapp.auth.api.response.DiscoverServicesResponse;
import com.meldalio.oneapp.authinterface.cms.enums.ConnectService;
import com.meldalio.oneapp.coreinterface.data.enums.KeyboardType;
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IManageableAsset;

import java.util.List;

public final class ConnectServiceContract {

    /** The offer upgrade's widget that offers to connect a further service. */
    public interface View extends MvpView<MvpPresenter> {
    }

    public interface ConnectServiceView extends BaseContract.BaseView<ConnectServicePresenter> {

        String getServiceNumber();

        FormButton getPinInputView();

        ErrorDialog getPinForm();

        void clearInput();

        void setKeyboardType(KeyboardType keyboardType);

        void finish();

        ConnectService getServiceType();

        void setTitle(CharSequence title);

        void showServiceConfirmation(CharSequence serviceNumber, String serviceId, String productName);
    }

    public interface ConnectServiceRouter extends MvpRouter {

        void openConnectedService(String serviceNumber);

        void showAddedServices(List<IManageableAsset> added, List<IManageableAsset> nonConnected);
    }

    /**
     * Implemented by ConnectServiceFormPresenter; the PIN presenters call back into it for
     * progress, result and error handling.
     */
    public interface ConnectServicePresenter extends BaseContract.BaseListener {

        void onServicesDiscovered(DiscoverServicesResponse key);

        void onPinAccepted();

        void showPinErrorMessage();

        /**
         * Composed into the PIN submit chain first, ahead of validatePinAvailability.
         */
        ResultTransformer<Boolean> observePinRequired();

        void onBackPressed();

        void hideProgress();

        ResultTransformer<Boolean> validatePinAvailability();
    }

    public interface PinInputPresenter extends BaseContract.BasePresenter<ConnectServicePresenter> {

        void submitPin(String pin);
    }
}
