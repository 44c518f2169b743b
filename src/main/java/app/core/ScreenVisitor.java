package app.core;

import com.meldalio.oneapp.service.components.AccountManagerInfoCard.AccountManagerInfoCardWidget;
import com.meldalio.oneapp.service.components.actualspending.ActualSpendingActivity;
import com.meldalio.oneapp.service.components.addon.activateaddon.ActivateAddonFragment;
import com.meldalio.oneapp.service.components.addon.activateaddon.elements.AddonBriefDetailListItemView;
import com.meldalio.oneapp.service.components.addon.activateaddon.elements.OfferBriefDetailListItemView;
import com.meldalio.oneapp.service.components.addon.activateaddon.elements.SelectableOfferListItemView;
import com.meldalio.oneapp.service.components.addon.activateaddon.elements.additionaldata.AddonAdditionalDataItemView;
import com.meldalio.oneapp.service.components.addon.activatespecialaddon.ActivateSpecialAddonFragment;
import com.meldalio.oneapp.service.components.addon.activationsuccess.ActivationSuccessActivity;
import com.meldalio.oneapp.service.components.addon.categoryaddon.CategoryAddonFragment;
import com.meldalio.oneapp.service.components.addon.chooseaddonplan.ChooseAddonPlanFragment;
import com.meldalio.oneapp.service.components.addon.deactivateaddon.DeactivateAddonFragment;
import com.meldalio.oneapp.service.components.addon.deactivationsuccess.DeactivationSuccessActivity;
import com.meldalio.oneapp.service.components.addon.semlessactivateaddon.SeamlessActivateAddonActivity;
import com.meldalio.oneapp.service.components.addon.serviceaddon.ServiceAddonActivity;
import com.meldalio.oneapp.service.components.addonservices.AddonServicesActivity;
import com.meldalio.oneapp.service.components.balancedetails.BalanceDetailsActivity;
import com.meldalio.oneapp.service.components.balancedetails.elements.BalanceDetailListItemView;
import com.meldalio.oneapp.service.components.balancedetails.elements.TotalBalanceListItemView;
import com.meldalio.oneapp.service.components.balancedetails.topUpHistory.TopupHistoryFragment;
import com.meldalio.oneapp.service.components.balancedetails.topUpHistory.cardListItem.TopupHistoryCardItemView;
import com.meldalio.oneapp.service.components.benefits.component.benefitsdetails.BenefitsDetailsActivity;
import com.meldalio.oneapp.service.components.benefits.component.benefitslanding.BenefitsLandingActivity;
import com.meldalio.oneapp.service.components.billSeparatorWidget.BillSeparatorWidgetManager;
import com.meldalio.oneapp.service.components.billseperatordetail.BillSeparatorListFragment;
import com.meldalio.oneapp.service.components.billseperatordetail.elements.BillSeparatorListItemView;
import com.meldalio.oneapp.service.components.callcentreinfocard.CallCentreInfoCardWidget;
import com.meldalio.oneapp.service.components.calllist.calllistscreen.CallListScreen;
import com.meldalio.oneapp.service.components.calllist.calllistscreen.calllistcard.CallListCardAdapter;
import com.meldalio.oneapp.service.components.calllist.calllistscreen.calllistcard.listitems.CallListItemView;
import com.meldalio.oneapp.service.components.calllist.calllistscreen.calllistcard.listitems.MonthFilterItemView;
import com.meldalio.oneapp.service.components.calllist.calllistscreen.elements.EmptyCallListItemView;
import com.meldalio.oneapp.service.components.calllist.calllistscreen.filterview.CallListFilterFragment;
import com.meldalio.oneapp.service.components.calllist.calllistscreen.filterview.CallListFilterItem;
import com.meldalio.oneapp.service.components.calllist.requestotp.RequestOtpFragment;
import com.meldalio.oneapp.service.components.calllist.verifyotp.VerifyOtpFragment;
import com.meldalio.oneapp.service.components.changepassword.ChangePasswordFragment;
import com.meldalio.oneapp.service.components.companyoverview.CompanyDetailsActivity;
import com.meldalio.oneapp.service.components.companyoverview.elements.CompanyServiceOverviewListItemView;
import com.meldalio.oneapp.service.components.companypinnedservicecard.CompanyPinnedServiceCardWidget;
import com.meldalio.oneapp.service.components.companyservicesoverviewcard.CompanyServicesOverviewCardWidget;
import com.meldalio.oneapp.service.components.companyservicessearch.CompanyServicesSearchActivity;
import com.meldalio.oneapp.service.components.coupons.redeemcoupon.inputcouponcode.RedeemCouponActivity;
import com.meldalio.oneapp.service.components.coupons.redeemcoupon.redeemcouponsuccess.RedeemCouponSuccessActivity;
import com.meldalio.oneapp.service.components.coupons.redeemcoupon.selectservice.SelectServiceForCouponRedemptionActivity;
import com.meldalio.oneapp.service.components.coupons.sendcoupon.sendcouponlanding.SendCouponActivity;
import com.meldalio.oneapp.service.components.coupons.sendcoupon.sendcouponsuccess.SendCouponSuccessActivity;
import com.meldalio.oneapp.service.components.dashboard.companyoverview.CompanyOverviewAdapter;
import com.meldalio.oneapp.service.components.dashboard.companyoverview.listitems.CompanyOverviewItemView;
import com.meldalio.oneapp.service.components.dashboard.companyoverview.listitems.companyinfoitem.CompanyInfoItemView;
import com.meldalio.oneapp.service.components.dashboard.companyoverview.listitems.ictservicesitem.ICTServicesItemView;
import com.meldalio.oneapp.service.components.dashboard.companyoverview.listitems.pendingrequestsitem.PendingRequestsItemView;
import com.meldalio.oneapp.service.components.dashboard.companyoverview.listitems.unpaidbillsitem.UnpaidBillsItemView;
import com.meldalio.oneapp.service.components.dashboard.companyoverview.listitems.usagealertsitem.UsageAlertsItemView;
import com.meldalio.oneapp.service.components.dashboard.connectservice.ConnectServiceAdapter;
import com.meldalio.oneapp.service.components.dashboard.connectservice.listitems.ConnectServiceListItemView;
import com.meldalio.oneapp.service.components.dashboard.primaryservice.PrimaryServiceAdapter;
import com.meldalio.oneapp.service.components.dashboard.primaryservice.listitems.primaryservice.PrimaryServiceListItemView;
import com.meldalio.oneapp.service.components.dashboard.secondaryservice.SecondaryServiceAdapter;
import com.meldalio.oneapp.service.components.dashboard.secondaryservice.listitems.secondaryservice.SecondaryServiceListItemView;
import com.meldalio.oneapp.service.components.dashboard.secondaryservicepackage.SecondaryServicePackageAdapter;
import com.meldalio.oneapp.service.components.dashboard.servicenotificationinline.ServiceNotificationInlineView;
import com.meldalio.oneapp.service.components.devicesadapter.BillingDevicesCardAdapter;
import com.meldalio.oneapp.service.components.devicesadapter.elements.BillingDevicesCardItemView;
import com.meldalio.oneapp.service.components.digitalbanking.DigitalBankingActivity;
import com.meldalio.oneapp.service.components.disconnectservicesuccess.DisconnectServiceSuccessActivity;
import com.meldalio.oneapp.service.components.engagementcard.EngagementCardActivity;
import com.meldalio.oneapp.service.components.juvohistorycard.JuvoHistoryCardAdapter;
import com.meldalio.oneapp.service.components.juvohistorycard.listitems.JuvoHistoryCardListItemView;
import com.meldalio.oneapp.service.components.juvostatusandhistory.JuvoStatusAndHistoryActivity;
import com.meldalio.oneapp.service.components.juvostatuscard.JuvoStatusCardAdapter;
import com.meldalio.oneapp.service.components.juvostatuscard.listitems.JuvoStatusCardListItemView;
import com.meldalio.oneapp.service.components.landing.ServiceLandingFragment;
import com.meldalio.oneapp.service.components.landing.activity.ManageAndConnectServiceActivity;
import com.meldalio.oneapp.service.components.landing.elements.BundleHeaderItemView;
import com.meldalio.oneapp.service.components.landing.pages.ResidentialServicesPage;
import com.meldalio.oneapp.service.components.manageprofile.ManageProfileActivity;
import com.meldalio.oneapp.service.components.manageservice.ManageServiceActivity;
import com.meldalio.oneapp.service.components.manageservice.components.addonspage.AddonsPageFragment;
import com.meldalio.oneapp.service.components.manageservice.components.admininfo.AdminContactInfoFragment;
import com.meldalio.oneapp.service.components.manageservice.components.admininfo.elements.AdminInfoListItemView;
import com.meldalio.oneapp.service.components.manageservice.components.balancetransfer.PrepaidBalanceTransferFragment;
import com.meldalio.oneapp.service.components.manageservice.components.callsequence.CallSequenceFragment;
import com.meldalio.oneapp.service.components.manageservice.components.consumptiongroup.ManageServiceConsumptionGroupView;
import com.meldalio.oneapp.service.components.manageservice.components.consumptionitem.ManageServiceConsumptionDetailItemView;
import com.meldalio.oneapp.service.components.manageservice.components.consumptionitem.ManageServiceConsumptionGroupItemView;
import com.meldalio.oneapp.service.components.manageservice.components.consumptionpage.ManageServiceConsumptionPageFragment;
import com.meldalio.oneapp.service.components.manageservice.components.esimInfo.EsimInfoFragment;
import com.meldalio.oneapp.service.components.manageservice.components.esimInfo.components.EsimProcessingView;
import com.meldalio.oneapp.service.components.manageservice.components.esimInfo.components.EsimProvisionedView;
import com.meldalio.oneapp.service.components.manageservice.components.esimmethods.EsimMethodsFragment;
import com.meldalio.oneapp.service.components.manageservice.components.esimotp.EsimOtpFragment;
import com.meldalio.oneapp.service.components.manageservice.components.esimswitch.EsimSwitchFragment;
import com.meldalio.oneapp.service.components.manageservice.components.fixedinterneterrorfeedback.FixedInternetErrorFeedbackActivity;
import com.meldalio.oneapp.service.components.manageservice.components.fixedinternetselfcare.FixedInternetSelfCareFragment;
import com.meldalio.oneapp.service.components.manageservice.components.fixedinternetwifisuccess.FixedInternetWifiSuccessActivity;
import com.meldalio.oneapp.service.components.manageservice.components.freezetaurussubscription.FreezeTaurusSubscriptionFragment;
import com.meldalio.oneapp.service.components.manageservice.components.managebarrings.ManageBarringsFragment;
import com.meldalio.oneapp.service.components.manageservice.components.managebusinesscalls.ManageBusinessCallsFragment;
import com.meldalio.oneapp.service.components.manageservice.components.managebusinesscalls.element.forwardingrules.ForwardingRuleItem;
import com.meldalio.oneapp.service.components.manageservice.components.managebusinesscalls.element.manageconfiguration.ManageConfigurationItemView;
import com.meldalio.oneapp.service.components.manageservice.components.managecallforwarding.ManageCallForwardingFragment;
import com.meldalio.oneapp.service.components.manageservice.components.managecallforwarding.element.ForwardingItemView;
import com.meldalio.oneapp.service.components.manageservice.components.manageshareddata.ManageSharedDataActivity;
import com.meldalio.oneapp.service.components.manageservice.components.manageshareddata.element.SharedWithServiceItemView;
import com.meldalio.oneapp.service.components.manageservice.components.managetimerules.ManageTimeRulesFragment;
import com.meldalio.oneapp.service.components.manageservice.components.mnp.MnpFragment;
import com.meldalio.oneapp.service.components.manageservice.components.multiring.MultiRingFragment;
import com.meldalio.oneapp.service.components.manageservice.components.offergroup.ManageServiceOfferGroupView;
import com.meldalio.oneapp.service.components.manageservice.components.planinformation.PlanInfoView;
import com.meldalio.oneapp.service.components.manageservice.components.roaminglimit.RoamingLimitFragment;
import com.meldalio.oneapp.service.components.manageservice.components.roaminglimit.pendingchange.RoamingLimitChangePendingActivity;
import com.meldalio.oneapp.service.components.manageservice.components.secondnumber.SecondNumberFragment;
import com.meldalio.oneapp.service.components.manageservice.components.secondnumber.contactexception.ContactExceptionFragment;
import com.meldalio.oneapp.service.components.manageservice.components.selfcarepage.SelfCarePageFragment;
import com.meldalio.oneapp.service.components.manageservice.components.slaveSim.SlaveSimFragment;
import com.meldalio.oneapp.service.components.manageservice.components.slaveSim.editSlaveSimInfo.EditSlaveSimInfoFragment;
import com.meldalio.oneapp.service.components.manageservice.components.slaveSim.slaveSimCardInfo.SlaveSimCardInfoFragment;
import com.meldalio.oneapp.service.components.manageservice.elements.DailyCostView;
import com.meldalio.oneapp.service.components.manageservice.reconnectservice.failure.SelfReconnectErrorActivity;
import com.meldalio.oneapp.service.components.manageservice.reconnectservice.success.SelfReconnectSuccessActivity;
import com.meldalio.oneapp.service.components.manageservice.subscriptionstatuschangesuccess.SubscriptionStatusChangeSuccessActivity;
import com.meldalio.oneapp.service.components.manageservice.tariffCancelOrder.success.TariffCancelOrderSuccessActivity;
import com.meldalio.oneapp.service.components.nopublickeyerror.NoPublicKeyErrorActivity;
import com.meldalio.oneapp.service.components.planusagewidget.PlanUsageWidget;
import com.meldalio.oneapp.service.components.profilevalidate.ProfileValidateFragment;
import com.meldalio.oneapp.service.components.profilevalidate.validationsuccess.ValidationSuccessActivity;
import com.meldalio.oneapp.service.components.pukcoderetrieval.PukCodeRetrievalFragment;
import com.meldalio.oneapp.service.components.removesharedserviceerrorfeedback.SharedServiceErrorFeedbackActivity;
import com.meldalio.oneapp.service.components.removesharedservicesuccess.RemovedSharedServiceSuccessActivity;
import com.meldalio.oneapp.service.components.seamlessactivationsuccess.SeamlessActivationSuccessActivity;
import com.meldalio.oneapp.service.components.serviceoutage.ServiceOutageActivity;
import com.meldalio.oneapp.service.components.serviceoutage.success.ServiceOutageSuccessActivity;
import com.meldalio.oneapp.service.components.serviceplansupgradewidget.ServicePlansUpgradeWidget;
import com.meldalio.oneapp.service.components.serviceplansupgradewidget.elements.phonenumber.enterphonenumber.EnterPhoneNumberView;
import com.meldalio.oneapp.service.components.serviceplansupgradewidget.elements.serviceplansupgrade.ServicePlansUpgradeListItemView;
import com.meldalio.oneapp.service.components.serviceslists.connectedservices.ConnectedServiceActivity;
import com.meldalio.oneapp.service.components.serviceslists.disconnectbundleerror.DisconnectBundleErrorActivity;
import com.meldalio.oneapp.service.components.serviceslists.renameservice.RenameServiceFragment;
import com.meldalio.oneapp.service.components.serviceslists.serviceslistspage.ServicesListsPage;
import com.meldalio.oneapp.service.components.servicewidget.ServiceWidgetManager;
import com.meldalio.oneapp.service.components.setupprofile.SetUpProfileFragment;
import com.meldalio.oneapp.service.components.sharedservice.SharedServiceAccessPage;
import com.meldalio.oneapp.service.components.sharedservice.elements.SharedServiceListItemView;
import com.meldalio.oneapp.service.components.tariffchangeDetail.TariffChangeDetailActivity;
import com.meldalio.oneapp.service.components.tariffchangesummary.TariffChangeSummaryActivity;
import com.meldalio.oneapp.service.components.tariffchangesummary.TariffChangeSummaryTermsAndConditionWidget.TariffChangeSummaryTermsAndConditionView;
import com.meldalio.oneapp.service.components.tariffconfirmpending.TariffConfirmPendingActivity;
import com.meldalio.oneapp.service.components.tariffconfirmsuccess.TariffConfirmPendingSuccessActivity;
import com.meldalio.oneapp.service.components.tariffplanupgradewidget.TariffPlansUpgradeWidget;
import com.meldalio.oneapp.service.components.tariffplanupgradewidget.tariffPlanWebviewCard.TariffPlanWebViewListItemView;
import com.meldalio.oneapp.service.components.tariffplanupgradewidget.tariffplanupgrade.TariffPlanUpgradeListItemView;
import com.meldalio.oneapp.service.components.tariffupgradesuccess.TariffUpgradeSuccessActivity;
import com.meldalio.oneapp.service.components.transferdata.edittransfer.DataTransferHostActivity;
import com.meldalio.oneapp.service.components.transferdata.edittransfer.components.selectdata.SelectDataToTransferView;
import com.meldalio.oneapp.service.components.transferdata.newtransfer.NewTransferActivity;
import com.meldalio.oneapp.service.components.transferdata.newtransfer.elements.EligibleServiceItemView;
import com.meldalio.oneapp.service.components.transferdata.transferdataoverview.TransferDataOverviewActivity;
import com.meldalio.oneapp.service.components.transferdata.transferdataoverview.elements.RecurringDataTransferItemView;
import com.meldalio.oneapp.service.components.transferdata.transfersuccess.DataTransferSuccessActivity;
import com.meldalio.oneapp.service.components.tvchangepin.TvChangePinFragment;
import com.meldalio.oneapp.service.components.tvchangepin.changepinsuccess.ChangePinSuccessActivity;
import com.meldalio.oneapp.service.components.usagealertsforadmin.UsageAlertsActivity;
import com.meldalio.oneapp.service.components.usagealertsforadmin.element.UsageAlertListItemView;
import com.meldalio.oneapp.service.components.valueaddedservicelist.ValueAddedServiceListFragment;
import com.meldalio.oneapp.service.elements.DefaultPaymentMethodCardView;
import com.meldalio.oneapp.service.elements.ProductBriefInfoCardView;
import com.meldalio.oneapp.service.elements.StaticContentCard.StaticContentCardListItemView;
import com.meldalio.oneapp.service.elements.TariffConfirmSuccessCompletedListItemView;
import com.meldalio.oneapp.service.elements.TariffConfirmSuccessHeaderListItemView;
import com.meldalio.oneapp.service.elements.UnlimitedConsumptionItemView;
import com.meldalio.oneapp.service.elements.VasOptionItemView;
import com.meldalio.oneapp.service.widgets.CustomizeAttributeItemView;

/**
 * Double-dispatch contract over the service screens, cards, adapters and list items. Each type is
 * listed under exactly one of five method names: visit, visitPage, visitWidget, visitItem and
 * visitScreen. A caller must therefore use the name that carries its own type, and which name that
 * is cannot be guessed from the class kind. Activities sit under visitWidget and visitItem, and
 * adapters sit under visitScreen.
 */
public interface ScreenVisitor {
    /**
     * Java chooses among these overloads at compile time from the argument's static type, not its
     * runtime class. A call made through a supertype reference reaches only an overload declared
     * for that supertype, or fails to compile.
     */
    void visit(AccountManagerInfoCardWidget accountManagerInfoCardWidget);

    void visit(AddonAdditionalDataItemView addonAdditionalDataItemView);

    void visit(DeactivateAddonFragment deactivateAddonFragment);

    void visit(AddonServicesActivity addonServicesActivity);

    void visit(CallCentreInfoCardWidget callCentreInfoCardWidget);

    void visit(CallListItemView callListItemView);

    void visit(MonthFilterItemView monthFilterItemView);

    void visit(CallListFilterItem callListFilterItem);

    void visit(CompanyServicesOverviewCardWidget companyServicesOverviewCardWidget);

    void visit(SendCouponSuccessActivity sendCouponSuccessActivity);

    void visit(CompanyOverviewAdapter companyOverviewAdapter);

    void visit(ICTServicesItemView ictServicesItemView);

    void visit(PrimaryServiceListItemView primaryServiceListItemView);

    void visit(BillingDevicesCardAdapter billingDevicesCardAdapter);

    void visit(JuvoStatusCardAdapter juvoStatusCardAdapter);

    void visit(ManageAndConnectServiceActivity manageAndConnectServiceActivity);

    void visit(ResidentialServicesPage residentialServicesPage);

    void visit(ManageServiceConsumptionDetailItemView manageServiceConsumptionDetailItemView);

    void visit(EsimProcessingView esimProcessingView);

    void visit(EsimMethodsFragment esimMethodsFragment);

    void visit(FixedInternetWifiSuccessActivity fixedInternetWifiSuccessActivity);

    void visit(ManageCallForwardingFragment manageCallForwardingFragment);

    void visit(MnpFragment mnpFragment);

    void visit(EditSlaveSimInfoFragment editSlaveSimInfoFragment);

    void visit(SelfReconnectErrorActivity selfReconnectErrorActivity);

    void visit(SelfReconnectSuccessActivity selfReconnectSuccessActivity);

    void visit(ServiceOutageActivity serviceOutageActivity);

    void visit(ServicesListsPage servicesListsPage);

    void visit(SharedServiceListItemView sharedServiceListItemView);

    void visit(TariffChangeSummaryActivity tariffChangeSummaryActivity);

    void visit(TariffChangeSummaryTermsAndConditionView tariffChangeSummaryTermsAndConditionView);

    void visit(TariffConfirmPendingActivity tariffConfirmPendingActivity);

    void visit(NewTransferActivity newTransferActivity);

    void visit(EligibleServiceItemView eligibleServiceItemView);

    void visit(ChangePinSuccessActivity changePinSuccessActivity);

    void visit(TariffConfirmSuccessHeaderListItemView tariffConfirmSuccessHeaderListItemView);

    void visit(UnlimitedConsumptionItemView unlimitedConsumptionItemView);

    /**
     * Catch-all of the plain visit family, next to ComponentGroup. An argument whose static type
     * is ComponentItem lands here even when its runtime class has its own overload above.
     */
    void visit(ComponentItem componentItem);

    /**
     * Keep ComponentItem and ComponentGroup unrelated to each other. If one type were assignable
     * to both, a call passing it would be ambiguous and would not compile.
     */
    void visit(ComponentGroup componentGroup);

    /**
     * The visitPage family covers fragments, activities, adapters and list item views alike. Being
     * listed under it does not mean the argument is a full page.
     */
    void visitPage(ActivateAddonFragment activateAddonFragment);

    void visitPage(AddonBriefDetailListItemView addonBriefDetailListItemView);

    void visitPage(OfferBriefDetailListItemView offerBriefDetailListItemView);

    void visitPage(CategoryAddonFragment categoryAddonFragment);

    void visitPage(TotalBalanceListItemView totalBalanceListItemView);

    void visitPage(TopupHistoryCardItemView topupHistoryCardItemView);

    void visitPage(BillSeparatorWidgetManager billSeparatorWidgetManager);

    void visitPage(RequestOtpFragment requestOtpFragment);

    void visitPage(RedeemCouponActivity redeemCouponActivity);

    void visitPage(SelectServiceForCouponRedemptionActivity selectServiceForCouponRedemptionActivity);

    void visitPage(CompanyOverviewItemView companyOverviewItemView);

    void visitPage(UsageAlertsItemView usageAlertsItemView);

    void visitPage(ConnectServiceListItemView connectServiceListItemView);

    void visitPage(SecondaryServiceAdapter secondaryServiceAdapter);

    void visitPage(SecondaryServiceListItemView secondaryServiceListItemView);

    void visitPage(DisconnectServiceSuccessActivity disconnectServiceSuccessActivity);

    void visitPage(EngagementCardActivity engagementCardActivity);

    void visitPage(JuvoStatusCardListItemView juvoStatusCardListItemView);

    void visitPage(ManageProfileActivity manageProfileActivity);

    void visitPage(ManageServiceActivity manageServiceActivity);

    void visitPage(AdminContactInfoFragment adminContactInfoFragment);

    void visitPage(ManageServiceConsumptionGroupView manageServiceConsumptionGroupView);

    void visitPage(EsimInfoFragment esimInfoFragment);

    void visitPage(EsimProvisionedView esimProvisionedView);

    void visitPage(ManageBarringsFragment manageBarringsFragment);

    void visitPage(ManageConfigurationItemView manageConfigurationItemView);

    void visitPage(SharedWithServiceItemView sharedWithServiceItemView);

    void visitPage(ManageTimeRulesFragment manageTimeRulesFragment);

    void visitPage(MultiRingFragment multiRingFragment);

    void visitPage(PlanInfoView planInfoView);

    void visitPage(NoPublicKeyErrorActivity noPublicKeyErrorActivity);

    void visitPage(ProfileValidateFragment profileValidateFragment);

    void visitPage(ValidationSuccessActivity validationSuccessActivity);

    void visitPage(PukCodeRetrievalFragment pukCodeRetrievalFragment);

    void visitPage(SharedServiceErrorFeedbackActivity sharedServiceErrorFeedbackActivity);

    void visitPage(SeamlessActivationSuccessActivity seamlessActivationSuccessActivity);

    void visitPage(ServiceOutageSuccessActivity serviceOutageSuccessActivity);

    void visitPage(ServicePlansUpgradeWidget servicePlansUpgradeWidget);

    void visitPage(EnterPhoneNumberView enterPhoneNumberView);

    void visitPage(ServicePlansUpgradeListItemView servicePlansUpgradeListItemView);

    void visitPage(TariffChangeDetailActivity tariffChangeDetailActivity);

    void visitPage(TariffConfirmPendingSuccessActivity tariffConfirmPendingSuccessActivity);

    void visitPage(DataTransferHostActivity dataTransferHostActivity);

    void visitPage(SelectDataToTransferView selectDataToTransferView);

    void visitPage(TvChangePinFragment tvChangePinFragment);

    void visitPage(UsageAlertsActivity usageAlertsActivity);

    void visitPage(StaticContentCardListItemView staticContentCardListItemView);

    void visitPage(TariffConfirmSuccessCompletedListItemView tariffConfirmSuccessCompletedListItemView);

    /**
     * Catch-all of the visitPage family. It receives any argument whose static type is
     * PageComponent, so a specific overload above is skipped unless the caller holds the narrower
     * type.
     */
    void visitPage(PageComponent pageComponent);

    /**
     * The visitWidget family includes activities and fragments as well as item views. The method
     * name fixes the dispatch, not the class name.
     */
    void visitWidget(BalanceDetailsActivity balanceDetailsActivity);

    void visitWidget(TopupHistoryFragment topupHistoryFragment);

    void visitWidget(BenefitsLandingActivity benefitsLandingActivity);

    void visitWidget(BillSeparatorListItemView billSeparatorListItemView);

    void visitWidget(CallListCardAdapter callListCardAdapter);

    void visitWidget(EmptyCallListItemView emptyCallListItemView);

    void visitWidget(CallListFilterFragment callListFilterFragment);

    void visitWidget(CompanyDetailsActivity companyDetailsActivity);

    void visitWidget(CompanyServiceOverviewListItemView companyServiceOverviewListItemView);

    void visitWidget(CompanyPinnedServiceCardWidget companyPinnedServiceCardWidget);

    void visitWidget(BillingDevicesCardItemView billingDevicesCardItemView);

    void visitWidget(DigitalBankingActivity digitalBankingActivity);

    void visitWidget(JuvoHistoryCardAdapter juvoHistoryCardAdapter);

    void visitWidget(JuvoHistoryCardListItemView juvoHistoryCardListItemView);

    void visitWidget(JuvoStatusAndHistoryActivity juvoStatusAndHistoryActivity);

    void visitWidget(EsimOtpFragment esimOtpFragment);

    void visitWidget(ForwardingItemView forwardingItemView);

    void visitWidget(ManageServiceOfferGroupView manageServiceOfferGroupView);

    void visitWidget(SlaveSimFragment slaveSimFragment);

    void visitWidget(SlaveSimCardInfoFragment slaveSimCardInfoFragment);

    void visitWidget(DisconnectBundleErrorActivity disconnectBundleErrorActivity);

    void visitWidget(RenameServiceFragment renameServiceFragment);

    void visitWidget(ServiceWidgetManager serviceWidgetManager);

    void visitWidget(SharedServiceAccessPage sharedServiceAccessPage);

    void visitWidget(TariffUpgradeSuccessActivity tariffUpgradeSuccessActivity);

    void visitWidget(ValueAddedServiceListFragment valueAddedServiceListFragment);

    void visitWidget(VasOptionItemView vasOptionItemView);

    void visitWidget(CustomizeAttributeItemView customizeAttributeItemView);

    /**
     * Catch-all of the visitWidget family. Adding a new overload here whose type is a subtype of
     * WidgetComponent silently reroutes existing calls that pass that subtype away from this
     * method.
     */
    void visitWidget(WidgetComponent widgetComponent);

    /**
     * The visitItem family has no general fallback of its own. A type not listed here has no
     * visitItem target and must go through another family.
     */
    void visitItem(ActualSpendingActivity actualSpendingActivity);

    void visitItem(SelectableOfferListItemView selectableOfferListItemView);

    void visitItem(ActivateSpecialAddonFragment activateSpecialAddonFragment);

    void visitItem(SeamlessActivateAddonActivity seamlessActivateAddonActivity);

    void visitItem(BalanceDetailListItemView balanceDetailListItemView);

    void visitItem(BenefitsDetailsActivity benefitsDetailsActivity);

    void visitItem(BillSeparatorListFragment billSeparatorListFragment);

    void visitItem(CallListScreen callListScreen);

    void visitItem(CompanyServicesSearchActivity companyServicesSearchActivity);

    void visitItem(RedeemCouponSuccessActivity redeemCouponSuccessActivity);

    void visitItem(CompanyInfoItemView companyInfoItemView);

    void visitItem(PendingRequestsItemView pendingRequestsItemView);

    void visitItem(UnpaidBillsItemView unpaidBillsItemView);

    void visitItem(SecondaryServicePackageAdapter secondaryServicePackageAdapter);

    void visitItem(AddonsPageFragment addonsPageFragment);

    void visitItem(AdminInfoListItemView adminInfoListItemView);

    void visitItem(EsimSwitchFragment esimSwitchFragment);

    void visitItem(FixedInternetErrorFeedbackActivity fixedInternetErrorFeedbackActivity);

    void visitItem(FixedInternetSelfCareFragment fixedInternetSelfCareFragment);

    void visitItem(ForwardingRuleItem forwardingRuleItem);

    void visitItem(ManageSharedDataActivity manageSharedDataActivity);

    void visitItem(RoamingLimitChangePendingActivity roamingLimitChangePendingActivity);

    void visitItem(ContactExceptionFragment contactExceptionFragment);

    void visitItem(DailyCostView dailyCostView);

    void visitItem(SubscriptionStatusChangeSuccessActivity subscriptionStatusChangeSuccessActivity);

    void visitItem(RemovedSharedServiceSuccessActivity removedSharedServiceSuccessActivity);

    void visitItem(ConnectedServiceActivity connectedServiceActivity);

    void visitItem(TariffPlanUpgradeListItemView tariffPlanUpgradeListItemView);

    void visitItem(RecurringDataTransferItemView recurringDataTransferItemView);

    void visitItem(DataTransferSuccessActivity dataTransferSuccessActivity);

    void visitItem(ProductBriefInfoCardView productBriefInfoCardView);

    /**
     * The visitScreen family mixes adapters, item views, widgets and fragments. Moving a type into
     * or out of it changes which method every caller and every implementation must use.
     */
    void visitScreen(ActivationSuccessActivity activationSuccessActivity);

    void visitScreen(ChooseAddonPlanFragment chooseAddonPlanFragment);

    void visitScreen(DeactivationSuccessActivity deactivationSuccessActivity);

    void visitScreen(ServiceAddonActivity serviceAddonActivity);

    void visitScreen(VerifyOtpFragment verifyOtpFragment);

    void visitScreen(ChangePasswordFragment changePasswordFragment);

    void visitScreen(SendCouponActivity sendCouponActivity);

    void visitScreen(ConnectServiceAdapter connectServiceAdapter);

    void visitScreen(PrimaryServiceAdapter primaryServiceAdapter);

    void visitScreen(ServiceNotificationInlineView serviceNotificationInlineView);

    void visitScreen(ServiceLandingFragment serviceLandingFragment);

    void visitScreen(BundleHeaderItemView bundleHeaderItemView);

    void visitScreen(PrepaidBalanceTransferFragment prepaidBalanceTransferFragment);

    void visitScreen(CallSequenceFragment callSequenceFragment);

    void visitScreen(ManageServiceConsumptionGroupItemView manageServiceConsumptionGroupItemView);

    void visitScreen(ManageServiceConsumptionPageFragment manageServiceConsumptionPageFragment);

    void visitScreen(FreezeTaurusSubscriptionFragment freezeTaurusSubscriptionFragment);

    void visitScreen(ManageBusinessCallsFragment manageBusinessCallsFragment);

    void visitScreen(RoamingLimitFragment roamingLimitFragment);

    void visitScreen(SecondNumberFragment secondNumberFragment);

    void visitScreen(SelfCarePageFragment selfCarePageFragment);

    void visitScreen(TariffCancelOrderSuccessActivity tariffCancelOrderSuccessActivity);

    void visitScreen(PlanUsageWidget planUsageWidget);

    void visitScreen(SetUpProfileFragment setUpProfileFragment);

    void visitScreen(TariffPlansUpgradeWidget tariffPlansUpgradeWidget);

    void visitScreen(TariffPlanWebViewListItemView tariffPlanWebViewListItemView);

    void visitScreen(TransferDataOverviewActivity transferDataOverviewActivity);

    void visitScreen(UsageAlertListItemView usageAlertListItemView);

    void visitScreen(DefaultPaymentMethodCardView defaultPaymentMethodCardView);

    /**
     * Catch-all of the visitScreen family. It is chosen for any argument statically typed as
     * ScreenComponent.
     */
    void visitScreen(ScreenComponent screenComponent);

    /**
     * Besides every visit overload, an implementation must also return a host, a presenter and a
     * router. Adding any abstract method here breaks each implementing class until it is supplied.
     */
    ServiceHost getHost();

    ServicePresenter getPresenter();

    ServiceRouter getRouter();
}
