package app.core;

import java.util.List;

/** The offer upgrade's list of the customer's services and how each qualifies for the offer. */
public final class ServicesListContract {

    private ServicesListContract() {
    }

    public interface View extends MvpView<Presenter> {

        UpgradeRequest getUpgradeRequest();

        void showServices(List<UpgradeService> services);
    }

    public interface Presenter extends MvpPresenter {
    }
}
