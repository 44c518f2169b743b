package app.core;

import com.meldalio.oneapp.payment.components.paybill.PayBillActivity;
import com.meldalio.oneapp.payment.components.paybill.orderitem.BillItemView;
import com.meldalio.oneapp.payment.components.paybylinkemailcard.PayByLinkEmailCardView;
import com.meldalio.oneapp.payment.components.paymentfeedbacksuccess.PaymentFeedbackActivity;
import com.meldalio.oneapp.payment.components.paymentfeedbackerror.PaymentFeedbackErrorActivity;
import com.meldalio.oneapp.payment.components.paymentmethodselector.PaymentMethodSelectorView;

/**
 * One visit overload exists for each payment screen or view type. Java picks the overload from the
 * argument's static type at compile time, not the runtime class. A new screen type needs its own
 * overload here and in every implementation. The payment screens that are not in the tree have
 * none until they are written.
 */
public interface PaymentViewVisitor {

    void visit(PaymentFeedbackErrorActivity paymentFeedbackErrorActivity);

    void visit(PaymentMethodSelectorView paymentMethodSelectorView);

    void visit(PayByLinkEmailCardView payByLinkEmailCardView);

    void visit(PayBillActivity payBillActivity);

    void visit(PaymentFeedbackActivity paymentFeedbackActivity);

    void injectBillItemView(BillItemView billItemView);

    void visit(com.meldalio.oneapp.payment.components.bankpayment.container.BankTransferPaymentActivity bankTransferPaymentActivity);

    void inject(com.meldalio.oneapp.payment.components.bankpayment.transfer.BankTransferPaymentItemFragment bankTransferPaymentItemFragment);

    void visit(com.meldalio.oneapp.payment.components.topuphost.TopUpHostActivity topUpHostActivity);

    /**
     * Implementations supply the factory that builds every payment intent and chat action.
     * Visitors share it instead of constructing their own.
     */
    IPaymentBuilder getIntentFactory();
}
