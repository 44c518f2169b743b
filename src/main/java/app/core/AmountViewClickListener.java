/*
 * Turns any click into EnterAmountView.refreshPresenter on the amount view given at construction,
 * ignoring the clicked view. BillAmountPresenter installs it as the Next-button listener.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.billing.components.enterbillamountwidget.EnterAmountView;

public final class AmountViewClickListener implements View.OnClickListener {
    private final EnterAmountView amountView;

    public AmountViewClickListener(EnterAmountView enterAmountView) {
        this.amountView = enterAmountView;
    }

    @Override
    public final void onClick(View view) {
        EnterAmountView.refreshPresenter(this.amountView);
    }
}
