/*
 * Hands the copy button's click to the static ManageSCCredentialsWidget.copyCredentials with the
 * widget held since construction; the clicked view itself is not used.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.seamlessconnectivity.components.managesccredentialswidget.ManageSCCredentialsWidget;

/** The credentials card's "copy" button. */
public class CopyClickListener implements View.OnClickListener {
    private final ManageSCCredentialsWidget widget;

    public CopyClickListener(ManageSCCredentialsWidget widget) {
        this.widget = widget;
    }

    @Override
    public void onClick(View view) {
        ManageSCCredentialsWidget.copyCredentials(widget);
    }
}
