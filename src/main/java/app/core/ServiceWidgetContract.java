/*
 * Groups the three roles of the service widget. The interactor checks the session and persists
 * settings. The presenter reacts to widget lifecycle callbacks and action broadcasts. The view
 * builds and wires RemoteViews layouts. The presenter owns the interactor, which calls back into
 * its show-methods, and it asks the view for a fresh layout for each widget id.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

public final class ServiceWidgetContract {

    public interface WidgetInteractor extends BaseInteractor<WidgetPresenter> {
        void loadData() ;

        void saveWidgetIndex(int i);

        void saveFlag(boolean t) ;

        void saveServiceSelection(String serviceId, boolean te);
    }

    public interface WidgetPresenter extends MvpPresenter {
        void showLoginWidget();
        void showLoadingWidget();
        void showSoftFailWidget();

        void onWidgetUpdate();
        void onReceive(Context context, Intent intent);

        void onWidgetRemoved();

        void onWidgetEnabled();
        void onLoggedOut();

        void onWidgetDisabled();
    }

    public interface WidgetView extends MvpRouter {
        RemoteViews buildLaunchView(Context context);

        void bindPreviousClick(Context context, RemoteViews views, int widgetId);

        void setPageIndicator(RemoteViews views, int currentIndex, int serviceCount);

        RemoteViews buildDefaultView(Context context);
        void bindNextClick(Context context, RemoteViews views, int widgetId);

        RemoteViews buildLoginView(Context context);

        void bindServiceAction(Context context, RemoteViews views, int widgetId);

        RemoteViews buildErrorView(Context context);

        RemoteViews buildRetryView(Context context);
        /**
         * The presenter passes the stored zero-based selection plus one as currentIndex, so the
         * first service arrives as 1.
         */
        void applyPagination(Context context, RemoteViews views, int widgetId, int currentIndex, int serviceCount);
    }
}
