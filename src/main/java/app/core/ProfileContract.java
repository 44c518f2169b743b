/*
 * Groups the four interfaces of the profile card: the presenter receives data and clicks, the view
 * renders each state, the flow is the interactor bound to the presenter that supplies profile
 * data, and the router opens sheets or web pages.
 */
package app.core;

import com.meldalio.oneapp.serviceinterface.data.entities.profile.IProfile;

public final class ProfileContract {

    public interface ProfilePresenter extends MvpPresenter {

        void refreshProfile();

        void onProfileClicked();

        void hideLoading();

        /**
         * Called with each successfully loaded profile; the presenter keeps it so later clicks can
         * route by its status.
         */
        void showProfile(IProfile profile);

        /**
         * Clears the kept profile, so the next click asks for a refresh instead of routing.
         */
        void showEmptyProfile();
    }

    /**
     * Contract of the view.
     */
    public interface ProfileView extends MvpView<ProfilePresenter> {
        void setTitlePlaceholderEnabled(final boolean show);

        void resetView();

        String getTitle();

        /**
         * Updates the title.
         *
         * @param title New title
         */
        void setTitle(final String title);

        void setLoadingVisible(final boolean loading);

        /**
         * Updates the title and subtitle.
         *
         * @param title    Title
         * @param subtitle Subtitle
         */
        void showTitleAndSubtitle(final CharSequence title, final CharSequence subtitle);

        void showPlaceholder();

        void showNameAndEmail(String profileName, String email);

        void hideDetails();
    }

    public interface ProfileFlow extends BaseInteractor<ProfilePresenter> {
    }

    /**
     * Routing rules contract.
     */
    public interface ProfileRouter extends MvpRouter {
        BottomSheetFragment createSecondarySheet(final String id);

        BottomSheetFragment createPrimarySheet(final String id);

        /**
         * The argument is a profile id, which ProfileRouterImpl passes on as a deep link.
         */
        void openWebPage(final String id);

        void openFullBottomSheet(final BottomSheetFragment<?> baseActivity);
    }
}
