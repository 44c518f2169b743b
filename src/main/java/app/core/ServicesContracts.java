package app.core;

import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.service.data.entities.profile.Bundle;
import com.meldalio.oneapp.service.data.entities.profile.ManageableAsset;
import com.meldalio.oneapp.service.data.entities.profile.Profile;

import java.util.List;

/**
 * Contracts for the services landing page and the service lists inside it.
 */
public final class ServicesContracts {

    public interface ServicesRouter extends MvpRouter {
        /**
         * hasServices decides whether the add flow returns a result to the caller.
         */
        void openAddServiceFlow(boolean hasServices);

        void openServiceDetail(String id, ProductCategory filter, ServicePrivilege userRole, ManageableAsset asset);

        void openDeepLink(String deepLink);
    }

    /**
     * Adds nothing to ServicesListView and stays open for extension.
     */
    public interface ServicesListViewBase<P extends ServicesListPresenter> extends ServicesListView<P> {

    }

    /**
     * A list tab that can also show error state. getServiceFilter picks which assets it shows.
     */
    public interface ServicesListView<P extends ServicesListPresenter>
            extends ScrollableTab<P>, ErrorContract {
        void showEmptyState();

        void showError();

        void hideLoading();

        void showLoading();

        ProductCategory getServiceFilter();

        void setItems(List<ManageableAsset> assets);

        /** The category whose assets the page lists, or null for all. */
        ProductCategory getServiceCategory();

        CharSequence getFooter();

        /** Follows the page's scrolling from now on, then runs the task. */
        void attach(Runnable scrollTask);

        void detach();
    }

    /**
     * Loads the profile, shows the assets of the chosen filter and handles selection and refresh.
     */
    public interface ServicesListPresenter extends MvpPresenter {

        /**
         * Fetches the current user profile
         *
         * @return an instance of a stream data with the profile on it
         */
        NetworkErrorComposer<StreamData<Profile>> fetchProfile();

        void showServices(List<ManageableAsset> assets, List<Bundle> bundles);

        void onAssetSelected(ManageableAsset asset);

        void onServicesRequested();

        void onServicesLoaded();

        void refreshServices();

        /** The list was pulled to refresh: the services are read anew. */
        void onRefresh();

        boolean isEditable();

    }

    /**
     * Generic in the presenter type, so each list presenter gets a typed interactor.
     */
    public interface ServicesInteractor<P extends MvpPresenter> extends BaseInteractor<P> {
        void loadServices();
    }

    public interface ServicesPresenter extends MvpPresenter {

    }

    /**
     * The landing view. getSelectedFilter decides which product tab is built.
     */
    public interface ServicesView extends HomeContentView<ServicesContracts.ServicesPresenter> {
        ProductCategory getSelectedFilter();

    }
}
