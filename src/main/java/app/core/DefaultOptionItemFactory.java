/*
 * Builds the view item for one notification option from the router's context. OR logic gives a
 * radio button and any other logic a checkbox. The second install flag is true for every type
 * except PUSH_NOTIFICATION and DO_NOT_NOTIFY. The option's stored value and selected state are
 * copied into the item.
 */
package app.core;

import android.content.Context;

import com.meldalio.oneapp.billing.components.activateebill.components.notificationformcard.elements.NotificationOptionItem;
import com.meldalio.oneapp.billing.data.entity.ebill.EbillNotificationOption;
import com.meldalio.oneapp.billing.data.entity.ebill.EbillNotificationSelection;

import app.core.EbillNotificationContract.ItemFactory;

public final class DefaultOptionItemFactory extends BaseRouter implements ItemFactory {
    public final NotificationOptionItem createItem(EbillNotificationSelection.Logic selectionLogic,
                                                   String userEmail,
                                                   EbillNotificationOption option,
                                                   boolean isProfileVerified,
                                                   boolean isLastItem) {
        // True only for EMAIL options with a non-empty userEmail. For example, an EMAIL option
        // with an empty userEmail gives false, so no extra label is set below.
        final boolean isEmailDifferent = option.getType() == EbillNotificationOption.Type.EMAIL &&
            !(userEmail == null || userEmail.isEmpty());

        NotificationOptionItem item = new NotificationOptionItem(mContext, isLastItem);

        if (selectionLogic == EbillNotificationSelection.Logic.OR) {
            item.install(NotificationOptionItem.InputType.RADIO_BUTTON, option.getType() != EbillNotificationOption.Type.PUSH_NOTIFICATION &&
                option.getType() != EbillNotificationOption.Type.DO_NOT_NOTIFY, isEmailDifferent);
        } else {
            item.install(NotificationOptionItem.InputType.CHECKBOX, option.getType() != EbillNotificationOption.Type.PUSH_NOTIFICATION &&
                option.getType() != EbillNotificationOption.Type.DO_NOT_NOTIFY, isEmailDifferent);
        }

        // The option's value is prefilled for every non-EMAIL type, and for EMAIL only when the
        // profile is verified.
        if (isProfileVerified || option.getType() != EbillNotificationOption.Type.EMAIL) {
            item.setAdditionalInputValue(option.getValue());
        }

        if (isEmailDifferent) {
            item.setAdditionalLabelValue(userEmail);
        }

        item.setSelected(option.isSelected());

        return item;
    }

    public DefaultOptionItemFactory(final Context mContext) {
        super(mContext);
    }
}
