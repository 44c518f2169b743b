/*
 * On each focus change, passes its stored fragment and whether the view now has focus to the
 * static TvChangePinFragment.onPinFocusChange; the view itself is ignored.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.service.components.tvchangepin.TvChangePinFragment;

public final class TvChangePinFocusListener implements View.OnFocusChangeListener {
    private final TvChangePinFragment fragment;

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        TvChangePinFragment.onPinFocusChange(this.fragment, z);
    }

    public TvChangePinFocusListener(TvChangePinFragment fragment) {
        this.fragment = fragment;
    }
}
