package app.core;

import android.view.View;

/**
 * Every click forwards the same stored pair of host and listener.
 */
final class ClickForwarderFour implements View.OnClickListener {

  private final ClickListenerHost$4 delegate;
  private final View.OnClickListener listener;

  public ClickForwarderFour(ClickListenerHost$4 delegate, View.OnClickListener listener) {
    this.delegate = delegate;
    this.listener = listener;
  }

  @Override
  public void onClick(View view) {
    // Hands the wrapped listener back to the enclosing anonymous class.
    ClickListenerHost$4.access$5300(delegate, listener);
  }
}
