/*
 * Carries out the login presenter's navigation through three channels. Fragments open through the
 * fragment callback from BaseRouter. Bottom sheets are built by the setting builder and opened
 * non-cancelable. Screens start as activities from intents made by PrivacyConsentStore or the home
 * builder. Only openServiceDetail goes through startActivityAndFinishEnd; the other activity
 * routes call mContext.startActivity directly.
 */
package app.core;

import android.content.Context;
import android.content.Intent;

import com.meldalio.oneapp.serviceinterface.data.entities.profile.IManageableAsset;

import java.util.List;

public final class ConnectServiceRouterImpl extends BaseRouter implements ConnectServiceLoginContract.Router {
    private final PrivacyConsentStore privacyConsentStore;
    private final SettingBuilder settingBuilder;
    private final HomeBuilder homeBuilder;

    public ConnectServiceRouterImpl(Context context, PrivacyConsentStore privacyConsentStore, SettingBuilder settingBuilder, HomeBuilder homeBuilder) {
        super(context);
        this.privacyConsentStore = privacyConsentStore;
        this.settingBuilder = settingBuilder;
        this.homeBuilder = homeBuilder;
    }

    @Override
    public final void openServiceList() {
        this.mFragmentCallback.openFragment(PrivacyConsentStore.createServicesFragment(), true);
    }

    @Override
    public final void openAddServiceSheet(List<Consent2> services) {
        // Both service sheets pass true as the builder's second argument and open through the
        // non-cancelable bottom sheet call.
        this.mFragmentCallback.openNonCancelableBottomSheetFragment(this.settingBuilder.buildAddServiceSheet(services, true));
    }

    @Override
    public final void openRemoveServiceSheet(List<Consent2> services) {
        this.mFragmentCallback.openNonCancelableBottomSheetFragment(this.settingBuilder.buildRemoveServiceSheet(services, true));
    }

    @Override
    public final void openLoginActivity(boolean returnFlow) {
        Intent intent;
        // For the return flow the intent's flags are reset to 0, clearing any the factory set, and
        // the addNewServiceWithReturnFlow extra is added; otherwise the factory intent starts
        // unchanged.
        if (returnFlow) {
            intent = PrivacyConsentStore.createLoginIntent(this.mContext);
            intent.setFlags(0);
            intent.putExtra("addNewServiceWithReturnFlow", true);
        } else {
            intent = PrivacyConsentStore.createLoginIntent(this.mContext);
        }

        this.mContext.startActivity(intent);
    }

    @Override
    public final void openServiceResultScreen(List<IManageableAsset> addedAssets, List<IManageableAsset> nonAddedAssets) {
        // Added and non-added assets are both carried by the intent that PrivacyConsentStore
        // builds.
        Intent intent = PrivacyConsentStore.createServiceResultIntent(this.mContext, addedAssets, nonAddedAssets);
        this.mContext.startActivity(intent);
    }

    @Override
    public final void openNextScreen() {
        Intent intent = this.homeBuilder.buildIntent(this.mContext);
        this.mContext.startActivity(intent);
    }

    @Override
    public final void openServiceCatalog() {
        this.mContext.startActivity(PrivacyConsentStore.createServiceCatalogIntent(this.mContext));
    }

    @Override
    public final void openServiceDetail(String username) {
        // The username is the only value passed on to the detail screen.
        this.startActivityAndFinishEnd(PrivacyConsentStore.createServiceDetailIntent(this.mContext, username));
    }

    @Override
    public final void openHomeFragment() {
        this.mFragmentCallback.openFragment(PrivacyConsentStore.createHomeFragment(), true);
    }
}
