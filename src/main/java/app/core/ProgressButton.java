package app.core;

import android.view.View;

/** A button that starts an action and shows its progress. */
public interface ProgressButton {

    void setOnClickListener(View.OnClickListener listener);
}
