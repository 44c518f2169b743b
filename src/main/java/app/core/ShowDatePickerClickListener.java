/*
 * Click listener that, on any click, calls SupportFormFragment.handleAttachClick with the fragment
 * it was built with; the clicked view plays no part.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.helpandsupport.components.supportform.SupportFormFragment;

public final class ShowDatePickerClickListener implements View.OnClickListener {

    private final SupportFormFragment fragment;

    public ShowDatePickerClickListener(SupportFormFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        SupportFormFragment.handleAttachClick(this.fragment);
    }
}
