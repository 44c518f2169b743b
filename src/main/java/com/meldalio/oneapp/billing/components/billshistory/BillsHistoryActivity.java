/*
 * A screen that lists the paid bills of one billing account and implements the bills-history view
 * contract for its presenter. setView creates the layout, theme wrapper and adapter; initPresenter
 * injects dependencies and initialises the builder with the B2B flag from the intent; onCreate
 * attaches the list. The view methods expose the month, year and account from intent extras, store
 * the header title, switch between loading and empty states, and turn the bills into a header row
 * followed by one row per bill. The nested adapter factory attaches the click listeners and lets
 * the presenter supply its own row view.
 */
package com.meldalio.oneapp.billing.components.billshistory;

import android.content.Context;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.meldalio.oneapp.billing.data.entity.bill.PaidBill;
import com.meldalio.oneapp.core.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.core.AnalyticsEvent;
import app.core.BaseListAdapter;
import app.core.BillHistoryClickListener;
import app.core.BillItemDecoration;
import app.core.ListAdapter;
import app.core.BillingBuilder;
import app.core.BillingNavigator;
import app.core.BillingViewInjector;
import app.core.BillsHistoryContract;
import app.core.HeaderItem;
import app.core.ListItem;
import app.core.MvpPresenter;
import app.core.PaidBillItem;
import app.core.BillingScreenResourceIds;
import app.core.ServiceLocator;

public class BillsHistoryActivity extends BaseActivity<BillsHistoryContract.BillsHistoryPresenter> implements BillsHistoryContract.BillsHistoryView {


    @Inject
    public BillingNavigator mBuilder;
    @BindView
    ProgressBar mProgressBar;
    @BindView
    ViewGroup mContentContainer;
    @BindView
    RecyclerView mListView;
    @BindView
    TextView mEmptyView;
    protected CharSequence title;
    protected ContextThemeWrapper themeWrapper;
    protected ListAdapter adapter;

    public static MvpPresenter presenterOf(BillsHistoryActivity activity) {
        return activity.mPresenter;
    }

    @Override
    public void setView() {
        setContentView(BillingScreenResourceIds.Layouts.billsHistoryLayout);
        themeWrapper = new ContextThemeWrapper(this, BillingScreenResourceIds.Styles.billsHistoryTheme);
        adapter = new ListAdapter(new BillsAdapterFactory(this));
    }

    @Override
    public void initPresenter() {
        ((BillingViewInjector) ServiceLocator.getComponent()).inject(this);
        ((BillingBuilder) mBuilder).init(this, getIntent().getBooleanExtra("isB2b",false));
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
      
        // mListView and adapter must already be set when super.onCreate returns, or these calls
        // fail on null.
        mListView.setLayoutManager(new LinearLayoutManager(this));
        mListView.setAdapter(adapter);

    }

    @Override
    public void onResume(){
        super.onResume();
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // The title is replaced only for B2B accounts and only when an action bar exists;
            // otherwise the current title stays.
            if(mPresenter.isB2b())
                actionBar.setTitle(mLanguageService.getString(BillingScreenResourceIds.Strings.billsHistoryTitle));
        }
    }

    public final class BillsAdapterFactory extends BaseListAdapter {

        public BillsAdapterFactory(Context context) {
            super(context);
        }

        @Override
        public final View createItemView(Context context, ListItem.ViewStyle style, int viewType) {
            // The presenter's row type gets its view from the presenter; every other type falls
            // back to the base adapter.
            if (viewType == BillingScreenResourceIds.Layouts.presenterViewType) {
                return BillsHistoryActivity.this.mPresenter.createPresenterView(context);
            }
            return super.createItemView(context, style, viewType);
        }

        @Override
        public final void bindItemView(View view, ListItem item) {
            // Base binding runs first, even for a null item, which then gets nothing more.
            super.bindItemView(view, item);
            if (item == null) {
                return;
            }

            if (item.getData() instanceof PaidBill) {
                PaidBill billItem = (PaidBill) item.getData();
                // Paid bills get a click listener unless their row type is the no-click type;
                // other data gets none.
                if (item.getViewType() != BillingScreenResourceIds.Layouts.noClickViewType) {
                    BillHistoryClickListener listener = new BillHistoryClickListener(this, billItem);
                    view.setOnClickListener(listener);
                }
            }
        }
    }


    
    @Override
    public final int getMonth() {
        // A missing extra gives 0; the two account getters below give null instead.
        return this.getIntent().getIntExtra("month", 0);
    }

    @Override
    public final int getYear() {
        return this.getIntent().getIntExtra("year", 0);
    }

    @Override
    public final String getBillingAccountId() {
        return this.getIntent().getStringExtra("billingAccountId");
    }

    @Override
    public final String getBillingAccountName() {
        return this.getIntent().getStringExtra("billingAccountName");
    }

    @Override
    public final void setToolbarTitle(CharSequence title) {
        // The title is only stored here; showBills reads it for the header, so it must be set
        // first or the header gets null.
        this.title = title;
    }

    @Override
    public final void showLoading() {
        this.mProgressBar.setVisibility(View.VISIBLE);
        this.mContentContainer.setVisibility(View.GONE);
    }

    @Override
    public final void hideLoading() {
        this.mProgressBar.setVisibility(View.GONE);
        this.mContentContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public final void showEmptyState(boolean shouldShowEmptyView) {
        this.mEmptyView.setVisibility(shouldShowEmptyView?View.VISIBLE:View.GONE);
        this.mContentContainer.setVisibility(shouldShowEmptyView?View.GONE:View.VISIBLE);
    }

    @Override
    public final void showBills(List<PaidBill> list) {
        // Removing the flag makes isDeepLink return false once a list has been shown.
        this.getIntent().removeExtra("is_deep_link_flag");
        // The check keeps repeated calls from stacking decorations; any existing decoration
        // counts, not only this type.
        if (mListView.getItemDecorationCount() == 0) {
            mListView.addItemDecoration(new BillItemDecoration(getViewContext()));
        }
        List<ListItem> billItemList = new ArrayList<>();
        // The header always comes first and spans the full width, so three bills give four rows
        // and an empty list gives the header alone.
        ListItem<CharSequence> headerItem = new HeaderItem(title);
        headerItem.setFullWidth(true);
        billItemList.add(headerItem);
        for (PaidBill bill : list) {
            billItemList.add(new PaidBillItem(bill));
        }
        adapter.setItems(billItemList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void trackBillsCount(int nrOfBills) {
        AnalyticsEvent analyticsEvent = new AnalyticsEvent();
        // The count is sent as a decimal string, so 5 becomes "5" under the count key.
        String value = String.valueOf(nrOfBills);
        analyticsEvent.params.put("count", value);
        this.mLazyLoadAnalyticsUtil.get().trackScreen(this, analyticsEvent);
    }

    @Override
    public final boolean isDeepLink() {
        return this.getIntent().getBooleanExtra("is_deep_link_flag", false);
    }

    @Override
    public void logScreenName() {
        // do nothing
    }




}
