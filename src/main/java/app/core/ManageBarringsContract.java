package app.core;

import com.meldalio.oneapp.core.widgets.SubmitButton;
import com.meldalio.oneapp.service.data.entities.vas.VasService;
import com.meldalio.oneapp.serviceinterface.data.entities.service.CallBarringResponse;

/**
 * The call barrings of a service (ManageBarringsActivity): each barring on or off, saved together.
 */
public interface ManageBarringsContract {

    interface View extends MvpView<Presenter> {
        void showLoading();

        void hideLoading();

        void addBarringView(VasService service);

        void setSubmitEnabled(boolean value);

        /** The call barring service whose barrings are shown. */
        String getServiceId();

        void finishWithSuccess();

        SubmitButton getSubmitView();

        void showErrorDialog(String message);
    }

    /** Told when the user turns a barring on or off. */
    interface SelectionChangeListener {
        void onSelectionChanged(String barringId, boolean checked);
    }

    interface Presenter extends MvpPresenter, SelectionChangeListener {
        void onBarringsLoaded(CallBarringResponse response);

        void onSaved();

        void onError(Throwable error);
    }

    interface Interactor extends BaseInteractor<Presenter> {
        void loadBarrings(String serviceId);

        void saveBarrings(String serviceId, CallBarringResponse changed);
    }
}
