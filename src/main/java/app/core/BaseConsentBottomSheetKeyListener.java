/*
 * Forwards key events on a view to BaseConsentBottomSheetFragment.onBackKey with the held
 * fragment, and returns that handler's result as the "consumed" answer.
 */
package app.core;

import android.view.KeyEvent;
import android.view.View;

import com.meldalio.oneapp.setting.components.consents.view.BaseConsentBottomSheetFragment;

public final class BaseConsentBottomSheetKeyListener implements View.OnKeyListener {
    private final BaseConsentBottomSheetFragment fragment;

    public BaseConsentBottomSheetKeyListener(BaseConsentBottomSheetFragment baseConsentBottomSheetFragment) {
        this.fragment = baseConsentBottomSheetFragment;
    }

    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        // Only the key code is passed on; the view and the KeyEvent, and so its up or down action,
        // are dropped.
        return BaseConsentBottomSheetFragment.onBackKey(this.fragment, i);
    }
}
