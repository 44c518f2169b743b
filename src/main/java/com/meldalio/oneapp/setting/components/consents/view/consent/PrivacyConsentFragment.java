/*
 * Lists privacy consents on a settings screen, one checkbox row per consent, built from a Consent
 * array that the arguments must supply. "Extended" mode, meaning the simplified or third consent
 * version is enabled in the CMS settings, shows the agree text and locks mandatory rows unless
 * skipping mandatory consents is allowed. Outside extended mode, mandatory consents get a
 * localized mandatory description instead. Taps on locked rows lead to a persistent notice
 * snackbar. The static methods forward actions to the presenter and mark analytics as not first
 * onboarding.
 */
package com.meldalio.oneapp.setting.components.consents.view.consent;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.meldalio.oneapp.settinginterface.cms.ISettingCmsSettingsProvider;
import com.meldalio.oneapp.core.utils.Pair;
import com.meldalio.oneapp.core.widgets.AppButton;
import com.meldalio.oneapp.core.widgets.compoundbutton.AppCheckbox;
import com.meldalio.oneapp.core.widgets.snackbar.AppSnackbar;
import com.meldalio.oneapp.setting.api.model.Consent;
import com.meldalio.oneapp.setting.components.consents.view.BaseConsentFragment;
import com.meldalio.oneapp.setting.components.hgwconsent.HgwItemFragment;

import java.util.Arrays;

import app.core.AnalyticsEvent;
import app.core.AnalyticsTracker;
import app.core.CheckboxController;
import app.core.ConsentComponent;
import app.core.ConsentScreenBuilder;
import app.core.PrivacyConsentCheckboxClickListener;
import app.core.PrivacyConsentCheckboxListener;
import app.core.PrivacyConsentClickListener;
import app.core.PrivacyConsentConsentCheckedListener;
import app.core.PrivacyConsentConsentClickListener;
import app.core.PrivacyConsentConsentSaveClickListener;
import app.core.ResourceIds;
import app.core.ServiceLocator;
import app.core.StringUtils;

import javax.inject.Inject;

public class PrivacyConsentFragment extends BaseConsentFragment {
    @Inject
    public AnalyticsTracker mAnalyticsUtil;
    @BindView
    public TextView mBottomDescription;
    @Inject
    public ISettingCmsSettingsProvider mSettingCmsSettingsProvider;
    /**
     * Holds the HgwItemFragment views added by onEmptyStateShown.
     */
    @BindView
    FrameLayout hgwItemContainer;

    @Override
    public final String getConsentScreenName() {
        return "privacy";
    }

    /**
     * Injection runs first, then the builder gets the consents. The bundle must hold a Consent
     * array under "ConsentsParam", wrapped by Arrays.asList as a fixed-size list; without
     * arguments the call throws.
     */
    @Override
    public void initPresenter() {
        ((ConsentComponent) ServiceLocator.getComponent()).injectFragment(this);
        Bundle arguments = getArguments();
        if (arguments != null) {
            ((ConsentScreenBuilder) this.mSettingBuilder).setUpFragment(this, Arrays.asList((Consent[]) arguments.getSerializable("ConsentsParam")));
            return;
        }
        throw new IllegalStateException("Settings consent fragment need consent param.");
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
    }

    @Override
    public final CharSequence getTitleText() {
        return this.mLanguageService.getText(ResourceIds.string.privacy_consent_title, new Object[0]);
    }

    @Override
    public final Pair<CheckboxController, View> createCheckboxRow(Consent consent, Boolean showDivider) {
        boolean showSpacer = true;
        View view = LayoutInflater.from(getViewContext()).inflate(ResourceIds.layout.item_privacy_consent, null, false);
        TextView descriptionView = (TextView) view.findViewById(ResourceIds.id.consent_description);
        TextView nameView = (TextView) view.findViewById(ResourceIds.id.consent_name);
        View row = view.findViewById(ResourceIds.id.consent_row);
        AppButton moreButton = (AppButton) view.findViewById(ResourceIds.id.consent_more_button);
        String description;
        // The description set here is replaced further down, where descriptionView is set again
        // from agreeText.
        if (this.mSettingCmsSettingsProvider.getSettingSettings().isSimplifiedConsentEnabled() || this.mSettingCmsSettingsProvider.getSettingSettings().isConsentThirdVersionEnabled()) {
            description = consent.getDescription();
            if (StringUtils.isEmpty(description)) {
                descriptionView.setVisibility(View.GONE);
            } else {
                descriptionView.setVisibility(View.VISIBLE);
                descriptionView.setText(description);
            }
        }
        AppCheckbox appCheckbox = (AppCheckbox) view.findViewById(ResourceIds.id.consent_checkbox);
        // The same variable is reused, now for the consent name; an empty name hides the name
        // view.
        description = consent.getName();
        if (StringUtils.isEmpty(description)) {
            nameView.setVisibility(View.GONE);
        } else {
            nameView.setVisibility(View.VISIBLE);
            nameView.setText(description);
        }
        AppButton documentButton = (AppButton) view.findViewById(ResourceIds.id.consent_document_button);
        view.findViewById(ResourceIds.id.consent_divider).setVisibility(showDivider.booleanValue() ? View.VISIBLE : View.GONE);
        boolean extendedConsentEnabled = this.mSettingCmsSettingsProvider.getSettingSettings().isSimplifiedConsentEnabled() || this.mSettingCmsSettingsProvider.getSettingSettings().isConsentThirdVersionEnabled();
        description = extendedConsentEnabled ? consent.getAgreeText() : "";
        // Used only outside extended mode: an optional consent shows its own description, and a
        // mandatory one shows the localized mandatory description formatted with the consent name.
        String fallbackText = !extendedConsentEnabled ? (!consent.getMandatory() ? consent.getDescription() : this.mLanguageService.getText(ResourceIds.string.privacy_consent_mandatory_description, consent.getName()).toString()) : "";
        appCheckbox.setChecked(consent.getValue());
        // A row stays interactive when skipping mandatory consents is allowed or when it is not an
        // extended-mode mandatory consent. For example, an extended-mode mandatory consent with
        // skipping disallowed takes the locked branch, while the same consent outside extended
        // mode stays interactive.
        if (this.mSettingCmsSettingsProvider.getSettingSettings().isSkippingMandatoryConsentsAllowed() || !((this.mSettingCmsSettingsProvider.getSettingSettings().isSimplifiedConsentEnabled() || this.mSettingCmsSettingsProvider.getSettingSettings().isConsentThirdVersionEnabled()) && consent.getMandatory())) {
            row.setOnClickListener(new PrivacyConsentCheckboxClickListener(appCheckbox));
            appCheckbox.checkedListeners.add(new PrivacyConsentConsentCheckedListener(this, consent));
        } else {
            // The locked row is forced to checked, dimmed and disabled. Its later
            // setOnClickListener makes the row clickable again, so taps still reach
            // PrivacyConsentClickListener.
            appCheckbox.setAlpha(0.5f);
            appCheckbox.setChecked(true);
            appCheckbox.setEnabled(false);
            row.setClickable(false);
            appCheckbox.checkedListeners.add(new PrivacyConsentCheckboxListener(this, appCheckbox));
            row.setOnClickListener(new PrivacyConsentClickListener(this));
        }
        // Extended mode shows the agree text, otherwise the fallback text; either way an empty
        // result hides the description view.
        String agreeText = extendedConsentEnabled ? description : fallbackText;
        if (StringUtils.isEmpty(agreeText)) {
            descriptionView.setVisibility(View.GONE);
        } else {
            descriptionView.setVisibility(View.VISIBLE);
            descriptionView.setText(agreeText);
        }
        moreButton.setOnClickListener(new PrivacyConsentConsentSaveClickListener(this, consent));
        documentButton.setVisibility(consent.getUrl() != null ? View.VISIBLE : View.GONE);
        // The spacer shows only when a divider is shown and the consent has no URL; for example, a
        // divider with a null URL makes it visible.
        if (!showDivider.booleanValue() || consent.getUrl() != null) {
            showSpacer = false;
        }
        view.findViewById(ResourceIds.id.consent_spacer).setVisibility(showSpacer ? View.VISIBLE : View.GONE);
        if (consent.getUrl() != null) {
            documentButton.setText(this.mLanguageService.getText(ResourceIds.string.privacy_consent_read_document, consent.getName()));
            documentButton.setOnClickListener(new PrivacyConsentConsentClickListener(this, consent));
        }
        // Long texts are cut to three lines and get a "more" button instead of the document button.
        descriptionView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public final void onGlobalLayout() {
                boolean showDocumentButton;
                // The listener removes itself on first layout so the line count is checked once,
                // before the three-line limit changes it.
                descriptionView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Six lines is the threshold and three the cut length; 7 lines become 3 with an
                // ellipsis, while 6 stay whole.
                boolean truncated = descriptionView.getLineCount() > 6;
                if (truncated) {
                    descriptionView.setMaxLines(3);
                    descriptionView.setEllipsize(TextUtils.TruncateAt.END);
                }
                moreButton.setVisibility(truncated ? View.VISIBLE : View.GONE);
                AppButton button = documentButton;
                // The document button shows only for text that was not cut and a consent that has
                // a URL.
                if (truncated || consent.getUrl() == null) {
                    showDocumentButton = false;
                } else {
                    showDocumentButton = true;
                }
                button.setVisibility(showDocumentButton ? View.VISIBLE : View.GONE);
            }
        });
        return new Pair<>(appCheckbox, view);
    }

    /**
     * The snackbar is anchored to the activity's content view, which requires the view context to
     * be an Activity. Outside extended mode it gets null text.
     */
    private void showSnackbar() {
        AppSnackbar appSnackbar = new AppSnackbar(((Activity) getViewContext()).findViewById(android.R.id.content), (this.mSettingCmsSettingsProvider.getSettingSettings().isSimplifiedConsentEnabled() || this.mSettingCmsSettingsProvider.getSettingSettings().isConsentThirdVersionEnabled()) ? this.mLanguageService.getText(ResourceIds.string.privacy_consent_mandatory_notice, new Object[0]) : null);
        appSnackbar.setDuration(-1);
        appSnackbar.show();
    }

    /**
     * Uses the same anchor and duration as the notice snackbar, with the localized error text.
     */
    @Override
    public final void showErrorMessage() {
        AppSnackbar appSnackbar = new AppSnackbar(((Activity) getViewContext()).findViewById(android.R.id.content), this.mLanguageService.getText(ResourceIds.string.privacy_consent_error, new Object[0]));
        appSnackbar.setDuration(-1);
        appSnackbar.show();
    }

    @Override
    public final void checkAllCheckboxes() {
        super.checkAllCheckboxes();
    }

    @Override
    public final void disableCheckboxes() {
        super.disableCheckboxes();
    }

    @Override
    public final void enableCheckboxes() {
        super.enableCheckboxes();
    }

    /**
     * When empty, shows the message, hides the list and deactivates the save button; when not
     * empty, the reverse.
     */
    @Override
    public final void updateEmptyState(boolean empty) {
        this.mEmptyPrivacyConsentListMessageContainer.setVisibility(empty ? View.VISIBLE : View.GONE);
        this.mContentListContainer.setVisibility(!empty ? View.VISIBLE : View.GONE);
        this.mSaveButton.setActive(!empty);
    }

    /**
     * Each call adds another HgwItemFragment view to the container.
     */
    @Override
    public final void onEmptyStateShown() {
        this.hgwItemContainer.addView(new HgwItemFragment(getViewContext()));
    }

    /**
     * Puts the checkbox back to checked and shows the mandatory notice.
     */
    public static void onAcceptCheckbox(PrivacyConsentFragment privacyConsentFragment, AppCheckbox appCheckbox) {
        appCheckbox.setChecked(true);
        privacyConsentFragment.showSnackbar();
    }

    public static void onNoticeTapped(PrivacyConsentFragment privacyConsentFragment) {
        privacyConsentFragment.showSnackbar();
    }

    public static void toggleCheckbox(AppCheckbox appCheckbox) {
        appCheckbox.toggleChecked();
    }

    /**
     * Reports a single checkbox change for the given consent to the presenter.
     */
    public static void onConsentChanged(PrivacyConsentFragment privacyConsentFragment, Consent consent, boolean checked) {
        privacyConsentFragment.mPresenter.onConsentChecked(consent, checked);
    }

    /**
     * Sends a single consent_document_clicked event with first_onboarding "no" under the
     * presenter's analytics category, then opens the consent URL through the presenter.
     */
    public static void onConsentDocumentClicked(PrivacyConsentFragment privacyConsentFragment, Consent consent) {
        String action = "consent_document_clicked";
        AnalyticsEvent analyticsEvent = new AnalyticsEvent();
        Object name = consent.getName();
        analyticsEvent.params.put("label", name);
        analyticsEvent.params.put("first_onboarding", "no");
        name = consent.getId();
        analyticsEvent.params.put("consent_id", name);
        privacyConsentFragment.mLazyLoadAnalyticsUtil.get().trackEvent(privacyConsentFragment.mPresenter.getAnalyticsCategory(), action, analyticsEvent);
        privacyConsentFragment.mPresenter.openDocument(consent.getUrl());
    }

    /**
     * Always opens the details outside onboarding, passing false.
     */
    public static void onConsentClicked(PrivacyConsentFragment privacyConsentFragment, Consent consent) {
        privacyConsentFragment.mPresenter.openConsentDetails(consent, false);
    }
}
