/*
 * Turns the consent form's enabled changes into the view's form enabler state. A change is passed
 * on only while the presenter does not still need a ticked option under AND logic. Progress and
 * click-listener calls are accepted and ignored.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.billing.data.entity.ebill.EbillNotificationSelection;

import app.core.ActivateEbillView.OnEbillEnabledStateChangeListener;

final class FormListener implements ErrorDialog {

    final EbillNotificationPresenter presenter;

    final EbillNotificationSelection selection;

    /**
     * Intentionally empty: this listener shows no progress and takes no click handler.
     */
    public void setProgress(int percent) {

    }

    public void setOnClickListener(final View.OnClickListener listener) {

    }

    public void setEnabled(final boolean enabled) {
        OnEbillEnabledStateChangeListener spinnerHandler = presenter.mView.getFormEnabler();

        final boolean isEnabled = !presenter.needsSelection(selection);
        // Forwards the form's own enabled flag, only while no selection is still required.
        spinnerHandler.onEnabledStateChanged(enabled && isEnabled);
    }

    @Override
    public final void onEnabledChanged(Boolean value) {
        // The Boolean is unboxed here, so a null value would throw a NullPointerException.
        setEnabled(value);
    }

    FormListener(EbillNotificationPresenter presenter, EbillNotificationSelection selection) {
        this.presenter = presenter;
        this.selection = selection;
    }
}
