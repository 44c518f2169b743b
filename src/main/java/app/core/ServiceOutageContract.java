/*
 * Declares the service outage view, which supplies a title and subtitle, and a router that opens
 * details.
 */
package app.core;

public final class ServiceOutageContract {

    public interface ServiceOutageView extends InputContracts.InputView<ServiceOutageScreen> {
        String getSubtitle();
        String getTitle();
    }

    public interface ServiceOutageRouter extends ScreenRouter {
        void onOpenDetails();
    }
}
