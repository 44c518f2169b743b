package app.core;

final class RefreshTask implements RxAction {
   public static final RefreshTask INSTANCE = new RefreshTask();

   public RefreshTask() {
   }

   @Override
   public final void run() {
      NetworkSettings.refresh();
   }
}
