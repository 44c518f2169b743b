package com.meldalio.oneapp.homegatewayinterface;

import android.content.Context;
import android.content.Intent;

/**
 * The home router area's entry for the rest of the app: the screens it opens.
 */
public interface IHomeGatewayBuilder {

    /**
     * The home router's overview (the router tab of the home screen).
     *
     * @param afterSetup whether a router setup has just ended
     */
    Intent provideHomeGatewayIntent(Context context, boolean afterSetup);

    /**
     * The devices of a home of the cloud path (the fixed-internet service's router).
     *
     * @param serviceCategory the service's analytics tags
     */
    Intent provideHostsActivityIntent(Context context, String productId, String homeId, java.util.HashMap<String, String> serviceCategory);

    /** One timed rule of a home of the cloud path; applied tells whether the rule applies now. */
    default Intent provideTimeRuleDetailActivityIntent(Context context, String ruleId, String homeId, String sessionId, java.util.HashMap<String, String> viewParams, boolean applied) {
        return new Intent(context, com.meldalio.oneapp.homegateway.components.timerules.timeruledetail.TimeRuleDetailActivity.class)
                .putExtra("TimeRuleDetailContract.RuleId", ruleId)
                .putExtra("TimeRuleDetailContract.HomeId", homeId)
                .putExtra("TimeRuleDetailContract.SessionId", sessionId)
                .putExtra("TimeRuleDetailContract.ViewParams", viewParams)
                .putExtra("TimeRuleDetailContract.Applied", applied);
    }

    /**
     * The rule sheet: a new rule (null, or a suggestion's) or a home's rule, its name and devices.
     *
     * @param device the device the sheet is opened for (ticked), or null
     */
    default app.core.BottomSheetFragment<?> provideEditDeviceFragment(Context context, com.meldalio.oneapp.homegatewayinterface.data.response.TimeRuleDetailResponse rule,
            String homeId, String sessionId, java.util.HashMap<String, String> viewParams, boolean fromDetail,
            com.meldalio.oneapp.homegatewayinterface.data.response.Device device) {
        com.meldalio.oneapp.homegateway.components.timerules.editdevice.EditDeviceFragment sheet = new com.meldalio.oneapp.homegateway.components.timerules.editdevice.EditDeviceFragment();
        android.os.Bundle arguments = new android.os.Bundle();
        arguments.putSerializable("EditDeviceContract.Rule", rule);
        arguments.putString("EditDeviceContract.HomeId", homeId);
        arguments.putString("EditDeviceContract.SessionId", sessionId);
        arguments.putSerializable("EditDeviceContract.ViewParams", viewParams);
        arguments.putBoolean("EditDeviceContract.FromDetail", fromDetail);
        arguments.putSerializable("EditDeviceContract.Device", device);
        sheet.setArguments(arguments);
        return sheet;
    }

    /** The apply-rule sheet of a device of the home: the home's rules to tick for it. */
    default app.core.BottomSheetFragment<?> provideApplyTimeRuleFragment(Context context, String homeId, String deviceId,
            java.util.HashMap<String, String> viewParams, com.meldalio.oneapp.homegatewayinterface.data.response.Device device) {
        com.meldalio.oneapp.homegateway.components.timerules.applytimerule.ApplyTimeRuleFragment sheet = new com.meldalio.oneapp.homegateway.components.timerules.applytimerule.ApplyTimeRuleFragment();
        android.os.Bundle arguments = new android.os.Bundle();
        arguments.putString("ApplyTimeRuleContract.HomeId", homeId);
        arguments.putSerializable("ApplyTimeRuleContract.ViewParams", viewParams);
        arguments.putSerializable("ApplyTimeRuleContract.Device", device);
        sheet.setArguments(arguments);
        return sheet;
    }
}
