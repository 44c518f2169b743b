/*
 * Shows a billing page's paid-bills card, one tappable row per billed month. The constructor
 * injects dependencies, inflates the layout, hides the card and attaches itself through the
 * builder; bindToLifecycle needs setPresenter to have been called before. When the presenter
 * passes months to showMonths, the rows are rebuilt, each tap forwards that month to the
 * presenter, and the card shows only when there is at least one month.
 */
package com.meldalio.oneapp.billing.components.paidbillswidget;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldalio.oneapp.billing.data.entity.BillingMonth;

import java.util.List;

import javax.inject.Inject;

import app.core.BillingBuilder;
import app.core.BillingNavigator;
import app.core.BillingViewInjector;
import app.core.ErrorContract;
import app.core.LifecycleEvent;
import app.core.PaidBillsContract;
import app.core.PriceFormatter;
import app.core.R;
import app.core.ServiceLocator;
import io.reactivex.Observable;

/** The paid-bills card of a billing page: one row a billed month with its total. */
public class PaidBillsWidget extends LinearLayout implements PaidBillsContract.View, ErrorContract {

    /**
     * Injected as a navigator but cast to BillingBuilder in the constructor to attach this view.
     */
    @Inject
    public BillingNavigator mBuilder;

    protected PaidBillsContract.Presenter presenter;
    protected Object data;
    private final LinearLayout mMonths;

    public PaidBillsWidget(Context context, Object data) {
        super(context);
        // Stored before attaching, so getData already returns it during attach.
        this.data = data;
        ((BillingViewInjector) ServiceLocator.getComponent()).inject(this);
        inflate(context, R.layout.billing_paid_bills_widget, this);
        mMonths = findViewById(R.id.paid_bills_months);
        // Shown once the months are loaded (and there are any).
        setVisibility(GONE);
        ((BillingBuilder) mBuilder).attach(this);
    }

    @Override
    public void bindToLifecycle(Observable<LifecycleEvent> lifecycle) {
        // Relies on setPresenter having run; a null presenter here throws.
        presenter.bindToLifecycle(lifecycle);
    }

    @Override
    public void setPresenter(PaidBillsContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Context getViewContext() {
        return getContext();
    }

    @Override
    public Object getData() {
        return data;
    }

    @Override
    public void showMonths(List<BillingMonth> months) {
        mMonths.removeAllViews();
        // Each row is inserted at index 0, so the order is reversed: months given as January,
        // February, March are shown March, February, January from the top.
        for (BillingMonth month : months) {
            TextView row = (TextView) inflate(getContext(), R.layout.billing_paid_bills_month, null);
            // Shows the month's full name and four-digit year, then three spaces and the formatted
            // amount when there is one; a month outside 1 to 12 makes the LocalDate constructor
            // throw.
            row.setText(new org.joda.time.LocalDate(month.getYear(), month.getMonth(), 1).toString("MMMM yyyy")
                    + (month.getAmount() == null ? "" : "   " + PriceFormatter.format(month.getAmount())));
            row.setOnClickListener(v -> presenter.onMonthClicked(month));
            mMonths.addView(row, 0);
        }
        // An empty list hides the whole card.
        setVisibility(months.isEmpty() ? GONE : VISIBLE);
    }
}
