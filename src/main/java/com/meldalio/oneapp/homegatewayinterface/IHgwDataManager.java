package com.meldalio.oneapp.homegatewayinterface;

import com.meldalio.oneapp.homegatewayinterface.data.response.TimeRuleDetailResponse;
import com.meldalio.oneapp.homegatewayinterface.data.response.UpdateType;

/**
 * The home gateway's data manager: the backend's calls for the customer's home router (time
 * rules, consents).
 */
public interface IHgwDataManager {

    /** Creates the timed rule in the home (a cloud job; its states go to the home's create-rule stream). */
    void createTimeRule(TimeRuleDetailResponse timeRule, String homeId);

    /** Changes the home's timed rule of the same id (a cloud job; its states go to the home's update-rule stream). */
    void updateTimeRule(TimeRuleDetailResponse timeRule, String homeId, UpdateType updateType);

    /** The home's timed rules, read at the given time (milliseconds, as text). */
    io.reactivex.Single<com.meldalio.oneapp.homegatewayinterface.data.response.TimeRuleListResponse> getAvailableTimeRules(String homeId, String timestamp);

    /** Gives or withdraws one consent of the router's service. */
    io.reactivex.Observable<retrofit2.Response<String>> updateConsent(com.meldalio.oneapp.homegatewayinterface.data.request.UpdateConsentRequest request);
}
