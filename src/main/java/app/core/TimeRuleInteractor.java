/*
 * Reads the time rules attached to one host from the gateway data manager, and can clear all rules
 * of that host. rulesOf emits a fresh ArrayList, which is empty when the host has no rules, so
 * callers can change it without touching the host's own list.
 */
package app.core;

import com.meldalio.oneapp.homegatewayinterface.IGatewayDataManager;
import com.meldalio.oneapp.homegatewayinterface.data.entity.datamodel.Host;
import com.meldalio.oneapp.homegatewayinterface.data.entity.datamodel.timerule.TimeRule;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/**
 * The time rules of the router in use that name one device, and taking the device out of them.
 */
public final class TimeRuleInteractor {

    private final IGatewayDataManager gatewayDataManager;

    public TimeRuleInteractor(IGatewayDataManager gatewayDataManager) {
        this.gatewayDataManager = gatewayDataManager;
    }

    public Observable<List<TimeRule>> rulesOf(Host host) {
        return gatewayDataManager.getHostWithTimeRule(host.getUniqueHostId())
                .map(found -> found.getTimeRules() == null ? new ArrayList<TimeRule>() : new ArrayList<>(found.getTimeRules()));
    }

    public Observable<Host> resetRules(Host host) {
        // Hands the whole host to deleteTimeRulesForHosts and emits the host that call returns.
        return gatewayDataManager.deleteTimeRulesForHosts(host);
    }
}
