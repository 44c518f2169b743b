/*
 * Runs the support form screen: on the first start it loads the question types, services and
 * profiles together, fills the pickers and the customer's e-mail and phone, and selects the deep
 * link's question type. A tap on the submit button checks every field, marks each failing one, and
 * sends one ticket at a time through the data source. After a sent ticket it opens the ticket-sent
 * screen with the new number; any failure shows a short toast instead.
 */
package app.core;

import android.app.Activity;
import android.widget.Toast;

import com.meldalio.oneapp.core.utils.Pair;
import com.meldalio.oneapp.helpandsupport.api.entities.NewSupportTicket;
import com.meldalio.oneapp.helpandsupportinterface.cms.IHelpAndSupportSettings;
import com.meldalio.oneapp.service.data.entities.profile.Profile;
import com.meldalio.oneapp.serviceinterface.data.entities.service.IService;

import java.util.Collections;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The support form screen's presenter: fills the question types (a deep link's type preselected),
 * the services and the customer's e-mail and phone number, checks the fields and sends the question
 * as a new ticket, then opens the ticket-sent screen.
 */
public class SupportFormPresenter extends BasePresenter<SupportFormContract.View, SupportFormNavigator, SupportFormDataSource>
        implements SupportFormContract.ViewContract {

    /**
     * Records the submitted-form event after a ticket is created.
     */
    private final AnalyticsTracker analytics;
    /**
     * Supplies the ticket rules, here whether a service must be picked.
     */
    private final IHelpAndSupportSettings settings;
    /**
     * Set on the first onStart so that later starts neither register the listener again nor reload
     * the lists.
     */
    private boolean started;
    /**
     * True from a valid submit until its request answers; while set, further taps are ignored.
     */
    private boolean sending;

    public SupportFormPresenter(SupportFormContract.View view, SupportFormNavigator router, SupportFormDataSource dataSource,
                                AnalyticsTracker analytics, IHelpAndSupportSettings settings) {
        super(view, router, dataSource);
        this.analytics = analytics;
        this.settings = settings;
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run again when the screen returns to the front; only the first call loads
        // and fills the form.
        if (started) {
            return;
        }
        started = true;
        mView.getSubmitButton().setOnClickListener(v -> submit());
        mView.showProgress();
        // A failed services or profiles request becomes an empty list, so only a failed
        // question-type request reaches the error branch below.
        Single<List<IService>> services = mInteractor.getServices().onErrorReturnItem(Collections.emptyList());
        Single<List<Profile>> profiles = mInteractor.getProfiles().onErrorReturnItem(Collections.emptyList());
        // The three requests are zipped into one array of [types, services, profiles], so the form
        // fills only when all three have answered.
        mCompositeDisposable.add(Single.zip(mInteractor.getQuestionTypes(), services, profiles,
                (types, serviceList, profileList) -> new Object[]{types, serviceList, profileList})
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    List<Pair<String, String>> types = (List<Pair<String, String>>) result[0];
                    mView.setQuestionTypes(types);
                    String wanted = mView.getDeepLinkQuestionType();
                    // The loop does not stop at a match, so if several types share the deep link's
                    // key the last one is selected. A null key matches none, since equals(null) is
                    // false.
                    for (int i = 0; i < types.size(); i++) {
                        if (types.get(i).first.equals(wanted)) {
                            mView.setSelectedQuestionType(i);
                        }
                    }
                    // Clears any error mark left on the type spinner once the list is filled.
                    mView.getQuestionTypeSpinner().clearError();
                    mView.setServices((List<IService>) result[1]);
                    List<Profile> profileList = (List<Profile>) result[2];
                    // Only the first profile is used; with no profiles, e-mail and phone stay
                    // empty for the customer to type.
                    if (!profileList.isEmpty()) {
                        mView.setEmail(profileList.get(0).getEmail());
                        mView.setPhoneNumber(profileList.get(0).getMobilePhoneNumber());
                    }
                    mView.hideProgress();
                }, error -> {
                    Logger.error(error);
                    mView.hideProgress();
                    showMessage(R.string.support_form_load_error);
                }));
    }

    /** Marks the field with the error when the check fails; clears its error otherwise. */
    private boolean check(boolean ok, Object field, int error) {
        // A null text clears the field's error. Each field must be an EditTextView or a
        // ConsentField, or the cast below fails.
        CharSequence text = ok ? null : mView.getViewContext().getString(error);
        if (field instanceof EditTextView) {
            ((EditTextView) field).setError(text);
        } else {
            ((ConsentField<?>) field).setError(text);
        }
        return ok;
    }

    private void submit() {
        if (sending) {
            return;
        }
        String type = mView.getQuestionTypeSpinner().getSelectedValue();
        IService service = mView.getServiceIdSpinner().getSelectedValue();
        String question = mView.getQuestionEdit().getText().toString().trim();
        String email = mView.getEmailEdit().getText().toString().trim();
        String phone = mView.getPhoneNumberEdit().getText().toString().trim();
        // The checks are joined with &= rather than &&, so each one runs and every failing field
        // is marked. For example, an empty question and a bad e-mail both show their errors on one
        // tap.
        boolean valid = check(type != null, mView.getQuestionTypeSpinner(), R.string.help_and_support__support_form__pick_question_type_empty);
        // The service passes when one is picked, or when the settings say a service is not
        // required.
        valid &= check(service != null || !settings.supportFormTicket().isServiceRequired(), mView.getServiceIdSpinner(),
                R.string.support_form_required_field_error);
        valid &= check(!question.isEmpty(), mView.getQuestionEdit(), R.string.support_form_required_field_error);
        // The empty check comes first, so an empty e-mail gets the invalid-e-mail text without
        // being parsed.
        valid &= check(!email.isEmpty() && FormFieldType.EMAIL.isValid(email), mView.getEmailEdit(), R.string.support_form_invalid_email);
        if (!valid) {
            return;
        }
        // The flag is set only after validation, so a form that fails its checks can be submitted
        // again at once.
        sending = true;
        mView.showProgress();
        // An unpicked service gives a null id, and an empty phone is sent as null rather than as
        // an empty string.
        NewSupportTicket ticket = new NewSupportTicket(type, null, service == null ? null : service.getId(), question, email,
                phone.isEmpty() ? null : phone, null, null, null, null);
        mCompositeDisposable.add(mInteractor.send(ticket)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(created -> {
                    // The flag is cleared on both success and failure so that a later submit is
                    // possible.
                    sending = false;
                    mView.hideProgress();
                    analytics.track("support_form_submitted");
                    mRouter.openTicketCreated(created.getNumber());
                }, error -> {
                    sending = false;
                    Logger.error(error);
                    mView.hideProgress();
                    showMessage(R.string.support_form_ticket_error);
                }));
    }

    @Override
    public void onBackClicked() {
        // The view's context is an Activity only when the form fills its own screen; otherwise
        // nothing closes.
        if (mView.getViewContext() instanceof Activity) {
            ((Activity) mView.getViewContext()).finish();
        }
    }

    private void showMessage(int text) {
        Toast.makeText(mView.getViewContext(), text, Toast.LENGTH_SHORT).show();
    }
}
