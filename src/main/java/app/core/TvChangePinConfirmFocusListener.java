/*
 * Focus listener that ignores which view changed and passes its stored fragment and the new focus
 * state to the static TvChangePinFragment.onConfirmPinFocusChange on every change.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.service.components.tvchangepin.TvChangePinFragment;

public final class TvChangePinConfirmFocusListener implements View.OnFocusChangeListener {
    private final TvChangePinFragment fragment;

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        TvChangePinFragment.onConfirmPinFocusChange(this.fragment, z);
    }

    public TvChangePinConfirmFocusListener(TvChangePinFragment tvChangePinFragment) {
        this.fragment = tvChangePinFragment;
    }
}
