package app.core;

import android.content.Context;

/**
 * View side of an MVP screen or widget: receives its presenter and gives access to its context.
 *
 * @param <P> the presenter type the view talks to
 */
public interface MvpView<P> {

    void setPresenter(P presenter);

    Context getViewContext();
}
