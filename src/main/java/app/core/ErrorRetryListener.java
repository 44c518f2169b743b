package app.core;

import android.view.View;

import com.meldalio.oneapp.billing.components.unpaidbillswidget.UnpaidBillsWidget;

/** The retry button of the unpaid-bills widget's error box: loads the bills again. */
public final class ErrorRetryListener implements View.OnClickListener {
    private final UnpaidBillsWidget widget;

    public ErrorRetryListener(UnpaidBillsWidget widget) {
        this.widget = widget;
    }

    @Override
    public void onClick(View v) {
        UnpaidBillsWidget.onPayAllRequested(widget);
    }
}
