package app.core;

import androidx.fragment.app.Fragment;

/**
 * The web shop screen: it shows the shop's page of the url that it was started with.
 */
public final class EShopContract {

    private EShopContract() {
    }

    public interface Presenter extends MvpPresenter {
    }

    public interface View2 extends MvpView<Presenter> {

        /** The shop page that the screen was started with. */
        String getUrl();

        void showFragment(Fragment fragment);

        void setProgressVisible(boolean visible);
    }

    public interface Navigator {

        /** The fragment that shows the shop page of this url. */
        Fragment createShopFragment(String url);
    }

    /** The customer's services that the shop is opened for. */
    public interface DataSource {
    }
}
