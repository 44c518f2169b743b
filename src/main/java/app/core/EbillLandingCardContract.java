package app.core;

/** The e-bill card of the billing landing: offers e-bill while an account has it off. */
public interface EbillLandingCardContract {

    interface View extends MvpView<Presenter>, ErrorContract {
        void show();

        void hide();
    }

    interface Presenter extends MvpPresenter {
        void onMainContainerClicked();
    }
}
