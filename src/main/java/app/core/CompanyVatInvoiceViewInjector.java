package app.core;

import com.meldalio.oneapp.payment.components.companyvatinvoice.CompanyVatInvoiceView;

/**
 * Injector do {@link CompanyVatInvoiceView} que define o campo mBuilder.
 */
public final class CompanyVatInvoiceViewInjector
implements MembersInjector<CompanyVatInvoiceView>
{
    /**
     * Assigns the field directly and stores the value as given, including null.
     */
    public static void injectBuilder(CompanyVatInvoiceView target, IPaymentBuilder value) {
        target.mBuilder = value;
    }
}
