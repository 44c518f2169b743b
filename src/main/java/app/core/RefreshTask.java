/*
 * Action whose run calls NetworkSettings.refresh; the class is stateless, so the single INSTANCE
 * is shared.
 */
package app.core;

import io.reactivex.functions.Action;

final class RefreshTask implements Action {
   public static final RefreshTask INSTANCE = new RefreshTask();

   public RefreshTask() {
   }

   @Override
   public final void run() {
      NetworkSettings.refresh();
   }
}
