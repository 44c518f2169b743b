/*
 * Maps one notification option to a pair of its type and the item built by the presenter's router,
 * ready for the presenter's toMap. It advances the presenter's shared optionIndex, so the
 * presenter must reset that counter before each pass.
 */
package app.core;

import io.reactivex.functions.Function;

import com.meldalio.oneapp.billing.components.activateebill.components.notificationformcard.elements.NotificationOptionItem;
import com.meldalio.oneapp.billing.data.entity.ebill.EbillNotificationOption;
import com.meldalio.oneapp.billing.data.entity.ebill.EbillNotificationSelection;
import com.meldalio.oneapp.core.utils.Pair;

final class OptionItemMapper implements Function {

    private final EbillNotificationPresenter presenter;
    private final int optionCount;
    private final EbillNotificationSelection selection;

    public final Object apply(final Object option) {
        ++presenter.optionIndex;
        // For example, with optionCount 3 the third call sees index 3 and flags its item as last.
        final boolean isLastItem = presenter.optionIndex == optionCount;
        // The label text is fetched only when the settings enable the e-mail change label.
        // Otherwise the empty string makes the factory skip the extra label.
        String userEmail = presenter.settings.showEmailChangeLabel() ? presenter.languageService.getText(R.string.ebill_notification_email_change_label, new Object[0]).toString() : "";
        NotificationOptionItem item = presenter.mRouter.createItem(selection.getLogic(), userEmail, (EbillNotificationOption) option, presenter.preferences.isProfileVerified(), isLastItem);
        return new Pair<>(((EbillNotificationOption)option).getType(), item);
    }

    public OptionItemMapper(EbillNotificationPresenter presenter, int optionCount, EbillNotificationSelection selection) {
        this.presenter = presenter;
        this.optionCount = optionCount;
        this.selection = selection;
    }
}
