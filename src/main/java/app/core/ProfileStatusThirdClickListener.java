/*
 * Ignores the clicked View and calls ProfileStatusView.handleThirdClick on the status view
 * captured at construction; the sibling listeners differ only in the handler called.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.setting.components.settingsandprofile.elements.profilestatus.ProfileStatusView;

public final class ProfileStatusThirdClickListener implements View.OnClickListener {
   private final ProfileStatusView statusView;
   public ProfileStatusThirdClickListener(ProfileStatusView statusView) {
      this.statusView = statusView;

   }

   @Override
   public void onClick(View v) {
      ProfileStatusView.handleThirdClick(statusView);
   }

}
