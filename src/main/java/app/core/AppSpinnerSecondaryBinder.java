/*
 * Maps the same AppSpinner type as AppSpinnerBinder but through a separate secondary helper call,
 * which decides the field returned.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.TelekomApplication;
import com.meldalio.oneapp.core.widgets.AppSpinner;

public final class AppSpinnerSecondaryBinder implements FieldBindings.ViewMapper {

  public static final AppSpinnerSecondaryBinder INSTANCE = new AppSpinnerSecondaryBinder();

  @Override
  public FieldBindings.BoundField map(View view) {
    return TelekomApplication.bindAppSpinnerSecondary((AppSpinner) view);
  }
}
