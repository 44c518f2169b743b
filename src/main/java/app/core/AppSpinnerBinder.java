/*
 * Maps a View, which must be an AppSpinner, to its bound field through the first of three static
 * helpers for spinners.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.TelekomApplication;
import com.meldalio.oneapp.core.widgets.AppSpinner;

public final class AppSpinnerBinder implements FieldBindings.ViewMapper {

  public static final AppSpinnerBinder INSTANCE = new AppSpinnerBinder();

  @Override
  public FieldBindings.BoundField map(View view) {
    return TelekomApplication.bindAppSpinner((AppSpinner) view);
  }
}
