/*
 * Gateway setup step that gives the pair screen's title and subtitle to GatewayBasePresenter and,
 * when Next is clicked, emits the PAIR1 step on the home gateway stream.
 */
package app.core;

import com.meldalio.oneapp.homegatewayinterface.HgwSetupStep;
import com.meldalio.oneapp.homegatewayinterface.IHomeGatewayStream;

public final class GatewayPairPresenter extends GatewayBasePresenter {
    private final IHomeGatewayStream stream;

    public GatewayPairPresenter(GatewayContracts.GatewayView gatewayView, LanguageService languageService, IHomeGatewayStream homeGatewayStream) {
        super(gatewayView, languageService);
        this.stream = homeGatewayStream;
    }

    @Override
    public final int getTitleRes() {
        return ResourceIds.StringIds.PAIR1_TITLE;
    }

    @Override
    public final int getSubtitleRes() {
        return ResourceIds.StringIds.PAIR1_SUBTITLE;
    }

    /**
     * Returns 0 for both the image id and the button id, whereas GatewayPlugPresenter supplies an
     * image.
     */
    @Override
    public final int getImageRes() {
        return 0;
    }

    @Override
    public final void onNextClicked() {
        this.stream.emitSetupGatewayScreen(HgwSetupStep.PAIR1);
    }

    @Override
    public final int getButtonRes() {
        return 0;
    }
}
