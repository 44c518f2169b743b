/*
 * Shared stateless mapper that casts a View to the full bottom sheet toolbar and returns the bound
 * field produced by a static helper on the application class.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.TelekomApplication;
import com.meldalio.oneapp.core.widgets.toolbar.AppFullBottomSheetToolbar;

public final class AppFullBottomSheetToolbarBinder implements FieldBindings.ViewMapper {

  public static final AppFullBottomSheetToolbarBinder INSTANCE = new AppFullBottomSheetToolbarBinder();

  @Override
  public FieldBindings.BoundField map(View view) {
    return TelekomApplication.bindAppFullBottomSheetToolbar((AppFullBottomSheetToolbar) view);
  }
}
