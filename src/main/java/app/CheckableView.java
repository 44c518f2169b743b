package app;

import android.view.View;
import android.widget.CompoundButton;

/**
 * A checkable input (a checkbox or a radio button) that a row hosts: the row adds its view, sets
 * and reads its checked state, and listens to its changes.
 */
public interface CheckableView {

    void setCheckListener(CompoundButton.OnCheckedChangeListener listener);

    View getView();

    void setChecked(boolean checked);

    boolean isChecked();
}
