/*
 * Dagger members injector that sets the mPaymentBuilder field of a JuvoLoanListItemView.
 * injectMembers takes a PaymentBuilder from the provider on each call and hands it to the public
 * static setter, which can also be called directly.
 */
package app.core;

import com.meldalio.oneapp.payment.components.juvoloanlistitem.JuvoLoanListItemView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JuvoLoanListItemViewMembersInjector implements MembersInjector<JuvoLoanListItemView> {
    private final Provider<PaymentBuilder> mPaymentBuilderProvider;

    public static void injectMPaymentBuilder(JuvoLoanListItemView instance, PaymentBuilder mPaymentBuilder) {
        instance.mPaymentBuilder = mPaymentBuilder;
    }

    @Override // dagger.MembersInjector
    public void injectMembers(JuvoLoanListItemView instance) {
        // Whether get returns a new or a shared PaymentBuilder depends on how the provider is
        // bound.
        injectMPaymentBuilder(instance, this.mPaymentBuilderProvider.get());
    }

    public JuvoLoanListItemViewMembersInjector(Provider<PaymentBuilder> mPaymentBuilderProvider) {
        this.mPaymentBuilderProvider = mPaymentBuilderProvider;
    }
}
