/*
 * Groups two sets of interfaces for the primary service card. One is a simple View and Presenter
 * pair driven by lifecycle events and load parameters. The other is the MVP view, presenter,
 * interactor and router that PrimaryServiceInteractorImpl works with.
 */
package app.core;

import com.meldalio.oneapp.serviceinterface.data.ServiceMeta;
import com.meldalio.oneapp.serviceinterface.data.ServiceState;

import java.util.List;


public final class PrimaryServiceContract {
    /** The dashboard's service card: loading, error, or its content. */
    public interface View {

        void showLoading(boolean animate);

        void showError(boolean animate);

        void showData(boolean animate, android.view.View content);

        android.content.Context getViewContext();
    }

    /** The card's presenter: loads what the card is bound to, again on retry. */
    public interface Presenter {

        void bindToLifecycle(io.reactivex.Observable<LifecycleEvent> lifecycle);

        void loadData(PrimaryServiceData.Params params);

        void onRetry();
    }

    public interface PrimaryServiceView extends MvpView<PrimaryServicePresenter> {

        void clearItems();

        void addServiceItem(int position, ItemPayload<ServiceMeta> payload);

        void addSectionItem(int position, ItemPayload<RefreshPayload> payload);

        void notifyItemsChanged();

        /**
         * Takes a DiffUtil result together with the new item list, so updates can be dispatched
         * per item rather than by rebuilding the whole list.
         */
        void bindItems(androidx.recyclerview.widget.DiffUtil.DiffResult diffResult, List<ListItem<?>> items);

        int indexOf(ListItem<?> item);

        List<ListItem> getItems();

    }

    public interface PrimaryServicePresenter extends MvpPresenter {

        void showLoading();

        void showError();

        void showEmptyState();

        /**
         * withoutCache is filled from the profile meta's isWithoutCache by the interactor.
         */
        void showContent(ProfileItemSet items, boolean withoutCache);

        void showMessage(Object message);

        /**
         * The interactor reads this to skip showLoading, showContent or showError when the card is
         * already in the matching state.
         */
        ServiceState getState();

        void setRefreshEnabled(boolean enabled);
    }

    public interface PrimaryServiceInteractor extends BaseInteractor<PrimaryServicePresenter> {

        void observeServices();

        void hideLoader();
    }

    public interface PrimaryServiceRouter extends MvpRouter {

    }
}
