/*
 * Supplies intents on demand by delegating to a static builder with the application held from
 * construction; nothing is cached here, so each call reaches the builder.
 */
package app.core;

import android.content.Intent;

import com.meldalio.oneapp.TelekomApplication;

public final class ApplicationIntentsProvider implements ServiceActionFactory.IntentsProvider {

  private final TelekomApplication application;

  public ApplicationIntentsProvider(TelekomApplication application) {
    this.application = application;
  }

  @Override
  public Intent[] getIntents() {
    return TelekomApplication.buildIntents(application);
  }
}
