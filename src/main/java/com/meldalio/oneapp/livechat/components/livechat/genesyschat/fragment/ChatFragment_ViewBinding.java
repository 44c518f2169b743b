/*
 * Binds the views of a ChatFragment to its fields and clears them in unbind. These are the
 * progress bar, container, message list, finish-chat action, status text, input box, too-long
 * warning, document, gallery and camera actions, and send button. Each field is looked up by its
 * id in the source view. Binding throws if a required view is missing or has the wrong type. The
 * fields stay set until unbind runs, and unbind may run only once.
 */
package com.meldalio.oneapp.livechat.components.livechat.genesyschat.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import app.core.R;

import androidx.recyclerview.widget.RecyclerView;
import butterknife.internal.Utils;

public final class ChatFragment_ViewBinding implements Unbinder {
  private ChatFragment target;

  public ChatFragment_ViewBinding(ChatFragment target, View source) {
    this.target = target;

    target.mProgressBar = Utils.findRequiredViewAsType(source, 2131297974, "field 'mProgressBar'", ProgressBar.class);
    // The container is bound as a plain View with no type check, unlike the other fields.
    target.mContainer = Utils.findRequiredView(source, R.id.container, "field 'mContainer'");
    // The list is looked up as the AndroidX RecyclerView, so a layout using another list class
    // fails the type check.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, 2131296674, "field 'mRecyclerView'", RecyclerView.class);
    target.mFinishChatAction = Utils.findRequiredViewAsType(source, 2131297186, "field 'mFinishChatAction'", TextView.class);
    target.mChatStatusDescription = Utils.findRequiredViewAsType(source, 2131296673, "field 'mChatStatusDescription'", TextView.class);
    target.mChatBoxAction = Utils.findRequiredViewAsType(source, 2131296669, "field 'mChatBoxAction'", EditText.class);
    target.mChatMessageTooLong = Utils.findRequiredViewAsType(source, 2131296671, "field 'mChatMessageTooLong'", TextView.class);
    target.mDocumentAction = Utils.findRequiredViewAsType(source, 2131297028, "field 'mDocumentAction'", ImageView.class);
    target.mGalleryAction = Utils.findRequiredViewAsType(source, 2131297237, "field 'mGalleryAction'", ImageView.class);
    target.mCameraAction = Utils.findRequiredViewAsType(source, 2131296610, "field 'mCameraAction'", ImageView.class);
    target.mMessageSendAction = Utils.findRequiredViewAsType(source, 2131298166, "field 'mMessageSendAction'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChatFragment target = this.target;
    // Calling unbind twice throws, which catches double teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is set back to null here, so the fragment holds no
    // views after unbind.
    target.mProgressBar = null;
    target.mContainer = null;
    target.mRecyclerView = null;
    target.mFinishChatAction = null;
    target.mChatStatusDescription = null;
    target.mChatBoxAction = null;
    target.mChatMessageTooLong = null;
    target.mDocumentAction = null;
    target.mGalleryAction = null;
    target.mCameraAction = null;
    target.mMessageSendAction = null;
  }
}
