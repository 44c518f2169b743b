/*
 * Supplies the WELCOME setup screen's title and subtitle texts, and on next emits WELCOME on the
 * home gateway stream, leaving what follows to the stream's subscribers.
 */
package app.core;

import com.meldalio.oneapp.homegatewayinterface.HgwSetupStep;
import com.meldalio.oneapp.homegatewayinterface.IHomeGatewayStream;

/**
 * Presenter for the WELCOME gateway setup screen; next emits the step on the home gateway stream.
 */
public final class GatewayWelcomePresenter extends GatewayBasePresenter {
    private final IHomeGatewayStream stream;

    public GatewayWelcomePresenter(GatewayContracts.GatewayView gatewayView, LanguageService languageService, IHomeGatewayStream homeGatewayStream) {
        super(gatewayView, languageService);
        this.stream = homeGatewayStream;
    }

    @Override
    public final int getTitleRes() {
        return R.string.homegateway__setup__welcome_title;
    }

    @Override
    public final int getSubtitleRes() {
        return R.string.homegateway__setup__welcome_subtitle;
    }

    @Override
    public final int getImageRes() {
        // Returns 0 here and in getButtonRes, not a resource id of its own.
        return 0;
    }

    @Override
    public final void onNextClicked() {
        // Emits this screen's own step, not the step that follows it.
        this.stream.emitSetupGatewayScreen(HgwSetupStep.WELCOME);
    }

    @Override
    public final int getButtonRes() {
        return 0;
    }
}
