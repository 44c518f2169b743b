/*
 * Passes the time rule screen's calls straight to the gateway data manager: the hosts connected to
 * the gateway, creating or updating a rule, and deleting one. Nothing is subscribed here; callers
 * receive the reactive streams and choose the threads.
 */
package app.core;

import com.meldalio.oneapp.homegatewayinterface.IGatewayDataManager;
import com.meldalio.oneapp.homegatewayinterface.data.entity.datamodel.Host;
import com.meldalio.oneapp.homegatewayinterface.data.entity.datamodel.timerule.TimeRule;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Observable;

/** The router's hosts and time rules, as the time rule screen reads and writes them. */
public final class TimeRuleDataSource {

    private final IGatewayDataManager gatewayDataManager;

    public TimeRuleDataSource(IGatewayDataManager gatewayDataManager) {
        this.gatewayDataManager = gatewayDataManager;
    }

    public Observable<List<Host>> hosts() {
        return gatewayDataManager.getAllHostConnectedToGateway();
    }

    public Observable<TimeRule> save(TimeRule rule) {
        return gatewayDataManager.createOrUpdateTimeRule(rule);
    }

    public Completable delete(TimeRule rule) {
        // Deletion uses only the rule's unique time-rule id, so the rule passed in must carry one.
        return gatewayDataManager.deleteTimeRuleObject(rule.getUniqueTimeRuleId());
    }
}
