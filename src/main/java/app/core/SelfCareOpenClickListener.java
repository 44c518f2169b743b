/*
 * Click listener holding one SelfCarePageFragment; any click passes it to the static
 * SelfCarePageFragment.open, and the clicked view is ignored.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.service.components.manageservice.components.selfcarepage.SelfCarePageFragment;

public final class SelfCareOpenClickListener implements View.OnClickListener {

    private final SelfCarePageFragment fragment;

    public SelfCareOpenClickListener(SelfCarePageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        SelfCarePageFragment.open(fragment);
    }

}
