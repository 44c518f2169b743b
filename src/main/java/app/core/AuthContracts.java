/*
 * Groups the MVP contracts of the connect-service OTP flow as nested interfaces. The view exposes
 * the channel, the connect type and the PIN form widgets. The presenter reacts to PIN entry, to
 * discovered or updated services and to errors. The interactor requests and verifies OTPs, and the
 * router moves between screens. A view may also implement AutoLoginListener to be told to attempt
 * automatic login.
 */
package app.core;

import com.meldalio.oneapp.auth.api.response.DiscoverServicesResponse;
import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IManageableAsset;

import java.util.List;

public final class AuthContracts {

    public interface AutoLoginListener {
        void onAutoLogin();
    }

    public interface ConnectServicePresenter extends BaseOtpContract.Presenter {
        void onPinEntered(String pin);

        void saveLastLoginMethod();

        void onServicesDiscovered(DiscoverServicesResponse discoverServicesResponse);

        void onServicesUpdated(ConsentStatus.Snapshot rMServices);

        void resetOtpFlag();

        void refreshForm();

        RxStream<StreamData<ConsentStatus.Snapshot>> loadServicesStream();

        RxStream<LoginResult> loadProfile();

        void showLoginError();

        void goBack();

        void closeScreen();

        void trackOnboardingStart();

        void onCancel();
    }

    public interface ConnectServiceView extends BaseOtpContract.View<ConnectServicePresenter> {
        void showMessage(CharSequence message);

        void showError(CharSequence message);

        void showLoading();

        void showOtpMessage(CharSequence message, String phoneNumber, String accountName);

        boolean isConnectViaLogin();

        ErrorDialog getPinFormView();

        FormButton getPinInput();

        OtpConfig.Channel getOtpChannel();

        OtpConfig.ConnectType getConnectType();
    }

    public interface ConnectServiceRouter extends MvpRouter {
        void openServiceHub();

        /**
         * added holds assets whose services were connected and nonAdded those that were not;
         * ConnectServicePresenterImpl builds both from a DiscoverServicesResponse, never passing
         * null.
         */
        void openResultScreen(List<IManageableAsset> added, List<IManageableAsset> nonAdded);

        void openLandingScreen();

        void finishToHome();

        void openConnectFragment();

        void showAddableServices(List<Consent2> services);

        void showRemovableServices(List<Consent2> services);
    }

    public interface OtpInteractor extends BaseOtpContract.Interactor<ConnectServicePresenter> {
        /**
         * verifyOtp serves onboarding, while verifyServiceOtp and requestServiceOtp are used when
         * the view reports isConnectViaLogin.
         */
        void verifyOtp(String otp);

        void verifyServiceOtp(String otp);

        void requestServiceOtp();
    }

}
