/*
 * Shows one tab of the notification centre as a list backed by an inner adapter, switching among
 * four sibling views: loading, error, empty and the list. onCreate pulls the language service and
 * analytics tracker from the app component and builds the presenter over an interactor and a data
 * manager. onViewCreated starts the presenter with a single CREATE event, and onDestroyView tears
 * its interactor down. The presenter then calls showLoading, showNotifications, showEmptyState or
 * showError, each of which leaves only its own view visible. The retry button hands the click back
 * to the presenter.
 */
package com.meldalio.oneapp.notification.components.notificationslist;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meldalio.oneapp.notification.components.notificationslist.elements.AddOnRejectedItemView;
import com.meldalio.oneapp.notification.components.notificationslist.elements.NotificationListItemView;
import com.meldalio.oneapp.notificationinterface.INotificationBuilder;
import com.meldalio.oneapp.notificationinterface.data.NotificationFilter;

import java.util.ArrayList;
import java.util.List;

import app.core.AnalyticsTracker;
import app.core.AppComponentImpl;
import app.core.LanguageService;
import app.core.LifecycleEvent;
import app.core.ListItem;
import app.core.ListRetryListener;
import app.core.NotificationDataManager;
import app.core.NotificationListSource;
import app.core.NotificationListTab;
import app.core.NotificationsContract;
import app.core.NotificationsListFragment_MembersInjector;
import app.core.NotificationsListInteractor;
import app.core.NotificationsListPresenter;
import app.core.R;
import app.core.RemoteApi;
import app.core.ServiceLocator;
import io.reactivex.Observable;

/**
 * A tab of the notification centre: the list of the user's notifications, with a loading, an
 * empty and an error view (whose button retries).
 */
public class NotificationsListFragment extends NotificationListTab implements NotificationsContract.NotificationsRouter {

    /**
     * Argument key under which the tab's NotificationFilter is stored; getFilter reads it back.
     */
    public static final String ARG_FILTER = "notification_filter";

    public INotificationBuilder mNotificationBuilder;
    public LanguageService mLanguageService;
    public AnalyticsTracker mAnalyticsUtil;
    /**
     * Set through setPresenter in onCreate and null before that, so the view lifecycle methods
     * need onCreate to have run.
     */
    public NotificationsContract.NotificationsView mPresenter;

    /**
     * Created with the fragment, so it outlives view recreation and keeps its last items after
     * onDestroyView.
     */
    private final NotificationsAdapter mAdapter = new NotificationsAdapter(this);
    private View mLoading;
    private View mError;
    private View mEmpty;
    private RecyclerView mList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The located component must be an AppComponentImpl, or this cast throws
        // ClassCastException.
        AppComponentImpl component = (AppComponentImpl) ServiceLocator.getComponent();
        NotificationsListFragment_MembersInjector.injectLanguageService(this, component.languageService());
        // The tracker is taken out of its lazy holder right here rather than on first use.
        NotificationsListFragment_MembersInjector.injectAnalyticsUtil(this, component.analyticsTrackerLazy().get());
        // Built by hand: the presenter gets this fragment as its view, and the data manager gets
        // the API client factory and a response handler that overrides nothing.
        setPresenter(new NotificationsListPresenter(this, new NotificationsListInteractor(
                new NotificationDataManager(component.apiClientFactory(), new RemoteApi.ApiResponseHandler() { }))));
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.notifications_list_fragment, container, false);
        mLoading = view.findViewById(R.id.notifications_loading);
        mError = view.findViewById(R.id.notifications_error);
        mEmpty = view.findViewById(R.id.notifications_empty);
        mList = view.findViewById(R.id.notifications_list);
        // The retained adapter is attached to each new RecyclerView, so the rows come back from
        // its stored items.
        mList.setLayoutManager(new LinearLayoutManager(getContext()));
        mList.setAdapter(mAdapter);
        // The listener is given this fragment, and the static onRetry below forwards the retry to
        // the presenter.
        view.findViewById(R.id.notifications_retry).setOnClickListener(new ListRetryListener(this));
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Observable.just emits CREATE once and then completes, so the presenter sees no later
        // lifecycle events through this stream.
        mPresenter.bindToLifecycle(Observable.just(LifecycleEvent.CREATE));
    }

    @Override
    public void onDestroyView() {
        // Stops the interactor before super releases the view.
        mPresenter.destroyInteractor();
        super.onDestroyView();
    }

    @Override
    public void setPresenter(NotificationsContract.NotificationsView presenter) {
        mPresenter = presenter;
    }

    @Override
    public Context getViewContext() {
        return getContext();
    }

    @Override
    public NotificationFilter getFilter() {
        // Null when the tab was opened without arguments or has nothing stored under ARG_FILTER.
        return getArguments() == null ? null : (NotificationFilter) getArguments().getSerializable(ARG_FILTER);
    }

    @Override
    public void showLoading() {
        show(mLoading);
    }

    @Override
    public void hideLoading() {
        // Only hides the loading view. The other three keep their state until a show call picks
        // one.
        mLoading.setVisibility(View.GONE);
    }

    @Override
    public void showNotifications(NotificationListSource source, List<ListItem> items, NotificationFilter filter) {
        // Copied so later changes to the presenter's list don't change rows the adapter already
        // reported. notifyDataSetChanged then redraws every row.
        mAdapter.items = new ArrayList<>(items);
        mAdapter.notifyDataSetChanged();
        show(mList);
    }

    @Override
    public void showError() {
        show(mError);
    }

    @Override
    public void showEmptyState() {
        show(mEmpty);
    }

    /**
     * Leaves exactly the given view visible; for example, show(mEmpty) hides loading, error and
     * list. If called before onCreateView, the fields are null and this throws
     * NullPointerException.
     */
    private void show(View shown) {
        for (View view : new View[]{mLoading, mError, mEmpty, mList}) {
            view.setVisibility(view == shown ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Static entry point for the retry listener; it forwards the click to the fragment's
     * presenter.
     */
    public static void onRetry(NotificationsListFragment fragment) {
        fragment.mPresenter.onRetry();
    }

    @Override
    public void setSelectionMode(boolean selectionMode) {
        throw new UnsupportedOperationException("setSelectionMode");
    }

    @Override
    public void openNotification(ListItem item) {
        throw new UnsupportedOperationException("openNotification");
    }

    @Override
    public void setTabPosition(int tabPosition) {
        throw new UnsupportedOperationException("setTabPosition");
    }

    @Override
    public void refreshTabs() {
        throw new UnsupportedOperationException("refreshTabs");
    }

    @Override
    public void finishSelection() {
        throw new UnsupportedOperationException("finishSelection");
    }

    @Override
    public void setRefreshing(boolean isRefreshing) {
        throw new UnsupportedOperationException("setRefreshing");
    }

    @Override
    public void dismissDialog() {
        throw new UnsupportedOperationException("dismissDialog");
    }

    @Override
    public String getFilterTitle() {
        throw new UnsupportedOperationException("getFilterTitle");
    }

    /** The list's rows: a notification, or an add-on rejection with its reason. */
    public static class NotificationsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Reference back to the owning fragment; the adapter's own methods read only items.
         */
        public final NotificationsListFragment fragment;
        /**
         * Package-private so showNotifications can swap the whole list. It starts empty, so
         * getItemCount is zero before the first load.
         */
        List<ListItem> items = new ArrayList<>();

        public NotificationsAdapter(NotificationsListFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public int getItemViewType(int position) {
            // The item's own view type picks the row kind in onCreateViewHolder.
            return items.get(position).getViewType();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Only VIEW_TYPE_ADDON_REJECTED gets the rejection row; every other type falls back to
            // a notification row.
            View view = viewType == NotificationsListPresenter.VIEW_TYPE_ADDON_REJECTED
                    ? new AddOnRejectedItemView(parent.getContext()) : new NotificationListItemView(parent.getContext());
            // Rows fill the list's width and wrap their height; without these params a row would
            // get the layout manager's default size.
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // An anonymous subclass, since RecyclerView.ViewHolder is abstract. The view itself
            // holds all the row state.
            return new RecyclerView.ViewHolder(view) { };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ListItem item = items.get(position);
            // The row kind is read from the view, matching how onCreateViewHolder built it. Any
            // other item's data must implement Callbacks, or the cast throws ClassCastException.
            if (holder.itemView instanceof AddOnRejectedItemView) {
                ((AddOnRejectedItemView) holder.itemView).bindItem(item.getData());
            } else {
                ((NotificationListItemView) holder.itemView).bind((NotificationListItemView.Callbacks) item.getData());
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
