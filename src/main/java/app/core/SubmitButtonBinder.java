/*
 * Shared stateless mapper that casts a View to SubmitButton and returns the bound field built by a
 * static application helper.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.TelekomApplication;
import com.meldalio.oneapp.core.widgets.SubmitButton;

public final class SubmitButtonBinder implements FieldBindings.ViewMapper {

  public static final SubmitButtonBinder INSTANCE = new SubmitButtonBinder();

  @Override
  public FieldBindings.BoundField map(View view) {
    return TelekomApplication.bindSubmitButton((SubmitButton) view);
  }
}
