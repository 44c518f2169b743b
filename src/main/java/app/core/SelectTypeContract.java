/*
 * Groups the view, router, interactor and presenter interfaces of the select-type screen.
 * SelectTypePresenter implements the presenter contract and calls the view, the router and
 * ProfilePinContract. ProfilePinPresenter implements ProfilePinContract, applies the presenter's
 * fetchProfilePinStatus transformer to its request, and reports back through showProfilePinStatus.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.auth.api.response.ProfilePinStatusResponse;
import com.meldalio.oneapp.authinterface.cms.IConnectServiceSettings;
import com.meldalio.oneapp.authinterface.cms.enums.ConnectService;

/* Contract for the connect-service select-type screen. */
public final class SelectTypeContract {

    /*
     * Screen as MVPView
     */
    public interface ConnectServiceView extends MvpView<SelectTypePresenterContract> {

        /**
         * SelectTypePresenter passes true for isNotLastService exactly when an option added after
         * this one is also enabled.
         */
        void addServiceOption(int icon, CharSequence serviceLabel, boolean isNotLastService, View.OnClickListener onClickListener, String description);

        void setPurchaseEnabled(boolean enable);

        void setAutoDiscoverEnabled(boolean enable);

        boolean isAddNewServiceFlow();

        void setServicesVisible(boolean visible);

        /**
         * SelectTypePresenter turns this on before the PIN status request and off in
         * showProfilePinStatus.
         */
        void setLoading(boolean visible);

        void showProfilePinSetup();

    }

    /*
     * Navigator as Router
     */
    public interface ConnectServiceRouter extends MvpRouter {

        void openCompanyMethod(IConnectServiceSettings.CompanyMethod companyMethod);

        void navigateBack();

        void navigateToService(ConnectService service, boolean addNewServiceFlow);

        void navigateToPinFlow(boolean addNewService);

    }

    /*
     * Interactor interface
     */
    public interface ProfilePinContract extends BaseInteractor<SelectTypePresenterContract> {

        void requestProfilePinStatus(String profileId);

    }

    public interface SelectTypePresenterContract extends MvpPresenter {

        void onCompanyMethodClicked();

        void onPurchaseSubscriptionClicked();

        void onNewServiceClicked();

        void onCloseClicked();

        void showProfilePinStatus(ProfilePinStatusResponse profilePinStatusResponse);

        /**
         * Must not return null, because ProfilePinPresenter rejects a null transformer with a
         * NullPointerException.
         */
        ResponseTransformer<ProfilePinStatusResponse> fetchProfilePinStatus();

    }
}
