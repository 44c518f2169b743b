/*
 * The presenter reads the add-on, the product and the selected plan from the view. It asks the
 * view to show the plan rows and mark the tapped plan, and calls showConfirmActivationDialog
 * before onActivationConfirmed places the order.
 */
package app.core;

import com.meldalio.oneapp.service.data.entities.service.Addon;
import com.meldalio.oneapp.service.data.entities.service.Plan;
import com.meldalio.oneapp.service.data.entities.service.details.DetailedProduct;

import java.util.ArrayList;

/** The plan choice of an add-on (ChooseAddonPlanActivity): the add-on's plans, one chosen and ordered. */
public interface ChooseAddonPlanContract {

    interface View extends MvpView<Presenter> {
        void showConfirmActivationDialog();

        /**
         * Returns null until a plan is chosen; the presenter checks for this before asking for
         * confirmation.
         */
        Plan getSelectedPlan();

        void showPlans(ArrayList<ListItem<?>> items);

        void selectPlan(Plan plan);

        DetailedProduct getProduct();

        Addon getAddon();

        void showErrorDialog(String message);
    }

    interface Presenter extends MvpPresenter {
        void onChangePlanClicked();

        void onActivationConfirmed();

        void onPlanClicked(Plan plan);
    }
}
