/*
 * Empty interfaces that tie BannerContract's generic view, interactor, presenter and router to one
 * another under concrete names.
 */
package app.core;

public final class BannerMvp {

    public interface BannerView extends BannerContract.View2<BannerPresenter> {

    }

    public interface BannerInteractor extends BannerContract.Interactor<BannerPresenter> {

    }

    public interface BannerPresenter extends BannerContract.Presenter {

    }

    public interface BannerRouter extends BannerContract.Router {

    }
}
