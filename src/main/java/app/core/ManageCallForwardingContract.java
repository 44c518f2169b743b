package app.core;

import com.meldalio.oneapp.core.widgets.SubmitButton;
import com.meldalio.oneapp.service.data.entities.vas.VasService;

import java.util.List;

/**
 * The call forwardings of a service (ManageCallForwardingActivity): each forwarding on or off,
 * with the number it forwards to, saved together.
 */
public interface ManageCallForwardingContract {

    interface View extends MvpView<Presenter> {
        void addService(VasService vasService, boolean isFirst, boolean isLast);

        /** Whether every forwarding is valid; showErrors shows the first fault under its field. */
        boolean validate(boolean showErrors);

        boolean isValid();

        List<VasService> getSelectedServices();

        void showLoading();

        void hideLoading();

        /** The call forwarding service whose forwardings are shown. */
        String getServiceId();

        void clearItems();

        SubmitButton getSubmitView();

        void showError(String error);

        void finishWithSuccess();
    }

    interface Presenter extends MvpPresenter {
        /** An item's validity changed (enabled: the item is valid). */
        void setSubmitEnabled(boolean enabled);

        /** Repeats the step that failed (the read or the save). */
        void retry();
    }

    /** One forwarding's row (ForwardingItemView). */
    interface ItemPresenter {
        void bindService(VasService service);

        VasService getService();

        void onCheckedChanged(boolean checked);

        void onNumberChanged(String number);

        boolean validate(boolean showErrors);

        boolean isValid();
    }
}
