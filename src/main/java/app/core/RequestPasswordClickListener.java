/*
 * Holds the credentials widget and, on each click, passes it to the widget's static
 * request-password handler; the clicked view itself is not used.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.seamlessconnectivity.components.managesccredentialswidget.ManageSCCredentialsWidget;

/** The credentials card's "new password" button. */
public class RequestPasswordClickListener implements View.OnClickListener {
    private final ManageSCCredentialsWidget widget;

    public RequestPasswordClickListener(ManageSCCredentialsWidget widget) {
        this.widget = widget;
    }

    @Override
    public void onClick(View view) {
        ManageSCCredentialsWidget.onRequestPasswordClick(widget);
    }
}
