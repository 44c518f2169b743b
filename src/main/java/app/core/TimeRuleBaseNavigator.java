/*
 * Opens a time rule's device sheet as a full bottom sheet, with the home-gateway builder creating
 * the fragment. Both routes pass the same rule, id, name and device map. They differ only in the
 * boolean handed to provideEditDeviceFragment, which is false for editing and true for selecting.
 */
package app.core;

import android.content.Context;

import com.meldalio.oneapp.homegatewayinterface.IHomeGatewayBuilder;
import com.meldalio.oneapp.homegatewayinterface.data.response.TimeRuleDetailResponse;

import java.util.HashMap;

/**
 * Routes of the time-rule sheets: the rule sheet of a rule (its name and devices), and the
 * device selection of a rule.
 */
public abstract class TimeRuleBaseNavigator extends BaseRouter implements TimeRuleBaseContracts.TimeRuleDeviceCallbacks {
    private final IHomeGatewayBuilder builder;

    public TimeRuleBaseNavigator(Context context, IHomeGatewayBuilder builder) {
        super(context);
        this.builder = builder;
    }

    @Override
    public void openDeviceEditor(TimeRuleDetailResponse timeRuleDetailResponse, String id, String name, HashMap<String, String> hashMap) {
        // The false flag is the only argument that sets this route apart from openDeviceSelector.
        // Both routes pass the trailing null.
        mFragmentCallback.openFullBottomSheetFragment(builder.provideEditDeviceFragment(mContext, timeRuleDetailResponse, id, name, hashMap, false, null));
    }

    @Override
    public void openDeviceSelector(TimeRuleDetailResponse timeRuleDetailResponse, String id, String name, HashMap<String, String> hashMap) {
        mFragmentCallback.openFullBottomSheetFragment(builder.provideEditDeviceFragment(mContext, timeRuleDetailResponse, id, name, hashMap, true, null));
    }
}
