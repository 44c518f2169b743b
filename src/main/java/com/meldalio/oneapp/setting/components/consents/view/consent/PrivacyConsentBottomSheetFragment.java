/*
 * Shows privacy consents in a bottom sheet, one checkbox row per consent, taken from a consent
 * array passed in the fragment arguments. initPresenter injects the fragment and hands it and that
 * list to the screen builder. onConsentsLoaded keeps a copy of the list in the consents field,
 * which acceptAll later uses for its analytics counts. The CMS flag for the third consent version
 * decides the button labels, which button acts as continue, and whether mandatory rows are locked.
 * The static methods are handed the fragment or a checkbox explicitly; they forward actions to the
 * presenter and send analytics events marked as first onboarding.
 */
package com.meldalio.oneapp.setting.components.consents.view.consent;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import butterknife.BindView;

import com.meldalio.oneapp.core.utils.Pair;
import com.meldalio.oneapp.core.widgets.AppButton;
import com.meldalio.oneapp.core.widgets.SubmitButton;
import com.meldalio.oneapp.core.widgets.compoundbutton.AppCheckbox;
import com.meldalio.oneapp.setting.api.model.Consent;
import com.meldalio.oneapp.setting.components.consents.view.BaseConsentBottomSheetFragment;

import java.util.ArrayList;
import java.util.List;

import app.core.AnalyticsEvent;
import app.core.AnalyticsTracker;
import com.meldalio.oneapp.setting.api.model.BaseConsent;
import app.core.CheckboxController;
import app.core.ConsentComponent;
import app.core.ConsentScreenBuilder;
import app.core.ConsentType;
import app.core.ErrorDialog;
import app.core.PrivacyConsentBottomSheetCheckboxClickListener;
import app.core.PrivacyConsentBottomSheetClickListener;
import app.core.PrivacyConsentBottomSheetConsentClickListener;
import app.core.PrivacyConsentBottomSheetConsentSaveClickListener;
import app.core.PrivacyConsentBottomSheetDismissRunnable;
import app.core.PrivacyConsentCheckedListener;
import app.core.ResourceIds;
import app.core.ServiceLocator;
import app.core.StringUtils;

public class PrivacyConsentBottomSheetFragment extends BaseConsentBottomSheetFragment {
    /**
     * Argument key for the consent array, prefixed with the fully qualified class name so it reads
     * "...PrivacyConsentBottomSheetFragment.ParamConsents".
     */
    public static final String CONSENTS_PARAM = PrivacyConsentBottomSheetFragment.class.getName() + ".ParamConsents";
    @BindView
    public SubmitButton mAcceptSelectedButton;
    /**
     * Filled by onConsentsLoaded with clear plus addAll, so this list instance stays the same;
     * acceptAll reads it for its consent counts.
     */
    public List<Consent> consents = new ArrayList<>();

    @Override
    public final CharSequence getTitleText() {
        return this.mLanguageService.getText(ResourceIds.string.privacy_consent_bottom_sheet_title, new Object[0]);
    }

    @Override
    public final CharSequence getDescriptionText() {
        return this.mLanguageService.getText(ResourceIds.string.privacy_consent_bottom_sheet_description, new Object[0]);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(ResourceIds.layout.fragment_privacy_consent_bottom_sheet, viewGroup, false);
    }

    /**
     * The third consent version turns mContinue into "accept all" and shows the accept-selected
     * button. Otherwise mContinue keeps the plain continue label and its click handling, and the
     * second button is gone.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        if (this.mSettingCmsSettingsProvider.getSettingSettings().isConsentThirdVersionEnabled()) {
            this.mContinue.setLabel(this.mLanguageService.getText(ResourceIds.string.privacy_consent_accept_all, new Object[0]));
            this.mContinue.setOnClickListener(new PrivacyConsentBottomSheetClickListener(this));
            this.mAcceptSelectedButton.setVisibility(View.VISIBLE);
            return;
        }
        this.mContinue.setLabel(this.mLanguageService.getText(ResourceIds.string.privacy_consent_continue, new Object[0]));
        this.mAcceptSelectedButton.setVisibility(View.GONE);
    }

    @Override
    public final ConsentType getConsentPresenter() {
        return ConsentType.PRIVACY;
    }

    public final void setAcceptListener(View.OnClickListener onClickListener) {
    }

    /**
     * True only when arguments exist and hold IS_ONBOARDING set to true; a missing bundle or
     * missing flag gives false.
     */
    @Override
    public final boolean isAcceptAllEnabled() {
        if (getArguments() == null) {
            return false;
        }
        return getArguments().getBoolean("IS_ONBOARDING", false);
    }

    @Override
    public final Pair<CheckboxController, View> createCheckboxRow(Consent consent, Boolean showDivider) {
        String title;
        // Inflated with no parent; the returned pair carries the root view so the caller can
        // attach it.
        View view = LayoutInflater.from(getViewContext()).inflate(ResourceIds.layout.item_privacy_consent_bottom_sheet, null, false);
        AppCheckbox appCheckbox = (AppCheckbox) view.findViewById(ResourceIds.id.consent_checkbox);
        TextView titleView = (TextView) view.findViewById(ResourceIds.id.consent_bottom_sheet_title);
        TextView agreeTextView = (TextView) view.findViewById(ResourceIds.id.consent_bottom_sheet_text);
        AppButton documentButton = (AppButton) view.findViewById(ResourceIds.id.consent_document_button);
        View row = view.findViewById(ResourceIds.id.consent_bottom_sheet_row);
        View divider = view.findViewById(ResourceIds.id.consent_divider);
        AppButton moreButton = (AppButton) view.findViewById(ResourceIds.id.consent_bottom_sheet_more_button);
        divider.setVisibility(showDivider.booleanValue() ? View.VISIBLE : View.GONE);
        // The flag is read once here and reused, so the title, subtitle and mandatory locking
        // below all follow the same setting.
        boolean isConsentThirdVersionEnabled = this.mSettingCmsSettingsProvider.getSettingSettings().isConsentThirdVersionEnabled();
        if (isConsentThirdVersionEnabled) {
            title = consent.getName();
        } else if (consent.getAgreeText() == null || consent.getAgreeText().isEmpty()) {
            title = "";
        } else {
            title = consent.getAgreeText();
        }
        // The third version shows the agree text under the name. Otherwise the subtitle is a
        // localized mandatory or optional label; for example, a mandatory consent with agree text
        // "X" gets title "X" and the mandatory label below it.
        String agreeText = isConsentThirdVersionEnabled ? consent.getAgreeText() : "";
        if (!isConsentThirdVersionEnabled) {
            agreeText = this.mLanguageService.getText(consent.getMandatory() ? ResourceIds.string.privacy_consent_mandatory : ResourceIds.string.privacy_consent_optional, new Object[0]).toString();
        }
        // The stored value is applied before the listener is added on the next line, so that
        // listener is not in the list while this initial state is set.
        appCheckbox.setChecked(consent.getValue());
        appCheckbox.checkedListeners.add(new PrivacyConsentCheckedListener(this, consent));
        titleView.setText(title);
        if (StringUtils.isEmpty(agreeText)) {
            agreeTextView.setVisibility(View.GONE);
        } else {
            agreeTextView.setVisibility(View.VISIBLE);
            agreeTextView.setText(agreeText);
        }
        moreButton.setOnClickListener(new PrivacyConsentBottomSheetConsentClickListener(this, consent));
        row.setOnClickListener(new PrivacyConsentBottomSheetCheckboxClickListener(appCheckbox));
        // In the third version a mandatory row is forced to checked, dimmed to half opacity and
        // made non-interactive.
        if (isConsentThirdVersionEnabled && consent.getMandatory()) {
            appCheckbox.setAlpha(0.5f);
            appCheckbox.setChecked(true);
            appCheckbox.setEnabled(false);
            appCheckbox.setClickable(false);
            // This comes after the row's setOnClickListener, because setting a click listener
            // makes an Android view clickable again.
            row.setClickable(false);
        }
        // This is only the first pass at visibility; the layout listener below may hide the button
        // again once the text's line count is known.
        documentButton.setVisibility(consent.getUrl() != null ? View.VISIBLE : View.GONE);
        if (consent.getUrl() != null) {
            documentButton.setText(this.mLanguageService.getText(ResourceIds.string.privacy_consent_read_document, consent.getName()));
            documentButton.setOnClickListener(new PrivacyConsentBottomSheetConsentSaveClickListener(this, consent));
        }
        // Long texts are cut to three lines and get a "more" button instead of the document button.
        agreeTextView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public final void onGlobalLayout() {
                boolean showDocumentButton = true;
                // The listener removes itself on its first call, so it runs once and does not
                // re-evaluate after setMaxLines(3) changes the layout.
                agreeTextView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Text longer than six lines is cut to three with an ellipsis: 5 lines stay whole,
                // 7 lines show 3 lines plus "...".
                boolean truncated = agreeTextView.getLineCount() > 6;
                if (truncated) {
                    agreeTextView.setMaxLines(3);
                    agreeTextView.setEllipsize(TextUtils.TruncateAt.END);
                }
                moreButton.setVisibility(truncated ? View.VISIBLE : View.GONE);
                AppButton button = documentButton;
                // The document button stays visible only when the text was not cut and the consent
                // has a URL; a cut text shows the more button instead.
                if (truncated || consent.getUrl() == null) {
                    showDocumentButton = false;
                }
                button.setVisibility(showDocumentButton ? View.VISIBLE : View.GONE);
            }
        });
        // The checkbox is returned as the row's controller together with the inflated root view.
        return new Pair<>(appCheckbox, view);
    }

    /**
     * Injects the fragment through the component, then gives the screen builder this fragment and
     * the consents read from the arguments.
     */
    @Override
    public void initPresenter() {
        ((ConsentComponent) ServiceLocator.getComponent()).injectBottomSheet(this);
        ((ConsentScreenBuilder) this.mSettingBuilder).setUpBottomSheet(this, getConsents());
    }

    /**
     * Builds a new list on each call and returns an empty one when there are no arguments. Every
     * stored BaseConsent is cast to Consent, so the array must hold Consent instances.
     */
    private List<Consent> getConsents() {
        List<Consent> arrayList = new ArrayList<>();
        if (getArguments() == null) {
            return arrayList;
        }
        BaseConsent[] items = (BaseConsent[]) getArguments().getSerializable(CONSENTS_PARAM);
        for (BaseConsent item : items) {
            arrayList.add((Consent) item);
        }
        return arrayList;
    }

    @Override
    public void logScreenName() {
        super.logScreenName();
        List<Consent> consents = getConsents();
        for (int i = 0; i < consents.size(); i++) {
            consents.get(i).getId();
        }
    }

    @Override
    public final String getConsentScreenName() {
        return "privacy";
    }

    /**
     * Closes the host activity when the fragment is attached; when it is detached, nothing
     * happens.
     */
    @Override
    public void finish() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Sends the consent_summary_screen event with the totals; for example, 4 consents of which 1
     * is mandatory give nr_of_consents 4 and nr_of_mandatory_consents 1.
     */
    @Override
    public final void onConsentsLoaded(List<Consent> list) {
        this.consents.clear();
        this.consents.addAll(list);
        AnalyticsTracker analyticsTracker = this.mLazyLoadAnalyticsUtil.get();
        AnalyticsEvent event = AnalyticsEvent.create();
        event.params.put("first_onboarding", "yes");
        Integer valueOf = Integer.valueOf(list.size());
        event.params.put("nr_of_consents", valueOf);
        valueOf = Integer.valueOf(countMandatory(list));
        event.params.put("nr_of_mandatory_consents", valueOf);
        analyticsTracker.trackEvent("Onboarding", "consent_summary_screen", event);
    }

    /**
     * Counts the consents whose getMandatory is true; an empty list gives 0.
     */
    private static int countMandatory(List<Consent> list) {
        int i = 0;
        for (Consent mandatory : list) {
            if (mandatory.getMandatory()) {
                i++;
            }
        }
        return i;
    }

    /**
     * In the third version mContinue means accept all (see onViewCreated), so the accept-selected
     * button is the one that acts as continue.
     */
    @Override
    public final ErrorDialog getContinueButton() {
        if (this.mSettingCmsSettingsProvider.getSettingSettings().isConsentThirdVersionEnabled()) {
            return this.mAcceptSelectedButton;
        }
        return this.mContinue;
    }

    /**
     * Returns the accept-selected button regardless of the consent version.
     */
    @Override
    public final ErrorDialog getBottomButton() {
        return this.mAcceptSelectedButton;
    }

    /**
     * Puts mContinue into progress and sends consent_accept_all with counts from the consents
     * field, so the counts reflect the last onConsentsLoaded call. It then checks the checkbox in
     * every row and dismisses 500 ms later.
     */
    public static void acceptAll(PrivacyConsentBottomSheetFragment privacyConsentBottomSheetFragment) {
        privacyConsentBottomSheetFragment.mContinue.setProgress(1);
        AnalyticsTracker analyticsTracker = privacyConsentBottomSheetFragment.mLazyLoadAnalyticsUtil.get();
        AnalyticsEvent event = AnalyticsEvent.create();
        event.params.put("first_onboarding", "yes");
        Integer valueOf = Integer.valueOf(privacyConsentBottomSheetFragment.consents.size());
        event.params.put("nr_of_consents", valueOf);
        valueOf = Integer.valueOf(countMandatory(privacyConsentBottomSheetFragment.consents));
        event.params.put("nr_of_mandatory_consents", valueOf);
        analyticsTracker.trackEvent("Onboarding", "consent_accept_all", event);
        // Each child of mCheckboxContainer is expected to contain a consent_checkbox view, as rows
        // from createCheckboxRow do.
        for (int i = 0; i < privacyConsentBottomSheetFragment.mCheckboxContainer.getChildCount(); i++) {
            ((AppCheckbox) privacyConsentBottomSheetFragment.mCheckboxContainer.getChildAt(i).findViewById(ResourceIds.id.consent_checkbox)).setChecked(true);
        }
        // The no-argument Handler posts to the looper of the calling thread.
        new Handler().postDelayed(new PrivacyConsentBottomSheetDismissRunnable(privacyConsentBottomSheetFragment), 500L);
    }

    /**
     * Reports a single checkbox change for the given consent to the presenter.
     */
    public static void onConsentChanged(PrivacyConsentBottomSheetFragment privacyConsentBottomSheetFragment, Consent consent, boolean checked) {
        privacyConsentBottomSheetFragment.mPresenter.onConsentChecked(consent, checked);
    }

    public static void toggleCheckbox(AppCheckbox appCheckbox) {
        appCheckbox.toggleChecked();
    }

    @Override
    public final void onEmptyStateShown() {
    }

    /**
     * Sends two events: consent_document_view with the consent name as label, then
     * consent_document_clicked under the presenter's analytics category with label,
     * first_onboarding "yes" and consent_id. Only after both does it ask the presenter to open the
     * consent URL.
     */
    public static void onConsentDocumentClicked(PrivacyConsentBottomSheetFragment privacyConsentBottomSheetFragment, Consent consent) {
        String action = "consent_document_view";
        AnalyticsTracker analyticsTracker = privacyConsentBottomSheetFragment.mLazyLoadAnalyticsUtil.get();
        AnalyticsEvent event = AnalyticsEvent.create();
        Object name = consent.getName();
        event.params.put("label", name);
        analyticsTracker.track(action, event);
        action = "consent_document_clicked";
        AnalyticsEvent analyticsEvent = new AnalyticsEvent();
        name = consent.getName();
        analyticsEvent.params.put("label", name);
        analyticsEvent.params.put("first_onboarding", "yes");
        name = consent.getId();
        analyticsEvent.params.put("consent_id", name);
        privacyConsentBottomSheetFragment.mLazyLoadAnalyticsUtil.get().trackEvent(privacyConsentBottomSheetFragment.mPresenter.getAnalyticsCategory(), action, analyticsEvent);
        privacyConsentBottomSheetFragment.mPresenter.openDocument(consent.getUrl());
    }

    /**
     * Passes the onboarding flag from the arguments to the presenter, or false when the fragment
     * has no arguments.
     */
    public static void onConsentClicked(PrivacyConsentBottomSheetFragment privacyConsentBottomSheetFragment, Consent consent) {
        privacyConsentBottomSheetFragment.mPresenter.openConsentDetails(consent, privacyConsentBottomSheetFragment.getArguments() != null ? privacyConsentBottomSheetFragment.getArguments().getBoolean("IS_ONBOARDING", false) : false);
    }

    /**
     * Leaves the skip decision to the presenter.
     */
    public static void onSkip(PrivacyConsentBottomSheetFragment privacyConsentBottomSheetFragment) {
        privacyConsentBottomSheetFragment.mPresenter.skip();
    }
}
