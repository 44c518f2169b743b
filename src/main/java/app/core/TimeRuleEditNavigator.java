/*
 * Navigator that opens a time rule's edit-device screen as a full bottom sheet, using the fragment
 * that the home gateway builder provides.
 */
package app.core;

import android.content.Context;

import com.meldalio.oneapp.homegatewayinterface.IHomeGatewayBuilder;
import com.meldalio.oneapp.homegatewayinterface.data.response.Device;
import com.meldalio.oneapp.homegatewayinterface.data.response.TimeRuleDetailResponse;

import java.util.HashMap;

public final class TimeRuleEditNavigator extends TimeRuleBaseNavigator implements TimeRuleContracts.TimeRuleDetailView {
    private final IHomeGatewayBuilder homeGatewayBuilder;

    public TimeRuleEditNavigator(Context context, IHomeGatewayBuilder builder) {
        super(context, builder);
        this.homeGatewayBuilder = builder;
    }

    /**
     * Passes the context, rule detail, id, name, map and device to the builder with the flag fixed
     * to true, then hands the fragment to the inherited fragment callback, which must already be
     * set.
     */
    @Override
    public final void showTimeRuleDetail(TimeRuleDetailResponse timeRuleDetailResponse, String id, String name, HashMap<String, String> hashMap, Device device) {
        this.mFragmentCallback.openFullBottomSheetFragment(this.homeGatewayBuilder.provideEditDeviceFragment(this.mContext, timeRuleDetailResponse, id, name, hashMap, true, device));
    }
}
