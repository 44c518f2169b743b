/*
 * Binds the progress bar, container and agent image and name views of a BaseChatActivity to its
 * fields, and clears them again in unbind. The constructor must run first, and unbind may run only
 * once.
 */
package com.meldalio.oneapp.livechat.components.livechat.basechat;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import app.core.R;
import butterknife.internal.Utils;

public class BaseChatActivity_ViewBinding implements Unbinder {
  private BaseChatActivity target;

  public BaseChatActivity_ViewBinding(BaseChatActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type, so a
    // layout without these views fails at bind time.
    target.mProgressBar = Utils.findRequiredViewAsType(source, 2131297974, "field 'mProgressBar'", ProgressBar.class);
    target.mContainer = Utils.findRequiredView(source, 2131297227, "field 'mContainer'");
    target.mAgentImageView = Utils.findRequiredViewAsType(source, R.id.image_agent, "field 'mAgentImageView'", ImageView.class);
    target.mAgentNameView = Utils.findRequiredViewAsType(source, R.id.name_agent, "field 'mAgentNameView'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseChatActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored reference is cleared before the fields, so any later unbind call fails the check
    // above.
    this.target = null;

    target.mProgressBar = null;
    target.mContainer = null;
    target.mAgentImageView = null;
    target.mAgentNameView = null;
  }
}
