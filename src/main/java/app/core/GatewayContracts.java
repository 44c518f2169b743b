package app.core;

/**
 * The router setup's onboarding pages: a title, a subtitle, an image and the next button.
 */
public final class GatewayContracts {

    public interface GatewayView extends MvpView<GatewayBasePresenter> {

        /** A null text or a 0 image leaves that part of the page as the layout has it. */
        void showPage(String title, String subtitle, int imageRes, String button);
    }
}
