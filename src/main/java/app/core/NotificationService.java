package app.core;

import com.meldalio.oneapp.core.data.entity.ContextualHelpItemType;

/**
 * The notifications' service as its callers use it: the contextual help sheet of a screen (its
 * help item type, with the service and offer ids it concerns, or nulls). InboxInteractor's
 * notification stream names a Notification entity that is not in the tree.
 */
public interface NotificationService {

    void showContextualHelp(ContextualHelpItemType type, String serviceId, String offerId);
}
