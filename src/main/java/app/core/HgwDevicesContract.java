package app.core;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import com.meldalio.oneapp.homegatewayinterface.data.entity.datamodel.Host;

import java.util.List;

/**
 * The devices of the home network, as the router knows them: those on line, then those paused or
 * off line; a paused device's row resumes its internet.
 */
public interface HgwDevicesContract {

    interface View extends MvpView<Presenter> {
        ViewGroup getContainerView();

        String getModelName();

        void showLoading();

        void showContent();

        void addHosts(List<ListItem> items);

        void clearHosts();

        void addHost(ListItem item);

        void showEmpty();

        void showError(String message);
    }

    interface Presenter extends MvpPresenter {
        CharSequence getTitle();

        CharSequence getSubtitle(String deviceSerial);

        Drawable getIcon(String deviceSerial);

        void onHostClicked(Host host);

        void onHostActionClicked(Host host);
    }
}
