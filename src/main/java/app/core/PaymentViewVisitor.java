package app.core;

import com.meldalio.oneapp.payment.components.JuvoPaymentMethodCard.JuvoPaymentMethodView;
import com.meldalio.oneapp.payment.components.ScanBarCode.ScanBarCodeActivity;
import com.meldalio.oneapp.payment.components.addbillingaddress.AddBillingAddressActivity;
import com.meldalio.oneapp.payment.components.addbillingaddress.fragment.AddBillingAddressFragment;
import com.meldalio.oneapp.payment.components.additionalinfocard.AdditionalInfoCardView;
import com.meldalio.oneapp.payment.components.addnewcreditcard.AddNewCreditCardFragment;
import com.meldalio.oneapp.payment.components.addnewcreditcardsuccess.AddNewCreditCardSuccessActivity;
import com.meldalio.oneapp.payment.components.bankpayment.barcode.BarcodePaymentItemFragment;
import com.meldalio.oneapp.payment.components.bankpayment.container.BankTransferPaymentActivity;
import com.meldalio.oneapp.payment.components.bankpayment.transfer.BankTransferPaymentItemFragment;
import com.meldalio.oneapp.payment.components.basepayment.BasePaymentActivity;
import com.meldalio.oneapp.payment.components.buyaddon.BuyAddonActivity;
import com.meldalio.oneapp.payment.components.cmdupfront.CmdUpfrontPaymentActivity;
import com.meldalio.oneapp.payment.components.cmdupfront.items.DeviceBundleItemView;
import com.meldalio.oneapp.payment.components.companyvatinvoice.CompanyVatInvoiceView;
import com.meldalio.oneapp.payment.components.creditcardselector.CreditCardSelectorView;
import com.meldalio.oneapp.payment.components.creditcardsettings.CreditCardSettingsActivity;
import com.meldalio.oneapp.payment.components.creditcardsettings.elements.PaymentMethodDetailsListItemView;
import com.meldalio.oneapp.payment.components.deviceemipay.items.DevicePaymentItemView;
import com.meldalio.oneapp.payment.components.juvoloancard.JuvoLoanMethodView;
import com.meldalio.oneapp.payment.components.juvoloanlistitem.JuvoLoanListItemView;
import com.meldalio.oneapp.payment.components.lastpaymentmethodcard.LastPaymentMethodView;
import com.meldalio.oneapp.payment.components.paybill.PayBillActivity;
import com.meldalio.oneapp.payment.components.paybill.orderitem.BillItemView;
import com.meldalio.oneapp.payment.components.paybylinkemailcard.PayByLinkEmailCardView;
import com.meldalio.oneapp.payment.components.paymentfeedbackerror.PaymentFeedbackErrorActivity;
import com.meldalio.oneapp.payment.components.paymentfeedbacksuccess.PaymentFeedbackActivity;
import com.meldalio.oneapp.payment.components.paymentmethodselector.PaymentMethodSelectorView;
import com.meldalio.oneapp.payment.components.paysubscriptionupfront.PaySubscriptionUpfrontActivity;
import com.meldalio.oneapp.payment.components.recurringcard.RecurringCardView;
import com.meldalio.oneapp.payment.components.selectamount.SelectAmountView;
import com.meldalio.oneapp.payment.components.selectamount.element.VoucherListItem;
import com.meldalio.oneapp.payment.components.selectdefaultpaymentmethods.SelectDefaultPaymentMethodsActivity;
import com.meldalio.oneapp.payment.components.selectdefaultpaymentmethods.elements.SelectPaymentMethodRowView;
import com.meldalio.oneapp.payment.components.selectdefaultpaymentmethods.paymentmethod.delete.success.DeleteSuccessActivity;
import com.meldalio.oneapp.payment.components.selectplan.SelectPlanView;
import com.meldalio.oneapp.payment.components.topuphost.TopUpHostActivity;
import com.meldalio.oneapp.payment.components.topupsummarycard.TopupSummaryCard;
import com.meldalio.oneapp.payment.components.voucherinfocard.VoucherInfoCardView;

/**
 * One visit overload exists for each payment screen or view type. Java picks the overload from the
 * argument's static type at compile time, not the runtime class. A new screen type needs its own
 * overload here and in every implementation.
 */
public interface PaymentViewVisitor {

    /**
     * Callers pass themselves, for example visit(this). The overload is then fixed by the type
     * declaring that call, even inside a subclass.
     */
    void visit(PayBillActivity payBillActivity);

    void visit(JuvoPaymentMethodView juvoPaymentMethodView);

    void visit(ScanBarCodeActivity scanBarCodeActivity);

    void visit(PaymentMethodDetailsListItemView paymentMethodDetailsListItemView);

    void visit(PaymentFeedbackActivity paymentFeedbackActivity);

    void visit(AdditionalInfoCardView additionalInfoCardView);

    void visit(CreditCardSelectorView creditCardSelectorView);

    void visit(DevicePaymentItemView devicePaymentItemView);

    void visit(JuvoLoanMethodView juvoLoanMethodView);

    void visit(JuvoLoanListItemView juvoLoanListItemView);

    void visit(BillItemView billItemView);

    void visit(PaymentMethodSelectorView paymentMethodSelectorView);

    void visit(PaySubscriptionUpfrontActivity paySubscriptionUpfrontActivity);

    void visit(RecurringCardView recurringCardView);

    void visit(SelectPaymentMethodRowView selectPaymentMethodRowView);

    void visit(AddNewCreditCardFragment addNewCreditCardFragment);

    void visit(BankTransferPaymentActivity bankTransferPaymentActivity);

    void visit(CmdUpfrontPaymentActivity cmdUpfrontPaymentActivity);

    void visit(PayByLinkEmailCardView payByLinkEmailCardView);

    void visit(PaymentFeedbackErrorActivity paymentFeedbackErrorActivity);

    void visit(TopUpHostActivity topUpHostActivity);

    void visit(TopupSummaryCard topupSummaryCard);

    void visit(AddBillingAddressFragment addBillingAddressFragment);

    void visit(BarcodePaymentItemFragment barcodePaymentItemFragment);

    /**
     * If a screen class extends BasePaymentActivity and has no overload of its own, a call made
     * with that static type resolves here.
     */
    void visit(BasePaymentActivity basePaymentActivity);

    void visit(BuyAddonActivity buyAddonActivity);

    void visit(SelectAmountView selectAmountView);

    void visit(SelectPlanView selectPlanView);

    void visit(AddBillingAddressActivity addBillingAddressActivity);

    void visit(AddNewCreditCardSuccessActivity addNewCreditCardSuccessActivity);

    void visit(BankTransferPaymentItemFragment bankTransferPaymentItemFragment);

    void visit(DeviceBundleItemView deviceBundleItemView);

    void visit(CompanyVatInvoiceView companyVatInvoiceView);

    void visit(CreditCardSettingsActivity creditCardSettingsActivity);

    void visit(LastPaymentMethodView lastPaymentMethodView);

    void visit(VoucherListItem voucherListItem);

    void visit(SelectDefaultPaymentMethodsActivity selectDefaultPaymentMethodsActivity);

    void visit(DeleteSuccessActivity deleteSuccessActivity);

    void visit(VoucherInfoCardView voucherInfoCardView);

    /**
     * Implementations supply the factory that builds every payment intent and chat action.
     * Visitors share it instead of constructing their own.
     */
    IntentFactory2 getIntentFactory();
}
