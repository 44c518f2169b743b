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

        /** Puts the given name back into the input (the bottom sheet's reset button; the Activity has none). */
        default void onResetClicked(String name) {
        }
    }

    /** The bottom-sheet version of the screen (RenameServiceFragment), hosted by a BottomSheetHost. */
    public interface RenameView extends MvpView<Presenter> {

        void showLoading();

        void hideLoading();

        /** Fills the input. */
        void setName(String name);

        /** The name that reset puts back. */
        void setNewName(String name);

        /** The source whose texts the sheet shows ("Settings" or "Manage Services"), also the analytics screen. */
        String getName();

        FormButton getNameInput();

        FormButton getSubmitButton();

        void resetMaxLength();

        void setNavigationClickListener(android.view.View.OnClickListener listener);

        void setAssetData(ProductCategory assetData);

        /** The service's category key. */
        String getSubtitle();

        ProductCategory getAssetData();

        Boolean isDeepLink();

        /** Closes the sheet after the rename. */
        void completeRename();

        String getServiceId();

        void finish();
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
