/*
 * Pairs the view and presenter of the add-on deactivation screen: the view supplies the add-on,
 * its product and the submit button, and it renders the rows, buttons, loading state and errors,
 * while the presenter receives the secondary button and choose-plan clicks and the dialog's
 * confirm or cancel.
 */
package app.core;

import com.meldalio.oneapp.core.widgets.SubmitButton;
import com.meldalio.oneapp.service.data.entities.service.Addon;
import com.meldalio.oneapp.service.data.entities.service.OfferingAction;
import com.meldalio.oneapp.service.data.entities.service.Product;

import java.util.List;

/** The add-on deactivation screen (DeactivateAddonActivity): one active add-on of a product. */
public interface DeactivateAddonContract {

    interface View extends MvpView<Presenter> {
        Addon getAddon();

        ServicePrivilege getPrivilegeLevel();

        void updateButtons(Addon addon);

        void showSecondaryButton(OfferingAction action);

        void updateOldButtons(Addon addon);

        Product getProduct();

        SubmitButton getSubmitButton();

        /**
         * The presenter's submit button click only opens this dialog, and confirming it leads to
         * onDeactivateConfirmed.
         */
        void showDeactivationDialog(Addon addon);

        void setLoading(boolean isLoading);

        void showItems(List<ListItem> items);

        void showChoosePlanButton(boolean multiplePlans);

        void showErrorDialog(String message);
    }

    interface Presenter extends MvpPresenter {
        void onSecondaryButtonClicked();

        void onDeactivateConfirmed();

        void onDeactivateCancelled();

        void onChoosePlanClicked();
    }
}
