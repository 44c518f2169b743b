package app.core;

/**
 * Contract of the force update screen: the description, and one button that opens the update.
 */
public final class ForceUpdateContract {

    private ForceUpdateContract() {
    }

    public interface Presenter extends AppBlockPresenter {

        void onUpdateClicked();
    }

    public interface View extends AppBlockContract.View<Presenter> {

        /**
         * @return where the update is, e.g. the store page
         */
        String getLink();

        /**
         * @return the text of the update button
         */
        String getTitleText();

        void setButtonText(String buttonText);
    }
}
