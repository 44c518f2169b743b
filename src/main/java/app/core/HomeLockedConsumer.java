/*
 * Passes the second element of each home-locked pair from the stream to the view as its loading
 * state and ignores the first element.
 */
package app.core;

import io.reactivex.functions.Consumer;

import kotlin.Pair;

final class HomeLockedConsumer implements Consumer {
   private final ManageTimeRulePresenter presenter;

   public HomeLockedConsumer(ManageTimeRulePresenter presenter) {
      this.presenter = presenter;
   }

   @Override
   public final void accept(Object value) {
      this.presenter.mView.setLoading((Boolean) ((Pair) value).getSecond());
   }
}
