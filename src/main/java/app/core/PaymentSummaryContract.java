/*
 * Defines the payment summary screen's roles. The view supplies order data through getters and
 * receives text, status and loyalty points through setters. The presenter handles the five user
 * actions, and the router offers back, rewards and payment method navigation; the interactor adds
 * nothing to BaseInteractor.
 */
package app.core;

import com.meldalio.oneapp.core.data.entity.PaymentMethodType;
import com.meldalio.oneapp.coreinterface.data.enums.RecurringPeriod;
import com.meldalio.oneapp.loyaltyinterface.data.LoyaltyPoint;
import com.meldalio.oneapp.loyaltyinterface.data.LoyaltyPointsWrapper;

import java.util.List;

public final class PaymentSummaryContract {

    /**
     * Outcome shown on the summary; the presenters set SUCCESS and, for a recurring payment that
     * is not fully paid, PARTIAL.
     */
    public enum ResultStatus {
        SUCCESS,
        FAILURE,
        PARTIAL
    }

    public interface LoyaltyInteractor extends BaseInteractor<LoyaltyPresenter> {
    }

    public interface LoyaltyPresenter extends MvpPresenter {
        void onCancelClicked();

        void onContinueClicked();

        void onLoyaltyPointClicked(LoyaltyPoint loyaltyPoint);

        void onHelpClicked();

        void onLinkClicked();
    }

    public interface LoyaltyRouter extends MvpRouter {
        void navigateBack();

        void navigateToLoyaltyRewards();

        void navigateToPaymentMethods();
    }

    public interface LoyaltyView extends MvpView<LoyaltyPresenter> {
        void setTitle(CharSequence label);

        void setHint(CharSequence hint);

        void setAccountNumber(String accountNumber);

        void setPaymentMethodName(CharSequence methodName);

        void setInfoMessage(CharSequence infoText);

        /**
         * Title is the built label, priceLabel the payment value text and description its display
         * name.
         */
        void setPriceInfo(CharSequence title, String priceLabel, String description);

        void setWarning(CharSequence warning);

        void setResultStatus(ResultStatus status);

        void setLabel(String methodName);

        void setBody(CharSequence that);

        void showProgress();

        void showLink();

        void setLoyaltyPoints(List<LoyaltyPoint> loyaltyPoints);

        String getCurrencyCode();

        String getUrl();

        boolean isRecurring();

        RecurringPeriod getRecurringPeriod();

        boolean isFullyPaid();

        String getAccountNumber();

        PaymentMethodType getPaymentMethodType();

        String getMethodName();

        String getInfoText();

        String getAmount();

        /**
         * The secondary value and currency are read only for the range summary's second amount.
         */
        String getSecondaryValue();

        String getCurrency();

        String getSecondaryCurrency();

        String getPaymentValue();

        String getVoucherCode();

        String getSubtitle();

        /**
         * May be null or hold an empty list, in which case no loyalty points are shown.
         */
        LoyaltyPointsWrapper getLoyaltyPointsWrapper();
    }
}
