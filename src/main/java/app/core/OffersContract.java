package app.core;

/** The offers widget of the offer upgrade: its view, its presenter and its router. */
public final class OffersContract {

    private OffersContract() {
    }

    public interface View extends MvpView<Presenter> {
    }

    public interface Presenter extends MvpPresenter {
        /** Opens the offer's details (a web page or a deep link of the app). */
        void onDetailsClicked(String detailsUrl);
    }
}
