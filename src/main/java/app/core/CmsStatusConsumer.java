/*
 * Rx consumer that ignores the emitted value and sets the presenter's view state to 1;
 * CmsStatusPresenter subscribes it to its delayed one-shot stream.
 */
package app.core;

import io.reactivex.functions.Consumer;

final class CmsStatusConsumer implements Consumer {
    private final CmsStatusPresenter presenter;

    public CmsStatusConsumer(CmsStatusPresenter cmsStatusPresenter) {
        this.presenter = cmsStatusPresenter;
    }

    @Override
    public final void accept(Object obj) {
        this.presenter.mView.setState(1);
    }
}
