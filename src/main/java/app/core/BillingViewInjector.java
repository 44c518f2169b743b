package app.core;

import com.meldalio.oneapp.billing.components.billdetails.elements.DownloadInvoiceView;
import com.meldalio.oneapp.billing.components.billdetails.view.ResidentialBillDetailsActivity;
import com.meldalio.oneapp.billing.components.billshistory.BillsHistoryActivity;
import com.meldalio.oneapp.billing.components.billshistory.elements.PaidBillListItemView;
import com.meldalio.oneapp.billing.components.landing.BillingLandingFragment;
import com.meldalio.oneapp.billing.components.residentialbilling.ResidentialBillingPage;
import com.meldalio.oneapp.billing.components.unpaidbilllistitem.InlineNotificationView;
import com.meldalio.oneapp.billing.components.unpaidbilllistitem.UnpaidBillListItem;
import com.meldalio.oneapp.billing.components.unpaidbillswidget.UnpaidBillsWidget;

/**
 * Injection entry points for billing activities, pages, widgets, list items and one adapter. There
 * is no inject(Object) fallback, so each new injectable type needs its own overload here.
 */
public interface BillingViewInjector {
    /**
     * Hands out the BillingBuilder binding to code that obtains it from this interface instead of
     * having it injected.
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

    /*
     * The entry points of the billing screens not in the build yet; each comes back above as its
     * screen comes into the build (HomeBuilder's with the home screen's builder):
     *   HomeBuilder getHomeBuilder();
     *   void inject(SubscriptionsWidgetView subscriptionsWidgetView);
     *   void inject(EnterMobilePhoneNumberActivity enterMobilePhoneNumberActivity);
     *   void inject(ActivateEbillActivity activateEbillActivity);
     *   void inject(BarcodeBillScannerActivity barcodeBillScannerActivity);
     *   void inject(BillingAccountActivity billingAccountActivity);
     *   void inject(DeviceDetailsActivity deviceDetailsActivity);
     *   void inject(PayForOtherBillsCardWidget payForOtherBillsCardWidget);
     *   void inject(BillingAccountDetailItemView billingAccountDetailItemView);
     *   void inject(SettledBillingItemView settledBillingItemView);
     *   void inject(ListItemView listItemView);
     *   void inject(EnterMobilePhoneNumberView enterMobilePhoneNumberView);
     *   void inject(BillingAccountListingPage billingAccountListingPage);
     *   void inject(BillDocumentCardListItemView billDocumentCardListItemView);
     *   void inject(BillDocumentsActivity billDocumentsActivity);
     *   void inject(BillCardView billCardView);
     *   void inject(BillAdapter billAdapter);
     *   void inject(BillItemsFragment billItemsFragment);
     *   void inject(BillStatisticsCardActivity billStatisticsCardActivity);
     *   void inject(EbillLandingCardWidget ebillLandingCardWidget);
     *   void inject(BillingDevicesWidgetView billingDevicesWidgetView);
     *   void inject(PaidBillsWidget paidBillsWidget);
     *   void inject(SubscriptionBillsListActivity subscriptionBillsListActivity);
     *   void inject(EbillErrorFeedbackActivity ebillErrorFeedbackActivity);
     *   void inject(EbillSuccessFeedbackActivity ebillSuccessFeedbackActivity);
     *   void inject(EnterBillingAmountActivity enterBillingAmountActivity);
     *   void inject(EnterAmountView enterAmountView);
     *   void inject(BillIdentificationMethodSelectorActivity billIdentificationMethodSelectorActivity);
     *   void inject(ProcessingBillsWidgetView processingBillsWidgetView);
     *   void inject(BusinessBillingPage businessBillingPage);
     *   void inject(SelectBillingAccountActivity selectBillingAccountActivity);
     *   void inject(BillingDevicesListActivity billingDevicesListActivity);
     *   void inject(BillingDeviceListItemView billingDeviceListItemView);
     *   void inject(NotificationFormCardView notificationFormCardView);
     *   void inject(BillingItemView billingItemView);
     */
}
