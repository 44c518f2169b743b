package app.core;

import android.content.Context;
import android.content.Intent;

import com.meldalio.oneapp.homegateway.components.gatewaysettings.components.reboot.RebootActivity;

/**
 * The intents of the home router screens.
 */
public final class HgwNavigator {

    public Intent rebootIntent(Context context) {
        return new Intent(context, RebootActivity.class);
    }

    /** The device choice of a time rule, with the hosts (ids) the rule names ticked. */
    public Intent selectDevicesIntent(Context context, java.util.ArrayList<String> selectedHostIds) {
        return new Intent(context, com.meldalio.oneapp.homegateway.components.timerules.selectdevices.SelectDevicesActivity.class)
                .putStringArrayListExtra("Extra.SelectedHost", selectedHostIds);
    }

    public Intent reconfiguringIntent(Context context) {
        return new Intent(context, com.meldalio.oneapp.homegateway.components.gatewaysettings.components.reconfigure.ReconfiguringActivity.class);
    }

    /** The confirmation of a channel change: the router's name, the band changed and the channels now set. */
    public Intent channelSettingsSuccessIntent(Context context, String gatewayName,
            com.meldalio.oneapp.homegatewayinterface.data.entity.FrequencyBand band,
            java.util.ArrayList<com.meldalio.oneapp.core.utils.Pair<com.meldalio.oneapp.homegatewayinterface.data.entity.FrequencyBand, Integer>> channels) {
        return new Intent(context, com.meldalio.oneapp.homegateway.components.gatewaysettings.components.channelsettingssuccess.ChannelSettingsSuccessActivity.class)
                .putExtra("gateway_name", gatewayName).putExtra("channel_band", band).putExtra("channel_subscribed", channels);
    }

    public Intent internetAccessIntent(Context context) {
        return new Intent(context, com.meldalio.oneapp.homegateway.components.gatewaysettings.components.internetaccess.InternetAccessActivity.class);
    }

    /** Renaming the router in use, showing the name it has now. */
    public Intent renameGatewayIntent(Context context, String currentName) {
        return new Intent(context, com.meldalio.oneapp.homegateway.components.gatewaysettings.components.renamegateway.RenameGatewayActivity.class)
                .putExtra("Extra.CurrentGatewayName", currentName);
    }

    /** Renaming a device of the home network and choosing its icon. */
    public Intent renameDeviceIntent(Context context, com.meldalio.oneapp.homegatewayinterface.data.entity.datamodel.Host host) {
        return new Intent(context, com.meldalio.oneapp.homegateway.components.device.components.renamedevice.RenameDeviceActivity.class)
                .putExtra("host", host);
    }

    /** The settings of a device of the home network: its details, its internet on or blocked, its renaming. */
    public Intent deviceSettingsIntent(Context context, com.meldalio.oneapp.homegatewayinterface.data.entity.datamodel.Host host) {
        return new Intent(context, com.meldalio.oneapp.homegateway.components.device.components.devicesettings.DeviceSettingsActivity.class)
                .putExtra("host", host);
    }

    /** The Wi-Fi channel screen of the router in use. */
    public Intent radioChannelIntent(Context context) {
        return new Intent().setClassName(context, "com.meldalio.oneapp.homegateway.components.gatewaysettings.components.radiochannel.RadioChannelActivity");
    }

    /** The band screen of the manual channel choice, for one radio of the router. */
    public Intent selectBandIntent(Context context, com.meldalio.oneapp.homegatewayinterface.data.entity.datamodel.Radio radio,
            com.meldalio.oneapp.homegatewayinterface.data.entity.FrequencyBand band) {
        return new Intent().setClassName(context, "com.meldalio.oneapp.homegateway.components.gatewaysettings.components.selectband.SelectBandActivity")
                .putExtra("radio", radio).putExtra("frequencyBand", band);
    }

    /** The router settings screen: details and Wi-Fi configuration of the router in use. */
    public Intent gatewaySettingsIntent(Context context) {
        return new Intent(context, com.meldalio.oneapp.homegateway.components.gatewaysettings.GatewaySettingsActivity.class);
    }

    /** The time rule screen: the rule to edit, or (rule null) a new one starting with the given device (or none). */
    public Intent createTimeRuleIntent(Context context, com.meldalio.oneapp.homegatewayinterface.data.entity.datamodel.timerule.TimeRule rule,
            com.meldalio.oneapp.homegatewayinterface.data.entity.datamodel.Host host) {
        Intent intent = new Intent(context, com.meldalio.oneapp.homegateway.components.timerules.createtimerule.CreateTimeRuleActivity.class);
        if (rule != null) {
            intent.putExtra("Extra.TR", rule);
        }
        if (host != null) {
            intent.putExtra("Extra.Initiated.Host", host);
        }
        return intent;
    }

    /** The router screens' request of the location permission, which the channel scans need. */
    public Intent permissionIntent(Context context) {
        return new Intent().setClassName(context, "com.meldalio.oneapp.homegateway.components.gatewaysettings.components.permission.PermissionActivity");
    }

    /** The devices of the home network, as the router in use knows them. */
    public Intent devicesIntent(Context context) {
        return new Intent(context, com.meldalio.oneapp.homegateway.components.device.HgwDevicesActivity.class);
    }
}
