/*
 * Pairs the not-implemented view with its presenter interface; neither adds methods.
 */
package app.core;

public final class NotImplementedContracts {

    public interface NotImplementedViewProvider extends MvpView<NotImplementedView> {}

    public interface NotImplementedView extends MvpPresenter {}

}
