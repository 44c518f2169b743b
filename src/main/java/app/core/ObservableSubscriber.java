/*
 * Emitter source that, when subscribed, hands the emitter to NetworkSettings.subscribeIndex along
 * with the repository and the fixed index captured here.
 */
package app.core;

final class ObservableSubscriber implements EmitterSource {
   private final int index;
   private final NetworkSettings repository;

   public ObservableSubscriber(NetworkSettings networkSettings, int index) {
      this.repository = networkSettings;
      this.index = index;
   }

   @Override
   public final void subscribe(Emitter emitter) {
      NetworkSettings.subscribeIndex(this.repository, this.index, emitter);
   }
}
