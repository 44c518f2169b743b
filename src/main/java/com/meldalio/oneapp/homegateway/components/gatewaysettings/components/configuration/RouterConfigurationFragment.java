/*
 * Shows a gateway's Wi-Fi settings (SSID, password, encryption), lets the user edit and save them,
 * and offers reboot, band-channel and advanced-settings controls. initPresenter injects
 * dependencies and builds the presenter. onViewCreated wires the listeners, and onResume starts
 * loading through showConfigContent when the presenter reports no config is loaded. The View2
 * callbacks (showConfig, showProgress, showError, showWifiConfig) switch which of the progress
 * bar, error view and settings container is visible. Edits reach updateSaveVisibility through text
 * watchers and the spinner listener, and the static helpers take the fragment as an argument so
 * they can reach its presenter, views and private methods.
 */
package com.meldalio.oneapp.homegateway.components.gatewaysettings.components.configuration;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import app.core.R;
import com.meldalio.oneapp.core.utils.Pair;
import com.meldalio.oneapp.core.widgets.AppEditText;
import com.meldalio.oneapp.core.widgets.AppSpinner;
import com.meldalio.oneapp.core.widgets.CommonErrorView;
import com.meldalio.oneapp.core.widgets.SubmitButton;
import com.meldalio.oneapp.core.widgets.popup.AppDialog;
import com.meldalio.oneapp.homegatewayinterface.IGatewayDataManager;
import com.meldalio.oneapp.homegatewayinterface.IHomeGatewayBuilder;
import com.meldalio.oneapp.homegatewayinterface.data.entity.IGateway;

import java.util.ArrayList;
import java.util.List;

import com.meldalio.oneapp.core.base.BaseFragment;
import com.meldalio.oneapp.core.widgets.AppButton;
import app.core.BandChannels;
import app.core.BulletListView;
import app.core.ConfigDataSource;
import app.core.ConfigResourceProvider;
import app.core.ConfigRetry;
import app.core.EditTextView;
import app.core.GatewaySettingsContract;
import app.core.HomeGatewayComponents;
import app.core.HomeGatewayInjector;
import javax.inject.Inject;
import app.core.LanguageService;
import app.core.OverviewSwitchListener;
import app.core.PasswordInput;
import app.core.RebootClickListener;
import app.core.RebootDialog;
import app.core.AdvancedSettingsClickListener;
import app.core.RouterConfigurationPresenter;
import app.core.SsidInput;
import app.core.WifiScanSupport;
import javax.inject.Named;

public class RouterConfigurationFragment extends BaseFragment<GatewaySettingsContract.Presenter> implements GatewaySettingsContract.View2 {

    @Inject
    @Named(value = "CpeSerial")
    public String mDeviceSerial;

    @Inject
    public IGatewayDataManager mGatewayDataManager;

    @Inject
    public IHomeGatewayBuilder mBuilder;

    @Inject
    public LanguageService mLanguageService;

    @Inject
    public IGateway gateway;

    @BindView(2131297371)
    AppEditText mInputSSID;

    @BindView(2131297368)
    AppEditText mInputPassword;

    @BindView(2131298234)
    AppSpinner<String> mSpinnerEncryption;

    @BindView(2131296805)
    LinearLayout mAdvancedSettingsContainer;

    @BindView(2131296540)
    AppButton mRebootBtn;

    @BindView(2131296523)
    AppButton mChangeBandChannels;

    @BindView(2131298318)
    Switch mShowOverviewSwitch;

    @BindView(2131298287)
    SubmitButton mSaveConfigChanges;

    @BindView(2131296879)
    LinearLayout mContainerSaveChanges;

    @BindView(2131297456)
    LinearLayout mAdvSettingsContent;

    @BindView(2131297329)
    ImageView mAdvSettingsIcon;

    @BindView(2131298387)
    TextView mTextCurrentPassword;

    @BindView(2131296901)
    LinearLayout mWifiConfigContainer;

    @BindView(2131296821)
    LinearLayout mCurrentPasswordContainer;

    @BindView(R.id.progress_bar)
    ProgressBar mProgress;

    @BindView(2131296553)
    BulletListView mBulletTextView;

    @BindView(R.id.error_view)
    CommonErrorView mErrorView;

    @BindView(2131298413)
    TextView mIncompatibleConfig;

    @BindView(2131298414)
    TextView mIncompatibleAdvancedConfig;

    @BindView(2131298416)
    TextView mIncompatibleReboot;

    /**
     * Last value picked in the encryption spinner; it stays null until a selection event fires,
     * and getEncryptionType hands it out only when isEncryptionValid accepts it.
     */
    private String selectedEncryption = null;

    @Override
    public void initPresenter() {
        // Injection must come first: mBuilder, mDeviceSerial, mGatewayDataManager and gateway are
        // read just below and are unset until inject fills them.
        HomeGatewayInjector.get().inject(this);

        // The cast expects the injected builder to be a HomeGatewayComponents; any other
        // implementation makes this line throw ClassCastException.
        HomeGatewayComponents component = (HomeGatewayComponents) mBuilder;

        setPresenter(new RouterConfigurationPresenter(this,
                new ConfigResourceProvider(getViewContext(), component),
                new ConfigDataSource(mDeviceSerial, component.configApi, mGatewayDataManager),
                component.wifiSupport,
                gateway, component.networkUtils));
    }

    @Override
    public final Drawable getIcon(Context context) {
        return context.getDrawable(R.drawable.ic_settings_magenta_selector);
    }

    @Override
    public final CharSequence formatMessage(LanguageService languageService) {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(2131493215, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Start collapsed: the save bar stays hidden until an edit passes validation, and the
        // advanced content is hidden with the icon at 90 degrees, matching the null-tag state that
        // toggleAdvancedSettings reads as collapsed.
        mContainerSaveChanges.setVisibility(View.GONE);
        mAdvSettingsIcon.setRotation(90);
        mAdvSettingsContent.setVisibility(View.GONE);

        mShowOverviewSwitch.setOnCheckedChangeListener(new OverviewSwitchListener(this));

        mSpinnerEncryption.onItemSelectedListeners.add(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Store the pick before re-evaluating, because updateSaveVisibility and
                // getEncryptionType read selectedEncryption, not the spinner.
                selectedEncryption = mSpinnerEncryption.getSelectedValue();
                updateSaveVisibility();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        mAdvancedSettingsContainer.setOnClickListener(new AdvancedSettingsClickListener(this));
        mRebootBtn.setOnClickListener(new RebootClickListener(this));
        mChangeBandChannels.setOnClickListener(new BandChannels.BandChannelsClickListener(this));

        // The password rules are shown as a title plus two bullet lines, all fetched as localized
        // strings through mLanguageService.
        List<CharSequence> bullets = new ArrayList<>();
        bullets.add(mLanguageService.getString(app.core.R.string.homegateway__settings__configuration__password_requisite_1));
        bullets.add(mLanguageService.getString(app.core.R.string.homegateway__settings__configuration__password_requisite_2));
        mBulletTextView.setTitleAndBullets(mLanguageService.getString(app.core.R.string.homegateway__settings__configuration__password_requisite_title), bullets);
        // The error view gets its message, its retry label and a retry listener up front, so it
        // only needs to be made visible when loading fails.
        mErrorView.setErrorContent(
                mLanguageService.getString(app.core.R.string.homegateway__settings__configuration__config_fetch_failed_message),
                mLanguageService.getString(app.core.R.string.homegateway__settings__configuration__config_fetch_failed_try_again),
                new ConfigRetry.RetryClickListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading is started only when the presenter holds no config, so coming back to this
        // fragment after a successful load does not fetch again.
        if (!mPresenter.isConfigLoaded()) {
            showConfigContent();
        }
        // An unsupported feature gets its notice shown and its button disabled; no code in this
        // class re-enables them afterwards.
        if (!mPresenter.isAdvancedConfigSupported()) {
            mIncompatibleAdvancedConfig.setVisibility(View.VISIBLE);
            mChangeBandChannels.setEnabled(false);
        }
        if (!mPresenter.isRebootSupported()) {
            mIncompatibleReboot.setVisibility(View.VISIBLE);
            mRebootBtn.setEnabled(false);
        }
    }

    @Override
    public final void setOverviewChecked(boolean checked) {
        mShowOverviewSwitch.setChecked(checked);
    }

    @Override
    public final void showConfig(String ssid, String encryption, String currentPassword, List<Pair<String, String>> encryptions) {

        // Items are set before the loop so that the indexes it finds match the spinner's
        // positions.
        mSpinnerEncryption.setItems(encryptions);

        // Matching ignores case and uses each pair's first element; e.g. encryption "wpa2" selects
        // the item whose first is "WPA2". If nothing matches, setSelection is never called.
        for (int i = 0; i < encryptions.size(); i++)
            if (encryptions.get(i).first.equalsIgnoreCase(encryption)) {
                mSpinnerEncryption.setSelection(i);
                break;
            }

        mInputSSID.setText(ssid);

        // The current-password row is hidden for a null or empty password, and the text is set
        // either way.
        mCurrentPasswordContainer.setVisibility(currentPassword == null || currentPassword.isEmpty() ? View.GONE : View.VISIBLE);
        mTextCurrentPassword.setText(currentPassword);

        // The watchers are attached after the fields are filled, so the setText calls above do not
        // trigger them.
        mInputSSID.addTextChangedListener(new SsidInput.SsidTextWatcher(this));
        mInputPassword.addTextChangedListener(new PasswordInput.PasswordTextWatcher(this));
    }

    private void updateSaveVisibility() {
        // Any one valid field is enough: e.g. a valid new password with an untouched SSID and no
        // encryption choice still shows the save bar. The bar also requires that the config has
        // loaded.
        boolean validData = mPresenter.isSsidValid(mInputSSID.getText()) ||
                mPresenter.isPasswordValid(mInputPassword.getText()) ||
                mPresenter.isEncryptionValid(selectedEncryption);

        mContainerSaveChanges.setVisibility(validData && mPresenter.isConfigLoaded() ? View.VISIBLE : View.GONE);
    }

    @Override
    public final SubmitButton getSaveButton() {
        return mSaveConfigChanges;
    }

    @Override
    public final void showConfigContent() {
        // Shows the settings container and hides the other states before asking for the config.
        // Because loadConfig runs last, any state it sets through showProgress or showError
        // replaces this one.
        mWifiConfigContainer.setVisibility(View.VISIBLE);
        mProgress.setVisibility(View.GONE);
        mErrorView.setVisibility(View.GONE);
        mIncompatibleConfig.setVisibility(View.GONE);

        mPresenter.loadConfig();
    }

    @Override
    public final void showError() {
        mWifiConfigContainer.setVisibility(View.GONE);
        mProgress.setVisibility(View.GONE);
        mErrorView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void showProgress() {
        mWifiConfigContainer.setVisibility(View.GONE);
        mProgress.setVisibility(View.VISIBLE);
        mErrorView.setVisibility(View.GONE);
    }

    @Override
    public final void showWifiConfig() {
        mWifiConfigContainer.setVisibility(View.VISIBLE);
        mProgress.setVisibility(View.GONE);
        mErrorView.setVisibility(View.GONE);
    }

    @Override
    public final EditTextView getPasswordField() {
        return mInputPassword;
    }

    @Override
    public final EditTextView getSsidField() {
        return mInputSSID;
    }

    @Override
    public final String getEncryptionType() {
        // Each of the three getters returns null when the presenter's validator rejects the value,
        // and otherwise the raw value.
        return mPresenter.isEncryptionValid(selectedEncryption) ? selectedEncryption : null;
    }

    @Override
    public final String getPassword() {
        return mPresenter.isPasswordValid(mInputPassword.getText()) ? mInputPassword.getText().toString() : null;
    }

    @Override
    public final String getSsid() {
        return mPresenter.isSsidValid(mInputSSID.getText()) ? mInputSSID.getText().toString() : null;
    }

    /**
     * The static helpers below take the fragment explicitly and forward to its presenter or views,
     * so helper objects built with this fragment can act on it.
     */
    public static void setOverviewEnabled(RouterConfigurationFragment fragment, boolean enabled) {
        fragment.mPresenter.onOverviewChanged(enabled);
    }

    public static void toggleAdvancedSettings(RouterConfigurationFragment fragment, View v) {
        // a missing tag means the advanced settings are currently collapsed
        boolean openAdvancedSettings = v.getTag() == null;
        // The icon is rotated to -90 when expanding and back to 90 when collapsing. The tag then
        // flips between true and null, so the next click reverses the toggle.
        fragment.mAdvSettingsIcon.setRotation(openAdvancedSettings ? -90 : 90);
        fragment.mAdvSettingsContent.setVisibility(openAdvancedSettings ? View.VISIBLE : View.GONE);
        v.setTag(v.getTag() == null ? true : null);
    }

    public static void showRebootDialog(RouterConfigurationFragment fragment) {
        // Only button 1 gets a listener; button 2 has its text set and nothing else here.
        new AppDialog(fragment.getViewContext())
                .setContentText(fragment.mLanguageService.getString(app.core.R.string.homegateway__settings__reboot__dialog_reboot_message))
                .setButtonText(1, fragment.mLanguageService.getString(app.core.R.string.homegateway__settings__reboot__dialog_reboot_positive_button))
                .setButtonText(2, fragment.mLanguageService.getString(app.core.R.string.homegateway__settings__reboot__dialog_reboot_negative_button))
                .setButtonListener(1, new RebootDialog.RebootDialogListener(fragment))
                .show();
    }

    public static void onRebootConfirmed(RouterConfigurationFragment fragment) {
        fragment.mPresenter.reboot();
    }

    public static void onSsidChanged(RouterConfigurationFragment fragment) {
        fragment.updateSaveVisibility();
    }

    public static void onPasswordChanged(RouterConfigurationFragment fragment) {
        fragment.updateSaveVisibility();
    }

    public static void saveChanges(RouterConfigurationFragment fragment) {
        // When WifiScanSupport.isOnline reports true the presenter saves remotely, and the return
        // keeps saveLocal from also running; otherwise the save is local.
        if (WifiScanSupport.isOnline(fragment.getContext())) {
            fragment.mPresenter.saveRemote();
            return;
        }
        fragment.mPresenter.saveLocal();
    }

    public static void onBandChannelsClicked(RouterConfigurationFragment fragment) {
        fragment.mPresenter.openBandChannels();
    }
}
