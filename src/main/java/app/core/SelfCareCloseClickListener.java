/*
 * Click listener holding one SelfCarePageFragment; any click passes it to the static
 * SelfCarePageFragment.close, and the clicked view is ignored.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.service.components.manageservice.components.selfcarepage.SelfCarePageFragment;

public final class SelfCareCloseClickListener implements View.OnClickListener {

    private final SelfCarePageFragment fragment;

    public SelfCareCloseClickListener(SelfCarePageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        SelfCarePageFragment.close(fragment);
    }

}
