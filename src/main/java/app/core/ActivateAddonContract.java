package app.core;

import com.meldalio.oneapp.service.data.entities.service.Offer;
import com.meldalio.oneapp.service.data.entities.service.OfferGroup;
import com.meldalio.oneapp.service.data.entities.service.Plan;

import java.util.List;

/**
 * The activation of an add-on chosen among the offers of one offer group (ActivateAddonActivity):
 * the group's offers as selectable rows, the selected one activated.
 */
public interface ActivateAddonContract {

    interface View extends AddonContract.View<Presenter> {
        OfferGroup getOfferGroup();

        OfferGroup.Category getOfferGroupCategory();

        void setOfferGroup(OfferGroup offerGroup);

        Plan getPlan();

        int getLastItemViewType();

        void removeLastItem();

        void showOffers(List<ListItem> items);

        Offer getSelectedOffer();

        String getOfferGroupLabel();

        /** The offer being activated is the selected one. */
        @Override
        default Offer getOffer() {
            return getSelectedOffer();
        }

        @Override
        default Plan getSelectedPlan() {
            return getPlan();
        }

        /** The analytics category is the group's label. */
        @Override
        default String getAnalyticsCategory() {
            return getOfferGroup() != null ? getOfferGroupLabel() : null;
        }
    }

    interface Presenter extends AddonContract.Presenter {
        /** What the selectable offer rows format their prices and periods with. */
        OfferAdapterHelper getOfferBinder();

        void onOfferClicked(Offer offer);

        void refresh();
    }
}
