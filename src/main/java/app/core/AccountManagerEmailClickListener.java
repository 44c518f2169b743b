/*
 * Forwards a click on the view it is attached to into the account manager info card widget's
 * static email handler. It passes along the widget it was built with and ignores the clicked view.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.service.components.AccountManagerInfoCard.AccountManagerInfoCardWidget;

public final class AccountManagerEmailClickListener implements View.OnClickListener {

    private final AccountManagerInfoCardWidget widget;

    public AccountManagerEmailClickListener(final AccountManagerInfoCardWidget widget) {
        this.widget = widget;
    }

    @Override
    public final void onClick(final View v) {
        AccountManagerInfoCardWidget.onEmailClicked(this.widget);
    }
}
