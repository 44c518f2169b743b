/*
 * Callback that, when a sign-in result arrives, posts a StatusUpdateTask to the owning
 * ApiConnection's executor. The owner is held only weakly, so a result that arrives after the
 * owner has been garbage-collected is dropped.
 */
package app.core;

import com.google.android.gms.signin.internal.zam;

import java.lang.ref.WeakReference;

final class SignInResultCallback extends SignInCallbackBase {
   private final WeakReference<ApiConnection> ownerRef;

   SignInResultCallback(ApiConnection apiConnection) {
      this.ownerRef = new WeakReference<>(apiConnection);
   }

   @Override
   public final void onResult(zam result) {
      final ApiConnection owner = this.ownerRef.get();
      if(owner != null) {
         owner.executor.post(new StatusUpdateTask(this, owner, owner, result));
      }
   }
}
