/*
 * Success callback for loadContextualHelp. It runs on the main thread, because that method
 * observes on AndroidSchedulers.mainThread(), and forwards the loaded help response to the view.
 */
package app.core;

import com.meldalio.oneapp.core.data.entity.ContextualHelpResponse;

import io.reactivex.functions.Consumer;

final class ContextualHelpConsumer
        implements Consumer<ContextualHelpResponse> {
    private final StartupPresenterImpl owner;

    public ContextualHelpConsumer(final StartupPresenterImpl owner) {
        this.owner = owner;
    }

    @Override
    public void accept(final ContextualHelpResponse response) {
        owner.mPresenter.showContextualHelp(response);
    }
}
