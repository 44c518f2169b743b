/*
 * Drives the call-me-back screen. onCreate fills the view from the admin contact, then attaches a
 * consent form whose submit event builds and sends a request. The interactor later reports success
 * or failure to onRequestResult, which stops the form's loading state and shows a snackbar. On
 * failure that snackbar offers a retry action that rebuilds and resends the request. callNumber
 * and sendEmail pass the contact's number or address to the router.
 */
package app.core;

import android.app.Activity;

import com.meldalio.oneapp.core.data.entity.ICompany;
import com.meldalio.oneapp.core.widgets.snackbar.AppSnackbar;
import com.meldalio.oneapp.service.data.entities.companyoverview.CallMeBackRequest;
import com.meldalio.oneapp.service.data.entities.companyoverview.CommunicationParty;
import com.meldalio.oneapp.service.data.entities.profile.RelatedParty;
import com.meldalio.oneapp.service.data.entities.service.AdminContactInformation;
import com.meldalio.oneapp.serviceinterface.cms.IServiceCmsSettings;
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IProfile;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import io.reactivex.internal.functions.Functions;

public final class CallMeBackPresenterImpl extends BasePresenter<CallMeBackContract.CallMeBackView, CallMeBackContract.CallMeBackRouter, CallMeBackContract.CallMeBackInteractor> implements CallMeBackContract.CallMeBackPresenter {

    /**
     * Collaborators supplied through the constructor; the CMS settings decide whether the
     * contact's name is shown reversed.
     */
    protected IServiceCmsSettings cmsSettings;
    protected PhoneNumberTool phoneNumberTool;
    protected ProfileService profileService;
    protected LanguageService languageService;

    public CallMeBackPresenterImpl(CallMeBackContract.CallMeBackView view,
                                   CallMeBackContract.CallMeBackInteractor interactor,
                                   CallMeBackContract.CallMeBackRouter router,
                                   PhoneNumberTool phoneNumberTool,
                                   IServiceCmsSettings cmsSettings,
                                   ProfileService profileService,
                                   LanguageService languageService) {
        super(view, router, interactor);
        this.phoneNumberTool = phoneNumberTool;
        this.cmsSettings = cmsSettings;
        this.profileService = profileService;
        this.languageService = languageService;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Contact info may be absent, in which case only the error state is shown; the consent
        // form is still attached below either way.
        AdminContactInformation contactInfo = mView.getContactInfo();
        if (contactInfo != null) {
            // The raw number is stored for later use, while showNumber receives the same number
            // formatted by the phone tool.
            mView.setPhoneNumber(contactInfo.getNumber());
            mView.showContact(contactInfo.getIndividual(), cmsSettings.getManageProfile().isEnableReverseName());
            mView.showNumber(phoneNumberTool.format(contactInfo.getNumber(), null, null));
            mView.showEmail(contactInfo.getEmailAddress());
        } else {
            mView.showError();
        }

        // mForm is inherited and must be set here before onRequestResult runs, because that method
        // calls stopLoading on it.
        mForm = ConsentForm.create().attach(mView.getForm());
        // Every submit sends a newly built request; an error in the submit stream goes to RxJava's
        // missing-error handler.
        mForm.onSubmit().subscribe(new CallMeBackSuccessConsumer(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }

    @Override
    public final void callNumber() {
        // Requires contact info to be present, since its number is read without a null check;
        // sendEmail has the same requirement for the email address.
        mRouter.startExternalDialingActivity(mView.getContactInfo().getNumber());
    }

    @Override
    public final void sendEmail() {
        mRouter.startExternalEmailActivity(mView.getContactInfo().getEmailAddress());
    }

    @Override
    public final void onRequestResult(boolean isSuccessful) {
        mForm.stopLoading();
        // The message text is chosen by the flag: success or failure wording.
        String message = this.languageService.getString(isSuccessful ? R.string.call_me_back_success : R.string.call_me_back_failure).toString();
        AppSnackbar snackbar = new AppSnackbar(((Activity) mView.getViewContext()).findViewById(android.R.id.content), message);
        snackbar.setDuration(0);
        // Only failures get a retry action, and it resends a freshly built request rather than the
        // one that failed.
        if (!isSuccessful) {
            snackbar.setAction(R.string.retry, new CallMeBackRetryClickListener(this));
        }
        snackbar.show();
    }

    /**
     * Builds a request from the current profile and contact. The contact becomes a related party
     * with the KAM role, and the user appears both as the single entry in the party list and as
     * the sender. The time is the current instant as a string.
     */
    final CallMeBackRequest buildCallMeBackRequest() {
        // Requires a profile, because its id is read without a null check.
        IProfile profile = profileService.getProfile();
        AdminContactInformation contactInvormation = mView.getContactInfo();

        // With no contact the related party is null, and a contact without an individual gets an
        // empty name.
        RelatedParty relatedParty = contactInvormation == null ? null : new RelatedParty(contactInvormation.getId(),
                                                     contactInvormation.getIndividual() != null ? contactInvormation.getIndividual().getFullName() : "",
                                                     ICompany.Role.KAM);
        // Here a null user name becomes an empty string, whereas the sender below passes the user
        // name through as it is.
        CommunicationParty communicationParty = new CommunicationParty(profile.getId(),
                                                                       profile.getUserName() != null ? profile.getUserName() : "",
                                                                       profile.getMobilePhoneNumber(),
                                                                       profile.getEmail(),
                                                                       relatedParty);
        List<CommunicationParty> communicationParties = new ArrayList<>();
        communicationParties.add(communicationParty);

        CommunicationParty sender = new CommunicationParty(profile.getId(),
                                                           profile.getUserName(),
                                                           profile.getMobilePhoneNumber(),
                                                           profile.getEmail(),
                                                           null);
        // Current instant in the default time zone, in Joda's ISO 8601 string form.
        String dateTime = new DateTime().toString();
        // SMS is the channel, and the other unused slots are left null.
        return new CallMeBackRequest(NotificationChannelType.SMS, null, dateTime, null, null, sender, communicationParties);
    }
}
