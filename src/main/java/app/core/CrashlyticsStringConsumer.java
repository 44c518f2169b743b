/*
 * Rx consumer that casts each emitted item to String and hands it, with the FirebaseCrashlytics
 * instance given at construction, to a static reporting helper.
 */
package app.core;

import io.reactivex.functions.Consumer;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.meldalio.oneapp.TelekomApplication;

public final class CrashlyticsStringConsumer implements Consumer {

  private final FirebaseCrashlytics crashlytics;

  public CrashlyticsStringConsumer(FirebaseCrashlytics crashlytics) {
    this.crashlytics = crashlytics;
  }

  @Override
  public void accept(Object result) {
    TelekomApplication.reportToCrashlytics(crashlytics, (String) result);
  }
}
