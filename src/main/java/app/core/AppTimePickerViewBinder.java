/*
 * Shared stateless mapper that casts a View to AppTimePickerView and returns the bound field built
 * by a static application helper.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.TelekomApplication;
import com.meldalio.oneapp.core.widgets.AppTimePickerView;

public final class AppTimePickerViewBinder implements FieldBindings.ViewMapper {

  public static final AppTimePickerViewBinder INSTANCE = new AppTimePickerViewBinder();

  @Override
  public FieldBindings.BoundField map(View view) {
    return TelekomApplication.bindAppTimePickerView((AppTimePickerView) view);
  }
}
