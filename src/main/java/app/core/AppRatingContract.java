/*
 * Groups the rating widget interfaces: the presenter reacts to rate and dismiss, the view shows
 * texts, gives its feedback text and closes, and the router opens the rating screen.
 */
package app.core;

public final class AppRatingContract {
    public interface AppRatingPresenter extends MvpPresenter {
        void onRateClicked();
        void dismiss();
    }

    public interface AppRatingView extends MvpView<AppRatingPresenter>, ErrorContract {
        void setTitle(CharSequence title);
        void setBody(CharSequence body);
        void setRateButtonLabel(CharSequence label);
        void close();
        String getFeedbackText();
    }

    public interface AppRatingRouter extends MvpRouter{
        void openRatingScreen();
    }
}
