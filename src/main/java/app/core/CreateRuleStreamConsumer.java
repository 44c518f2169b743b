/*
 * Handles the status updates of a home's time-rule creation stream for a ManageTimeRulePresenter,
 * reading and writing the presenter's package-private fields directly. A LOADING update sets
 * loadingInProgress, and a later PENDING update uses that flag to refresh the rule list once and
 * then clears it. A SUCCESS update that carries data refreshes the list and sends a success
 * analytics event describing the created rule, which it finds by id in the presenter's last list
 * response. An ERROR whose throwable is not an IgnoreTransactionException refreshes the list with
 * false as the second argument.
 */
package app.core;

import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.homegatewayinterface.data.response.CreateTimeRuleResponse;
import com.meldalio.oneapp.homegatewayinterface.data.response.TimeRuleDetailResponse;
import com.meldalio.oneapp.homegatewayinterface.data.response.TimeRuleResponse;
import com.meldalio.oneapp.homegatewayinterface.error.IgnoreTransactionException;

import io.reactivex.functions.Consumer;

final class CreateRuleStreamConsumer implements Consumer {
   private final ManageTimeRulePresenter presenter;

   public CreateRuleStreamConsumer(ManageTimeRulePresenter presenter) {
      this.presenter = presenter;
   }

   @Override
   public final void accept(Object value) {
      // The stream is subscribed without a type, so each value is cast to StreamData, and any
      // other value type throws ClassCastException.
      StreamData data = (StreamData) value;
      switch (data.getStatus()) {
      case LOADING:
         this.presenter.loadingInProgress = true;
         return;
      case SUCCESS:
         if (data.getData() != null) {
            this.presenter.mInteractor.refreshTimeRules(this.presenter.mView.getHomeId(), true);
            // the last rule whose id matches the created one
            TimeRuleResponse createdRule = null;
            // The lookup reads lastResponse, the list last passed to showTimeRules, so the created
            // rule is described only if that list already holds its id; otherwise createdRule
            // stays null and only the identifier fields are sent.
            if (this.presenter.lastResponse.getCurrentRules() != null) {
               for (TimeRuleResponse rule : this.presenter.lastResponse.getCurrentRules()) {
                  if (((CreateTimeRuleResponse) data.getData()).getRuleId().equals(rule.getId())) {
                     createdRule = rule;
                  }
               }
            }

            TimeRuleDetailResponse detail = ((CreateTimeRuleResponse) data.getData()).getTimeRuleDetailResponse();
            AnalyticsEvent event = AnalyticsEvent.create(this.presenter.copyViewParams());
            // Each identifier is sent twice, once encoded through IdEncoder with the analytics
            // config and once hashed through AssetService.
            event.params.put("sid", IdEncoder.encode(this.presenter.analyticsConfig, this.presenter.mView.getSessionId(), Boolean.TRUE));
            event.params.put("sid_hash", AssetService.hash(this.presenter.mView.getSessionId()));
            event.params.put("hgw_homeid", IdEncoder.encode(this.presenter.analyticsConfig, this.presenter.mView.getHomeId(), Boolean.TRUE));
            event.params.put("hgw_homeid_hashed", AssetService.hash(this.presenter.mView.getHomeId()));
            // Rule-specific fields are added only when the id was found; on this path
            // all_devices_affected is always "no".
            if (createdRule != null) {
               event.params.put("time_rule_name", createdRule.getName());
               event.params.put("cnt_chosen_devices", String.valueOf(createdRule.getDeviceCount()));
               event.params.put("time_rule_type", DeviceUiUtils.timeRuleType(createdRule));
               event.params.put("suggestion_rule", this.presenter.suggestionMode ? "yes" : "no");
               event.params.put("all_devices_affected", "no");
               event.params.put("daily_chosen_time_periods", DeviceUiUtils.dailyPeriods(createdRule));
            }

            // The days come from the creation response's detail, not from the listed rule, so
            // chosen_periods can be sent even when createdRule is null.
            if (detail != null) {
               event.params.put("chosen_periods", DeviceUiUtils.formatDays(detail.getDays()));
            }

            this.presenter.analyticsTracker.get().trackEvent("HGW", "HGW Time Rules Create New Rule Success Screen", event);
         }
         break;
      case PENDING:
         // A PENDING update with no LOADING before it is ignored; the flag is shared with the
         // update consumer.
         if (this.presenter.loadingInProgress) {
            this.presenter.mInteractor.refreshTimeRules(this.presenter.mView.getHomeId(), true);
            this.presenter.loadingInProgress = false;
            return;
         }
         break;
      case ERROR:
         // A failure wrapped as IgnoreTransactionException leaves the list untouched.
         if (!(data.getThrowable() instanceof IgnoreTransactionException)) {
            this.presenter.mInteractor.refreshTimeRules(this.presenter.mView.getHomeId(), false);
            return;
         }
         break;
      default:
         break;
      }

   }
}
