/*
 * Declares how the e-bill notification parts cooperate. The view hands out the selection, its
 * option items keyed by type, its checkbox fields and the form enabler. The presenter reacts to
 * options being ticked and unticked, handles errors and returns the chosen typed inputs. The
 * factory turns one option into a view item.
 */
package app.core;

import android.annotation.SuppressLint;

import com.meldalio.oneapp.billing.components.activateebill.components.notificationformcard.elements.NotificationOptionItem;
import com.meldalio.oneapp.billing.data.entity.ebill.EbillNotificationOption;
import com.meldalio.oneapp.billing.data.entity.ebill.EbillNotificationSelection;
import com.meldalio.oneapp.core.utils.Pair;

import app.core.ActivateEbillView.OnEbillEnabledStateChangeListener;

import java.util.List;
import java.util.Map;

public final class EbillNotificationContract {

    public interface NotificationView extends MvpView<NotificationPresenter> {

        Map<EbillNotificationOption.Type, NotificationOptionItem> getItems();

        @SuppressLint("CheckResult")
        void setItems(final Map<EbillNotificationOption.Type, NotificationOptionItem> items);
        List<CheckboxController> getFields();
        EbillNotificationSelection getSelection();
        OnEbillEnabledStateChangeListener getFormEnabler();
    }

    public interface NotificationPresenter extends MvpPresenter {
        /**
         * Each pair holds an option type and the text typed for it; the shown implementation
         * returns null instead when the form fails validation.
         */
        List<Pair<EbillNotificationOption.Type, CharSequence>> getSelectedInputs();
        void handleError(Throwable err);

        void onOptionSelected(EbillNotificationOption.Type type, FormButton button);

        void onOptionDeselected(final FormButton button);

    }

    public interface ItemFactory extends MvpRouter {
        /**
         * The parameter named equals receives the profile-verified flag from OptionItemMapper, and
         * DefaultOptionItemFactory treats it as such.
         */
        NotificationOptionItem createItem(EbillNotificationSelection.Logic selectionLogic,
                                          String userEmail,
                                          final EbillNotificationOption option,
                                          final boolean equals,
                                          final boolean isLastItem);
    }
}
