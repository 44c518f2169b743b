/*
 * Interfaces of the feedback flow: the presenter keeps a score and submits it, the view sets
 * itself up and reports whether it came from settings, and the router opens the next screen.
 */
package app.core;

public final class UserFeedbackContract {

    public interface UserFeedbackPresenter extends MvpPresenter {
        void setScore(int score);

        void submit();
    }

    public interface UserFeedbackView extends MvpView<UserFeedbackPresenter> {
        void initViews();

        boolean isFromSettings();

        void finish();
    }

    public interface FeedbackRouter extends MvpRouter {
        void openUserFeedbackScreen(boolean isFromSettings);

        void openSuccessScreen();

        void openGooglePlay();
    }

}
