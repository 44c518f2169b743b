/*
 * Base for input-screen presenters: each constructor forwards its view, router and interactor to
 * BasePresenter, and a back click does nothing unless a subclass overrides onBackClicked. Concrete
 * subclasses must supply onNextClicked themselves.
 */
package app.core;

public abstract class AbstractInputPresenter<V extends InputContracts.InputView, R extends MvpRouter, I extends BaseInteractor<?>>
        extends BasePresenter<V, R, I>
        implements InputContracts.InputPresenter {

    public AbstractInputPresenter(V view) {
        super(view);
    }

    public AbstractInputPresenter(V view, R router) {
        super(view, router);
    }

    public AbstractInputPresenter(V view, R router, I interactor) {
        super(view, router, interactor);
    }

    @Override
    public void onBackClicked() {
        //override its child if action needed
    }
}
