/*
 * Base interactor for time rule presenters that turns create and update requests into data manager
 * calls and adds no logic of its own.
 */
package app.core;

import com.meldalio.oneapp.homegatewayinterface.IHgwDataManager;
import com.meldalio.oneapp.homegatewayinterface.data.response.TimeRuleDetailResponse;
import com.meldalio.oneapp.homegatewayinterface.data.response.UpdateType;
import com.meldalio.oneapp.homegatewayinterface.utils.IHgwDashboardDisplayManager;

public abstract class TimeRulePresenterBase<P extends TimeRuleBaseContracts.TimeRuleDismissView> extends AbstractInteractor<P> implements TimeRuleBaseContracts.TimeRuleSaveCallbacks<P> {
    protected IHgwDashboardDisplayManager dashboardDisplayManager;
    protected IHgwDataManager dataManager;

    public TimeRulePresenterBase(IHgwDataManager hgwDataManager) {
        this.dataManager = hgwDataManager;
        this.dashboardDisplayManager = null;
    }

    /**
     * The data manager takes the rule detail before the id, the reverse of this method's order.
     * createTimeRule below applies the same swap.
     */
    @Override
    public final void updateTimeRule(String id, TimeRuleDetailResponse timeRuleDetailResponse, UpdateType updateType) {
        this.dataManager.updateTimeRule(timeRuleDetailResponse, id, updateType);
    }

    @Override
    public final void createTimeRule(String id, TimeRuleDetailResponse timeRuleDetailResponse) {
        this.dataManager.createTimeRule(timeRuleDetailResponse, id);
    }
}
