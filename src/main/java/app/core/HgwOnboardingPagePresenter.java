package app.core;

import com.meldalio.oneapp.homegatewayinterface.HgwOnboardingStep;

/**
 * Presenter of a page of the router's onboarding in a service: the texts of its step (the settings
 * page's own texts and links come from its host). The page has no next button of its own.
 */
public final class HgwOnboardingPagePresenter extends GatewayBasePresenter {
    private static final int[][] TEXTS = {
            {R.string.homegateway__onboarding__short_title, R.string.homegateway__onboarding__short_subtitle},
            {R.string.homegateway__onboarding__intro_title, R.string.homegateway__onboarding__intro_subtitle},
            {0, 0},
            {R.string.homegateway__onboarding__timerules_title, R.string.homegateway__onboarding__timerules_subtitle},
            {R.string.homegateway__onboarding__activation_title, R.string.homegateway__onboarding__activation_subtitle},
            {R.string.homegateway__onboarding__setupmesh_title, R.string.homegateway__onboarding__setupmesh_subtitle}};
    private final HgwOnboardingStep step;

    public HgwOnboardingPagePresenter(GatewayContracts.GatewayView view, LanguageService languageService, HgwOnboardingStep step) {
        super(view, languageService);
        this.step = step;
    }

    @Override
    public int getTitleRes() {
        return TEXTS[step.ordinal()][0];
    }

    @Override
    public int getSubtitleRes() {
        return TEXTS[step.ordinal()][1];
    }

    @Override
    public int getImageRes() {
        return 0;
    }

    @Override
    public int getButtonRes() {
        return 0;
    }

    @Override
    public void onNextClicked() {
    }
}
