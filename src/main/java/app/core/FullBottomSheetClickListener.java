/*
 * Click listener that, when its activity is a BaseActivity, resets the component from the service
 * locator and then opens a newly created contextual help sheet; for any other activity the click
 * does nothing.
 */
package app.core;

import android.app.Activity;
import android.view.View;

import com.meldalio.oneapp.core.base.BaseActivity;

public final class FullBottomSheetClickListener implements View.OnClickListener {

  private final Activity activity;

  public FullBottomSheetClickListener(Activity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    // Only activities based on BaseActivity can host the full bottom sheet.
    if (activity instanceof BaseActivity) {
      ((ResettableComponent) ServiceLocator.getComponent()).reset();
      ((BaseActivity) activity).openFullBottomSheetFragment(ContextualHelpSheetFactory.create());
    }
  }
}
