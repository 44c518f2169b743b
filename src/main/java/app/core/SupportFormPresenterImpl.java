/*
 * Runs the fuller support form: on its first start it builds the validated form, then loads
 * categories, services and profiles together and preselects a deep link's category. Picking the
 * billing-complaint category starts a chain of loads, from accounts to bill dates to bill items,
 * each driven by the view's next choice. Submit checks the form rules and every shown required
 * spinner, builds the ticket, attaches billing ids only for a billing complaint, and sends it once
 * at a time. A created ticket is posted on the event bus, which the ticket list observes to
 * refresh, and the ticket-sent screen opens.
 */
package app.core;

import android.net.Uri;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.meldalio.oneapp.core.widgets.AppSpinner;
import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.helpandsupport.api.entities.Attachment;
import com.meldalio.oneapp.helpandsupport.api.entities.NewSupportTicket;
import com.meldalio.oneapp.helpandsupport.components.supportform.SupportFormFragment;
import com.meldalio.oneapp.helpandsupport.data.entity.BillingAccount;
import com.meldalio.oneapp.helpandsupport.data.entity.BillingAccounts;
import com.meldalio.oneapp.helpandsupport.data.entity.BillingDateResponse;
import com.meldalio.oneapp.helpandsupport.data.entity.BillingItemResponse;
import com.meldalio.oneapp.helpandsupport.data.entity.SupportFormCategoryResponse;
import com.meldalio.oneapp.helpandsupportinterface.cms.IHelpAndSupportSettings;
import com.meldalio.oneapp.service.data.entities.profile.Profile;
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IProfile;
import com.meldalio.oneapp.serviceinterface.data.entities.service.IService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The support form: fills the category and service pickers and the customer's e-mail and phone,
 * loads the billing-complaint steps (account, then bill date, then bill item), checks the fields
 * and sends the ticket; a sent ticket is posted on the event bus and the ticket-sent screen opens.
 */
public class SupportFormPresenterImpl extends BasePresenter<SupportFormContract.SupportFormPresenter, SupportFormNavigator, Object>
        implements SupportFormContract.SupportFormInteractor {

    /** The category whose tickets take the billing steps. */
    public static final String BILLING_COMPLAINT = "BILLING_COMPLAINT";

    /**
     * Supplies categories, the billing steps and ticket creation.
     */
    private final SupportFormRepository repository;
    private final SessionManager userManager;
    /**
     * Supplies the services shown in the service picker.
     */
    private final AddonsRepository serviceManager;
    private final AnalyticsTracker analytics;
    private final IHelpAndSupportSettings settings;
    /**
     * Supplies the customer's profiles; the first fills the contact fields.
     */
    private final AddonsRepository profileManager;
    private final CoreEventBus eventBus;

    /**
     * The latest responses are kept here as they arrive from the loads below.
     */
    private SupportFormCategoryResponse categories;
    private BillingAccounts billingAccounts;
    private List<BillingDateResponse> billingDates;
    private BillingItemResponse billingItem;
    private IProfile profile;
    private ConsentForm form;
    /**
     * Set by the first onStart so the form is built and loaded only once.
     */
    private boolean started;
    /**
     * True from loadData until its zip answers or handleError runs; isLoading reports it.
     */
    private boolean loading;
    /**
     * True while a ticket request runs; submit ignores taps while it is set, and isRefreshing
     * reports it.
     */
    private boolean sending;
    /**
     * The index of the deep link's category in the last category list, or -1 when none matched.
     */
    private int selectedPosition = -1;

    public SupportFormPresenterImpl(SupportFormContract.SupportFormPresenter view, SupportFormNavigator navigator,
                                    SupportFormRepository repository, SessionManager userManager, AddonsRepository serviceManager,
                                    AnalyticsTracker analytics, IHelpAndSupportSettings settings, AddonsRepository profileManager,
                                    CoreEventBus eventBus) {
        // No data source is passed to the base class; this presenter calls its repository
        // directly.
        super(view, navigator, null);
        this.repository = repository;
        this.userManager = userManager;
        this.serviceManager = serviceManager;
        this.analytics = analytics;
        this.settings = settings;
        this.profileManager = profileManager;
        this.eventBus = eventBus;
    }

    /** The form's views exist from the fragment's start on: the form is built and filled once. */
    @Override
    public void onStart() {
        super.onStart();
        if (!started) {
            started = true;
            mView.refreshFields();
            // The ticket-submit field must be non-empty; the submit field must be non-empty and a
            // valid e-mail.
            form = ConsentForm.create(false)
                    .addField(mView.getTicketSubmitAction().addRule(FormFieldBuilder.of(FormFieldType.REQUIRED,
                            mView.getViewContext().getString(R.string.support_form_required_field_error))))
                    .addField(mView.getSubmitAction().addRule(FormFieldBuilder.of(FormFieldType.REQUIRED,
                            mView.getViewContext().getString(R.string.support_form_required_field_error))
                            .and(FormFieldType.EMAIL, mView.getViewContext().getString(R.string.support_form_invalid_email))));
            // The phone field joins the form only when shown, so a hidden phone is never
            // validated.
            if (!isPhoneNumberHidden()) {
                form.addField(mView.getCancelAction());
            }
            mView.getAttachmentField().setOnClickListener(v -> submit());
            mView.setToolbarNavigationListener(v -> mView.finish());
            // Loading starts only after the form exists, since the load results write into its
            // fields.
            loadData();
        }
    }

    @Override
    public void loadData() {
        loading = true;
        mView.resetForm();
        // The map only widens the list's type, and a failed product request becomes an empty list.
        Single<List<? extends IService>> services = serviceManager.getProducts()
                .<List<? extends IService>>map(products -> products)
                .onErrorReturnItem(Collections.emptyList());
        Single<List<Profile>> profiles = profileManager.getProfiles().onErrorReturnItem(Collections.emptyList());
        // Only a failed category request fails the zip and reaches handleError; services and
        // profiles fall back to empty lists.
        mCompositeDisposable.add(Single.zip(repository.getCategories(), services, profiles,
                (categoryResponse, serviceList, profileList) -> new Object[]{categoryResponse, serviceList, profileList})
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    loading = false;
                    storeCategories((SupportFormCategoryResponse) result[0]);
                    // The services are copied into a new ArrayList before they are handed to the
                    // view.
                    mView.showServices(new ArrayList<>((List<? extends IService>) result[1]));
                    List<Profile> profileList = (List<Profile>) result[2];
                    if (!profileList.isEmpty()) {
                        // Only the first profile fills the contact fields.
                        setProfile(profileList.get(0));
                    }
                    mView.clearFields();
                }, this::handleError));
    }

    @Override
    public void storeCategories(SupportFormCategoryResponse response) {
        categories = response;
        List<SupportFormCategoryResponse.FormCategory> list = response.getCategories();
        mView.showCategories(list);
        // A deep link names the category to preselect.
        String wanted = mView.getSelectedItem();
        // A null or empty deep-link id leaves nothing selected and selectedPosition unchanged.
        if (list != null && wanted != null && !wanted.isEmpty()) {
            // The loop does not stop at a match, so the last matching category wins. For example,
            // the id BILLING_COMPLAINT in [OTHER, BILLING_COMPLAINT] gives position 1.
            for (int i = 0; i < list.size(); i++) {
                if (wanted.equals(list.get(i).getId())) {
                    selectedPosition = i;
                    mView.setSelectedPosition(i);
                }
            }
        }
    }

    @Override
    public void setProfile(IProfile profile) {
        this.profile = profile;
        // Only a Profile carries e-mail and phone here; any other IProfile is stored without
        // filling fields.
        if (profile instanceof Profile) {
            Profile p = (Profile) profile;
            // A null e-mail or phone leaves the field's current text in place.
            if (p.getEmail() != null) {
                mView.setSelectedCategory(p.getEmail());
            }
            if (p.getMobilePhoneNumber() != null) {
                mView.setDescription(p.getMobilePhoneNumber());
            }
        }
    }

    @Override
    public void loadBillingAccounts() {
        // The request is wrapped by a composer built with loadBillingAccounts as its action; a
        // failure goes to handleError.
        mCompositeDisposable.add(repository.getBillingAccounts().toObservable().compose(getBillingAccountsStream())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::storeBillingAccounts, this::handleError));
    }

    @Override
    public void loadAccount(String selectedAccountId) {
        // An account choice goes straight to loading its bill dates.
        loadBillingDates(selectedAccountId);
    }

    @Override
    public void loadBillingDates(String billingAccountId) {
        // The composer for dates, like the one for items, is built with no action.
        mCompositeDisposable.add(repository.getBillingDates(billingAccountId).toObservable().compose(getBillingDatesStream())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::storeBillingDates, this::handleError));
    }

    @Override
    public void loadBillingItems(String billDateId) {
        mCompositeDisposable.add(repository.getBillingItems(billDateId).toObservable().compose(getBillingItems())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::storeBillingItem, this::handleError));
    }

    @Override
    public void storeBillingAccounts(BillingAccounts response) {
        billingAccounts = response;
        mView.showBillingAccounts(response);
    }

    @Override
    public void storeBillingDates(List<BillingDateResponse> response) {
        billingDates = response;
        mView.showBillingDates(response);
    }

    @Override
    public void storeBillingItem(BillingItemResponse response) {
        billingItem = response;
        mView.showBillingItem(response);
    }

    /** A spinner that is shown and required must have a choice; its error names the rule. */
    private boolean checkChoice(ConsentField<?> field) {
        // A field passes when it is not an AppSpinner, is not required, is not visible, or holds a
        // value. For example, a visible, required bill-date spinner with no choice fails; the same
        // spinner hidden passes.
        boolean ok = !(field instanceof AppSpinner) || !((AppSpinner<?>) field).isRequired()
                || ((AppSpinner<?>) field).getVisibility() != android.view.View.VISIBLE || field.getValue() != null;
        field.setError(ok ? null : mView.getViewContext().getString(R.string.support_form_required_field_error));
        return ok;
    }

    @Override
    public void submit() {
        // form is null until the first onStart, so an earlier submit does nothing.
        if (sending || form == null) {
            return;
        }
        // The checks are joined with &=, so each one runs and every failing field is marked on one
        // tap.
        boolean valid = form.validate();
        valid &= checkChoice(mView.getCategories());
        valid &= checkChoice(mView.getSubCategories());
        valid &= checkChoice(mView.getServices());
        valid &= checkChoice(mView.getBillingAccounts());
        valid &= checkChoice(mView.getBillingDates());
        valid &= checkChoice(mView.getBillItems());
        if (!valid) {
            return;
        }
        SupportFormCategoryResponse.FormCategory category = (SupportFormCategoryResponse.FormCategory) mView.getCategories().getValue();
        IService service = (IService) mView.getServices().getValue();
        BillingAccount account = (BillingAccount) mView.getBillingAccounts().getValue();
        BillingDateResponse billDate = (BillingDateResponse) mView.getBillingDates().getValue();
        BillingItemResponse.BillItem billItem = (BillingItemResponse.BillItem) mView.getBillItems().getValue();
        // Billing ids are sent only for the billing-complaint category; for any other category
        // they are null even if the billing spinners hold values.
        boolean billing = category != null && BILLING_COMPLAINT.equals(category.getId());
        Attachment attachment = mView.getAttachment();
        // The ticket takes the category and sub-category, the service id, the text and e-mail, the
        // phone (null when hidden), the three billing ids and the attachment, in that order.
        NewSupportTicket ticket = new NewSupportTicket(category == null ? null : category.getId(),
                (String) mView.getSubCategories().getValue(), service == null ? null : service.getId(),
                mView.getTicketSubmitAction().getValue(), mView.getSubmitAction().getValue(),
                isPhoneNumberHidden() ? null : mView.getCancelAction().getValue(),
                billing && account != null ? account.getId() : null, billing && billDate != null ? billDate.getId() : null,
                billing && billItem != null ? billItem.getId() : null, attachment);
        sending = true;
        // The attachment field shows 50 while the request runs, 100 on success and 0 on failure.
        mView.getAttachmentField().setProgress(50);
        mCompositeDisposable.add(repository.createTicket(ticket)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(created -> {
                    sending = false;
                    mView.getAttachmentField().setProgress(100);
                    analytics.track("support_form_submitted");
                    // The ticket list observes NewSupportTicket on this bus and shows its
                    // refreshing state when this post arrives.
                    eventBus.post(created);
                    mRouter.openTicketCreated(created.getNumber());
                }, this::handleTicketError));
    }

    @Override
    public void handleError(Throwable throwable) {
        // Shared by the initial load and the three billing loads, so any of them clears the
        // loading flag and shows the load-error toast.
        loading = false;
        Logger.error(throwable);
        mView.clearFields();
        showMessage(R.string.support_form_load_error);
    }

    @Override
    public void handleTicketError(Throwable throwable) {
        // Clearing the flag lets the customer try the submit again.
        sending = false;
        Logger.error(throwable);
        mView.getAttachmentField().setProgress(0);
        showMessage(R.string.support_form_ticket_error);
    }

    private void showMessage(int text) {
        // The toast is skipped when the view has no context.
        if (mView.getViewContext() != null) {
            Toast.makeText(mView.getViewContext(), text, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void pickAttachment(Fragment fragment) {
        mRouter.pickAttachment(fragment);
    }

    @Override
    public void openAttachment(Uri attachmentUri, String mimeType) {
        mRouter.navigateToUri(attachmentUri, mimeType);
    }

    @Override
    public void attachFile(Uri uri, String mimeType) {
        // The picked file goes straight to openAttachment, which asks the system to open it in a
        // viewer app.
        openAttachment(uri, mimeType);
    }

    @Override
    public void clearAttachment() {
    }

    @Override
    public void onCategorySelected(String category) {
        // Only the billing-complaint category starts the billing chain; other categories load
        // nothing.
        if (BILLING_COMPLAINT.equals(category)) {
            loadBillingAccounts();
        }
    }

    @Override
    public IHelpAndSupportSettings getHelpAndSupportSettings() {
        return settings;
    }

    @Override
    public IHelpAndSupportSettings getSettings() {
        return settings;
    }

    @Override
    public boolean isPhoneNumberHidden() {
        return settings.supportFormTicket().isPhoneNumberHidden();
    }

    @Override
    public boolean isServiceRequired() {
        return settings.supportFormTicket().isServiceRequired();
    }

    @Override
    public int getMaxQuestionLength() {
        return settings.supportFormTicket().getMaxQuestionLength();
    }

    @Override
    public NetworkErrorComposer<Boolean> getLoadingStatus() {
        // Like the dates, items and profile composers, this one is built with no action.
        return NetworkErrorComposerFactory.create(mView.getViewContext(), null, Schedulers.io(), null);
    }

    @Override
    public void bindView(SupportFormFragment view) {
        // Replaces the view that every later call reaches through mView.
        mView = view;
    }

    @Override
    public NetworkErrorComposer<SupportFormCategoryResponse> getCategoriesStream() {
        // Built with reload as its action, which runs loadData again.
        return NetworkErrorComposerFactory.create(mView.getViewContext(), this::reload, Schedulers.io(), null);
    }

    @Override
    public NetworkErrorComposer<BillingAccounts> getBillingAccountsStream() {
        return NetworkErrorComposerFactory.create(mView.getViewContext(), this::loadBillingAccounts, Schedulers.io(), null);
    }

    @Override
    public NetworkErrorComposer<List<BillingDateResponse>> getBillingDatesStream() {
        return NetworkErrorComposerFactory.create(mView.getViewContext(), null, Schedulers.io(), null);
    }

    @Override
    public NetworkErrorComposer<BillingItemResponse> getBillingItems() {
        return NetworkErrorComposerFactory.create(mView.getViewContext(), null, Schedulers.io(), null);
    }

    @Override
    public NetworkErrorComposer<StreamData<IProfile>> getProfileEvents() {
        return NetworkErrorComposerFactory.create(mView.getViewContext(), null, Schedulers.io(), null);
    }

    @Override
    public void reload() {
        loadData();
    }

    @Override
    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    @Override
    public boolean isRefreshing() {
        return sending;
    }
}
