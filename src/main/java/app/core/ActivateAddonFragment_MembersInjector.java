/*
 * Static setters that each write one collaborator straight into a field of a
 * BaseActivateAddonFragment, with no null check, so whatever the caller passes, null included, is
 * what the fragment later reads. The setters do not depend on each other and can run in any order.
 * The type parameter P only matches the fragment's presenter type.
 */
package app.core;

import com.meldalio.oneapp.service.components.addon.baseactivateaddon.BaseActivateAddonFragment;

public final class ActivateAddonFragment_MembersInjector<P extends ActivateAddonContracts.ActivateAddonPresenter> implements MembersInjector<BaseActivateAddonFragment<P>> {
    public static <P extends ActivateAddonContracts.ActivateAddonPresenter> void injectBuilder(BaseActivateAddonFragment<P> fragment, ServiceNavigator builder) {
        fragment.mBuilder = builder;
    }

    public static <P extends ActivateAddonContracts.ActivateAddonPresenter> void injectDateFormatUtil(BaseActivateAddonFragment<P> fragment, DateFormatUtil dateFormatUtil) {
        fragment.mDateFormatUtil = dateFormatUtil;
    }

    public static <P extends ActivateAddonContracts.ActivateAddonPresenter> void injectEnvironment(BaseActivateAddonFragment<P> fragment, ApiClientFactory environment) {
        fragment.mEnvironment = environment;
    }

    /**
     * The field mCipherTool receives an AnalyticsConfig, as the parameter type declares.
     */
    public static <P extends ActivateAddonContracts.ActivateAddonPresenter> void injectCipherTool(BaseActivateAddonFragment<P> fragment, AnalyticsConfig cipherTool) {
        fragment.mCipherTool = cipherTool;
    }

    /**
     * The field mHashTool receives an AssetService, as the parameter type declares.
     */
    public static <P extends ActivateAddonContracts.ActivateAddonPresenter> void injectHashTool(BaseActivateAddonFragment<P> fragment, AssetService hashTool) {
        fragment.mHashTool = hashTool;
    }

    public static <P extends ActivateAddonContracts.ActivateAddonPresenter> void injectAlertManager(BaseActivateAddonFragment<P> fragment, AlertManager alertManager) {
        fragment.mAlertManager = alertManager;
    }
}
