/*
 * Click listener that forwards every click to SelectDevicesFragment.onBackClicked with the
 * fragment given at construction; the clicked view is ignored.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.homegateway.components.timerules.selectdevices.SelectDevicesFragment;

public final class SelectDevicesBackClickListener implements View.OnClickListener {
   private final SelectDevicesFragment fragment;

   public SelectDevicesBackClickListener(SelectDevicesFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      SelectDevicesFragment.onBackClicked(this.fragment);
   }
}
