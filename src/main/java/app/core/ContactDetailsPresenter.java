/*
 * Runs the edit contact screen. onCreate builds a validated form around the view's phone input and
 * submit button. On each valid submit, one listener clears the input's error and another hands the
 * new number to the interactor. Those listeners fill the presenter's ticket detail and previous
 * number fields, so onUpdateFailed can put the old number back, reset the form and close the view.
 * onUpdateSucceeded instead reports the change on the action relay. onUpdateFailed needs onCreate
 * and at least one submit to have run first, since both the form and the detail are null until
 * then.
 */
package app.core;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.Observable;

import android.annotation.SuppressLint;

import com.meldalio.oneapp.helpandsupport.data.entity.SupportTicketDetail;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.functions.Functions;
import io.reactivex.plugins.RxJavaPlugins;

public final class ContactDetailsPresenter extends BasePresenter<EditContactContract.EditContactView, EditContactContract.EditContactRouter, EditContactContract.EditContactInteractor> implements EditContactContract.EditContactPresenter {

    protected ActionRelay actionRelay;

    /**
     * Set by the load listener on each valid submit and null before the first one.
     */
    protected SupportTicketDetail ticketDetail;

    /**
     * Number the ticket had before the latest submit; onUpdateFailed writes it back.
     */
    protected String phoneNumber;

    protected LanguageService languageService;

    protected ConsentForm mForm;

    public ContactDetailsPresenter(final EditContactContract.EditContactView view, final EditContactContract.EditContactRouter router,
                                   final EditContactContract.EditContactInteractor interactor,
                                   final LanguageService languageService, final ActionRelay actionRelay) {
        super(view, router, interactor);
        this.languageService = languageService;
        this.actionRelay = actionRelay;
    }

    @Override
    @SuppressLint({ "CheckResult" })
    public final void onCreate() {
        super.onCreate();
        // The input must be filled and must be a valid phone number, and each rule has its own
        // localized error text.
        final FormFieldBuilder inputField = FormFieldBuilder.of(FormFieldType.REQUIRED,
                this.languageService.getString(HelpAndSupportResources.string.required_field_error, new Object[0]))
                .and(FormFieldType.PHONE_NUMBER, this.languageService.getString(HelpAndSupportResources.string.invalid_phone_number_error, new Object[0]));
        this.mForm = ConsentForm.builder().addField(this.mView.getPhoneNumberInput().setValidation(inputField)).setSubmitButton(this.mView.getSubmitButton());
        // Keeps only valid submits, then runs the accept listener and the load listener on each of them
        Observable submitResults = this.mForm.submitResults();
        BooleanPassPredicate predicate = BooleanPassPredicate.INSTANCE;
        ObjectHelper.requireNonNull(predicate, "predicate is null");
        Observable filtered = new ObservableFilter<>(submitResults, predicate);
        Observable validSubmits = RxJavaPlugins.onAssembly(filtered);
        ContactEditAcceptListener acceptListener = new ContactEditAcceptListener(this);
        // doOnNext runs the accept listener before the subscriber for each item, so the error is
        // cleared before the update is sent; an error in the stream goes to the global RxJava
        // error handler, and the returned disposable is not kept.
        validSubmits.doOnNext(acceptListener)
                .subscribe(new ContactDetailsLoadListener(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }

    @Override
    public final void onUpdateFailed() {
        this.ticketDetail.getTicketDetail().getActionTabs().getContactDetails().setContactPhoneNumber(this.phoneNumber);
        this.mForm.reset();
        this.mView.close();
    }

    @Override
    public final void onUpdateSucceeded() {
        this.actionRelay.contactDetailsUpdated.accept(true);
    }
}
