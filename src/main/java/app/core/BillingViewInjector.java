package app.core;

import com.meldalio.oneapp.billing.components.EnterIdentification.EnterMobilePhoneNumberActivity;
import com.meldalio.oneapp.billing.components.EnterphonenumberView.EnterMobilePhoneNumberView;
import com.meldalio.oneapp.billing.components.activateebill.ActivateEbillActivity;
import com.meldalio.oneapp.billing.components.activateebill.components.notificationformcard.NotificationFormCardView;
import com.meldalio.oneapp.billing.components.allbillingaccountlisting.BillingAccountListingPage;
import com.meldalio.oneapp.billing.components.barcodebillscanner.BarcodeBillScannerActivity;
import com.meldalio.oneapp.billing.components.billdetails.elements.DownloadInvoiceView;
import com.meldalio.oneapp.billing.components.billdetails.view.ResidentialBillDetailsActivity;
import com.meldalio.oneapp.billing.components.billdocuments.BillDocumentsActivity;
import com.meldalio.oneapp.billing.components.billdocuments.elements.BillDocumentCardListItemView;
import com.meldalio.oneapp.billing.components.billingAccountDetail.BillingAccountActivity;
import com.meldalio.oneapp.billing.components.billingAccountDetail.cardListItem.BillingAccountDetailItemView;
import com.meldalio.oneapp.billing.components.billingAccountDetail.cardListItem.BillingItemView;
import com.meldalio.oneapp.billing.components.billingAccountDetail.cardListItem.SettledBillingItemView;
import com.meldalio.oneapp.billing.components.billingdevicelist.BillingDevicesListActivity;
import com.meldalio.oneapp.billing.components.billingdevicelist.elements.BillingDeviceListItemView;
import com.meldalio.oneapp.billing.components.billingdeviceswidget.BillingDevicesWidgetView;
import com.meldalio.oneapp.billing.components.billshistory.BillsHistoryActivity;
import com.meldalio.oneapp.billing.components.billshistory.elements.PaidBillListItemView;
import com.meldalio.oneapp.billing.components.billstatisticsgraph.BillStatisticsCardActivity;
import com.meldalio.oneapp.billing.components.businessbilling.BusinessBillingPage;
import com.meldalio.oneapp.billing.components.dashboard.BillAdapter;
import com.meldalio.oneapp.billing.components.dashboard.listitems.BillCardView;
import com.meldalio.oneapp.billing.components.devicedetails.DeviceDetailsActivity;
import com.meldalio.oneapp.billing.components.ebillerrorfeedback.EbillErrorFeedbackActivity;
import com.meldalio.oneapp.billing.components.ebilllandingcardwidget.EbillLandingCardWidget;
import com.meldalio.oneapp.billing.components.ebillsuccessfeedback.EbillSuccessFeedbackActivity;
import com.meldalio.oneapp.billing.components.enterbillamount.EnterBillingAmountActivity;
import com.meldalio.oneapp.billing.components.enterbillamountwidget.EnterAmountView;
import com.meldalio.oneapp.billing.components.itemizedbill.BillItemsFragment;
import com.meldalio.oneapp.billing.components.landing.BillingLandingFragment;
import com.meldalio.oneapp.billing.components.paidbillswidget.PaidBillsWidget;
import com.meldalio.oneapp.billing.components.payforotherbillsWidget.PayForOtherBillsCardWidget;
import com.meldalio.oneapp.billing.components.payforotherselectormethod.BillIdentificationMethodSelectorActivity;
import com.meldalio.oneapp.billing.components.processingbillswidget.ProcessingBillsWidgetView;
import com.meldalio.oneapp.billing.components.residentialbilling.ResidentialBillingPage;
import com.meldalio.oneapp.billing.components.selectbillingaccount.SelectBillingAccountActivity;
import com.meldalio.oneapp.billing.components.subscriptionbillswidget.SubscriptionBillsListActivity;
import com.meldalio.oneapp.billing.components.subscriptionswidget.SubscriptionsWidgetView;
import com.meldalio.oneapp.billing.components.subscriptionswidget.elements.ListItemView;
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
     * Exposes HomeBuilder the same way. BillingComponentFactory also needs a HomeBuilder to build
     * the BillingBuilder.
     */
    HomeBuilder getHomeBuilder();

    /**
     * Each inject overload fills in the object passed and returns nothing, so the caller keeps
     * ownership of the instance. The overload is picked at compile time from the argument's static
     * type. A view held through a supertype or interface reference reaches a different overload or
     * does not compile.
     */
    void inject(SubscriptionsWidgetView subscriptionsWidgetView);

    void inject(EnterMobilePhoneNumberActivity enterMobilePhoneNumberActivity);

    void inject(ActivateEbillActivity activateEbillActivity);

    void inject(BarcodeBillScannerActivity barcodeBillScannerActivity);

    void inject(BillingAccountActivity billingAccountActivity);

    void inject(DeviceDetailsActivity deviceDetailsActivity);

    void inject(PayForOtherBillsCardWidget payForOtherBillsCardWidget);

    void inject(BillingLandingFragment billingLandingFragment);

    /**
     * BillingAccountDetailItemView, SettledBillingItemView and BillingItemView share a package but
     * each has its own overload. None of them covers the others.
     */
    void inject(BillingAccountDetailItemView billingAccountDetailItemView);

    void inject(SettledBillingItemView settledBillingItemView);

    void inject(ListItemView listItemView);

    void inject(EnterMobilePhoneNumberView enterMobilePhoneNumberView);

    void inject(BillingAccountListingPage billingAccountListingPage);

    void inject(BillDocumentCardListItemView billDocumentCardListItemView);

    void inject(BillDocumentsActivity billDocumentsActivity);

    void inject(BillCardView billCardView);

    /**
     * BillAdapter is an adapter rather than a view, yet it goes through the same entry point. It
     * must be injected before it uses anything this call supplies.
     */
    void inject(BillAdapter billAdapter);

    void inject(DownloadInvoiceView downloadInvoiceView);

    void inject(BillItemsFragment billItemsFragment);

    void inject(ResidentialBillingPage residentialBillingPage);

    void inject(BillStatisticsCardActivity billStatisticsCardActivity);

    void inject(EbillLandingCardWidget ebillLandingCardWidget);

    void inject(BillingDevicesWidgetView billingDevicesWidgetView);

    void inject(BillsHistoryActivity billsHistoryActivity);

    void inject(PaidBillListItemView paidBillListItemView);

    void inject(PaidBillsWidget paidBillsWidget);

    void inject(SubscriptionBillsListActivity subscriptionBillsListActivity);

    void inject(EbillErrorFeedbackActivity ebillErrorFeedbackActivity);

    void inject(EbillSuccessFeedbackActivity ebillSuccessFeedbackActivity);

    void inject(EnterBillingAmountActivity enterBillingAmountActivity);

    void inject(EnterAmountView enterAmountView);

    void inject(ResidentialBillDetailsActivity residentialBillDetailsActivity);

    void inject(BillIdentificationMethodSelectorActivity billIdentificationMethodSelectorActivity);

    void inject(ProcessingBillsWidgetView processingBillsWidgetView);

    void inject(BusinessBillingPage businessBillingPage);

    /**
     * UnpaidBillListItem and InlineNotificationView share a package but are injected separately.
     * Injecting one does not inject the other.
     */
    void inject(UnpaidBillListItem unpaidBillListItem);

    void inject(InlineNotificationView inlineNotificationView);

    void inject(UnpaidBillsWidget unpaidBillsWidget);

    void inject(SelectBillingAccountActivity selectBillingAccountActivity);

    void inject(BillingDevicesListActivity billingDevicesListActivity);

    void inject(BillingDeviceListItemView billingDeviceListItemView);

    void inject(NotificationFormCardView notificationFormCardView);

    void inject(BillingItemView billingItemView);
}
