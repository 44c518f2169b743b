/*
 * Maps the same AppSpinner type as AppSpinnerBinder but through a separate tertiary helper call,
 * which decides the field returned.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.TelekomApplication;
import com.meldalio.oneapp.core.widgets.AppSpinner;

public final class AppSpinnerTertiaryBinder implements FieldBindings.ViewMapper {

  public static final AppSpinnerTertiaryBinder INSTANCE = new AppSpinnerTertiaryBinder();

  @Override
  public FieldBindings.BoundField map(View view) {
    return TelekomApplication.bindAppSpinnerTertiary((AppSpinner) view);
  }
}
