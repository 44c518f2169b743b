/*
 * Click listener that, on any click, calls SupportFormFragment.removeAttachment with the fragment
 * it was built with and ignores the clicked view.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.helpandsupport.components.supportform.SupportFormFragment;

public final class AttachClickListener implements View.OnClickListener {

    private final SupportFormFragment fragment;

    public AttachClickListener(SupportFormFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        SupportFormFragment.removeAttachment(this.fragment);
    }
}
