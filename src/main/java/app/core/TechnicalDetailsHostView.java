package app.core;

import android.view.View;

/** The screen that holds the technical details widgets. */
public interface TechnicalDetailsHostView {
    void addView(View view);
}
