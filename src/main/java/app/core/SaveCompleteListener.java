/*
 * Event consumer that ignores the received object and calls the presenter's onSaveComplete for
 * every event it gets.
 */
package app.core;

final class SaveCompleteListener implements EventConsumer {
    private final BaseNotificationConsentPresenter presenter;

    public SaveCompleteListener(BaseNotificationConsentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object obj) {
        this.presenter.onSaveComplete();
    }
}
