/*
 * Presenter for the shared service removal success screen. It only forwards the view to
 * RetryablePresenter and relies on that class for its behaviour.
 */
package app.core;

/**
 * Presenter implementation of {@link SharedServiceSuccessContract}.
 */
public final class SharedServiceSuccessPresenter
    extends
        RetryablePresenter<
                SharedServiceSuccessContract.SharedServiceSuccessView,
                Object,
                BaseInteractor
            >
    implements
        SharedServiceSuccessContract.SharedServiceSuccessRouter {


    /**
     * No router or interactor is supplied; only the view reaches the superclass.
     */
    public SharedServiceSuccessPresenter(SharedServiceSuccessContract.SharedServiceSuccessView view) {
        super(view);
    }
}
