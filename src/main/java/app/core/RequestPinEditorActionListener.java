/*
 * Editor-action listener that passes only the action id to the fragment's static
 * handleEditorAction and returns its result. Returning true tells the TextView the action was
 * consumed, so the default handling is skipped.
 */
package app.core;

import android.view.KeyEvent;
import android.widget.TextView;

import com.meldalio.oneapp.auth.components.otp.requestpin.BaseRequestPinFragment;

public final class RequestPinEditorActionListener implements TextView.OnEditorActionListener {
    private final BaseRequestPinFragment fragment;

    public RequestPinEditorActionListener(BaseRequestPinFragment baseRequestPinFragment) {
        this.fragment = baseRequestPinFragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        return BaseRequestPinFragment.handleEditorAction(this.fragment, i);
    }
}
