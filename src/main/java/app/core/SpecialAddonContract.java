package app.core;

import com.meldalio.oneapp.service.data.entities.service.Offer;
import com.meldalio.oneapp.service.data.entities.service.Plan;

import java.util.ArrayList;

/** The activation of one add-on offer (ActivateSpecialAddonActivity), with its plans. */
public interface SpecialAddonContract {

    interface View extends AddonContract.View<Presenter> {
        void showItems(ArrayList<ListItem> items);

        void onPlanSelected(Plan plan);
    }

    interface Presenter extends AddonContract.Presenter {
        /** The offer is known: its row is shown. */
        void onOfferLoaded(Offer offer);

        /** The plans of a subscription offer are shown for a choice. */
        void loadPlans();

        void onPlanClicked(Plan plan);

        void onOfferClicked(Offer offer);
    }
}
