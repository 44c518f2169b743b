/*
 * Screen listing a billing account's bills. The account data comes as a serializable intent extra,
 * and the presenter loads its bills. showBills fills a recycler view with an account summary, then
 * a header and items for unsettled bills, then a header and items for settled bills. initPresenter
 * injects the builder, attaches this activity to it and creates the adapter. onCreate then puts
 * the adapter, a decoration and the layout manager on the list. The inner adapter maps layout ids,
 * used as view types, to row views and makes unsettled bill rows clickable.
 */
package com.meldalio.oneapp.billing.components.billingAccountDetail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.meldalio.oneapp.billing.components.billingAccountDetail.cardListItem.BillingAccountDetailItemView;
import com.meldalio.oneapp.billing.components.billingAccountDetail.cardListItem.BillingItemView;
import com.meldalio.oneapp.billing.components.billingAccountDetail.cardListItem.SettledBillingItemView;
import com.meldalio.oneapp.billing.data.entity.BalanceAccountResponse;
import com.meldalio.oneapp.billing.data.entity.BillingAccountInfo;
import com.meldalio.oneapp.billing.data.entity.bill.DetailedBill;
import com.meldalio.oneapp.core.base.BaseActivity;
import com.meldalio.oneapp.core.widgets.AppButton;
import com.meldalio.oneapp.core.widgets.AppProgressBar;

import java.util.ArrayList;
import java.util.List;

import app.core.AccountDetailItem;
import app.core.BaseListAdapter;
import app.core.BillItemDecoration;
import app.core.BillItemClickListener;
import app.core.BillingAccountContract;
import app.core.BillingBuilder;
import app.core.BillingViewInjector;
import app.core.HeaderItem;
import app.core.ListAdapter;
import app.core.ListItem;
import app.core.MvpPresenter;
import app.core.R;
import app.core.ServiceLocator;
import app.core.SettledBillItem;
import app.core.UnsettledBillItem;
import javax.inject.Inject;

public class BillingAccountActivity extends BaseActivity<BillingAccountContract.Presenter> implements BillingAccountContract.BillingView {

    @Inject
    public BillingBuilder mBuilder;

    @BindView
    RecyclerView mList;

    @BindView
    FrameLayout mFooterCard;

    @BindView
    AppButton mSubmitButton;

    @BindView
    AppProgressBar mProgressBar;

    @BindView
    RelativeLayout mContainer;

    protected ListAdapter adapter;

    /**
     * Created as a field initialiser, so getViewContext is called while the activity is being
     * constructed, before onCreate.
     */
    LinearLayoutManager layoutManager = new LinearLayoutManager(getViewContext());

    /**
     * Static accessor for the presenter held in the base class field.
     */
    public static MvpPresenter getPresenter(BillingAccountActivity activity) {
        return activity.mPresenter;
    }

    @Override
    public void setView() {
        setContentView(R.layout.billing_account_activity);
    }

    @Override
    public void initPresenter() {
        // Injection has to come first, because mBuilder is set only by inject and is used on the
        // next line.
        BillingViewInjector billingViewInjector = (BillingViewInjector) ServiceLocator.getComponent();
        billingViewInjector.inject(this);
        mBuilder.attach(this);
        adapter = new ListAdapter(new BillingAdapter(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Relies on mList and adapter both being set by the time super.onCreate returns.
        mList.addItemDecoration(new BillItemDecoration(getViewContext()));
        mList.setAdapter(adapter);
        mList.setLayoutManager(layoutManager);
    }

    @Override
    public final void showBills(BalanceAccountResponse bills) {

        // Replaces the loading spinner with the content.
        mContainer.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);

        BillingAccountInfo.BillingAccountData data = (BillingAccountInfo.BillingAccountData) getIntent().getSerializableExtra("BILLING_ACCOUNT_RESPONSE");
        // The footer with the submit button shows only when the amount due is zero or more. A
        // negative due such as -10.00 hides it, and then the submit button gets no listener.
        if (data.getAmountDue().getValue().doubleValue() < 0) {
            mFooterCard.setVisibility(View.GONE);
        } else {
            mFooterCard.setVisibility(View.VISIBLE);
            mSubmitButton.setOnClickListener(v -> mPresenter.onSubmitClicked());
        }

        adapter.add(new AccountDetailItem((BillingAccountInfo.BillingAccountData) getIntent().getSerializableExtra("BILLING_ACCOUNT_RESPONSE")));

        List<ListItem> unsettledBills = new ArrayList<>();
        List<ListItem> settledBills = new ArrayList<>();

        // A header is added only when its section has bills; an empty section adds no header and
        // passes an empty list to insertItems.
        if (bills.getUnsettledBills().size() > 0) {
            adapter.add(new HeaderItem(mLanguageService.getString(R.string.unsettled_bills_header)));
        }

        for (DetailedBill b : bills.getUnsettledBills()) {
            unsettledBills.add(new UnsettledBillItem(b));
        }

        adapter.insertItems(unsettledBills, true);

        if (bills.getSettledBills().size() > 0) {
            adapter.add(new HeaderItem(mLanguageService.getString(R.string.settled_bills_header)));
        }

        for (BalanceAccountResponse.SettledBill b : bills.getSettledBills()) {
            settledBills.add(new SettledBillItem(b));
        }

        adapter.insertItems(settledBills, true);
    }

    @Override
    public final BillingAccountInfo.BillingAccountData getBillingAccountData() {
        return (BillingAccountInfo.BillingAccountData) getIntent().getSerializableExtra("BILLING_ACCOUNT_RESPONSE");
    }

    /**
     * Reloads through the presenter, using the same account extra that the screen was opened with.
     */
    public static void refresh(BillingAccountActivity activity) {
        activity.mPresenter.loadData((BillingAccountInfo.BillingAccountData) activity.getIntent().getSerializableExtra("BILLING_ACCOUNT_RESPONSE"));
    }

    /**
     * Builds and binds rows for this screen; view types are layout resource ids.
     */
    public final class BillingAdapter extends BaseListAdapter {

        public BillingAdapter(Context context) {
            super(context);
        }

        @Override
        public final View createItemView(Context context, ListItem.ViewStyle style, int viewType) {
            if (viewType == R.layout.billing_account_detail_item)
                return new BillingAccountDetailItemView(context);
            else if (viewType == R.layout.billing_item)
                return new BillingItemView(context);
            else if (viewType == R.layout.settled_billing_item)
                return new SettledBillingItemView(context);
            // Any view type not matched above is handled by the base adapter.
            return super.createItemView(context, style, viewType);
        }

        @SuppressLint("CheckResult")
        @Override
        public final void bindItemView(View view, ListItem item) {
            // Base binding runs first. After it, only unsettled bill rows (view type billing_item)
            // get a click listener that carries their DetailedBill. Settled rows get none here.
            super.bindItemView(view, item);

            if (item != null) {
                if (item.getViewType() == R.layout.billing_item) {
                    UnsettledBillItem unsettledBillItem = (UnsettledBillItem) item;
                    BillingItemView billingItemView = (BillingItemView) view;
                    DetailedBill detailedBill = unsettledBillItem.getData();
                    billingItemView.setOnClickListener(new BillItemClickListener(this, detailedBill));
                }
            }
        }
    }
}
