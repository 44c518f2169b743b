/*
 * Router and view interfaces for the offer summary screen. The router opens the offer or product
 * page. The view exposes the offer, plan, product and loyalty quantity, plus a title and subtitle
 * that OfferSummaryPresenter uses only when they are non-empty.
 */
package app.core;

import com.meldalio.oneapp.loyaltyinterface.data.Quantity;
import com.meldalio.oneapp.service.data.entities.service.Offer;
import com.meldalio.oneapp.service.data.entities.service.Plan;
import com.meldalio.oneapp.service.data.entities.service.Product;

public final class OfferSummaryContracts {
    public interface SummaryRouter extends BaseRouterContract {

        void openOfferPage();

        void openProductPage();
    }

    public interface SummaryView extends InputView<OfferSummaryContract> {

        Offer getOffer();

        Plan getPlan();

        Product getProduct();

        Quantity getQuantity();

        String getSubtitle();

        String getTitle();
    }
}
