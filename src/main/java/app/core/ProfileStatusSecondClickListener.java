/*
 * Ignores the clicked View and calls ProfileStatusView.handleSecondClick on the status view
 * captured at construction; the sibling listeners differ only in the handler called.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.setting.components.settingsandprofile.elements.profilestatus.ProfileStatusView;

public final class ProfileStatusSecondClickListener implements View.OnClickListener {
   private final ProfileStatusView statusView;
   public ProfileStatusSecondClickListener(ProfileStatusView statusView) {
      this.statusView = statusView;

   }

   @Override
   public void onClick(View v) {
      ProfileStatusView.handleSecondClick(statusView);
   }

}
