/*
 * Presenter for the time rule summary dialog. On create it fills the view's error text and hint,
 * and back returns to the home gateway before closing the dialog.
 */
package app.core;

public final class TimeRuleSummaryPresenter extends AbstractInputPresenter<TimeRuleDialogContracts.TimeRuleDialogView, TimeRuleDialogContracts.TimeRuleNavigationView, BaseInteractor<?>> implements DashboardDisplayContract {
    protected final LanguageService languageService;

    public TimeRuleSummaryPresenter(TimeRuleDialogContracts.TimeRuleDialogView timeRuleDialogView, TimeRuleDialogContracts.TimeRuleNavigationView timeRuleNavigationView, LanguageService languageService) {
        super(timeRuleDialogView, timeRuleNavigationView);
        this.languageService = languageService;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // The title, or "" when it is null, is passed to setError, and the hint comes from the
        // language service.
        CharSequence titleText = this.mView.getTitleText() != null ? this.mView.getTitleText() : "";
        this.mView.setError(titleText);
        this.mView.setHint(this.languageService.getString(ResourceIds.StringIds.TIME_RULE_SUMMARY_HINT, new Object[0]));
    }

    @Override
    public final void onBackClicked() {
        this.mRouter.openHomeGateway();
        this.mView.finish();
    }
}
