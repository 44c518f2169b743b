/*
 * Gateway setup step for plugging in: the title, subtitle and image resource ids go to
 * GatewayBasePresenter, and Next emits PLUG1 on the home gateway stream.
 */
package app.core;

import com.meldalio.oneapp.homegatewayinterface.HgwSetupStep;
import com.meldalio.oneapp.homegatewayinterface.IHomeGatewayStream;

public final class GatewayPlugPresenter extends GatewayBasePresenter {
    private final IHomeGatewayStream stream;

    public GatewayPlugPresenter(GatewayContracts.GatewayView gatewayView, LanguageService languageService, IHomeGatewayStream homeGatewayStream) {
        super(gatewayView, languageService);
        this.stream = homeGatewayStream;
    }

    @Override
    public final int getTitleRes() {
        return ResourceIds.StringIds.PLUG1_TITLE;
    }

    @Override
    public final int getSubtitleRes() {
        return ResourceIds.StringIds.PLUG1_SUBTITLE;
    }

    @Override
    public final int getImageRes() {
        return ResourceIds.DrawableIds.PLUG1_IMAGE;
    }

    /**
     * Only emits the step; any screen change is left to the stream's subscribers.
     */
    @Override
    public final void onNextClicked() {
        this.stream.emitSetupGatewayScreen(HgwSetupStep.PLUG1);
    }

    /**
     * No button text id is supplied.
     */
    @Override
    public final int getButtonRes() {
        return 0;
    }
}
