package app.core;

import com.meldalio.oneapp.core.widgets.SubmitButton;

/**
 * Renaming one of the profile's services: its current name is shown, a new one is entered and
 * stored as the service's label.
 */
public final class RenameServiceContract {

    private RenameServiceContract() {
    }

    public interface Presenter extends MvpPresenter {

        /** Leaves the screen without renaming. */
        void onCancel();
    }

    public interface View extends MvpView<Presenter> {

        void setCancelEnabled(boolean enable);

        String getServiceId();

        void showLoading();

        void hideLoading();

        void setCurrentName(String currentName);

        String getSourceName();

        EditTextView getNewNameInput();

        SubmitButton getSubmitButton();

        void resetMaxNameLength();

        ProductCategory getServiceCategory();

        void setServiceCategory(ProductCategory serviceCategory);

        String getCategoryName();

        Boolean isDeepLinkFlag();

        void finish();
    }
}
