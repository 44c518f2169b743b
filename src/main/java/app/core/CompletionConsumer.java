/*
 * Consumer whose accept ignores its value and calls NetworkSettings.onCompleted; the class is
 * stateless, so the single INSTANCE is shared.
 */
package app.core;

import io.reactivex.functions.Consumer;

final class CompletionConsumer implements Consumer {
   public static final CompletionConsumer INSTANCE = new CompletionConsumer();

   public CompletionConsumer() {
   }

   @Override
   public final void accept(Object value) {
      NetworkSettings.onCompleted();
   }
}
