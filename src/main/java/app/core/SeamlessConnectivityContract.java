package app.core;

import com.meldalio.oneapp.seamlessconnectivityinterface.cms.IExternalLink;

import java.util.List;

/**
 * The seamless connectivity screen's contract, and the presenter type of the screens whose
 * presenter only follows the lifecycle (ActivityViewContract).
 */
public final class SeamlessConnectivityContract {

    private SeamlessConnectivityContract() {
    }

    /** A presenter that only follows its screen's lifecycle. */
    public interface ActivityViewContract extends MvpPresenter {
    }

    public interface View extends MvpView<Presenter> {
        void requestPermissions();

        void addView(android.view.View view);

        void clearContainer();

        void onConsentsGiven();

        void onConsentsDenied();

        void onToggleOnSuccess();

        void onToggleOnFail();

        void toggleLoading(boolean loading);

        void showReadMore(IExternalLink data);
    }

    public interface Presenter extends MvpPresenter {
        List<String> getPermissions();

        void onResume();

        void onPermissionResult(Boolean permissionsGranted);

        void onReadMoreClicked(String url);
    }
}
