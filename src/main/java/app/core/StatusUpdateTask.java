/*
 * Task posted by SignInResultCallback. When dispatched, it passes the stored sign-in result to
 * ApiConnection.handleSignInResult. The callbacks object goes to the base class.
 */
package app.core;

import com.google.android.gms.signin.internal.zam;

final class StatusUpdateTask extends BaseStatusTask {
   private final ApiConnection owner;
   private final zam result;

   StatusUpdateTask(SignInResultCallback callback, ApiClientCallbacks callbacks, ApiConnection apiConnection, zam result) {
      super(callbacks);
      this.owner = apiConnection;
      this.result = result;
   }

   @Override
   public final void dispatchResult() {
      ApiConnection.handleSignInResult(this.owner, this.result);
   }
}
