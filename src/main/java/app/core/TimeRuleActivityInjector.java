/*
 * Static methods that each assign one dependency field of a ManageTimeRuleActivity: the home
 * gateway builder, the dashboard display manager and the data manager. Each method sets the field
 * directly on the given instance, and the methods need no particular order.
 */
package app.core;

import com.meldalio.oneapp.homegateway.components.timerules.managetimerule.ManageTimeRuleActivity;
import com.meldalio.oneapp.homegatewayinterface.IHomeGatewayBuilder;
import com.meldalio.oneapp.homegatewayinterface.utils.IHgwDashboardDisplayManager;

public final class TimeRuleActivityInjector implements MembersInjector<ManageTimeRuleActivity> {
   public static void injectBuilder(ManageTimeRuleActivity instance, IHomeGatewayBuilder builder) {
      instance.mBuilder = builder;
   }

   public static void injectHgwDashboardDisplayManager(ManageTimeRuleActivity instance, IHgwDashboardDisplayManager manager) {
      instance.mHgwDashboardDisplayManager = manager;
   }

   public static void injectHgwDataManager(ManageTimeRuleActivity instance, HgwDataManager manager) {
      instance.mHgwDataManager = manager;
   }
}
