/*
 * Handles update-stream status for the presenter. LOADING sets loadingInProgress and then, as with
 * SUCCESS, clears and refreshes the list when the update carries data. PENDING clears and
 * refreshes only after a LOADING, then clears the flag. ERROR and any other status do nothing.
 */
package app.core;

import com.meldalio.oneapp.coreinterface.data.StreamData;

import io.reactivex.functions.Consumer;

final class UpdateRuleStreamConsumer implements Consumer {
   private final ManageTimeRulePresenter presenter;

   public UpdateRuleStreamConsumer(ManageTimeRulePresenter presenter) {
      this.presenter = presenter;
   }

   @Override
   public final void accept(Object value) {
      StreamData data = (StreamData) value;
      switch (data.getStatus()) {
      case LOADING:
         this.presenter.loadingInProgress = true;
         // continues with the SUCCESS handling
      case SUCCESS:
         if (data.getData() != null) {
            this.presenter.mView.clearList();
            this.presenter.mInteractor.refreshTimeRules(this.presenter.mView.getHomeId(), true);
         }
         break;
      case PENDING:
         // The flag is shared with the create consumer, so a LOADING from either stream lets a
         // PENDING from either stream trigger a refresh.
         if (this.presenter.loadingInProgress) {
            this.presenter.mView.clearList();
            this.presenter.mInteractor.refreshTimeRules(this.presenter.mView.getHomeId(), true);
            this.presenter.loadingInProgress = false;
         }
         break;
      default:
         break;
      }

   }
}
