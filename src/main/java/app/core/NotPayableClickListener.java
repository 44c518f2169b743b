package app.core;

import android.view.View;

import com.meldalio.oneapp.billing.components.unpaidbillswidget.UnpaidBillsWidget;

/** The info icon of bills that cannot be paid in the app: shows or hides its explanation. */
public final class NotPayableClickListener implements View.OnClickListener {
    private final UnpaidBillsWidget widget;

    public NotPayableClickListener(UnpaidBillsWidget widget) {
        this.widget = widget;
    }

    @Override
    public void onClick(View v) {
        UnpaidBillsWidget.toggleNotPayableInfo(widget);
    }
}
