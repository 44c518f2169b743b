package app.core;

import android.view.View;

/**
 * Every click forwards the same stored pair of host and listener.
 */
final class ClickForwarderThree implements View.OnClickListener {

  private final ClickListenerHost$3 delegate;
  private final View.OnClickListener listener;

  public ClickForwarderThree(ClickListenerHost$3 delegate, View.OnClickListener listener) {
    this.delegate = delegate;
    this.listener = listener;
  }

  @Override
  public void onClick(View view) {
    // Hands the wrapped listener back to the enclosing anonymous class.
    ClickListenerHost$3.access$5300(delegate, listener);
  }
}
