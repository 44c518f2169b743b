/*
 * Click listener holding one SelfCarePageFragment; any click passes it to the static
 * SelfCarePageFragment.retry, and the clicked view is ignored.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.service.components.manageservice.components.selfcarepage.SelfCarePageFragment;

public final class SelfCareRetryClickListener implements View.OnClickListener {
  private final SelfCarePageFragment fragment;

  public SelfCareRetryClickListener(SelfCarePageFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    SelfCarePageFragment.retry(fragment);
  }
}
