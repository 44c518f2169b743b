package app.core;

import android.view.ViewGroup;

/**
 * The order-device screen of the router settings: a list of devices to order.
 */
public interface OrderDeviceContract {

    interface View extends MvpView<MvpPresenter> {
        ViewGroup getRootViewGroup();
    }
}
