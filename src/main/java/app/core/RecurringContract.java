/*
 * Groups the interfaces of the recurring top-ups screen. The view shows a loading, empty or list
 * state. The presenter receives load events and user actions. The router opens details or a help
 * sheet, and the host interface types the presenter's interactor.
 */
package app.core;

import com.meldalio.oneapp.topup.data.entity.recurring.RecurringTopUp;
import com.meldalio.oneapp.core.data.entity.ContextualHelpItem;
import com.meldalio.oneapp.core.data.entity.ContextualHelpItemType;

import java.util.List;

public final class RecurringContract {

    public interface RecurringPresenter extends MvpPresenter {
        boolean hasContextualHelp();

        void onDataLoaded(List<RecurringTopUp> list);

        void onHelpClicked();

        void onHelpRequested();

        void onLoadFinished();

        void onLoadStarted();

        /**
         * position is the entry's one-based place in the shown list.
         */
        void onRecurringClicked(String id, int position);

        void onRetry();

        void onFragmentHidden();

        void onFragmentShown();
    }

    public interface RecurringPresenterHost extends BaseInteractor<RecurringPresenter> {
    }

    public interface RecurringRouter extends MvpRouter {
        void openDetails(String id);

        void openHelpSheet(ContextualHelpItem item, ContextualHelpItemType type);
    }

    public interface RecurringView extends MvpView<RecurringPresenter> {
        void hideLoading();

        void showEmpty();

        void showLoading();

        void showRecurrings(List<ListItem> list);
    }
}
