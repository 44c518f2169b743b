/*
 * Narrows the base banner contracts so that the generic banner view and interactor are typed to
 * the nested Presenter interface.
 */
package app.core;

public final class GenericBannerContracts {

    public interface Presenter extends BannerContract.Presenter {
    }

    public interface View extends BannerContract.View2<Presenter> {
    }

    public interface Interactor extends BannerContract.Interactor<Presenter> {
    }

    public interface Router extends BannerContract.Router {
    }
}
