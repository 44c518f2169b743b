/*
 * Shows support tickets in a RecyclerView as open and closed sections under text headers, with
 * pull-to-refresh and paging on scroll. The presenter drives it through the view contract.
 * displayTickets rebuilds or appends the sections, setResponse inserts tickets through
 * insertItems, and handleResult and loadTickets add and later remove one pending item. The flags
 * hasOpenTickets and hasClosedTickets record which headers are already in the list, so later pages
 * do not add them again. ItemViewFactory turns each item type into its row view and wires ticket
 * and report rows to click listeners.
 */
package com.meldalio.oneapp.helpandsupport.components.SupportTicketList;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.meldalio.oneapp.core.base.BaseActivity;
import com.meldalio.oneapp.core.widgets.AppSwipeRefreshLayout;
import com.meldalio.oneapp.helpandsupport.components.cardlistitem.HeaderTextCardListItemView;
import com.meldalio.oneapp.helpandsupport.components.cardlistitem.LoaderItemView;
import com.meldalio.oneapp.helpandsupport.components.cardlistitem.ReportAnIssueListItemView;
import com.meldalio.oneapp.helpandsupport.components.cardlistitem.TicketItemView;
import com.meldalio.oneapp.helpandsupport.components.supportform.SupportFormFragment;
import com.meldalio.oneapp.helpandsupport.data.entity.SupportTicketResponse;

import java.util.ArrayList;
import java.util.List;

import app.core.BaseListAdapter;
import app.core.BillItemDecoration;
import app.core.ListAdapter;
import androidx.core.content.ContextCompat;
import app.core.CreateTicketClickListener;
import app.core.HelpAndSupportComponent;
import javax.inject.Inject;
import app.core.ListItem;
import app.core.LoaderListItem;
import app.core.MvpPresenter;
import app.core.R;
import app.core.ServiceLocator;
import app.core.SupportTicketListContract;
import app.core.SupportTicketRefreshListener;
import app.core.TextListItem;
import app.core.TicketClickListener;
import app.core.TicketDetailFragmentFactory;
import app.core.TicketListItem;

public class SupportTicketListActivity extends BaseActivity<SupportTicketListContract.TicketListPresenter>
        implements SupportTicketListContract.TicketListView {
    @Inject
    public TicketDetailFragmentFactory mBuilder;

    @BindView
    RecyclerView mList;

    @BindView
    AppSwipeRefreshLayout mSwipeRefresh;

    protected ListAdapter adapter;

    protected RecyclerView.OnScrollListener scrollListener;

    /**
     * Set once an open or closed header has been added. displayTickets resets them when it
     * rebuilds the list, so the headers get added again.
     */
    boolean hasOpenTickets = false;

    boolean hasClosedTickets = false;

    LinearLayoutManager layoutManager = new LinearLayoutManager(getViewContext());

    /**
     * The item added by handleResult, kept so loadTickets can find its position with indexOf and
     * remove that entry.
     */
    protected ListItem pendingItem;

    @Override
    public void setView() {
        setContentView(R.layout.support_list_fragment);
    }

    @Override
    public void initPresenter() {
        ((HelpAndSupportComponent) ServiceLocator.getComponent()).inject(this);
        // mBuilder comes from inject, so the injection has to run before this line.
        mBuilder.attach(this);
        adapter = new ListAdapter(new ItemViewFactory(this));
    }

    @Override
    public void logScreenName() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mList.addItemDecoration(new BillItemDecoration(getViewContext()));
        mList.setAdapter(adapter);
        mList.setLayoutManager(layoutManager);

        scrollListener = new TicketListScrollListener(this, layoutManager);
        mList.addOnScrollListener(scrollListener);

        Drawable loadingForeground = ContextCompat.getDrawable(getViewContext(), R.color.l4_black);
        // While a refresh is running, every touch is intercepted, so rows and scrolling do not
        // respond until refreshing goes false.
        mList.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public final boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                return mSwipeRefresh.refreshing;
            }
        });

        // loadingForeground is handed to the refresh listener. startRefresh puts such a drawable
        // over the list, and displayTickets removes it with setForeground(null) when a rebuild
        // finishes.
        mSwipeRefresh.setOnRefreshListener(new SupportTicketRefreshListener(this, loadingForeground));
    }

    @Override
    public final SupportTicketResponse getCurrentResponse() {
        // Reads the response passed in the starting intent under TICKET_RESPONSE; it is null when
        // the intent carries none.
        return (SupportTicketResponse) getIntent().getSerializableExtra("TICKET_RESPONSE");
    }

    /**
     * openFirstIfLoadMore selects paging: when true, the current rows stay and the new tickets are
     * appended, with a loader item first if openFirst is also true. When false, the list is cut
     * back to its first item and the refresh state is cleared. openFirst then decides whether both
     * headers are added again, or, when open tickets were already shown, only the closed one.
     */
    @Override
    public final void displayTickets(SupportTicketResponse response, boolean openFirst, boolean openFirstIfLoadMore, boolean isSearch) {

        if (openFirst && openFirstIfLoadMore) {
            adapter.add(new LoaderListItem());
        }

        if (!openFirstIfLoadMore) {
            if (openFirst) {
                hasOpenTickets = false;
                hasClosedTickets = false;
            } else if (hasOpenTickets) {
                hasClosedTickets = false;
            }

            mSwipeRefresh.setRefreshing(false);
            mList.setForeground(null);

            // The count is taken before the loop, so repeated removeItem(1) keeps only position 0.
            // For example, 5 items give 4 removals. With 0 or 1 items nothing is removed.
            int itemCount = adapter.getItemCount();
            for (int i = 1; i < itemCount; i++) {
                adapter.removeItem(1);
            }

            // A search swaps in TicketSearchScrollListener for paging. The old listener is removed
            // first, otherwise both would receive onLoadMore.
            if (isSearch) {
                mList.removeOnScrollListener(scrollListener);
                scrollListener = new TicketSearchScrollListener(this, layoutManager);
                mList.addOnScrollListener(scrollListener);
            }
        }

        // Sections are appended open first, then closed. A header is added only the first time its
        // section gets tickets; for example, a second page of open tickets adds rows without
        // another open header.
        if (response.getOpenTickets() != null && response.getOpenTickets().size() > 0) {
            if (!hasOpenTickets) {
                adapter.add(new TextListItem(mLanguageService.getString(R.string.open_tickets_header)));
            }
            hasOpenTickets = true;
            List<ListItem> openItems = new ArrayList<>();
            for (SupportTicketResponse.Ticket ticket : response.getOpenTickets()) {
                openItems.add(new TicketListItem(ticket));
            }
            adapter.addItems(openItems);
        }

        if (response.getClosedTickets() != null && response.getClosedTickets().size() > 0) {
            if (!hasClosedTickets) {
                adapter.add(new TextListItem(mLanguageService.getString(R.string.closed_tickets_header)));
            }
            hasClosedTickets = true;
            List<ListItem> closedTickets = new ArrayList<>();
            for (SupportTicketResponse.Ticket ticket : response.getClosedTickets()) {
                closedTickets.add(new TicketListItem(ticket));
            }
            adapter.addItems(closedTickets);
        }
    }

    /**
     * The item is remembered so that loadTickets can remove this same entry later; calling this
     * again replaces the remembered item.
     */
    @Override
    public final void handleResult(ListItem item) {
        pendingItem = item;
        List<ListItem> items = new ArrayList<>();
        items.add(item);
        adapter.insertItems(items, false);
    }

    @Override
    public final void loadTickets() {
        // Relies on handleResult having run first, since the position comes from looking up
        // pendingItem.
        int indexOfLoaderItem = adapter.items.indexOf(pendingItem);
        adapter.removeItem(indexOfLoaderItem);
    }

    /**
     * Inserts rather than appends: open tickets use insertItems(..., false) and closed ones true,
     * with the flag's meaning set by ListAdapter. A closed header is inserted when both sections
     * have tickets, or when only closed tickets arrive and no closed header was recorded. In the
     * second case the closed rows get a true flag only on that first insert.
     */
    @Override
    public final void setResponse(SupportTicketResponse response) {
        if (response.getOpenTickets() != null && response.getOpenTickets().size() > 0) {
            List<ListItem> openItems = new ArrayList<>();
            for (SupportTicketResponse.Ticket ticket : response.getOpenTickets()) {
                openItems.add(new TicketListItem(ticket));
            }
            adapter.insertItems(openItems, false);
        }

        if (response.getOpenTickets() != null && response.getOpenTickets().size() > 0 &&
                response.getClosedTickets() != null && response.getClosedTickets().size() > 0) {
            TextListItem closedTicketHeader = new TextListItem(mLanguageService.getString(R.string.closed_tickets_header));
            hasClosedTickets = true;
            List<ListItem> headerItems = new ArrayList<>();
            headerItems.add(closedTicketHeader);
            adapter.insertItems(headerItems, true);

            List<ListItem> closedTickets = new ArrayList<>();
            for (SupportTicketResponse.Ticket ticket : response.getClosedTickets()) {
                closedTickets.add(new TicketListItem(ticket));
            }
            adapter.insertItems(closedTickets, true);
        }

        if ((response.getOpenTickets() == null || response.getOpenTickets().size() == 0)
                && response.getClosedTickets() != null && response.getClosedTickets().size() > 0) {
            if (!hasClosedTickets) {
                TextListItem closedTicketHeader = new TextListItem(mLanguageService.getString(R.string.closed_tickets_header));
                List<ListItem> headerItems = new ArrayList<>();
                headerItems.add(closedTicketHeader);
                adapter.insertItems(headerItems, true);
            }
            List<ListItem> closedTickets = new ArrayList<>();
            for (SupportTicketResponse.Ticket ticket : response.getClosedTickets()) {
                closedTickets.add(new TicketListItem(ticket));
            }
            adapter.insertItems(closedTickets, !hasClosedTickets);
            hasClosedTickets = true;
        }
    }

    /**
     * dismissTopFragment runs before reloadTickets, and the alert is skipped when mAlertManager is
     * null.
     */
    @Override
    public final void showRefreshing() {
        if (this instanceof BaseActivity) {
            dismissTopFragment();

            mPresenter.reloadTickets();
        }

        if (mAlertManager != null) {
            mAlertManager.show(mLanguageService.getString(R.string.support_ticket_alert), true);
        }
    }

    @Override
    public final void openSupportForm(SupportFormFragment supportFormFragment) {
        openFullBottomSheetFragment(supportFormFragment);
    }

    /**
     * Both static accessors return the same mPresenter field.
     */
    public static MvpPresenter getPresenterFor(SupportTicketListActivity activity) {
        return activity.mPresenter;
    }

    public static MvpPresenter getPresenter(SupportTicketListActivity activity) {
        return activity.mPresenter;
    }

    /**
     * Puts the drawable over the list as a foreground, then tells the presenter the refresh is
     * done; displayTickets clears the foreground again.
     */
    public static void startRefresh(SupportTicketListActivity activity, Drawable drawable) {
        activity.mList.setForeground(drawable);
        activity.mPresenter.onRefreshDone();
    }

    /**
     * Maps layout ids, used as item types, to row views; any other type falls back to
     * BaseListAdapter.
     */
    public final class ItemViewFactory extends BaseListAdapter {

        /** The list whose presenter the rows' clicks reach. */
        public final SupportTicketListActivity activity = SupportTicketListActivity.this;

        public ItemViewFactory(Context context) {
            super(context);
        }

        @Override
        public final View createItemView(Context context, ListItem.ViewStyle viewStyle, int itemType) {
            if (itemType == R.layout.layout_report_issue_card) {
                return new ReportAnIssueListItemView(context);
            } else if (itemType == R.layout.layout_ticket_card) {
                return new TicketItemView(context);
            } else if (itemType == R.layout.layout_loader_card) {
                return new LoaderItemView(context);
            } else if (itemType == R.layout.layout_textheaderitem_card) {
                return new HeaderTextCardListItemView(context);
            } else {
                return super.createItemView(context, viewStyle, itemType);
            }
        }

        /**
         * After the base binding, ticket rows get a TicketClickListener holding the ticket's data,
         * and report rows get a CreateTicketClickListener. Other rows and a null item get no
         * listener here. The casts depend on each view type matching the view that createItemView
         * built for it.
         */
        @Override
        @SuppressLint("CheckResult")
        public final void bindItemView(View view, ListItem listItem) {
            super.bindItemView(view, listItem);

            if (listItem != null && listItem.getViewType() == R.layout.layout_ticket_card) {
                ((TicketItemView) view).setContainerClickListener(
                        new TicketClickListener(this, ((TicketListItem) listItem).getData()));

            } else if (listItem != null && listItem.getViewType() == R.layout.layout_report_issue_card) {
                ((ReportAnIssueListItemView) view).setReportButtonClickListener(
                        new CreateTicketClickListener(this));
            }
        }
    }
}
