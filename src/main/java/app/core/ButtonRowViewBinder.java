/*
 * Shared stateless mapper that casts a View to ButtonRowView and returns the bound field built by
 * the primary static application helper.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.TelekomApplication;
import com.meldalio.oneapp.service.elements.ButtonRowView;

public final class ButtonRowViewBinder implements FieldBindings.ViewMapper {

  public static final ButtonRowViewBinder INSTANCE = new ButtonRowViewBinder();

  @Override
  public FieldBindings.BoundField map(View view) {
    return TelekomApplication.bindButtonRowView((ButtonRowView) view);
  }
}
