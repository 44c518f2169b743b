/*
 * View and router contracts for the time rule summary dialog that TimeRuleSummaryPresenter drives.
 */
package app.core;

public final class TimeRuleDialogContracts {

    public interface TimeRuleDialogView extends InputContracts.InputView<DashboardDisplayContract> {
        void finish();

        CharSequence getTitleText();
    }

    public interface TimeRuleNavigationView extends ScreenRouter {
        void openHomeGateway();
    }
}
