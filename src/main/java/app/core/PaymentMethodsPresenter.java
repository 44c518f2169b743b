/*
 * Builds the list of payment methods a selector screen offers for one product category and tracks
 * which method is selected. The list comes either from per-category settings flags or from a list
 * of method details passed to showPaymentMethods. Both paths funnel into addPaymentMethodOptions,
 * which draws each allowed method in a fixed order and records it in availableMethods. When the
 * view is not editable, autoSelectPaymentMethod then picks a method. The Google Pay readiness
 * result arrives through onComplete and setReady, is kept in googlePayReady, and rebuilds the list
 * while nothing is selected.
 */
package app.core;

import com.meldalio.oneapp.paymentinterface.data.PaymentMethodDetails;
import android.content.Context;

import com.google.android.gms.common.api.ApiException;
import com.meldalio.oneapp.core.data.entity.PaymentMethodType;
import com.meldalio.oneapp.core.utils.Pair;
import com.meldalio.oneapp.paymentinterface.cms.IPaymentSettings;

import java.util.ArrayList;
import java.util.List;

import app.core.PaymentMethodSelectorContract.PaymentMethodInteractor;
import app.core.PaymentMethodSelectorContract.PaymentMethodRouter;
import app.core.PaymentMethodSelectorContract.PaymentMethodSelectorPresenter;
import app.core.PaymentMethodSelectorContract.PaymentMethodSelectorView2;
import app.core.PaymentMethodSelectorContract.PaymentMethodSelectorPresenter.ProductCategory;

import com.braintreepayments.cardform.utils.CardType;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import io.reactivex.schedulers.Schedulers;

public final class PaymentMethodsPresenter extends BasePresenter<PaymentMethodSelectorPresenter, PaymentMethodRouter, PaymentMethodInteractor>
        implements PaymentMethodSelectorView2, OnCompleteListener<Boolean> {

    /**
     * Current selection; null means nothing is chosen yet. onCreate and setReady rebuild the list
     * only while it is null, and onResume uses it to tell the item source whether it is enabled.
     */
    protected PaymentMethodType selectedMethod;
    /**
     * Methods drawn by the latest addPaymentMethodOptions call, in display order;
     * autoSelectPaymentMethod reads it. Each rebuild replaces it with a new list rather than
     * clearing it.
     */
    protected List<PaymentMethodType> availableMethods;
    /**
     * Per-category settings that decide which methods may appear, which discount labels show and
     * which card brands are accepted.
     */
    protected IPaymentSettings settings;
    /**
     * Google Pay readiness, false until setReady runs. It gates the Google Pay option on both the
     * settings path and the showPaymentMethods path.
     */
    protected boolean googlePayReady;
    /**
     * Supplies the localized method names and discount label texts passed to the view.
     */
    protected LanguageService resourceProvider;

    public PaymentMethodsPresenter(PaymentMethodSelectorPresenter view, PaymentMethodInteractor interactor, PaymentMethodRouter router, IPaymentSettings settings, LanguageService resourceProvider) {
        super(view, router, interactor);

        // Starts empty so that autoSelectPaymentMethod and rebuilds never see a null list.
        availableMethods = new ArrayList<>();

        this.settings = settings;
        this.resourceProvider = resourceProvider;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The device availability check only guards the top-up case; the other categories go by their settings alone
        if (GooglePayAvailability.isGmsAvailable(mView.getViewContext())
                && mView.getCategory().equals(ProductCategory.TOPUP) && settings.getTopupPaymentMethods().isGooglePayEnabled()
                || (mView.getCategory().equals(ProductCategory.BILL) && settings.getBillingPaymentMethods().isGooglePayEnabled())
                || (mView.getCategory().equals(ProductCategory.ADDON) && settings.getAddonPaymentMethods().isGooglePayEnabled())
                || (mView.getCategory().equals(ProductCategory.CMD_UPFRONT) && settings.getCmdUpfrontPaymentMethods().isGooglePayEnabled())
                || (mView.getCategory().equals(ProductCategory.DEVICE_INSTALLMENT) && settings.getDeviceWithEMIPaymentMethods().isGooglePayEnabled())) {
            // In this branch the list is not built here. setReady, which records the readiness
            // result, builds it later while nothing is selected.
            mInteractor.init();
        } else {
            // When readiness is not checked, the list is built at once with googlePayReady still
            // false, unless a method is already selected.
            if (selectedMethod == null) {
                hideProgress();
            }
        }
    }

    @Override
    public Context getContext() {
        return mView.getViewContext();
    }

    @Override
    public void showEmptyState() {
        // Only makes the progress bar visible; the method list and the selection are left as they
        // are.
        mView.setProgressBarVisibility(true);
    }

    @Override
    public void showProgress() {
        // Clears the selection, so the next setReady or onCreate call rebuilds the list through
        // hideProgress.
        selectedMethod = null;
    }

    @Override
    public void onRetry() {
        // Leaves the lifecycle first and then tears the presenter down; nothing is requested again
        // here.
        detachFromLifecycle();
        onDestroy();
    }

    @Override
    public void hideProgress() {
        // Starts from an empty list. On the backend paths below nothing is drawn, so the list
        // stays empty here.
        availableMethods = new ArrayList<>();
        getAcceptedCardTypes();
        // Each branch handles one category. A category outside these six draws nothing and leaves
        // availableMethods empty.
        if (mView.getCategory().equals(ProductCategory.TOPUP)) {
            // With the backend flag on, the interactor is asked for the methods, given the view
            // title and the "topup" key, and no options are drawn here.
            if (settings.getTopupPaymentMethods().usePaymentMethodsFromBE()) {
                String title = mView.getTitle();
                mInteractor.placeOrder(title, "topup");
            } else {
                // Otherwise the top-up settings decide. Google Pay also needs googlePayReady, and
                // bank transfer and barcode are never offered for top-up.
                addPaymentMethodOptions(
                        googlePayReady,
                        settings.getTopupPaymentMethods().isBraintreeEnabled(),
                        settings.getTopupPaymentMethods().isEPSEnabled(),
                        settings.getTopupPaymentMethods().isPostpaidEnabled(),
                        settings.getTopupPaymentMethods().isFixedEnabled(),
                        settings.getTopupPaymentMethods().isPayByLinkEnabled(),
                        false,
                        false);
            }
        } else if (mView.getCategory().equals(ProductCategory.BILL)) {
            // Bills never offer postpaid or fixed account, and bills are the only category that
            // can pass barcode as true.
            addPaymentMethodOptions(
                    googlePayReady,
                    settings.getBillingPaymentMethods().isBraintreeEnabled(),
                    settings.getBillingPaymentMethods().isEPSEnabled(),
                    false,
                    false,
                    settings.getBillingPaymentMethods().isPayByLinkEnabled(),
                    settings.getBillingPaymentMethods().isBankTransferEnabled(),
                    settings.getBillingPaymentMethods().isBarcodeEnabled()
            );
        } else if (mView.getCategory().equals(ProductCategory.ADDON)) {
            // Add-ons offer at most Google Pay, bank card and pay-by-link.
            addPaymentMethodOptions(
                    googlePayReady,
                    settings.getAddonPaymentMethods().isBraintreeEnabled(),
                    false,
                    false,
                    false,
                    settings.getAddonPaymentMethods().isPayByLinkEnabled(),
                    false,
                    false
            );
        } else if (mView.getCategory().equals(ProductCategory.SUBSCRIPTION)) {
            // All flags are false because addPaymentMethodOptions picks the subscription options
            // from the view's preset method type instead of these flags.
            addPaymentMethodOptions(
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false
            );
        } else if (mView.getCategory().equals(ProductCategory.DEVICE_INSTALLMENT)) {
            // Device installments offer at most Google Pay, bank card and pay-by-link, read from
            // the device-with-EMI settings.
            addPaymentMethodOptions(
                    googlePayReady,
                    settings.getDeviceWithEMIPaymentMethods().isBraintreeEnabled(),
                    false,
                    false,
                    false,
                    settings.getDeviceWithEMIPaymentMethods().isPayByLinkEnabled(),
                    false,
                    false
            );
        } else if (mView.getCategory().equals(ProductCategory.CMD_UPFRONT)) {
            // Mirrors the top-up case with the "orderUpfrontPayment" key. Without the backend
            // flag, only Google Pay and bank card can appear.
            if (settings.getCmdUpfrontPaymentMethods().usePaymentMethodsFromBE()) {
                String title = mView.getTitle();
                mInteractor.placeOrder(title, "orderUpfrontPayment");
            } else {
                addPaymentMethodOptions(
                        googlePayReady,
                        settings.getCmdUpfrontPaymentMethods().isBraintreeEnabled(),
                        false,
                        false,
                        false,
                        false,
                        false,
                        false);
            }
        }
    }

    /**
     * Builds the accepted card brands in a fixed order: Mastercard, Maestro, Visa. If only Visa
     * and Mastercard are allowed, the result is [MASTERCARD, VISA]; if none are allowed, it is
     * empty.
     */
    private List<CardType> getAcceptedCardTypes() {
        List<CardType> acceptedCardTypes = new ArrayList<>();
        if (settings.getAcceptedCardTypes().isMasterCardAllowed()) {
            acceptedCardTypes.add(CardType.MASTERCARD);
        }
        if (settings.getAcceptedCardTypes().isMaestroAllowed()) {
            acceptedCardTypes.add(CardType.MAESTRO);
        }
        if (settings.getAcceptedCardTypes().isVisaAllowed()) {
            acceptedCardTypes.add(CardType.VISA);
        }
        return acceptedCardTypes;
    }

    @Override
    public NetworkErrorComposer<List<PaymentMethodDetails>> getPaymentMethodsSource() {
        // Creates a new composer on each call, bound to the view's context and given the RxJava io
        // scheduler and an ErrorAction built from "Action.ResetHost".
        return NetworkErrorComposerFactory.create(mView.getViewContext(), null,
                Schedulers.io(), new ErrorAction("Action.ResetHost"), true);
    }

    @Override
    public void showPaymentMethods(List<PaymentMethodDetails> paymentMethodTypes) {
        // Every flag starts false, and entries can only switch flags on. The order of entries
        // therefore does not matter, and duplicate entries change nothing.
        boolean isGooglePayAdded = false;
        boolean isBraintreeAdded = false;
        boolean isEPSAddedFlag = false;
        boolean isFixedAdded = false;
        boolean isPostPaidAdded = false;
        boolean isPayByLinkAdded = false;
        boolean isBankTransferAdded = false;

        for (PaymentMethodDetails order : paymentMethodTypes) {
            // Entries without a type are ignored.
            if (order.getPaymentMethodType() != null) {
                // A digital wallet entry counts only when it also reports isDigitalWallet. Google
                // Pay and bank card are enabled separately inside it.
                if (PaymentMethodType.DIGITAL_WALLET.equals(order.getPaymentMethodType()) && order.isDigitalWallet()) {
                    if (order.isGooglePayTypeMethodEnabled()) {
                        // An enabled Google Pay entry still yields false while the readiness check
                        // has not passed.
                        isGooglePayAdded = googlePayReady;
                    }
                    if (order.isBraintreeEnabled()) {
                        isBraintreeAdded = true;
                    }

                } else if (PaymentMethodType.MOBILE_ACCOUNT.equals(order.getPaymentMethodType())) {
                    // A mobile account entry turns on the postpaid flag, which is drawn as
                    // MOBILE_ACCOUNT.
                    isPostPaidAdded = true;
                } else if (PaymentMethodType.FIXED_ACCOUNT.equals(order.getPaymentMethodType())) {
                    isFixedAdded = true;
                } else if (PaymentMethodType.POSTPAID.equals(order.getPaymentMethodType())) {
                    // A postpaid entry turns on both the mobile account and the fixed account
                    // options.
                    isPostPaidAdded = true;
                    isFixedAdded = true;
                } else if (PaymentMethodType.PAY_BY_LINK.equals(order.getPaymentMethodType())) {
                    // A pay-by-link entry can carry EPS as well. EPS is still dropped later if the
                    // category's settings disable it.
                    if (order.isEPSEnabled()) {
                        isEPSAddedFlag = true;
                    }
                    if (order.isPayByLink()) {
                        isPayByLinkAdded = order.isPayByLink();
                    }
                } else if (PaymentMethodType.BANK_ACCOUNT_TRANSFER.equals(order.getPaymentMethodType())) {
                    isBankTransferAdded = true;
                }
            }
        }
        // Hides the progress bar before drawing; addPaymentMethodOptions hides it again when done.
        mView.setProgressBarVisibility(false);
        // Barcode is never enabled from this list. Example: a digital wallet entry with Google Pay
        // and card enabled plus a POSTPAID entry, with googlePayReady true, yields Google Pay,
        // bank card, mobile account and fixed account.
        addPaymentMethodOptions(
                isGooglePayAdded,
                isBraintreeAdded,
                isEPSAddedFlag,
                isPostPaidAdded,
                isFixedAdded,
                isPayByLinkAdded,
                isBankTransferAdded,
                false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-syncs the item source's enabled state with whether a method is selected; this is
        // skipped when the view has no item source.
        if (mView.getItemSource() != null) {
            mView.getItemSource().onEnabledChanged(selectedMethod != null);
        }
    }

    /**
     * Draws each method that the flags and the category allow, in a fixed order, and appends it to
     * availableMethods in that order. A discount label is passed only when that label's setting is
     * on, otherwise null. The last argument is true when any method drawn later in this category's
     * order is enabled in settings, so it reads settings rather than these flags. Pay-by-link is
     * always drawn last, with true as the fourth argument and false as the last.
     */
    private void addPaymentMethodOptions(final boolean isGooglePayAdded, final boolean isBraintreeAdded,
                                         final boolean isEPSAdded, final boolean isPostPaidAdded, final boolean isFixedAdded,
                                         final boolean isPayByLinkAdded, final boolean isBankTransferAdded,
                                         final boolean isBarCodeAdded) {

        // A fresh list per call keeps repeated rebuilds from piling up duplicate entries.
        availableMethods = new ArrayList<>();
        // Computed once per call; the top-up card row calls getAcceptedCardTypes again and gets
        // the same list.
        List<CardType> acceptedCardTypes = getAcceptedCardTypes();

        if (mView.getCategory().equals(ProductCategory.TOPUP)) {
            if (isGooglePayAdded) {
                String googePayLabel = settings.getTopupPaymentMethods().showGooglePayDiscountLabel() ? resourceProvider.getText(PaymentScreenResources.Strings.topup_google_pay_discount).toString() : null;
                // The last argument follows settings only. For example, card enabled in top-up
                // settings gives true even when the backend list contained no card entry.
                mView.showPaymentMethodDetails(PaymentMethodType.GOOGLE_PAY, resourceProvider.getText(PaymentScreenResources.Strings.payment_method_google_pay),
                        googePayLabel, false, settings.getTopupPaymentMethods().isBraintreeEnabled()
                                || settings.getTopupPaymentMethods().isPostpaidEnabled()
                                || settings.getTopupPaymentMethods().isFixedEnabled()
                                || settings.getTopupPaymentMethods().isPayByLinkEnabled()
                                || settings.getTopupPaymentMethods().isEPSEnabled());
                availableMethods.add(PaymentMethodType.GOOGLE_PAY);
            }

            if (isBraintreeAdded) {
                String label = settings.getTopupPaymentMethods().showBraintreeDiscountLabel() ? resourceProvider.getText(PaymentScreenResources.Strings.topup_bank_card_discount).toString() : null;
                mView.showPaymentMethodList(PaymentMethodType.BANK_CARD, resourceProvider.getText(PaymentScreenResources.Strings.payment_method_bank_card),
                        getAcceptedCardTypes(), label, false, settings.getTopupPaymentMethods().isPostpaidEnabled()
                                || settings.getTopupPaymentMethods().isFixedEnabled()
                                || settings.getTopupPaymentMethods().isPayByLinkEnabled()
                                || settings.getTopupPaymentMethods().isEPSEnabled());

                availableMethods.add(PaymentMethodType.BANK_CARD);
            }

            // EPS needs both the flag and the top-up setting, so an EPS entry from the backend is
            // dropped when the settings disable it.
            if (isEPSAdded && settings.getTopupPaymentMethods().isEPSEnabled()) {
                String epsLabel = settings.getTopupPaymentMethods().showEPSDiscountLabel() ? resourceProvider.getText(PaymentScreenResources.Strings.topup_eps_discount).toString() : null;
                mView.showPaymentMethodDetails(PaymentMethodType.EPS, resourceProvider.getText(PaymentScreenResources.Strings.payment_method_eps),
                        epsLabel, false, settings.getTopupPaymentMethods().isPostpaidEnabled()
                                || settings.getTopupPaymentMethods().isFixedEnabled()
                                || settings.getTopupPaymentMethods().isPayByLinkEnabled());
                availableMethods.add(PaymentMethodType.EPS);
            }

            if (isPostPaidAdded) {
                String label = settings.getTopupPaymentMethods().showPostpaidDiscountLabel() ? resourceProvider.getText(PaymentScreenResources.Strings.topup_mobile_account_discount).toString() : null;
                mView.showPaymentMethodDetails(PaymentMethodType.MOBILE_ACCOUNT, resourceProvider.getText(PaymentScreenResources.Strings.payment_method_mobile_account),
                        label, false, settings.getTopupPaymentMethods().isFixedEnabled()
                                || settings.getTopupPaymentMethods().isPayByLinkEnabled());
                availableMethods.add(PaymentMethodType.MOBILE_ACCOUNT);
            }

            if (isFixedAdded) {
                String label = settings.getTopupPaymentMethods().showFixedDiscountLabel() ? resourceProvider.getText(PaymentScreenResources.Strings.topup_fixed_account_discount).toString() : null;
                mView.showPaymentMethodDetails(PaymentMethodType.FIXED_ACCOUNT, resourceProvider.getText(PaymentScreenResources.Strings.payment_method_fixed_account),
                        label, false, settings.getTopupPaymentMethods().isPayByLinkEnabled());
                availableMethods.add(PaymentMethodType.FIXED_ACCOUNT);
            }

            if (isPayByLinkAdded) {
                String label = settings.getTopupPaymentMethods().showPayByLinkDiscountLabel() ? resourceProvider.getText(PaymentScreenResources.Strings.topup_pay_by_link_discount).toString() : null;
                // Pay-by-link always closes the top-up list, so nothing follows it.
                mView.showPaymentMethodDetails(PaymentMethodType.PAY_BY_LINK, resourceProvider.getText(PaymentScreenResources.Strings.payment_method_pay_by_link),
                        label, true, false);
                availableMethods.add(PaymentMethodType.PAY_BY_LINK);
            }
        } else if (mView.getCategory().equals(ProductCategory.BILL)) {
            if (isGooglePayAdded) {
                String label = settings.getBillingPaymentMethods().showGooglePayDiscountLabel() ? resourceProvider.getText(PaymentScreenResources.Strings.bill_google_pay_discount).toString() : null;
                // Bank transfer and barcode count as later methods only while the view has no
                // selection. This matches the hasSelection checks that gate drawing them below.
                mView.showPaymentMethodDetails(PaymentMethodType.GOOGLE_PAY, resourceProvider.getText(PaymentScreenResources.Strings.payment_method_google_pay), label, false,
                        settings.getBillingPaymentMethods().isBraintreeEnabled() ||
                                (settings.getBillingPaymentMethods().isBankTransferEnabled() && !mView.hasSelection()) ||
                                (settings.getBillingPaymentMethods().isBarcodeEnabled() && !mView.hasSelection())
                                || settings.getBillingPaymentMethods().isPayByLinkEnabled()
                                || settings.getBillingPaymentMethods().isEPSEnabled());
                availableMethods.add(PaymentMethodType.GOOGLE_PAY);
            }

            if (isBraintreeAdded) {
                String label = settings.getBillingPaymentMethods().showBraintreeDiscountLabel() ? resourceProvider.getText(PaymentScreenResources.Strings.bill_bank_card_discount).toString() : null;
                mView.showPaymentMethodList(PaymentMethodType.BANK_CARD, resourceProvider.getText(PaymentScreenResources.Strings.payment_method_bank_card),
                        acceptedCardTypes, label, false,
                        (settings.getBillingPaymentMethods().isBankTransferEnabled() && !mView.hasSelection()) ||
                                (settings.getBillingPaymentMethods().isBarcodeEnabled() && !mView.hasSelection())
                                || settings.getBillingPaymentMethods().isPayByLinkEnabled()
                                || settings.getBillingPaymentMethods().isEPSEnabled());
                availableMethods.add(PaymentMethodType.BANK_CARD);
            }

            // As for top-up, EPS also requires the billing setting.
            if (isEPSAdded && settings.getBillingPaymentMethods().isEPSEnabled()) {
                String epsLabel = settings.getBillingPaymentMethods().showEPSDiscountLabel() ? resourceProvider.getText(PaymentScreenResources.Strings.bill_eps_discount).toString() : null;
                mView.showPaymentMethodDetails(PaymentMethodType.EPS, resourceProvider.getText(PaymentScreenResources.Strings.payment_method_eps),
                        epsLabel, false, (settings.getBillingPaymentMethods().isBankTransferEnabled() && !mView.hasSelection()) ||
                                (settings.getBillingPaymentMethods().isBarcodeEnabled() && !mView.hasSelection())
                                || settings.getBillingPaymentMethods().isPayByLinkEnabled());
                availableMethods.add(PaymentMethodType.EPS);
            }

            // Bank transfer and scan code are offered only while the view reports no selection.
            if (isBankTransferAdded && !mView.hasSelection()) {
                String label = settings.getBillingPaymentMethods().showBankTransferDiscountLabel() ? resourceProvider.getText(PaymentScreenResources.Strings.bill_bank_transfer_discount).toString() : null;
                mView.showPaymentMethodDetails(PaymentMethodType.BANK_ACCOUNT_TRANSFER, resourceProvider.getText(PaymentScreenResources.Strings.payment_method_bank_transfer), label, false,
                        (settings.getBillingPaymentMethods().isBarcodeEnabled() && !mView.hasSelection())
                                || settings.getBillingPaymentMethods().isPayByLinkEnabled());
                availableMethods.add(PaymentMethodType.BANK_ACCOUNT_TRANSFER);
            }

            // The barcode flag is drawn as SCAN_CODE.
            if (isBarCodeAdded && !mView.hasSelection()) {
                String label = settings.getBillingPaymentMethods().showBarCodeDiscountLabel() ? resourceProvider.getText(PaymentScreenResources.Strings.bill_scan_code_discount).toString() : null;
                mView.showPaymentMethodDetails(PaymentMethodType.SCAN_CODE, resourceProvider.getText(PaymentScreenResources.Strings.payment_method_scan_code), label, false,
                        settings.getBillingPaymentMethods().isPayByLinkEnabled());
                availableMethods.add(PaymentMethodType.SCAN_CODE);
            }

            if (isPayByLinkAdded) {
                String label = settings.getBillingPaymentMethods().showPayByLinkDiscountLabel() ? resourceProvider.getText(PaymentScreenResources.Strings.bill_pay_by_link_discount).toString() : null;
                mView.showPaymentMethodDetails(PaymentMethodType.PAY_BY_LINK, resourceProvider.getText(PaymentScreenResources.Strings.payment_method_pay_by_link),
                        label, true, false);
                availableMethods.add(PaymentMethodType.PAY_BY_LINK);
            }
        } else if (mView.getCategory().equals(ProductCategory.ADDON)) {
            if (isGooglePayAdded) {
                String label = settings.getAddonPaymentMethods().showGooglePayDiscountLabel() ? resourceProvider.getText(PaymentScreenResources.Strings.addon_google_pay_discount).toString() : null;
                mView.showPaymentMethodDetails(PaymentMethodType.GOOGLE_PAY, resourceProvider.getText(PaymentScreenResources.Strings.payment_method_google_pay), label, false,
                        settings.getAddonPaymentMethods().isBraintreeEnabled()
                                || settings.getAddonPaymentMethods().isPayByLinkEnabled());
                availableMethods.add(PaymentMethodType.GOOGLE_PAY);
            }

            if (isBraintreeAdded) {
                String label = settings.getAddonPaymentMethods().showBraintreeDiscountLabel() ? resourceProvider.getText(PaymentScreenResources.Strings.addon_bank_card_discount).toString() : null;
                mView.showPaymentMethodList(PaymentMethodType.BANK_CARD, resourceProvider.getText(PaymentScreenResources.Strings.payment_method_bank_card),
                        acceptedCardTypes, label, false,
                        settings.getAddonPaymentMethods().isPayByLinkEnabled());
                availableMethods.add(PaymentMethodType.BANK_CARD);
            }

            if (isPayByLinkAdded) {
                String label = settings.getAddonPaymentMethods().showPayByLinkDiscountLabel() ? resourceProvider.getText(PaymentScreenResources.Strings.addon_pay_by_link_discount).toString() : null;
                mView.showPaymentMethodDetails(PaymentMethodType.PAY_BY_LINK, resourceProvider.getText(PaymentScreenResources.Strings.payment_method_pay_by_link),
                        label, true, false);
                availableMethods.add(PaymentMethodType.PAY_BY_LINK);
            }
        } else if (mView.getCategory().equals(ProductCategory.SUBSCRIPTION)) {
            // Subscriptions show only the method type preset on the view: BANK_CARD draws the card
            // row, PAY_BY_LINK draws pay-by-link, and any other value or null draws nothing.
            // Labels come from the add-on settings.
            if (mView.getPaymentMethodType() != null && mView.getPaymentMethodType().equals(PaymentMethodType.BANK_CARD)) {
                String label = settings.getAddonPaymentMethods().showBraintreeDiscountLabel() ? resourceProvider.getText(PaymentScreenResources.Strings.addon_bank_card_discount).toString() : null;
                mView.showPaymentMethodList(PaymentMethodType.BANK_CARD, resourceProvider.getText(PaymentScreenResources.Strings.payment_method_bank_card),
                        acceptedCardTypes, label, false,
                        mView.getPaymentMethodType() != null && mView.getPaymentMethodType().equals(PaymentMethodType.PAY_BY_LINK));
                availableMethods.add(PaymentMethodType.BANK_CARD);
            }

            if (mView.getPaymentMethodType() != null && mView.getPaymentMethodType().equals(PaymentMethodType.PAY_BY_LINK)) {
                String label = settings.getAddonPaymentMethods().showPayByLinkDiscountLabel() ? resourceProvider.getText(PaymentScreenResources.Strings.addon_pay_by_link_discount).toString() : null;
                mView.showPaymentMethodDetails(PaymentMethodType.PAY_BY_LINK, resourceProvider.getText(PaymentScreenResources.Strings.payment_method_pay_by_link),
                        label, true, false);
                availableMethods.add(PaymentMethodType.PAY_BY_LINK);
            }
        } else if (mView.getCategory().equals(ProductCategory.DEVICE_INSTALLMENT)) {
            // Visibility follows the device-with-EMI flags. The Google Pay label text uses the
            // bill string, and the card and pay-by-link labels read the billing settings.
            if (isGooglePayAdded) {
                String label = settings.getDeviceWithEMIPaymentMethods().showGooglePayDiscountLabel() ? resourceProvider.getText(PaymentScreenResources.Strings.bill_google_pay_discount).toString() : null;
                mView.showPaymentMethodDetails(PaymentMethodType.GOOGLE_PAY, resourceProvider.getText(PaymentScreenResources.Strings.payment_method_google_pay), label, false,
                        settings.getDeviceWithEMIPaymentMethods().isBraintreeEnabled()
                                || settings.getDeviceWithEMIPaymentMethods().isPayByLinkEnabled());
                availableMethods.add(PaymentMethodType.GOOGLE_PAY);
            }
            if (isBraintreeAdded) {
                String label = settings.getBillingPaymentMethods().showBraintreeDiscountLabel() ? resourceProvider.getText(PaymentScreenResources.Strings.bill_bank_card_discount).toString() : null;
                mView.showPaymentMethodList(PaymentMethodType.BANK_CARD, resourceProvider.getText(PaymentScreenResources.Strings.payment_method_bank_card),
                        acceptedCardTypes, label, false,
                        settings.getDeviceWithEMIPaymentMethods().isPayByLinkEnabled());
                availableMethods.add(PaymentMethodType.BANK_CARD);
            }

            if (isPayByLinkAdded) {
                String label = settings.getBillingPaymentMethods().showPayByLinkDiscountLabel() ? resourceProvider.getText(PaymentScreenResources.Strings.bill_pay_by_link_discount).toString() : null;
                mView.showPaymentMethodDetails(PaymentMethodType.PAY_BY_LINK, resourceProvider.getText(PaymentScreenResources.Strings.payment_method_pay_by_link),
                        label, true, false);
                availableMethods.add(PaymentMethodType.PAY_BY_LINK);
            }
        } else if (mView.getCategory().equals(ProductCategory.CMD_UPFRONT)) {
            // Only Google Pay and bank card exist here. Bank card passes false as the last
            // argument because nothing follows it.
            if (isGooglePayAdded) {
                String label = settings.getCmdUpfrontPaymentMethods().showGooglePayDiscountLabel() ? resourceProvider.getText(PaymentScreenResources.Strings.cmd_upfront_google_pay_discount).toString() : null;
                mView.showPaymentMethodDetails(PaymentMethodType.GOOGLE_PAY, resourceProvider.getText(PaymentScreenResources.Strings.payment_method_google_pay), label, false,
                        settings.getCmdUpfrontPaymentMethods().isBraintreeEnabled());
                availableMethods.add(PaymentMethodType.GOOGLE_PAY);
            }
            if (isBraintreeAdded) {
                String label = settings.getCmdUpfrontPaymentMethods().showBraintreeDiscountLabel() ? resourceProvider.getText(PaymentScreenResources.Strings.cmd_upfront_bank_card_discount).toString() : null;
                mView.showPaymentMethodList(PaymentMethodType.BANK_CARD, resourceProvider.getText(PaymentScreenResources.Strings.payment_method_bank_card),
                        acceptedCardTypes, label, false,
                        false);
                availableMethods.add(PaymentMethodType.BANK_CARD);
            }
        }

        // Runs after all rows are drawn, so the view can size itself to the final list.
        mView.setMaxHeight();

        // Only a non-editable view is auto-selected; an editable view leaves the choice to the
        // user.
        if (!mView.isEditable()) {
            autoSelectPaymentMethod();
        }

        // The progress bar is hidden in every case, even when no method was drawn.
        mView.setProgressBarVisibility(false);
    }

    /**
     * Picks a method without user input. If exactly one method exists, the view is locked and the
     * label pair is replaced so that this method is chosen. With an "AutoSelectOn.Method" pair,
     * the method whose analytics name matches the pair's value, ignoring case, is selected.
     * Example: [GOOGLE_PAY, BANK_CARD] with a pair naming the bank card's analytics value selects
     * BANK_CARD and reports true. With no pair, the first method is selected and no listener is
     * told.
     */
    private void autoSelectPaymentMethod() {
        Pair labelPair = mView.getLabelPair();
        boolean autoSelect = false;
        if (availableMethods.size() == 1) {
            mView.setChangeable(false);
            // The pair's value is the analytics enum name of the single method, so the loop below
            // is sure to match it.
            labelPair = new Pair("AutoSelectOn.Method", availableMethods.get(0).mapToAnalyticsPaymentMethod().name());
        }
        if (labelPair != null) {
            // A pair with any other key selects nothing, but the listener below is still told
            // false.
            if ("AutoSelectOn.Method".equals(labelPair.first)) {
                for (int i = 0; i < availableMethods.size(); i++) {
                    if (availableMethods.get(i).mapToAnalyticsPaymentMethod().name().equalsIgnoreCase((String) labelPair.second)) {
                        setSelectedMethodType(availableMethods.get(i));
                        // Bank transfer is selected but counts as not auto-selected; the view is
                        // refreshed instead.
                        if (availableMethods.get(i) != PaymentMethodType.BANK_ACCOUNT_TRANSFER) {
                            autoSelect = true;
                        } else {
                            mView.refresh();
                        }
                        // Stops at the first match, so at most one method is selected.
                        break;
                    }
                }
            }
            // Called once whenever a pair exists, with false when no method matched.
            mView.getAutoSelectCompleteListener().onAutoSelectComplete(autoSelect);
        } else if (!availableMethods.isEmpty()) {
            setSelectedMethodType(availableMethods.get(0));
        }
    }

    @Override
    public void setSelectedMethodType(PaymentMethodType type) {
        // The selection is stored before anyone is notified, so listeners that read
        // getSelectedMethodType during these callbacks see the new value.
        selectedMethod = type;
        mView.showPaymentMethod(type);

        if (mView.getSelectionListener() != null) {
            // Tells the listener that the selection changed.
            mView.getSelectionListener().onChanged();
        }

        if (mView.getItemSource() != null) {
            // Any selection, including one made by auto-select, enables the item source.
            mView.getItemSource().onEnabledChanged(true);
        }

        // Shows the chosen method first, then passes the same type to hidePaymentMethod.
        mView.hidePaymentMethod(selectedMethod);
    }

    @Override
    public PaymentMethodType getSelectedMethodType() {
        return selectedMethod;
    }

    @Override
    public void setReady(Boolean isReadyToPay) {
        // Hides the progress bar as soon as the readiness answer arrives, whatever it is.
        mView.setProgressBarVisibility(false);
        Logger.debug(getClass().getSimpleName() + " : Response " + isReadyToPay);
        googlePayReady = isReadyToPay;
        // A late answer never replaces a choice already made. If true arrives with nothing
        // selected, hideProgress redraws the list, now including Google Pay where settings enable
        // it.
        if (selectedMethod == null) {
            hideProgress();
        }
    }

    @Override
    public void onComplete(Task<Boolean> task) {
        try {
            // getResult rethrows an ApiException from the task. A failed check is treated as not
            // ready, so the list is still built, just without Google Pay.
            setReady(task.getResult(ApiException.class));
        } catch (ApiException e) {
            Logger.error("Google isReadyToPay Failed : " + e);
            setReady(false);
        }
    }

    @Override
    public OnCompleteListener<Boolean> getReadyCallback() {
        // Each call wraps this presenter in a new CompletionAdapter.
        return new CompletionAdapter(this);
    }
}
