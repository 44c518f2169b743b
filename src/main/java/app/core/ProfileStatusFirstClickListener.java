/*
 * Ignores the clicked View and calls ProfileStatusView.handleFirstClick on the status view
 * captured at construction; the sibling listeners differ only in the handler called.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.setting.components.settingsandprofile.elements.profilestatus.ProfileStatusView;

public final class ProfileStatusFirstClickListener implements View.OnClickListener {
   private final ProfileStatusView statusView;
   public ProfileStatusFirstClickListener(ProfileStatusView statusView) {
      this.statusView = statusView;

   }

   @Override
   public void onClick(View v) {
      ProfileStatusView.handleFirstClick(statusView);
   }

}
