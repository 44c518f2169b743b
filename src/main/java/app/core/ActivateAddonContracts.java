package app.core;

import com.meldalio.oneapp.service.data.entities.service.CharacteristicType;
import com.meldalio.oneapp.service.data.entities.service.ConsumptionValues;
import com.meldalio.oneapp.service.data.entities.service.Offer;
import com.meldalio.oneapp.service.data.entities.service.Plan;

import java.util.ArrayList;

/**
 * Holds the router, view, fragment and presenter interfaces of the activate-addon screen, so each
 * side depends only on a contract.
 */
public final class ActivateAddonContracts {

    public interface AddonRouterContract extends AddonOrderCallbacks {}

    public interface AddonViewContract extends AddonOrderPresenter<AddonPresenterContract> {

        void showActivationScreen();

        void showItems(ArrayList<ListItem> items);

        void showPlan(Plan plan);

        /**
         * ActivateAddonPresenter.onCreate hands this dialog to its ConsentForm as the error
         * dialog.
         */
        ErrorDialog getForm();
    }

    public interface AddonFragmentContract extends ActivateAddonView<AddonPresenterContract> {}

    public interface AddonPresenterContract extends BaseAddonPresenterContract {

        void selectPlan(Plan plan);

        void onCharacteristicChanged(FormButton button, CharacteristicType type);

        void selectOffer(Offer offer, ConsumptionValues values);
    }
}
