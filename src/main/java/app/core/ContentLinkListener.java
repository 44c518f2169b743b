/*
 * Handles link taps in HtmlFormatter content on the details screen; each tapped URL goes to the
 * activity's static openLink, and the view and title arguments are dropped.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.notification.components.notificationdetails.NotificationDetailsActivity;

public final class ContentLinkListener implements HtmlFormatter.InfoCardListener {

    private final NotificationDetailsActivity activity;

    public ContentLinkListener(NotificationDetailsActivity notificationDetailsActivity) {
        this.activity = notificationDetailsActivity;
    }

    @Override
    public final void onLinkClick(View view, String url, String title) {
        NotificationDetailsActivity.openLink(this.activity, url);
    }
}
