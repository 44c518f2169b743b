/*
 * Groups the interfaces for the top-up flow's interactor, presenter, router and view. The
 * interactor builds PaymentCardView pieces and submits payments. The presenter receives user
 * events and top-up requests. The router exposes screen labels, URL opening and view animation.
 * The view shows results, errors and overlays, and supplies error-handling composers for the
 * loyalty, wallet and top-up response streams, while shared members come from PaymentContract's
 * interfaces.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.core.data.entity.PaymentMethodType;
import com.meldalio.oneapp.core.data.entity.Price;
import com.meldalio.oneapp.core.widgets.ContactDisplayView;
import com.meldalio.oneapp.coreinterface.data.enums.RecurringPeriod;
import com.meldalio.oneapp.loyaltyinterface.data.LoyaltyPointsWrapper;
import com.meldalio.oneapp.payment.api.request.JuvoTopUpRequest;
import com.meldalio.oneapp.payment.api.request.LoyaltyTopUpRequest;
import com.meldalio.oneapp.payment.api.request.TopUpRequest;
import com.meldalio.oneapp.payment.api.request.VoucherTopUpRequest;
import com.meldalio.oneapp.payment.api.response.PaymentResponse;
import com.meldalio.oneapp.payment.data.entity.JuvoPaymentMethod;
import com.meldalio.oneapp.payment.data.entity.LoyaltyPaymentMethod;
import com.meldalio.oneapp.payment.data.entity.VoucherPaymentMethod;

import java.util.List;

public final class TopUpContract {

    /**
     * Interactor side: factory methods each return a PaymentCardView for one kind of card, built
     * from product, price, credit status or analytics inputs. Two submit calls send payments.
     */
    public interface TopUpInteractor extends PaymentContract.PaymentActions {

        PaymentCardView getCardView();

        PaymentCardView getPayByLinkView();

        PaymentCardView createCreditView(String productId, String title, CreditStatusInfo creditDto);

        PaymentCardView createOfferView(String productId, Price limit, AnalyticsEvent analyticsEvent);

        PaymentCardView createBankTransferView(String productId, String type, boolean global, String country);

        PaymentCardView createView(AnalyticsEvent analyticsEvent);

        /**
         * Loyalty submission takes the product type and customer token as well as the voucher code
         * and points wrapper.
         */
        void submitLoyaltyPayment(PaymentMethodType type, String productType, String productId, String value,
                                  String productName, String voucherCode, String customerToken, LoyaltyPointsWrapper loyaltyPojo);

        /**
         * General submission carries the token, recurring flag with period, top-up flag, masked
         * card name, voucher, context and phone in one call. Most of these are Strings, so callers
         * must keep the parameter order; swapped arguments still compile.
         */
        void submitPayment(PaymentMethodType type, String productId, String productName, String value, String token,
                           boolean recurring, boolean topUp, RecurringPeriod recurringPeriod, String cardMaskedName,
                           LoyaltyPointsWrapper loyaltyPojo, String voucherCode, String context, String phone);

        PaymentCardView createActionView(String button, AnalyticsEvent analyticsEvent);

        PaymentCardView createOptionsView(boolean showCard, boolean showBank, boolean showLoyalty);

        PaymentCardView createDefaultView(AnalyticsEvent name);

        PaymentCardView createSubscriptionView(String productId, Price cost, AnalyticsEvent analyticsEvent);
    }

    /**
     * Presenter side: receives card changes, continue and cancel, a handler for each request type
     * from the api.request package, a retry, and the method choice.
     */
    public interface TopUpPresenter extends PaymentContract.PaymentPresenter {

        void onCardChanged(String token, String token2);

        void onContinue();

        void onTopUp(TopUpRequest topUpRequest);

        /**
         * Retry takes the same request type as onTopUp, so a failed request can be passed back as
         * it is.
         */
        void onTopUpRetry(TopUpRequest topUpRequest);

        void onVoucherTopUp(VoucherTopUpRequest topUpRequest);

        void onLoyaltyTopUp(LoyaltyTopUpRequest topUpRequest);

        void onCancel();

        void onJuvoTopUp(JuvoTopUpRequest request, JuvoPaymentMethod method, CreditStatusInfo creditStatus);

        void onMethodSelected(String method);

        void onViewReady();

    }

    /**
     * Router side extends both the page view and the host view. Most of its members are label
     * getters, plus URL opening, animation of a top view and a button, card settings and a contact
     * listener.
     */
    public interface TopUpRouter extends PaymentContract.PaymentPageView, PaymentHostView {

        /**
         * Redeclared from a parent interface with the same signature.
         */
        @Override
        String getScreenTitle();

        String getDescription();

        void openUrl(String url, String title, String backLabel);

        String getCardNumber();

        void animateViews(View top, View button);

        void hideViews(View top, View button);

        void showCardSettings();

        String getPositiveLabel();

        String getErrorMessage();

        void setContactListener(ContactDisplayView.OnContactClickListener onClickListener);

        String getSubtitle();

        boolean isCardSelected();

        void setButtonEnabled(boolean enabled);

        String getActionLabel();

        String getNegativeLabel();
    }

    /**
     * View side: results arrive through the show methods, and three observe methods supply
     * composers typed by their stream's payload.
     */
    public interface TopUpView extends PaymentContract.PaymentView {

        void showError(Throwable throwable);

        void showVoucherResult(boolean isSuccess, String voucherCode, String productId, LoyaltyPointsWrapper loyaltyPojo,
                               String customerToken, VoucherPaymentMethod juvoMethod);

        void showLoyaltyResult(LoyaltyPaymentMethod loyaltyMethod);

        /**
         * Each observe method returns a composer for its payload: the loyalty method, the wallet
         * top-up, or the wrapped payment response.
         */
        ErrorHandlingComposer<LoyaltyPaymentMethod> observeLoyaltyPayment();

        /**
         * Overlay hiding pairs with showLoadingOverlay below.
         */
        void hideOverlay();

        void showLoadingOverlay();

        void showWalletTopUp(WalletTopUp walletTopUp);

        ErrorHandlingComposer<WalletTopUp> observeWalletTopUp();

        void showOfferItems(List<TopUpOfferItem> items);

        void showTopUpError(Throwable throwable, CreditStatusInfo creditDto, JuvoPaymentMethod method);

        void showTopUpSuccess(String method, CreditStatusInfo creditDto, JuvoPaymentMethod juvoMethod, LoyaltyPointsWrapper loyaltyPointsWrapper);

        ErrorHandlingComposer<ApiResponse<PaymentResponse>> observeTopUpResponse();

        String getTitleText();
    }
}
