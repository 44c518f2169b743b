/*
 * Shows a settled bill cycle as a titled group of bill rows, with one BillingItemView per bill,
 * each marked settled and clickable. The constructor injects the billing builder, inflates and
 * binds the layout, then builds a presenter around this view using that builder, so the order of
 * construction matters. The static onBillSelected passes a chosen bill to a view's presenter
 * through onBillClick. Refresh and padding do nothing, and the view type is always 0.
 */
package com.meldalio.oneapp.billing.components.billingAccountDetail.cardListItem;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldalio.oneapp.billing.data.entity.BalanceAccountResponse;
import com.meldalio.oneapp.billing.data.entity.bill.DetailedBill;

import javax.inject.Inject;

import app.core.AddonDataView;
import app.core.BillItemClickListener;
import app.core.BillingBuilder;
import app.core.BillingContract;
import app.core.BillingDataSource;
import app.core.BillingInteractor;
import app.core.BillingItemPresenter;
import app.core.BillingViewInjector;
import app.core.ListItem;
import app.core.PriceFormatter;
import app.core.BillingScreenResourceIds;
import app.core.ServiceLocator;

public class SettledBillingItemView extends LinearLayout implements AddonDataView, BillingContract.BillingViewListener{
    @Inject
    public BillingBuilder mBillingBuilder;
    @BindView
    TextView mSettledBillingContainer;
    @BindView
    LinearLayout mContainer;
    protected BillingContract.BillingPresenter presenter;
   protected Context viewContext;

    public SettledBillingItemView(Context context) {
        super(context);
        viewContext = context;
        ((BillingViewInjector) ServiceLocator.getComponent()).inject(this);
        ButterKnife.bind(inflate(context, BillingScreenResourceIds.Layouts.settledBillingItemLayout, this));
        // This call needs the injected builder and viewContext, so it must stay after the
        // injection and the assignment above.
        setPresenter(new BillingItemPresenter(this, new BillingInteractor(), new BillingDataSource(getViewContext(), mBillingBuilder)));
    }


    @Override
    public final void bind(Object data) {
        BalanceAccountResponse.SettledBill settledbill = (BalanceAccountResponse.SettledBill)data;
        mSettledBillingContainer.setText(settledbill.getBillCycleName());
        // Clearing first stops a rebind from stacking rows left over from the previous cycle; a
        // cycle with no bills leaves only its name.
        mContainer.removeAllViews();
        for (int i = 0; i < settledbill.getBills().size(); i++) {
            final DetailedBill billingData = settledbill.getBills().get(i);
            // Rows are filled field by field instead of through BillingItemView.bind, so the date
            // line shows the settled label rather than due-date text, and the tick and divider are
            // made visible.
            BillingItemView billingItemView = new BillingItemView(getContext());
            DetailedBill model = settledbill.getBills().get(i);
            billingItemView.mSettledTick.setVisibility(VISIBLE);
            billingItemView.mBillType.setText(model.getType());
            billingItemView.mBillId.setText(model.getId());
            billingItemView.mDueAmount.setText(PriceFormatter.format(model.getInvoiceAmount().getValue(), model.getInvoiceAmount().getUnit()).toString());
            billingItemView.mDateField.setText(billingItemView.mLanguageService.getString(BillingScreenResourceIds.Strings.settledLabel));
            billingItemView.mDivider.setVisibility(VISIBLE);
            // The listener holds this view and the bill at the same index as the row.
            BillItemClickListener listener = new BillItemClickListener(this, billingData);
            billingItemView.setOnClickListener(listener);
            mContainer.addView(billingItemView);
        }

    }

    public void setPresenter(BillingContract.BillingPresenter mPresenter) {
        this.presenter = mPresenter;
    }

    @Override
    public Context getViewContext() {
        return this.viewContext;
    }

    @Override
    public void setContentPadding(int left, int top, int right, int bottom) {
        // do nothing
    }

    @Override
    public final void onRefresh(ListItem.ItemListener itemListener) {
        // do nothing
    }

    @Override
    public final int getViewType() {
        return 0;
    }


    public static void onBillSelected(SettledBillingItemView view, DetailedBill clickedBill) {
        // The presenter is set in the constructor, so every constructed view has one to forward
        // to.
        view.presenter.onBillClick(clickedBill);
    }
}
