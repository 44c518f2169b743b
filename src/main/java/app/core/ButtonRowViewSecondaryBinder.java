/*
 * Maps the same ButtonRowView type as ButtonRowViewBinder but through a separate secondary helper
 * call, which decides which bound field comes back.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.TelekomApplication;
import com.meldalio.oneapp.service.elements.ButtonRowView;

public final class ButtonRowViewSecondaryBinder implements FieldBindings.ViewMapper {

  public static final ButtonRowViewSecondaryBinder INSTANCE = new ButtonRowViewSecondaryBinder();

  @Override
  public FieldBindings.BoundField map(View view) {
    return TelekomApplication.bindButtonRowViewSecondary((ButtonRowView) view);
  }
}
