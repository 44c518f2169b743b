/*
 * Declares how billing activities, fragments, pages, widgets and list items receive their
 * dependencies. An implementation fills each object passed to an inject overload, and
 * getBillingBuilder exposes a BillingBuilder. One card widget goes through a separately named
 * method instead of an inject overload. Only the BillingAccountListingPage overload has a default
 * body, which sets that page's fields directly from getBillingBuilder() rather than relying on the
 * implementation. Every other method is abstract and must be supplied by the implementing class.
 */
package app.core;

import com.meldalio.oneapp.billing.components.billdetails.elements.DownloadInvoiceView;
import com.meldalio.oneapp.billing.components.billdetails.view.ResidentialBillDetailsActivity;
import com.meldalio.oneapp.billing.components.billingAccountDetail.BillingAccountActivity;
import com.meldalio.oneapp.billing.components.billingAccountDetail.cardListItem.BillingAccountDetailItemView;
import com.meldalio.oneapp.billing.components.billingAccountDetail.cardListItem.BillingItemView;
import com.meldalio.oneapp.billing.components.billingAccountDetail.cardListItem.SettledBillingItemView;
import com.meldalio.oneapp.billing.components.billshistory.BillsHistoryActivity;
import com.meldalio.oneapp.billing.components.billshistory.elements.PaidBillListItemView;
import com.meldalio.oneapp.billing.components.billdocuments.BillDocumentsActivity;
import com.meldalio.oneapp.billing.components.billdocuments.elements.BillDocumentCardListItemView;
import com.meldalio.oneapp.billing.components.ebilllandingcardwidget.EbillLandingCardWidget;
import com.meldalio.oneapp.billing.components.landing.BillingLandingFragment;
import com.meldalio.oneapp.billing.components.processingbillswidget.ProcessingBillsWidgetView;
import com.meldalio.oneapp.billing.components.residentialbilling.ResidentialBillingPage;
import com.meldalio.oneapp.billing.components.selectbillingaccount.SelectBillingAccountActivity;
import com.meldalio.oneapp.billing.components.unpaidbilllistitem.InlineNotificationView;
import com.meldalio.oneapp.billing.components.unpaidbilllistitem.UnpaidBillListItem;
import com.meldalio.oneapp.billing.components.unpaidbillswidget.UnpaidBillsWidget;

public interface BillingViewInjector {
    /**
     * Source of the BillingBuilder read by the default inject method below. Implementations decide
     * whether each call returns the same instance.
     */
    BillingBuilder getBillingBuilder();

    /**
     * Each inject overload fills in the object passed and returns nothing, so the caller keeps
     * ownership of the instance. The overload is picked at compile time from the argument's static
     * type.
     */
    void inject(BillingLandingFragment billingLandingFragment);

    void inject(DownloadInvoiceView downloadInvoiceView);

    void inject(ResidentialBillingPage residentialBillingPage);

    void inject(ResidentialBillDetailsActivity residentialBillDetailsActivity);

    void inject(UnpaidBillListItem unpaidBillListItem);

    void inject(InlineNotificationView inlineNotificationView);

    void inject(UnpaidBillsWidget unpaidBillsWidget);

    void inject(BillsHistoryActivity billsHistoryActivity);

    void inject(PaidBillListItemView paidBillListItemView);

    void inject(com.meldalio.oneapp.billing.components.paidbillswidget.PaidBillsWidget paidBillsWidget);

    void inject(BillingAccountActivity billingAccountActivity);

    void inject(BillingAccountDetailItemView billingAccountDetailItemView);

    void inject(BillingItemView billingItemView);

    void inject(SettledBillingItemView settledBillingItemView);

    void inject(ProcessingBillsWidgetView processingBillsWidgetView);

    /**
     * Named injectLandingCard instead of inject, so it takes no part in overload resolution.
     * Passing an EbillLandingCardWidget to inject(...) does not reach this method.
     */
    void injectLandingCard(EbillLandingCardWidget ebillLandingCardWidget);

    void inject(BillDocumentsActivity billDocumentsActivity);

    void inject(BillDocumentCardListItemView billDocumentCardListItemView);

    void inject(SelectBillingAccountActivity selectBillingAccountActivity);

    void inject(com.meldalio.oneapp.billing.components.dashboard.listitems.BillCardView billCardView);

    void inject(com.meldalio.oneapp.billing.components.billstatisticsgraph.BillStatisticsCardActivity billStatisticsCardActivity);

    void inject(com.meldalio.oneapp.billing.components.activateebill.ActivateEbillActivity activateEbillActivity);

    void inject(com.meldalio.oneapp.billing.components.activateebill.components.notificationformcard.NotificationFormCardView notificationFormCardView);

    void inject(com.meldalio.oneapp.billing.components.ebillsuccessfeedback.EbillSuccessFeedbackActivity ebillSuccessFeedbackActivity);

    void inject(com.meldalio.oneapp.billing.components.itemizedbill.BillItemsFragment billItemsFragment);

    void inject(com.meldalio.oneapp.billing.components.subscriptionswidget.SubscriptionsWidgetView subscriptionsWidgetView);

    void inject(com.meldalio.oneapp.billing.components.subscriptionswidget.elements.ListItemView listItemView);

    void inject(com.meldalio.oneapp.billing.components.subscriptionbillswidget.SubscriptionBillsListActivity subscriptionBillsListActivity);

    void inject(com.meldalio.oneapp.billing.components.ebillerrorfeedback.EbillErrorFeedbackActivity ebillErrorFeedbackActivity);

    void inject(com.meldalio.oneapp.billing.components.businessbilling.BusinessBillingPage businessBillingPage);

    void inject(com.meldalio.oneapp.billing.components.billingdeviceswidget.BillingDevicesWidgetView billingDevicesWidgetView);

    void inject(com.meldalio.oneapp.billing.components.billingdevicelist.BillingDevicesListActivity billingDevicesListActivity);

    void inject(com.meldalio.oneapp.billing.components.billingdevicelist.elements.BillingDeviceListItemView billingDeviceListItemView);

    void inject(com.meldalio.oneapp.billing.components.devicedetails.DeviceDetailsActivity deviceDetailsActivity);

    void inject(com.meldalio.oneapp.billing.components.EnterIdentification.EnterMobilePhoneNumberActivity enterMobilePhoneNumberActivity);

    void inject(com.meldalio.oneapp.billing.components.EnterphonenumberView.EnterMobilePhoneNumberView enterMobilePhoneNumberView);

    void inject(com.meldalio.oneapp.billing.components.barcodebillscanner.BarcodeBillScannerActivity barcodeBillScannerActivity);

    void inject(com.meldalio.oneapp.billing.components.enterbillamount.EnterBillingAmountActivity enterBillingAmountActivity);

    void inject(com.meldalio.oneapp.billing.components.enterbillamountwidget.EnterAmountView enterAmountView);

    /**
     * The page's mBuilder and mLanguageService fields must be accessible from app.core, because
     * this default body lives in this interface while the page sits in another package. The same
     * holds for BillingBuilder.languageService.
     */
    default void inject(com.meldalio.oneapp.billing.components.allbillingaccountlisting.BillingAccountListingPage page) {
        // mBuilder is assigned first. If getBillingBuilder() returns null, null is stored and the
        // next line throws a NullPointerException when it reads languageService.
        page.mBuilder = getBillingBuilder();
        // A second getBillingBuilder() call supplies the language service. mBuilder and
        // mLanguageService come from one builder only when the implementation returns the same
        // instance on each call.
        page.mLanguageService = getBillingBuilder().languageService;
    }
}
