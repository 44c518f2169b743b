/*
 * Text-change callback that, after each edit, hands the edited text to
 * SupportFormFragment.onQuestionTextChanged along with the fragment and field map given at
 * construction.
 */
package app.core;

import android.text.Editable;

import com.meldalio.oneapp.helpandsupport.components.supportform.SupportFormFragment;

import java.util.HashMap;

public final class DescriptionTextWatcher implements TextChangeListener {

    private final SupportFormFragment fragment;
    /**
     * This class never reads or changes the map; it holds the reference it was given and passes it
     * on with every edit.
     */
    private final HashMap fields;

    public DescriptionTextWatcher(SupportFormFragment fragment, HashMap fields) {
        this.fragment = fragment;
        this.fields = fields;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        SupportFormFragment.onQuestionTextChanged(this.fragment, this.fields, editable);
    }
}
