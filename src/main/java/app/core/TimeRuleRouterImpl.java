/*
 * Router for the time-rule list screen that turns presenter requests into navigation through the
 * home gateway builder. It opens the edit fragment as a bottom sheet, or starts an activity for
 * one rule's detail from the intent the builder provides.
 */
package app.core;

import android.content.Context;

import com.meldalio.oneapp.homegatewayinterface.IHomeGatewayBuilder;
import com.meldalio.oneapp.homegatewayinterface.data.response.TimeRuleDetailResponse;

import java.util.HashMap;

public final class TimeRuleRouterImpl extends BaseRouter implements TimeRuleListContract.Router {
   private final IHomeGatewayBuilder builder;

   public TimeRuleRouterImpl(Context context, IHomeGatewayBuilder builder) {
      super(context);
      this.builder = builder;
   }

   @Override
   public final void showEditDeviceSheet(TimeRuleDetailResponse detail, String homeId, String sessionId, HashMap<String, String> viewParams) {
      // The full display height in pixels is passed as the sheet's height.
      int heightPixels = this.mContext.getResources().getDisplayMetrics().heightPixels;
      this.mFragmentCallback.openBottomSheetFragment(this.builder.provideEditDeviceFragment(this.mContext, detail, homeId, sessionId, viewParams, false, null), heightPixels);
   }

   @Override
   public final void openTimeRuleDetail(String ruleId, String homeId, String sessionId, HashMap<String, String> viewParams, boolean applied) {
      // The rule's applied flag is handed to the builder along with the ids and view parameters.
      this.mContext.startActivity(this.builder.provideTimeRuleDetailActivityIntent(this.mContext, ruleId, homeId, sessionId, viewParams, applied));
   }
}
