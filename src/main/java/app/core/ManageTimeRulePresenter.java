/*
 * Drives the time-rule list screen. On creation it clears the view and asks the interactor to
 * refresh the rules, and each list delivered to showTimeRules is stored as lastResponse, rendered,
 * and reported to analytics once. The first showTimeRules call also subscribes four stream
 * consumers, for home locking and for rule creation, deletion and update, all observed on the main
 * thread and held in the composite disposable. Those consumers read and set lastResponse,
 * loadingInProgress and suggestionMode and call back into the view and interactor. An empty list
 * shows three built-in rule suggestions instead of rule rows.
 */
package app.core;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import android.annotation.SuppressLint;

import com.meldalio.oneapp.homegatewayinterface.IHomeGatewayV2Stream;
import com.meldalio.oneapp.homegatewayinterface.data.response.Days;
import com.meldalio.oneapp.homegatewayinterface.data.response.Level;
import com.meldalio.oneapp.homegatewayinterface.data.response.SuggestedTimeRule;
import com.meldalio.oneapp.homegatewayinterface.data.response.TimeRuleDetailResponse;
import com.meldalio.oneapp.homegatewayinterface.data.response.TimeRuleListResponse;
import com.meldalio.oneapp.homegatewayinterface.data.response.TimeRuleResponse;

import dagger.Lazy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ManageTimeRulePresenter extends BasePresenter<TimeRuleListContract.View, TimeRuleListContract.Router, TimeRuleListContract.Interactor> implements TimeRuleListContract.TimeRuleListCallbacks {
   final AnalyticsConfig analyticsConfig;
   /**
    * This is a dagger Lazy, so the tracker is obtained only when the first event is sent.
    */
   final Lazy<AnalyticsTracker> analyticsTracker;
   // true until the landing screen event has been tracked
   private boolean landingEventPending = true;
   private final IHomeGatewayV2Stream homeGatewayStream;
   private final LanguageService languageService;
   /**
    * Ensures the stream subscriptions in showTimeRules are made once per presenter, even though
    * the list is shown many times.
    */
   private boolean observersAttached = false;
   /**
    * Set by LOADING updates from the create and update consumers and cleared by their PENDING
    * handling.
    */
   boolean loadingInProgress = false;
   /**
    * Set through setSuggestionMode and reported by the create consumer as suggestion_rule.
    */
   boolean suggestionMode = false;
   /**
    * The most recent list passed to showTimeRules, null until the first one arrives. The create
    * consumer uses it to find the created rule, and the delete consumer uses it to redraw after an
    * error.
    */
   TimeRuleListResponse lastResponse;

   public ManageTimeRulePresenter(TimeRuleListContract.View view, TimeRuleListContract.Interactor interactor, TimeRuleListContract.Router router, LanguageService languageService, IHomeGatewayV2Stream homeGatewayStream, AnalyticsConfig analyticsConfig, Lazy<AnalyticsTracker> analyticsTracker) {
      super(view, router, interactor);
      this.languageService = languageService;
      this.homeGatewayStream = homeGatewayStream;
      this.analyticsConfig = analyticsConfig;
      this.analyticsTracker = analyticsTracker;
   }

   /**
    * Sends the landing-screen event built from lastResponse: the rule count, the rule names joined
    * by commas, and whether any rule is applied. For example, rule A not applied and rule B
    * applied give cnt_time_rules "2", time_rule_names "A,B" and active_now "yes".
    */
   private void sendLandingAnalytics() {
      if (this.landingEventPending) {
         StringBuilder ruleNames = new StringBuilder();
         int ruleCount;
         boolean activeNow;
         if (this.lastResponse != null && this.lastResponse.getCurrentRules() != null) {
            ruleCount = this.lastResponse.getCurrentRules().size();
            // The separator is empty before the first name, so commas appear only between names.
            String separator = "";
            activeNow = false;

            for (TimeRuleResponse rule : this.lastResponse.getCurrentRules()) {
               if (rule.getApplied()) {
                  activeNow = true;
               }

               ruleNames.append(separator);
               ruleNames.append(rule.getName());
               separator = ",";
            }
         } else {
            // With no list, or a list without rules, the count is 0 and active_now is "no".
            ruleCount = 0;
            activeNow = false;
         }

         AnalyticsEvent event = AnalyticsEvent.create(this.copyViewParams());
         event.params.put("sid", IdEncoder.encode(this.analyticsConfig, this.mView.getSessionId(), Boolean.TRUE));
         event.params.put("sid_hash", AssetService.hash(this.mView.getSessionId()));
         event.params.put("hgw_homeid", IdEncoder.encode(this.analyticsConfig, this.mView.getHomeId(), Boolean.TRUE));
         event.params.put("hgw_homeid_hashed", AssetService.hash(this.mView.getHomeId()));
         event.params.put("cnt_time_rules", String.valueOf(ruleCount));
         event.params.put("time_rule_names", ruleNames.toString());
         event.params.put("active_now", activeNow ? "yes" : "no");
         event.params.put("currentRules", DeviceUiUtils.summarizeRules(this.lastResponse.getCurrentRules()));
         this.analyticsTracker.get().trackEvent("HGW", "HGW Time Rules Landing Screen", event);
         // The flag is cleared only after the event is handed to the tracker, so an exception
         // above leaves the event pending for the next showTimeRules call.
         this.landingEventPending = false;
      }

   }

   @Override
   @SuppressLint({"CheckResult"})
   public final void onCreate() {
      super.onCreate();
      this.mView.clearList();
      this.mInteractor.refreshTimeRules(this.mView.getHomeId(), true);
   }

   @Override
   public final void onCreateRuleStarted(TimeRuleDetailResponse detail) {
      // A non-null detail marks the journey as starting from a suggested rule, reported as
      // suggestion_rule "yes"; null means a blank new rule.
      boolean isSuggestion = detail != null;

      AnalyticsEvent event = AnalyticsEvent.create(this.copyViewParams());
      event.params.put("sid", IdEncoder.encode(this.analyticsConfig, this.mView.getSessionId(), Boolean.TRUE));
      event.params.put("sid_hash", AssetService.hash(this.mView.getSessionId()));
      event.params.put("hgw_homeid", IdEncoder.encode(this.analyticsConfig, this.mView.getHomeId(), Boolean.TRUE));
      event.params.put("hgw_homeid_hashed", AssetService.hash(this.mView.getHomeId()));
      event.params.put("suggestion_rule", isSuggestion ? "yes" : "no");
      this.analyticsTracker.get().trackEvent("HGW", "HGW Time Rules Create New Rule Journey Started", event);
      // The event is sent before the sheet opens, and the detail is passed on as given, including
      // null.
      this.mRouter.showEditDeviceSheet(detail, this.mView.getHomeId(), this.mView.getSessionId(), this.mView.getViewParams());
   }

   @Override
   public final void onTimeRuleSelected(TimeRuleResponse rule) {
      // The rule's applied flag is sent along with its id.
      this.mRouter.openTimeRuleDetail(rule.getId(), this.mView.getHomeId(), this.mView.getSessionId(), this.mView.getViewParams(), rule.getApplied());
   }

   @Override
   public final NetworkErrorComposer<TimeRuleListResponse> loadTimeRules() {
      NetworkErrorComposerFactory.init();
      // The factory is initialised on every call, before a composer is created for the view
      // context with the IO scheduler and an error action named Action.CloseHost.
      return NetworkErrorComposerFactory.create(this.mView.getViewContext(), null, Schedulers.io(), new ErrorAction("Action.CloseHost"), true);
   }

   /**
    * Returns a shallow copy of the view parameters, or an empty map when the view has none, so
    * events can add keys without changing the view's own map.
    */
   final HashMap<String, String> copyViewParams() {
      HashMap<String, String> viewParams = this.mView.getViewParams();
      return (HashMap) (viewParams == null ? new HashMap<>() : viewParams).clone();
   }

   /**
    * Builds the three suggestions shown for an empty list: two daily rules covering day indices 0
    * to 6 and one weekday rule covering indices 1 to 5, each taking its title, start and end
    * strings from the language service. Any exception is logged and turns the result into null,
    * which showTimeRules treats as having no suggestions.
    */
   private List<SuggestedTimeRule> buildSuggestedRules() {
      try {
         SuggestedTimeRule firstRule = new SuggestedTimeRule(R.drawable.ic_first_daily_suggestion, this.languageService.getString(R.string.first_daily_suggestion_title).toString(),
               R.string.first_daily_suggestion_description, Level.BASIC, this.languageService.getString(R.string.first_daily_suggestion_start).toString(),
               this.languageService.getString(R.string.first_daily_suggestion_end).toString(),
               buildWeekDays(this.languageService.getString(R.string.first_daily_suggestion_start).toString(), this.languageService.getString(R.string.first_daily_suggestion_end).toString()));
         SuggestedTimeRule secondRule = new SuggestedTimeRule(R.drawable.ic_second_daily_suggestion,
               this.languageService.getString(R.string.second_daily_suggestion_title).toString(), R.string.second_daily_suggestion_description, Level.BASIC,
               this.languageService.getString(R.string.second_daily_suggestion_start).toString(), this.languageService.getString(R.string.second_daily_suggestion_end).toString(),
               buildWeekDays(this.languageService.getString(R.string.second_daily_suggestion_start).toString(), this.languageService.getString(R.string.second_daily_suggestion_end).toString()));
         // The weekday start and end strings are read once and shared by all five day entries.
         String weekdayStart = this.languageService.getString(R.string.weekday_suggestion_start).toString();
         String weekdayEnd = this.languageService.getString(R.string.weekday_suggestion_end).toString();
         List<Days> weekdays = new ArrayList<>();

         // day indices 1 to 5 only
         for (int i = 1; i <= 5; ++i) {
            weekdays.add(new Days(DeviceUiUtils.dayName(i), weekdayStart, weekdayEnd, i));
         }

         SuggestedTimeRule weekdayRule = new SuggestedTimeRule(R.drawable.ic_weekday_suggestion,
               this.languageService.getString(R.string.weekday_suggestion_title).toString(), R.string.weekday_suggestion_description, Level.WEEKDAYS,
               this.languageService.getString(R.string.weekday_suggestion_start).toString(), this.languageService.getString(R.string.weekday_suggestion_end).toString(),
               weekdays);
         // The order is fixed: the first daily rule, then the second daily rule, then the weekday
         // rule.
         List<SuggestedTimeRule> rules = new ArrayList<>();
         rules.add(firstRule);
         rules.add(secondRule);
         rules.add(weekdayRule);
         return rules;
      } catch (Exception e) {
         ErrorLogger.log(e);
         return null;
      }
   }

   // one entry per day index 0 to 6, all with the same time window
   private static List<Days> buildWeekDays(String start, String end) {
      // Each index also selects the entry's label through DeviceUiUtils.dayName.
      List<Days> days = new ArrayList<>();
      for (int i = 0; i <= 6; i++) {
         days.add(new Days(DeviceUiUtils.dayName(i), start, end, i));
      }
      return days;
   }

   @Override
   public final void setSuggestionMode(boolean suggestionMode) {
      this.suggestionMode = suggestionMode;
   }

   @Override
   public final void showTimeRules(TimeRuleListResponse response, boolean isUpToDate) {
      this.lastResponse = response;
      // The subscriptions use the home id the view reports at the time of this first call.
      if (!this.observersAttached) {
         this.mCompositeDisposable.add(this.homeGatewayStream.getHomeLockedChangeSubject(this.mView.getHomeId())
               .observeOn(AndroidSchedulers.mainThread())
               .subscribe(new HomeLockedConsumer(this)));
         this.mCompositeDisposable.add(this.homeGatewayStream.createTimeRuleStatus(this.mView.getHomeId())
               .subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread())
               .subscribe(new CreateRuleStreamConsumer(this)));
         this.mCompositeDisposable.add(this.homeGatewayStream.deleteTimeRuleStatus(this.mView.getHomeId())
               .subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread())
               .subscribe(new DeleteRuleStreamConsumer(this)));
         this.mCompositeDisposable.add(this.homeGatewayStream.updateTimeRuleStatus(this.mView.getHomeId())
               .subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread())
               .subscribe(new UpdateRuleStreamConsumer(this)));
         // The flag is set after all four subscriptions are added, so later calls skip this block.
         this.observersAttached = true;
      }

      // The view state is reset and the suggestions are hidden on every call, before the new
      // content is chosen.
      this.mView.resetState();
      this.mView.hideSuggestions();
      List<ListItem> items = new ArrayList<>();
      // A null list and an empty list both take the empty-state branch.
      if (response.getCurrentRules() != null && !response.getCurrentRules().isEmpty()) {
         this.mView.setEmptyState(false);
         // A header row comes before the rule rows.
         items.add(new HeaderItem(this.languageService.getString(R.string.time_rules_current_header)));

         for (TimeRuleResponse rule : response.getCurrentRules()) {
            items.add(new RuleItem(new RuleItem.Data(rule, isUpToDate)));
         }

         this.mView.setSuggestionsVisible(false, false);
      } else {
         this.mView.setEmptyState(true);
         // A suggestion list is built for this check and a fresh one for display; a null result
         // shows the empty state without suggestions.
         if (this.buildSuggestedRules() != null) {
            this.mView.setSuggestionsVisible(true, true);
            this.mView.showSuggestions(this.buildSuggestedRules());
         } else {
            this.mView.setSuggestionsVisible(false, true);
         }
      }

      // On the empty-state branch items is still empty, so the view receives an empty list.
      this.mView.showItems(items);
      // Analytics runs after rendering, and only the first call sends an event.
      this.sendLandingAnalytics();
   }
}
