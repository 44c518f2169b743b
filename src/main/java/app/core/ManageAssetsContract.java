/*
 * Interfaces for the manage-assets screen. The presenter contract takes load, rename, validation,
 * message and dialog requests. ManageAssetsView is the part the presenter drives: it supplies the
 * stream transformers and shows loading, a single asset, no asset or content. ManageAssetsHostView
 * is the hosting screen, with its title, name, subtitle, progress, keyboard, form button and
 * dialogs. ManageAssetsPresenterImpl reaches ManageAssetsView through its mPresenter field.
 */
package app.core;

import io.reactivex.Observable;

import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.service.data.entities.profile.ManageableAsset;
import com.meldalio.oneapp.service.data.entities.profile.Profile;
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IManageableAsset;

import java.util.List;

public final class ManageAssetsContract {

    public interface ManageAssetsPresenterContract extends BaseInteractor<ManageAssetsView> {

        void loadAsset(String str);

        void showAssets();

        void reload();

        void renameAsset(String str, String str2);

        void showMessage(String str);

        void validateName(String str);

        void showDialog(String str, ProductCategory productCategory);

        Observable<List<IManageableAsset>> getManageableAssets2();
    }

    public interface ManageAssetsRouter extends MvpRouter {

    }

    public interface ManageAssetsView extends MvpPresenter {

        /**
         * The presenter applies this to the profile stream before subscribing; it must not be
         * null, because loadAsset rejects a null composer with "composer is null".
         */
        ErrorComposer<StreamData<Profile>> getProfileStream();

        /**
         * Wraps the rename completable in renameAsset; a null value fails that method's
         * "transformer is null" check.
         */
        ErrorComposer getAssetName();

        /**
         * validateName uses this to choose between checkRename while renaming and checkNewName
         * otherwise.
         */
        boolean isRenaming();

        void setName(String str);

        void setLoading(boolean z);

        void showAsset(ManageableAsset manageableAsset);

        void showLoading();

        void showNoAsset();

        void showContent();
    }

    public interface ManageAssetsHostView extends MvpView<ManageAssetsView> {

        ProductCategory getAssetData();

        void hideProgress();

        void setAssetData(ProductCategory productCategory);

        Boolean isEditable();

        void setName(String str);

        void setSubtitle(String str);

        void showBackButton();

        void showKeyboard();

        void showProgress();

        String getTitle();

        String getName();

        String getSubtitle();

        void finish();

        FormButton getForm();

        ErrorDialog getDialogs();
    }
}
