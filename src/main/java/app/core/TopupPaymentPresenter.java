/*
 * Drives the top-up payment form. onCreate builds a ConsentForm from whichever email, VAT and
 * terms fields the view shows, links the form's validity to the submit button and fills in
 * defaults. onResume reapplies the current validity, and getPaymentFormState validates the form
 * and collects its values. onTermsClicked hands off to the router. Payment terms count as hidden
 * when either the view or the top-up payment settings say so.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.paymentinterface.cms.IPaymentSettings;

public final class TopupPaymentPresenter extends BasePresenter<TopupPaymentContract.TopupPaymentView, TopupPaymentContract.TopupPaymentRouter, BaseInteractor> implements TopupPaymentContract.TopupPaymentPresenterContract {
    protected ProfileService customerService;
    protected LanguageService languageService;
    protected IPaymentSettings paymentSettings;

    public TopupPaymentPresenter(TopupPaymentContract.TopupPaymentView topupPaymentView, TopupPaymentContract.TopupPaymentRouter topupPaymentRouter, ProfileService profileService, LanguageService languageService, IPaymentSettings iPaymentSettings) {
        super(topupPaymentView, topupPaymentRouter);
        this.customerService = profileService;
        this.languageService = languageService;
        this.paymentSettings = iPaymentSettings;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        FormFieldBuilder builder3 = FormFieldBuilder.of(FormFieldType.VAT);
        // The VAT-required and terms-required filters carry localized messages, while the plain
        // VAT filter has none.
        FormFieldBuilder filter = FormFieldBuilder.of(FormFieldType.VAT_REQUIRED, this.languageService.getString(PaymentResources.Strings.vatRequiredMessage, new Object[0]));
        FormFieldBuilder filter2 = FormFieldBuilder.of(FormFieldType.TERMS_REQUIRED, this.languageService.getString(PaymentResources.Strings.termsRequiredMessage, new Object[0]));
        this.mForm = ConsentForm.create();
        if (this.mView.isEmailVisible()) {
            this.mForm.addField(this.mView.getEmailField());
        }
        if (this.mView.isVatVisible()) {
            // The filter combination depends on whether VAT is selected at creation time. It is
            // not rebuilt if the selection changes later.
            this.mForm.addField(this.mView.getVatField().withFilter(this.mView.isVatSelected() ? filter.and(filter2) : builder3.or(filter2)));
        }
        // Uses the same hidden test as isPaymentTermsHidden. When the terms are hidden, no terms
        // field joins the form and the view's VAT input is cleared instead.
        if (this.mView.isPaymentTermsHidden() || this.paymentSettings.getTopupPaymentMethods().doHidePaymentTerms()) {
            this.mView.clearVatInput();
        } else {
            this.mForm.addField(this.mView.getPaymentTermsField().setVisible(true));
        }
        // Runs after the fields were added, so the visibility set here does not change which VAT
        // field the form already holds.
        this.mView.setVatVisible(this.paymentSettings.isCompanyVatInVoiceEnabled());
        // The form reports validity through this dialog. Only setEnabled and onValidityChanged
        // act, and both toggle the submit button.
        this.mForm.setErrorDialog(new ErrorDialog() {
            @Override
            public final void setProgress(int i) {
            }

            @Override
            public final void setEnabled(boolean enabled) {
                ((TopupPaymentContract.TopupPaymentView) TopupPaymentPresenter.this.mView).getSubmitButton().onEnabledChanged(enabled);
            }

            @Override
            public final void onValidityChanged(Boolean bool) {
                setEnabled(bool.booleanValue());
            }

            @Override
            public final void setOnClickListener(View.OnClickListener onClickListener) {
            }
        });
        // Submit starts disabled until the form reports that it is valid.
        this.mView.getSubmitButton().onEnabledChanged(false);
        this.mView.setMaxMessageLength(100);
        // The email field is prefilled with the profile service's customer id.
        this.mView.setEmail(this.customerService.getCustomerId());
    }

    @Override
    public final void onResume() {
        // Resyncs the submit button with the form's current validity on each resume.
        this.mView.getSubmitButton().onEnabledChanged(this.mForm.isValid());
    }

    @Override
    public final boolean isPaymentTermsHidden() {
        return this.mView.isPaymentTermsHidden() || this.paymentSettings.getTopupPaymentMethods().doHidePaymentTerms();
    }

    @Override
    public final PaymentFormState getPaymentFormState() {
        String str = null;
        // Returns null when validation fails, so callers must check for null before reading the
        // state.
        if (!this.mForm.validate()) {
            return null;
        }
        // Example: email shown, VAT hidden, company VAT invoicing enabled and VAT valid gives
        // (email, null, true). The flag needs both the settings and the view to agree.
        return new PaymentFormState(this.mView.isEmailVisible() ? this.mView.getEmailField().getValue() : null, this.mView.isVatVisible() ? this.mView.getVatField().getValue() : str, this.paymentSettings.isCompanyVatInVoiceEnabled() && this.mView.isVatValid());
    }

    @Override
    public final void onDetach() {
        // Detaches from the lifecycle first, then runs onDestroy directly.
        detachFromLifecycle();
        onDestroy();
    }

    @Override
    public final void onTermsClicked() {
        this.mRouter.openTermsPage();
    }
}
