/*
 * Shared stateless Rx function that casts each item to ResultSource.Result and returns whatever
 * the static application mapper produces for it.
 */
package app.core;

import io.reactivex.functions.Function;

import com.meldalio.oneapp.TelekomApplication;

public final class ApplicationResultMapper implements Function {

  public static final ApplicationResultMapper INSTANCE = new ApplicationResultMapper();

  @Override
  public Object apply(Object result) {
    return TelekomApplication.mapResult((ResultSource.Result) result);
  }
}
