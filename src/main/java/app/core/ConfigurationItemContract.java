package app.core;

import com.meldalio.oneapp.service.data.entities.vas.VasService;

/** One configuration row of the business calls screen (ManageConfigurationItemView). */
public interface ConfigurationItemContract {

    interface Presenter {
        void setService(VasService service);

        VasService getService();

        boolean isServiceActive();

        /** The row was chosen (its configuration becomes active) or another one was. */
        void setSelected(boolean selected);
    }

    /** Told when a row's chosen state changes. */
    interface SubmitBtnStateChangeListener {
        void onStateChanged(boolean state);
    }
}
