/*
 * Holds one page's consents and the user's unsaved ticks in valueOverrides, keyed by consent.
 * subscribe rebuilds the checkbox rows and clears the overrides; each tick either records or
 * cancels an override; the continue-style callbacks all funnel into onSaveClicked. A save resolves
 * the profile id through the shared ConsentModelStream, sends only the overridden consents, and on
 * success copies the stored values back onto the page's Consent objects. The form is created once
 * per presenter and its valid submits drive the save.
 */
package app.core;

import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.setting.api.model.BaseConsent;
import com.meldalio.oneapp.setting.api.model.Consent;
import com.meldalio.oneapp.setting.components.consentsettings.ConsentSettingsRouter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * One page of consents: shows each consent as a checkbox row, keeps the user's changes until they
 * are saved (the form's submit, or accept all), then saves the changed consents of the profile
 * through ConsentApi; cancel or a change of page drops unsaved changes.
 */
public class ConsentsPresenterImpl extends BasePresenter<ConsentsContract.ConsentsScreen, ConsentSettingsRouter, Object>
        implements ConsentsContract.ConsentsPresenter {

    /**
     * A copy of the given list, but its Consent elements are the caller's objects, so values set
     * after a save change them for the caller too.
     */
    private final List<Consent> consents;
    private final ConsentApi consentApi;
    private final ConsentModelStream consentModelStream;
    private final AddonsRepository profileRepository;
    private final Runnable logOut;
    /** The user's unsaved values, by consent. */
    private final Map<Consent, Boolean> valueOverrides = new LinkedHashMap<>();
    private ConsentForm form;
    /**
     * The in-flight save, if any; a new save disposes it so only the latest result updates the
     * page.
     */
    private Disposable saving;
    /**
     * Limits the automatic subscribe to the first onStart, so returning to the page keeps unsaved
     * ticks.
     */
    private boolean shown;

    public ConsentsPresenterImpl(ConsentsContract.ConsentsScreen view, ConsentSettingsRouter router, List<Consent> consents,
            ConsentApi consentApi, ConsentModelStream consentModelStream, AddonsRepository profileRepository, Runnable logOut) {
        super(view, router, null);
        this.consents = new ArrayList<>(consents);
        this.consentApi = consentApi;
        this.consentModelStream = consentModelStream;
        this.profileRepository = profileRepository;
        this.logOut = logOut;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!shown) {
            shown = true;
            subscribe();
        }
    }

    /** Shows the consents as last saved; the page keeps one form, whose submit saves. */
    @Override
    public void subscribe() {
        valueOverrides.clear();
        mView.clearCheckboxes();
        if (form == null) {
            form = ConsentForm.create(false);
            // Added once because the form is created once; invalid submits are dropped and never
            // reach onSaveClicked.
            mCompositeDisposable.add(form.observeSubmit().filter(valid -> valid).subscribe(valid -> onSaveClicked()));
            if (mView instanceof BottomSheetFragment) {
                // A sheet submits by its own continue button; a page's host attaches its button.
                form.setSubmitButton(mView.getContinueButton());
            }
        }
        for (int i = 0; i < consents.size(); i++) {
            // The flag is true for all but the last row: with three consents the calls pass true,
            // true, false.
            form.addField(mView.addCheckbox(consents.get(i), i < consents.size() - 1));
        }
        mView.updateEmptyState(consents.isEmpty());
        if (consents.isEmpty()) {
            mView.onEmptyStateShown();
        }
        mView.onConsentsLoaded(consents);
    }

    @Override
    public ConsentForm getForm() {
        return form;
    }

    @Override
    public ConsentForm getConsentDialogs() {
        return form;
    }

    @Override
    public void reset() {
        // With no overrides the rows already show the saved values, so the rebuild is skipped.
        if (!valueOverrides.isEmpty()) {
            subscribe();
        }
    }

    @Override
    public void resetConsents() {
        reset();
    }

    @Override
    public boolean isDimmed() {
        return !consents.isEmpty();
    }

    @Override
    public boolean hasPendingChanges() {
        return !valueOverrides.isEmpty();
    }

    @Override
    public boolean hasNoConsents() {
        return consents.isEmpty();
    }

    @Override
    public void onConsentChecked(Consent consent, boolean checked) {
        // An override only exists while the tick differs from the saved value: a consent saved as
        // true and unticked records false, and ticking it again removes the entry, so
        // hasPendingChanges turns false.
        if (consent.getValue() == checked) {
            valueOverrides.remove(consent);
        } else {
            valueOverrides.put(consent, checked);
        }
    }

    @Override
    public void onConsentChanged(Consent consent, boolean isChecked) {
        onConsentChecked(consent, isChecked);
    }

    @Override
    public void onConsentToggled(Consent consent, boolean toggled) {
        onConsentChecked(consent, toggled);
    }

    /** Saves the changed consents; with none changed there is nothing to send. */
    @Override
    public void onSaveClicked() {
        if (valueOverrides.isEmpty()) {
            // Nothing changed: the form is told the submit succeeded without any request.
            form.onSubmitSuccess();
            mView.onSubmitFinished();
            return;
        }
        // Snapshot, so ticks made while the request runs do not alter what is sent.
        Map<Consent, Boolean> changes = new LinkedHashMap<>(valueOverrides);
        mView.showLoadingState();
        mView.disableCheckboxes();
        if (saving != null) {
            saving.dispose();
        }
        saving = consentModelStream.profileId(profileRepository)
                .flatMap(profileId -> consentApi.updateConsents(profileId, changed(changes, profileId)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onConsentsReceived, this::onError);
        mCompositeDisposable.add(saving);
    }

    private static List<BaseConsent> changed(Map<Consent, Boolean> changes, String profileId) {
        List<BaseConsent> changed = new ArrayList<>();
        for (Map.Entry<Consent, Boolean> entry : changes.entrySet()) {
            Consent consent = entry.getKey();
            // Each change becomes a BaseConsent with the new value, the consent's type, version
            // and group data, the resolved profile id and the consent's id.
            changed.add(new BaseConsent(entry.getValue(), consent.getConsentTypeVersion(),
                    consent.getConsentTypeCharacteristicsVersion(), consent.getConsentTypeId(), profileId, consent.getId(),
                    consent.getConsentGroup()));
        }
        return changed;
    }

    /** The saved consents as the backend stores them: their values become the shown ones. */
    @Override
    public void onConsentsReceived(List<BaseConsent> saved) {
        for (BaseConsent stored : saved) {
            for (Consent consent : consents) {
                // Matched by id; a saved entry with no matching id, or a page consent with a null
                // id, changes nothing, yet all overrides are cleared below.
                if (consent.getId() != null && consent.getId().equals(stored.getId())) {
                    consent.setValue(stored.getValue());
                }
            }
        }
        valueOverrides.clear();
        form.onSubmitSuccess();
        mView.enableCheckboxes();
        mView.hideLoadingState();
        mView.onSubmitFinished();
    }

    @Override
    public void onError(Throwable throwable) {
        // valueOverrides is left as it was, so the same changes are sent again on the next save.
        form.onSubmitError();
        mView.enableCheckboxes();
        mView.hideLoadingState();
        mView.showErrorMessage();
    }

    @Override
    public void onStreamError(Throwable throwable) {
        onError(throwable);
    }

    @Override
    public void onNextClicked() {
        onSaveClicked();
    }

    @Override
    public void onNext() {
        onSaveClicked();
    }

    @Override
    public void onContinue() {
        onSaveClicked();
    }

    /** Accept all: the consents the sheet has just checked are saved. */
    @Override
    public void skip() {
        onSaveClicked();
    }

    /** Cancel: the page shows its consents as last saved. */
    @Override
    public void onNextPressed() {
        subscribe();
    }

    @Override
    public void logOut() {
        // The session ends before the view finishes.
        logOut.run();
        mView.finish();
    }

    @Override
    public void onMessage(CharSequence message) {
        mView.showErrorMessage();
    }

    @Override
    public void showConsents(List<Consent> shownConsents) {
        // The list is replaced in place since the field is final; subscribe then redraws the rows
        // and drops any overrides.
        consents.clear();
        consents.addAll(shownConsents);
        subscribe();
    }

    @Override
    public boolean isOnboarding() {
        return false;
    }

    @Override
    public void release() {
        mCompositeDisposable.clear();
    }

    @Override
    public Flowable<List<BaseConsent>> observeConsents() {
        // Emits one snapshot of the page's consents with their saved values, without the unsaved
        // ticks.
        return Flowable.just(new ArrayList<BaseConsent>(consents));
    }

    @Override
    public Flowable<StreamData<List<Consent2>>> getConsentStream() {
        // Always emits a single empty list.
        return Flowable.just(StreamData.just(new ArrayList<Consent2>()));
    }

    @Override
    public String getTitle() {
        // A view with no title text gives null rather than a string.
        return mView.getTitleText() == null ? null : mView.getTitleText().toString();
    }

    @Override
    public String getScreenName() {
        return mView.getScreenName();
    }

    @Override
    public String getAnalyticsCategory() {
        return mView.getScreenName();
    }

    @Override
    public void openDocument(String url) {
        mRouter.openDocument(url);
    }

    @Override
    public void openConsentDetails(Consent consent, boolean onboarding) {
        // Opens the consent's URL through the router whatever the onboarding flag says.
        mRouter.openDocument(consent.getUrl());
    }
}
