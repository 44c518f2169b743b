package app.core;

import com.meldalio.oneapp.service.data.entities.manageshareddata.Range;
import com.meldalio.oneapp.service.data.entities.manageshareddata.SharedWithService;
import com.meldalio.oneapp.service.data.entities.service.details.DetailedProduct;
import com.meldalio.oneapp.serviceinterface.data.entities.service.VasService;

import java.util.List;

/**
 * Shared data (ManageSharedDataActivity): the services the data is shared with, each on or off
 * with its limit, saved together.
 */
public interface ManageSharedDataContract {

    /** The extra of the success message in the screen's result. */
    static String resultKey() {
        return "message";
    }

    interface View extends MvpView<Presenter>, SharedWithServiceContract.ChangeListener {
        void addSharedService(SharedWithService service, List<Range> services, boolean canModify, boolean canRemove);

        void enableSubmitButton();

        /** A row's change enables the save. */
        @Override
        default void onChanged() {
            enableSubmitButton();
        }

        List<VasService> collectServices();

        void showProgress();

        void hideProgress();

        /** The shared data service shown. */
        String getServiceId();

        DetailedProduct getProduct();

        void clearServices();

        ErrorDialog getSubmitButton();

        void finishWithResult();

        void showErrorAlert(String error);

        void setupToolbar();
    }

    interface Presenter extends MvpPresenter {
        void onErrorDismissed();

        void onOptionsClicked();
    }
}
