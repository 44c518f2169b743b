/*
 * Narrows the base banner contracts so that the manage service view and interactor are typed to
 * the nested Presenter.
 */
package app.core;

public final class ManageServiceContracts {

    public interface Presenter extends BannerContract.Presenter {}

    public interface View extends BannerContract.View2<Presenter> {}

    public interface Interactor extends BannerContract.Interactor<Presenter> {}

    public interface Router extends BannerContract.Router {}
}
