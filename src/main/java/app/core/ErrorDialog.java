package app.core;

import android.view.View;

/**
 * The submit control of a form (a button, or an adapter that forwards to one): the form enables
 * it while its fields are valid, and shows its progress while the submission runs.
 */
public interface ErrorDialog {

    /** The form's validity changed: the control is enabled while the form is valid. */
    void onEnabledChanged(Boolean value);

    void setEnabled(boolean enabled);

    void setOnClickListener(View.OnClickListener listener);

    /** Progress of the submission in percent; between 1 and 99 the control shows it is loading. */
    void setProgress(int percent);
}
