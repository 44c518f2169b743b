/*
 * Runnable that passes its edit text and a focus flag to the static
 * TvChangePinFragment.requestFocus when run. The only constructor sets that flag to true, so every
 * instance passes true.
 */
package app.core;

import com.meldalio.oneapp.core.widgets.AppEditText;
import com.meldalio.oneapp.service.components.tvchangepin.TvChangePinFragment;

public final class TvChangePinRequestFocusTask implements Runnable {
    private final boolean shouldFocus;
    private final AppEditText text;

    public TvChangePinRequestFocusTask(AppEditText appEditText) {
        this.text = appEditText;
        this.shouldFocus = true;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TvChangePinFragment.requestFocus(this.text, this.shouldFocus);
    }
}
