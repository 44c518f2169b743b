/*
 * Success callback of determineThreeDs. It casts the emitted value to a raw ApiResponse and hands
 * it to the presenter's onThreeDsResult.
 */
package app.core;

final class ThreeDsResponseConsumer implements ValueConsumer {
    private final AddNewCreditCardInteractorImpl interactor;

    public ThreeDsResponseConsumer(AddNewCreditCardInteractorImpl addNewCreditCardInteractorImpl) {
        this.interactor = addNewCreditCardInteractorImpl;
    }

    @Override
    public final void accept(Object obj) {
        this.interactor.mPresenter.onThreeDsResult((ApiResponse) obj);
    }
}
