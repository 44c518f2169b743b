package app.core;

import android.text.Editable;

/**
 * Told the text of a field after each change.
 */
public interface TextChangeListener {

    void onTextChanged(Editable text);
}
