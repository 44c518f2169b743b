/*
 * Editor-action listener that passes only the action id to SupportFormFragment.handleEditorAction
 * and returns that result; under Android's contract, true means the action was handled. The view
 * and key event are ignored.
 */
package app.core;

import android.view.KeyEvent;
import android.widget.TextView;

import com.meldalio.oneapp.helpandsupport.components.supportform.SupportFormFragment;

public final class SupportFormEditorActionListener implements TextView.OnEditorActionListener {

    private final SupportFormFragment fragment;

    public SupportFormEditorActionListener(SupportFormFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        return SupportFormFragment.handleEditorAction(this.fragment, actionId);
    }
}
