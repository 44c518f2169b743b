package app.core;

/**
 * The profile status widget: the user's name and e-mail with the profile action, or an error with
 * its retry.
 */
public interface ProfileStatusContract {

    interface View extends MvpView<Presenter> {

        void showLoading();

        void hideLoading();

        void showProfile(String fullName, String email);

        void showError(CharSequence title, CharSequence description);

        void applyTitlePlaceholder();

        void setTitlePlaceholderEnabled(boolean enabled);

        void setRetryButtonVisible(boolean visible);

        /** The tag of the view's parent: "Menu" in the slide menu. */
        String getParentTag();

        void setActionButtonText(String text);
    }

    interface Presenter extends MvpPresenter {

        /** The error's retry and action button: loads the profile again. */
        void onErrorAction();

        /** The profile's action button: opens the profile screen. */
        void onProfileAction();
    }
}
