/*
 * A stream consumer that hands each map entry it receives, together with the view it was built
 * with, to NotificationFormCardView.addEntryView.
 */
package app.core;

import io.reactivex.functions.Consumer;

import com.meldalio.oneapp.billing.components.activateebill.components.notificationformcard.NotificationFormCardView;

import java.util.Map;

public final class EntryRenderer implements Consumer {

    private final NotificationFormCardView view;

    public final void accept(final Object entry) {
        NotificationFormCardView.addEntryView(view, (Map.Entry) entry);
    }

    public EntryRenderer(NotificationFormCardView view) {
        this.view = view;
    }
}
