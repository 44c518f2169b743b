/*
 * Loads the router's Wi-Fi configuration, shows it, validates edits against it and saves the
 * result, then either hands over to the reconfiguring screen or clears the loaded state. The
 * config field is the shared state: every validity check returns false until it is loaded, save
 * does nothing without it, and clearing it after a remote save is what lets loadConfig fetch
 * again. Reboot and band channels only start screens built by the navigator.
 */
package app.core;

import android.content.Context;
import android.text.TextUtils;

import com.meldalio.oneapp.homegatewayinterface.data.entity.IGateway;
import com.meldalio.oneapp.homegatewayinterface.data.entity.datamodel.WifiConfig;
import com.meldalio.oneapp.homegatewayinterface.utils.IHgwWifiManager;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The router's Wi-Fi configuration page: shows the network's name, encryption and password; a
 * changed name (1 to 32 characters), password (8 to 63 printable ASCII characters) or encryption is
 * saved on the router. Saved from the router's own Wi-Fi, the phone loses the network for a while
 * (the reconfiguring screen waits for it); saved over another network, the page reads the new
 * configuration. Also reboot, the band channels, and the router card's place on the overview.
 */
public final class RouterConfigurationPresenter extends BasePresenter<GatewaySettingsContract.View2, Object, Object>
        implements GatewaySettingsContract.Presenter {

    private final ConfigResourceProvider resources;
    private final ConfigDataSource dataSource;
    private final IGateway gateway;
    private final HgwNavigator navigator;
    private WifiConfig config;
    private boolean loading;

    public RouterConfigurationPresenter(GatewaySettingsContract.View2 view, ConfigResourceProvider resources, ConfigDataSource dataSource,
            IHgwWifiManager wifi, IGateway gateway, HgwNavigator navigator) {
        super(view);
        this.resources = resources;
        this.dataSource = dataSource;
        this.gateway = gateway;
        this.navigator = navigator;
    }

    @Override
    public boolean isConfigLoaded() {
        return config != null;
    }

    @Override
    public boolean isAdvancedConfigSupported() {
        return gateway != null;
    }

    @Override
    public boolean isRebootSupported() {
        return gateway != null;
    }

    @Override
    public void loadConfig() {
        // The loading flag keeps repeated calls from starting a second request while one is
        // pending; once config is set, calls return early until a save clears it.
        if (config != null || loading) {
            return;
        }
        loading = true;
        mView.showProgress();
        mCompositeDisposable.add(dataSource.wifiConfig().observeOn(AndroidSchedulers.mainThread()).subscribe(loaded -> {
            loading = false;
            config = loaded;
            mView.showConfig(loaded.getSsid(), loaded.getEncryptionType(), loaded.getPassword(), resources.encryptions());
            mView.setOverviewChecked(dataSource.isShownOnOverview());
            // The save button is wired only after a successful load, and the view is cast to
            // RouterConfigurationFragment, so this view must be that fragment.
            mView.getSaveButton().setOnClickListener(button -> com.meldalio.oneapp.homegateway.components.gatewaysettings.components.configuration
                    .RouterConfigurationFragment.saveChanges((com.meldalio.oneapp.homegateway.components.gatewaysettings.components.configuration.RouterConfigurationFragment) mView));
            mView.showWifiConfig();
        }, error -> {
            loading = false;
            Logger.error(error);
            mView.showError();
        }));
    }

    @Override
    public boolean isSsidValid(CharSequence ssid) {
        // Valid means 1 to 32 characters and different from the loaded name; an unchanged name
        // counts as invalid, as does any name before loading.
        return ssid != null && ssid.length() >= 1 && ssid.length() <= 32 && config != null && !TextUtils.equals(ssid, config.getSsid());
    }

    @Override
    public boolean isPasswordValid(CharSequence password) {
        // The character class accepts only printable ASCII from space (0x20) to tilde (0x7E);
        // "password1" passes, while a 7-character key, one containing "ä", or the current password
        // fails.
        return password != null && password.length() >= 8 && password.length() <= 63 && password.toString().matches("[\\x20-\\x7E]+")
                && config != null && !TextUtils.equals(password, config.getPassword());
    }

    @Override
    public boolean isEncryptionValid(String encryption) {
        // Compared case-insensitively, so "wpa2" against a loaded "WPA2" counts as unchanged.
        return encryption != null && config != null && !encryption.equalsIgnoreCase(config.getEncryptionType());
    }

    @Override
    public void onOverviewChanged(boolean enabled) {
        dataSource.setShownOnOverview(enabled);
    }

    @Override
    public void reboot() {
        Context context = resources.context;
        context.startActivity(navigator.rebootIntent(context));
    }

    @Override
    public void openBandChannels() {
        Context context = resources.context;
        context.startActivity(navigator.radioChannelIntent(context));
    }

    @Override
    public void saveRemote() {
        save(false);
    }

    @Override
    public void saveLocal() {
        save(true);
    }

    private void save(final boolean onRouterWifi) {
        if (config == null) {
            return;
        }
        // A null field of the view falls back to the loaded value, so fields the view leaves null
        // are sent unchanged.
        String ssid = mView.getSsid() != null ? mView.getSsid() : config.getSsid();
        String encryption = mView.getEncryptionType() != null ? mView.getEncryptionType() : config.getEncryptionType();
        String password = mView.getPassword() != null ? mView.getPassword() : config.getPassword();
        // The button stays disabled while the request runs, against a second save, and is enabled
        // again on success and on failure.
        mView.getSaveButton().setEnabled(false);
        mCompositeDisposable.add(dataSource.save(ssid, encryption, password).observeOn(AndroidSchedulers.mainThread()).subscribe(() -> {
            mView.getSaveButton().setEnabled(true);
            Context context = resources.context;
            // On this path config stays set, so a later loadConfig returns early.
            if (onRouterWifi) {
                context.startActivity(navigator.reconfiguringIntent(context));
                return;
            }
            android.widget.Toast.makeText(context, resources.saved(), android.widget.Toast.LENGTH_SHORT).show();
            // Clearing config makes the next loadConfig fetch the saved configuration instead of
            // returning early.
            config = null;
            mView.showConfigContent();
        }, error -> {
            mView.getSaveButton().setEnabled(true);
            resources.components.errorHandler.handle(resources.context, error);
        }));
    }
}
