/*
 * Assigns the settings fragment's twenty bound views from a source view by id, each required to
 * exist with the given type, and sets them back to null on unbind.
 */
package com.meldalio.oneapp.setting.components.settingsandprofile;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;

import com.meldalio.oneapp.core.widgets.AppEditText;

import app.core.R;

import com.meldalio.oneapp.core.widgets.AppButton;

import butterknife.internal.Utils;

public class SettingsAndProfileFragment_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run; unbind uses this to tell a first call from a repeat.
     */
    private SettingsAndProfileFragment target;

    /**
     * A missing view, or one of the wrong type, makes its lookup throw, so the layout must contain
     * all twenty ids before the fragment can bind.
     */
    public SettingsAndProfileFragment_ViewBinding(SettingsAndProfileFragment pTarget, View pSource) {
        target = pTarget;
        // The profile widget container receives the views passed to addProfileWidget.
        pTarget.mProfileWidgetContainer = Utils.findRequiredViewAsType(pSource, R.id.profile_widget_container, "field 'mProfileWidgetContainer'", FrameLayout.class);
        pTarget.mAppLanguageSpinner = Utils.findRequiredViewAsType(pSource, R.id.change_app_language_spinner, "field 'mAppLanguageSpinner'", Spinner.class);
        pTarget.mAppLanguageLabel = Utils.findRequiredViewAsType(pSource, R.id.change_app_language_label, "field 'mAppLanguageLabel'", TextView.class);
        // The change-language button, spinner and label are the three views setLanguageVisible
        // toggles together.
        pTarget.mChangeLanguageButton = Utils.findRequiredViewAsType(pSource, R.id.change_language, "field 'mChangeLanguageButton'", AppButton.class);
        pTarget.mManageServicesButton = Utils.findRequiredViewAsType(pSource, R.id.manage_services, "field 'mManageServicesButton'", AppButton.class);
        pTarget.mManageCreditCardsButton = Utils.findRequiredViewAsType(pSource, R.id.manage_credit_cards, "field 'mManageCreditCardsButton'", AppButton.class);
        // The id and field names differ here: the miscellaneous container becomes
        // mManageCardsContainer, which setManageCardsVisible shows or hides.
        pTarget.mManageCardsContainer = Utils.findRequiredViewAsType(pSource, R.id.miscellaneous_container, "field 'mManageCardsContainer'", LinearLayout.class);
        pTarget.mManageNotificationsButton = Utils.findRequiredViewAsType(pSource, R.id.manage_notifications, "field 'mManageNotificationsButton'", AppButton.class);
        // The security and in-flight sections each bind a container and a button separately;
        // hideSecurityView and hideInFlightView hide the container, which takes the button with
        // it.
        pTarget.manageSecurityView = Utils.findRequiredViewAsType(pSource, R.id.manage_security_container, "field 'manageSecurityView'", LinearLayout.class);
        pTarget.mManageSecurityButton = Utils.findRequiredViewAsType(pSource, R.id.manage_security, "field 'mManageSecurityButton'", AppButton.class);
        pTarget.mShowLegalButton = Utils.findRequiredViewAsType(pSource, R.id.show_legal, "field 'mShowLegalButton'", AppButton.class);
        pTarget.mRateAppButton = Utils.findRequiredViewAsType(pSource, R.id.rate_application, "field 'mRateAppButton'", AppButton.class);
        pTarget.mSendFeedbackButton = Utils.findRequiredViewAsType(pSource, R.id.send_feedback, "field 'mSendFeedbackButton'", AppButton.class);
        pTarget.mAppInfo = Utils.findRequiredViewAsType(pSource, R.id.app_info, "field 'mAppInfo'", TextView.class);
        // This is the scroll view the fragment scrolls back to the top and registers its scroll
        // listener on.
        pTarget.mScrollView = Utils.findRequiredViewAsType(pSource, R.id.scrollview, "field 'mScrollView'", ScrollView.class);
        pTarget.mRateTheAppCtaText = Utils.findRequiredViewAsType(pSource, R.id.rate_the_app_cta_text, "field 'mRateTheAppCtaText'", TextView.class);
        pTarget.mInternalToolButton = Utils.findRequiredViewAsType(pSource, R.id.launch_internal_tool, "field 'mInternalToolButton'", AppButton.class);
        // The password field is read when its done action fires.
        pTarget.mInternalPassword = Utils.findRequiredViewAsType(pSource, R.id.enter_password, "field 'mInternalPassword'", AppEditText.class);
        pTarget.mManageInFlightButton = Utils.findRequiredViewAsType(pSource, R.id.inflight, "field 'mManageInFlightButton'", AppButton.class);
        pTarget.manageInFlightView = Utils.findRequiredViewAsType(pSource, R.id.manage_inflight_container, "field 'manageInFlightView'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Copying and clearing target before the null check makes a second unbind return quietly
        // rather than throw.
        SettingsAndProfileFragment lTarget = target;
        target = null;
        if (lTarget == null) {
            return;
        }
        // Nulling every field drops the fragment's references to the views; after this,
        // scrollToTop is the only fragment method that checks for a null view.
        lTarget.mProfileWidgetContainer = null;
        lTarget.mAppLanguageSpinner = null;
        lTarget.mAppLanguageLabel = null;
        lTarget.mChangeLanguageButton = null;
        lTarget.mManageServicesButton = null;
        lTarget.mManageCreditCardsButton = null;
        lTarget.mManageCardsContainer = null;
        lTarget.mManageNotificationsButton = null;
        lTarget.manageSecurityView = null;
        lTarget.mManageSecurityButton = null;
        lTarget.mShowLegalButton = null;
        lTarget.mRateAppButton = null;
        lTarget.mSendFeedbackButton = null;
        lTarget.mAppInfo = null;
        lTarget.mScrollView = null;
        lTarget.mRateTheAppCtaText = null;
        lTarget.mInternalToolButton = null;
        lTarget.mInternalPassword = null;
        lTarget.mManageInFlightButton = null;
        lTarget.manageInFlightView = null;
    }
}
