/*
 * Turns the status updates of the deletion stream into changes on the time-rule list screen.
 * LOADING and PENDING show a loading indicator for the update's key, SUCCESS with data clears and
 * refreshes the list, and an ERROR that is not ignored redraws the last list received.
 */
package app.core;

import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.homegatewayinterface.error.IgnoreTransactionException;

import io.reactivex.functions.Consumer;

final class DeleteRuleStreamConsumer implements Consumer {
   private final ManageTimeRulePresenter presenter;

   public DeleteRuleStreamConsumer(ManageTimeRulePresenter presenter) {
      this.presenter = presenter;
   }

   @Override
   public final void accept(Object value) {
      StreamData data = (StreamData) value;
      switch (data.getStatus()) {
      case LOADING:
      case PENDING:
         this.presenter.mView.showLoading(data.getKey());
         break;
      case SUCCESS:
         if (data.getData() != null) {
            // The rows are cleared before the refresh is requested.
            this.presenter.mView.clearList();
            this.presenter.mInteractor.refreshTimeRules(this.presenter.mView.getHomeId(), true);
         }
         break;
      case ERROR:
         // The redraw passes isUpToDate as false, so every rule row is built as not up to date; if
         // no list has arrived yet, nothing is redrawn.
         if (!(data.getThrowable() instanceof IgnoreTransactionException) && this.presenter.lastResponse != null) {
            this.presenter.showTimeRules(this.presenter.lastResponse, false);
         }
         break;
      default:
         break;
      }

   }
}
