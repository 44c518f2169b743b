/*
 * Declares the parts of a home's time rule list: the view, the presenter callbacks, the router and
 * the interactor. Data flows from refreshTimeRules through the rules request, wrapped by the
 * presenter's loadTimeRules composer, into showTimeRules together with the isUpToDate flag the
 * caller gave. The router opens either the device sheet for a new rule or an existing rule's
 * detail screen.
 */
package app.core;

import com.meldalio.oneapp.homegatewayinterface.data.response.SuggestedTimeRule;
import com.meldalio.oneapp.homegatewayinterface.data.response.TimeRuleDetailResponse;
import com.meldalio.oneapp.homegatewayinterface.data.response.TimeRuleListResponse;
import com.meldalio.oneapp.homegatewayinterface.data.response.TimeRuleResponse;

import java.util.HashMap;
import java.util.List;

/** A home's timed rules (ManageTimeRuleActivity): its view, presenter, router and interactor. */
public interface TimeRuleListContract {

    /**
     * The view's presenter type is TimeRuleListCallbacks, the same type the interactor reports to.
     */
    interface View extends MvpView<TimeRuleListCallbacks> {
        String getHomeId();

        /** The service's id (the analytics' sid). */
        String getSessionId();

        /**
         * The same map that both router routes take as viewParams.
         */
        HashMap<String, String> getViewParams();

        void clearList();

        void showItems(List<ListItem> items);

        /** A job on the rule of this key (its id) runs. */
        void showLoading(String key);

        void setLoading(boolean loading);

        void resetState();

        void setEmptyState(boolean empty);

        void setSuggestionsVisible(boolean visible, boolean empty);

        void showSuggestions(List<SuggestedTimeRule> suggestions);

        void hideSuggestions();
    }

    interface TimeRuleListCallbacks extends MvpPresenter {
        void onCreateRuleStarted(TimeRuleDetailResponse detail);

        void onTimeRuleSelected(TimeRuleResponse rule);

        /**
         * Returns a composer that the interactor applies to the rules request before switching to
         * the main thread, so the presenter decides how network errors are handled.
         */
        NetworkErrorComposer<TimeRuleListResponse> loadTimeRules();

        void setSuggestionMode(boolean suggestionMode);

        /**
         * isUpToDate is the value the caller passed to refreshTimeRules, handed on unchanged.
         */
        void showTimeRules(TimeRuleListResponse response, boolean isUpToDate);
    }

    interface Router extends MvpRouter {
        /**
         * Takes the home id, session id and view params that openTimeRuleDetail also takes, with a
         * rule detail in place of a rule id.
         */
        void showEditDeviceSheet(TimeRuleDetailResponse detail, String homeId, String sessionId, HashMap<String, String> viewParams);

        void openTimeRuleDetail(String ruleId, String homeId, String sessionId, HashMap<String, String> viewParams, boolean applied);
    }

    interface Interactor extends BaseInteractor<TimeRuleListCallbacks> {
        /** Reads the home's rules again; isUpToDate is handed on to showTimeRules. */
        void refreshTimeRules(String homeId, boolean isUpToDate);
    }
}
