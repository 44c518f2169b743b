/*
 * Shows the privacy consents from the launching Intent as one checkbox row each, and fills the
 * hooks that BaseConsentActivity calls for title, copy, layout, consent type and validation text.
 * injectDependencies injects the setting component and then attaches the presenter to the consents
 * that getConsents reads. Toggling a row passes the new value to consentController. A row with a
 * URL gets a link that tracks an analytics event and opens the document. Each lifecycle override
 * reports to the Dynatrace Callback before calling super.
 */
package com.meldalio.oneapp.setting.components.consents.view.consent;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.dynatrace.android.callback.Callback;
import app.core.ServiceLocator;
import com.meldalio.oneapp.core.validation.ConsentItemHolder;
import com.meldalio.oneapp.core.utils.Pair;
import com.meldalio.oneapp.core.utils.ViewUtils;
import app.core.AnalyticsEvent;
import com.meldalio.oneapp.core.widgets.AppButton;
import com.meldalio.oneapp.core.widgets.AppCheckbox;
import com.meldalio.oneapp.setting.ConsentPresenter;
import app.core.R;
import com.meldalio.oneapp.setting.api.model.Consent;
import com.meldalio.oneapp.setting.di.SettingComponent;
import com.meldalio.oneapp.setting.components.consents.view.BaseConsentActivity;
import app.core.ConsentType;
import com.meldalio.oneapp.settinginterface.model.consent.SerializableConsent;

import java.util.ArrayList;
import java.util.List;

public class PrivacyConsentActivity extends BaseConsentActivity {

    /**
     * Intent extra key, prefixed with this class's name. The launcher must store a
     * SerializableConsent[] under it, because getConsents casts the extra to that array type.
     */
    public static final String PARAM_CONSENTS = PrivacyConsentActivity.class.getName() + ".ParamConsents";

    @Override
    public void onCreate(Bundle bundle) {
        Callback.onCreate(this);
        super.onCreate(bundle);
    }

    @Override
    protected CharSequence getConsentTitle() {
        return stringProvider.getString(R.string.settings__consents__privacy__title);
    }

    @Override
    protected CharSequence getCopy() {
        return stringProvider.getString(R.string.settings__consents__privacy__copy_1);
    }

    @Override
    protected void inflateLayout() {
        setContentView(R.layout.activity_privacy_consent);
    }

    @Override
    public ConsentType getConsentType() {
        return ConsentType.PRIVACY;
    }

    @Override
    public boolean isOnboarding() {
        // False when the launching Intent carries no IS_ONBOARDING extra.
        return getIntent().getBooleanExtra("IS_ONBOARDING", false);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
    }

    @Override
    protected Pair<ConsentItemHolder, View> createConsentView(final Consent consent) {
        // Inflated without attaching to a parent. The row is handed back in the returned Pair for
        // the caller to place.
        View itemView = LayoutInflater.from(this).inflate(R.layout.view_privacy_consent_item, null, false);
        AppCheckbox checkbox = (AppCheckbox) itemView.findViewById(R.id.checkbox);
        TextView titleText = (TextView) itemView.findViewById(R.id.title);
        TextView subtitleText = (TextView) itemView.findViewById(R.id.subtitle);
        AppButton linkButton = (AppButton) itemView.findViewById(R.id.link);

        // The stored value is applied before the listener is added. The listener closes over this
        // consent, so each row updates only its own entry.
        checkbox.setChecked(consent.getValue());
        checkbox.addCheckedChangeListener((buttonView, isChecked) -> PrivacyConsentActivity.this.onConsentChanged(consent, buttonView, isChecked));
        titleText.setText(consent.getAgreeText());
        subtitleText.setText(consent.getMandatory() ? R.string.settings__consents__privacy__hint_mandatory : R.string.settings__consents__privacy__hint_optional);
        // Without a URL the link stays hidden and gets neither text nor a click handler. With a
        // URL, its label embeds the consent name.
        ViewUtils.setVisible(linkButton, consent.getUrl() != null);
        if (consent.getUrl() != null) {
            linkButton.setText(stringProvider.getString(R.string.settings__consents__privacy__link_text, (Object) consent.getName()));
            linkButton.setOnClickListener(view -> onDocumentClick(consent, view));
        }

        // The checkbox serves as this row's ConsentItemHolder and is paired with the full row
        // view.
        return new Pair<>(checkbox, itemView);
    }

    private void onConsentChanged(Consent consent, CompoundButton buttonView, boolean isChecked) {
        consentController.setConsentValue(consent, isChecked);
    }

    private void onDocumentClick(Consent consent, View view) {
        // The view is tracked with the consent name as its label before the document URL is
        // opened.
        analytics.track("consent_document_view", AnalyticsEvent.create().setParam("label", consent.getName()));
        consentController.openUrl(consent.getUrl());
    }

    @Override
    protected void injectDependencies() {
        // Injection comes before attach because attach goes through presenter. The cast assumes
        // the located component is a SettingComponent.
        SettingComponent component = (SettingComponent) ServiceLocator.getComponent();
        component.inject(this);
        ((ConsentPresenter) presenter).attach(this, getConsents());
    }

    @Override
    protected CharSequence getValidationInstructions() {
        return stringProvider.getString(R.string.settings__consents__privacy__validation_instructions);
    }

    protected List<Consent> getConsents() {
        // The extra is read again on every call, and each element is cast to Consent, so every
        // entry must be a Consent. A three-element array yields a new three-element list in the
        // same order.
        SerializableConsent[] serializableConsents = (SerializableConsent[]) getIntent().getSerializableExtra(PARAM_CONSENTS);
        List<Consent> consents = new ArrayList<>();
        for(SerializableConsent s: serializableConsents) {
            consents.add((Consent) s);
        }
        return consents;
    }

    @Override
    protected void logConsents() {
        super.logConsents();

        List<Consent> consents = getConsents();
        if(consents != null) {
            // Joins the consent ids with commas, e.g. ids 4, 7 and 9 become "4,7,9". The comma is
            // skipped before the first id.
            StringBuilder consentSB = new StringBuilder();
            for (int i = 0; i < consents.size(); i++) {
                if(i != 0) {
                    consentSB.append(",");
                }
                consentSB.append(consents.get(i).getId());
            }

        }
    }

    @Override
    public void onDestroy() {
        // Dynatrace is notified before super tears the Activity down.
        Callback.onDestroy(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        Callback.onPause(this);
        super.onPause();
    }

    @Override
    public void onPostCreate(Bundle bundle) {
        Callback.onPostCreate(this);
        super.onPostCreate(bundle);
    }

    @Override
    public void onPostResume() {
        Callback.onPostResume(this);
        super.onPostResume();
    }

    @Override
    public void onRestart() {
        Callback.onRestart(this);
        super.onRestart();
    }

    @Override
    public void onResume() {
        Callback.onResume(this);
        super.onResume();
    }

    @Override
    public void onStart() {
        Callback.onStart(this);
        super.onStart();
    }

    @Override
    public void onStop() {
        Callback.onStop(this);
        super.onStop();
    }
}
