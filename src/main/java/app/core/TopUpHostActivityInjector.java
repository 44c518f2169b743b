/*
 * Member-injection helpers for TopUpHostActivity. Each static setter writes either a payment
 * builder or a phone number tool directly into that activity's field.
 */
package app.core;

import com.meldalio.oneapp.payment.components.topuphost.TopUpHostActivity;

public final class TopUpHostActivityInjector implements MembersInjector<TopUpHostActivity> {
    public static void setPaymentBuilder(TopUpHostActivity instance, PaymentBuilder paymentBuilder) {
        instance.mPaymentBuilder = paymentBuilder;
    }

    public static void setPhoneNumberTool(TopUpHostActivity instance, PhoneNumberTool phoneNumberTool) {
        instance.mPhoneNumberTool = phoneNumberTool;
    }
}
