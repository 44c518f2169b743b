/*
 * Maps a generic View to the bound field of an AppButton through a static helper on the
 * application class.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.TelekomApplication;
import com.meldalio.oneapp.core.widgets.AppButton;

public final class AppButtonBinder implements FieldBindings.ViewMapper {

  public static final AppButtonBinder INSTANCE = new AppButtonBinder();

  @Override
  public FieldBindings.BoundField map(View view) {
    // A view of any other type fails this cast with a ClassCastException.
    return TelekomApplication.bindAppButton((AppButton) view);
  }
}
