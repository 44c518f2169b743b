/*
 * Declares the MVP interfaces of the shared-service access screen. The interactor listens to a
 * profile stream, can stop and restart that listening, and requests access for a service. The
 * presenter supplies the Rx transformers the interactor applies and receives loading, error, asset
 * and access-detail updates. The view renders list, empty, loading and error states.
 */
package app.core;

import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.service.data.entities.profile.ManageableAsset;
import com.meldalio.oneapp.service.data.entities.profile.Profile;
import com.meldalio.oneapp.service.data.entities.profile.SharedService;

import java.util.List;

public final class SharedServiceAccessContract {

    public interface SharedServiceAccessView extends MvpView<SharedServicePresenter>, ErrorContract {
        void openSharedService(SharedService sharedService);

        void showEmptyState();

        void showLoadingState();

        void showErrorState();

        void showServices(List<ListItem> list);
    }

    public interface SharedServiceInteractor extends BaseInteractor<SharedServicePresenter> {
        @Override
        void refresh();

        void requestServiceAccess(SharedService sharedService);

        void stopListening();
    }

    public interface SharedServiceRouter extends MvpRouter {
        void showServiceAccess(String str, String str2);
    }

    public interface SharedServicePresenter extends MvpPresenter {
        ResultTransformer getAccessSource(String serviceLabel);

        ResultTransformer<StreamData<Profile>> getProfileStream();

        ResultTransformer getRefreshSource();

        void hideServiceDetails(SharedService sharedService);

        void showError();

        void showLoading();

        void showManageableAssets(List<ManageableAsset> list);

        /**
         * Called by ServiceAccessAction once an access request completes, with the service's label
         * and related party name.
         */
        void showServiceAccessDetails(String serviceLabel, String relatedPartyName);

        void showServiceDetails(SharedService sharedService);
    }
}
