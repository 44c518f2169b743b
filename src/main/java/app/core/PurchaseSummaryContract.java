/*
 * Groups the purchase summary screen's router, which offers confirm and cancel, with its view. The
 * view supplies the product name, category, id, price, charge period, quantity data and an
 * optional summary text.
 */
package app.core;

import com.meldalio.oneapp.core.data.entity.Price;
import com.meldalio.oneapp.loyaltyinterface.data.Quantity;

/**
 * Contract holder for purchase summary contact interface.
 */
public final class PurchaseSummaryContract {

    /**
     * Router definition.
     */
    public interface PurchaseSummaryRouter extends MvpRouter {

        void onConfirm();

        void onCancel();
    }

    /**
     * View definition for displaying summary information.
     */
    public interface PurchaseSummaryView extends InputContracts.InputView<PurchaseSummaryListener> {

        String getProductName();

        ProductCategory getType();

        String getProductId();

        Price getPrice();

        ChargePeriod getPeriod();

        boolean isQuantityBased();

        Quantity getQuantity();

        String getSummaryText();
    }
}
