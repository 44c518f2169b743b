/*
 * Gives the home router screens one typed handle on the program's dependency component, with one
 * member-injection method for each screen class. The three static accessors all cast the object
 * from ServiceLocator.getComponent() to this interface, so a screen calls one of them and then
 * inject(this). Because inject is overloaded, Java picks the overload from the argument's static
 * type, so a screen must pass itself as its own class for the right overload to run.
 */
package app.core;

import com.meldalio.oneapp.homegateway.components.errorfeedback.HgwErrorFeedbackActivity;
import com.meldalio.oneapp.homegateway.components.gatewaysettings.components.reboot.RebootActivity;

/**
 * Injects the home router screens; the program's component implements it (ServiceLocator hands it
 * out), and the screens reach it by getInstance(), get() or getComponent().
 */
public interface HomeGatewayInjector extends ScreenPresenter, OnboardingComponent {

    /** The setup's success screen's presenter. */
    void inject(com.meldalio.oneapp.homegateway.components.hgwdashboard.setupsuccess.SetupSuccessContract.View view);


    static HomeGatewayInjector getInstance() {
        // The cast throws ClassCastException when the located component does not implement this
        // interface. Nothing is cached, so every call asks ServiceLocator again.
        return (HomeGatewayInjector) ServiceLocator.getComponent();
    }

    static HomeGatewayInjector get() {
        // Returns the same object as getInstance(); get() and getComponent() differ only in name.
        return getInstance();
    }

    static HomeGatewayInjector getComponent() {
        return getInstance();
    }

    /**
     * Activities and fragments share one overload set, so a screen class with no overload here has
     * no inject method to call on this interface.
     */
    void inject(RebootActivity activity);

    void inject(HgwErrorFeedbackActivity activity);

    void inject(com.meldalio.oneapp.homegateway.components.gatewaysettings.components.channelsettingssuccess.ChannelSettingsSuccessActivity activity);

    void inject(com.meldalio.oneapp.homegateway.components.gatewaysettings.components.reconfigure.ReconfiguringActivity activity);

    void inject(com.meldalio.oneapp.homegateway.components.timerules.selectdevices.SelectDevicesActivity activity);

    void inject(com.meldalio.oneapp.homegateway.components.gatewaysettings.components.internetaccess.InternetAccessActivity activity);

    void inject(com.meldalio.oneapp.homegateway.components.gatewaysettings.components.renamegateway.RenameGatewayActivity activity);

    void inject(com.meldalio.oneapp.homegateway.components.device.components.renamedevice.RenameDeviceActivity activity);

    void inject(com.meldalio.oneapp.homegateway.components.gatewaysettings.components.radiochannel.RadioChannelActivity activity);

    void inject(com.meldalio.oneapp.homegateway.components.gatewaysettings.components.selectband.SelectBandActivity activity);

    void inject(com.meldalio.oneapp.homegateway.components.gatewaysettings.components.channelinterference.ChannelInterferenceActivity activity);

    void inject(com.meldalio.oneapp.homegateway.components.gatewaysettings.components.permission.PermissionActivity activity);

    void inject(com.meldalio.oneapp.homegateway.components.gatewaysettings.components.orderdevice.OrderDeviceActivity activity);

    void inject(com.meldalio.oneapp.homegateway.components.gatewaysettings.GatewaySettingsActivity activity);

    void inject(com.meldalio.oneapp.homegateway.components.device.HgwDevicesActivity activity);

    void inject(com.meldalio.oneapp.homegateway.components.device.components.devicesettings.DeviceSettingsActivity activity);

    /**
     * Fragments go through the same component as the activities, each by its own overload, and are
     * told apart only by their parameter types.
     */
    void inject(com.meldalio.oneapp.homegateway.components.gatewaysettings.components.configuration.RouterConfigurationFragment fragment);

    void inject(com.meldalio.oneapp.homegateway.components.gatewaysettings.components.routerdetails.RouterDetailsFragment fragment);

    void inject(com.meldalio.oneapp.homegateway.components.timerules.createtimerule.CreateTimeRuleActivity activity);

    void inject(com.meldalio.oneapp.homegateway.components.device.components.timerule.DeviceTimeRuleFragment fragment);

    void inject(com.meldalio.oneapp.homegateway.components.device.components.details.DeviceDetailsFragment fragment);
}
