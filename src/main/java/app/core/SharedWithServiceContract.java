package app.core;

import com.meldalio.oneapp.service.data.entities.manageshareddata.SharedWithService;
import com.meldalio.oneapp.serviceinterface.data.entities.service.VasService;

/** One service that the shared data is shared with (SharedWithServiceItemView). */
public interface SharedWithServiceContract {

    interface View extends MvpView<Presenter> {
        /** The limit chosen on the slider, or null while sharing is off. */
        String getSelectedValue();

        boolean isChecked();
    }

    interface Presenter extends MvpPresenter {
        void setService(SharedWithService service);

        /** The service's setting as the view stands: on or off, with its limit. */
        VasService getVasService();
    }

    /** Told when the user changes a row. */
    interface ChangeListener {
        void onChanged();
    }
}
