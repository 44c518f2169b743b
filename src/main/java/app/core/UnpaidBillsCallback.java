package app.core;

import com.meldalio.oneapp.billing.components.unpaidbillswidget.UnpaidBillsWidget;

/** Told when an unpaid-bills widget has its content. */
public interface UnpaidBillsCallback {
    void onWidgetReady(UnpaidBillsWidget widget);
}
