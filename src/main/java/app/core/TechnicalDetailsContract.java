/*
 * Holds only the screen's view interface, whose presenter type is the seamless connectivity
 * activity contract.
 */
package app.core;

/** The seamless connectivity technical details screen. */
public final class TechnicalDetailsContract {

    private TechnicalDetailsContract() {
    }

    public interface TechnicalDetailsView extends MvpView<SeamlessConnectivityContract.ActivityViewContract> {
        void showLoading(boolean isLoading);
    }
}
