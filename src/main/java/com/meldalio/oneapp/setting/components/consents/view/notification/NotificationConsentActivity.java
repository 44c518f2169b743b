/*
 * Shows the push-notification topic consents from the launching Intent as checkbox rows, each with
 * the consent name and description. injectDependencies injects the setting component and attaches
 * the presenter to those consents; BaseConsentActivity then calls the title, copy, type and row
 * hooks. Toggling a row forwards the new value to consentController. Each lifecycle override
 * reports to the Dynatrace Callback before calling super.
 */
package com.meldalio.oneapp.setting.components.consents.view.notification;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.dynatrace.android.callback.Callback;
import app.core.ServiceLocator;
import com.meldalio.oneapp.core.validation.ConsentItemHolder;
import com.meldalio.oneapp.core.utils.Pair;
import com.meldalio.oneapp.core.widgets.AppCheckbox;
import com.meldalio.oneapp.setting.ConsentPresenter;
import app.core.R;
import com.meldalio.oneapp.setting.api.model.Consent;
import com.meldalio.oneapp.setting.di.SettingComponent;
import com.meldalio.oneapp.setting.components.consents.view.BaseConsentActivity;
import app.core.ConsentType;
import com.meldalio.oneapp.settinginterface.model.consent.SerializableConsent;

import java.util.Arrays;

public class NotificationConsentActivity extends BaseConsentActivity {

    /**
     * The extra under PARAM_NOTIFICATION_CONSENTS must be a SerializableConsent[]. Arrays.asList
     * wraps it as a fixed-size list backed by that array and does not cast the entries to Consent.
     * Injection runs first because attach goes through presenter.
     */
    @Override
    protected void injectDependencies() {
        ((SettingComponent) ServiceLocator.getComponent()).inject(this);
        ((ConsentPresenter) presenter)
                .attach(this, Arrays.asList((SerializableConsent[]) getIntent().getSerializableExtra("PARAM_NOTIFICATION_CONSENTS")));
    }

    @Override
    public ConsentType getConsentType() {
        return ConsentType.PUSH_NOTIFICATION;
    }

    @Override
    public boolean isOnboarding() {
        // False when the launching Intent carries no IS_ONBOARDING extra.
        return getIntent().getBooleanExtra("IS_ONBOARDING", false);
    }

    @Override
    protected CharSequence getConsentTitle() {
        return stringProvider.getString(R.string.settings__consents__push__topics__title);
    }

    @Override
    protected CharSequence getCopy() {
        return stringProvider.getString(R.string.settings__consents__push__topics__copy_1);
    }

    @Override
    protected Pair<ConsentItemHolder, View> createConsentView(final Consent consent) {
        // The row is inflated from getViewContext(), not attached to a parent, and returned in the
        // Pair.
        View itemView = LayoutInflater.from(getViewContext()).inflate(R.layout.view_notification_topic_subscription_item, null, false);
        AppCheckbox checkbox = (AppCheckbox) itemView.findViewById(R.id.checkbox);
        TextView titleText = (TextView) itemView.findViewById(R.id.text);
        TextView subtitleText = (TextView) itemView.findViewById(R.id.description_text);

        // The stored value is applied before the listener is added. The listener closes over this
        // consent, so each row updates only its own entry.
        checkbox.setChecked(consent.getValue());
        checkbox.addCheckedChangeListener((buttonView, isChecked) -> NotificationConsentActivity.this.onConsentChanged(consent, buttonView, isChecked));
        // Rows show the consent name and description, with no mandatory hint and no document link.
        titleText.setText(consent.getName());
        subtitleText.setText(consent.getDescription());

        // The checkbox serves as the row's ConsentItemHolder and is paired with the full row view.
        return new Pair<>(checkbox, itemView);
    }

    private void onConsentChanged(Consent consent, CompoundButton buttonView, boolean isChecked) {
        consentController.setConsentValue(consent, isChecked);
    }

    @Override
    public void onCreate(Bundle bundle) {
        Callback.onCreate(this);
        super.onCreate(bundle);
    }

    @Override
    public void onDestroy() {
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
        // Dynatrace is notified before super stops the Activity.
        Callback.onStop(this);
        super.onStop();
    }
}
