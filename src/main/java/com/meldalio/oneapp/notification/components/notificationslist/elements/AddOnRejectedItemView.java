/*
 * Renders a notification about a rejected add-on as a list item. A holder wraps a notification
 * that has been checked to be of the rejected type, and bindItem copies its subject, HTML message,
 * service name, reject reason and HTML description into the inflated views. Blocks whose source
 * text is null or empty are hidden rather than shown blank. The constructor inflates the layout
 * into this frame and binds the view fields, so the other methods can rely on them. Callers can
 * also set the OK button's listener and the content padding.
 */
package com.meldalio.oneapp.notification.components.notificationslist.elements;

import android.content.Context;
import android.text.SpannedString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldalio.oneapp.core.widgets.SubmitButton;
import com.meldalio.oneapp.notification.data.entity.AddOnDetails;
import com.meldalio.oneapp.notification.data.entity.B2bNotification;
import com.meldalio.oneapp.notification.data.entity.Notification;

import net.nightwhistler.htmlspanner.HtmlSpanner;

import app.core.ContentPaddable;

public class AddOnRejectedItemView extends FrameLayout implements ContentPaddable {

    /* --- AddOnRejectedHolder --- */

    public static final class AddOnRejectedHolder {

        public Notification notification;

        /**
         * Rejects any notification whose type is not ADDON_REJECTED, so bindItem can assume the
         * right kind. A null notification fails earlier, with a NullPointerException from getType.
         */
        public AddOnRejectedHolder(Notification notification) {
            if (notification.getType() != Notification.Type.ADDON_REJECTED) {
                throw new IllegalArgumentException("Notification type must be ADDON_REJECTED type!");
            }
            this.notification = notification;
        }
    }

    /* Views */

    @BindView TextView mTextTitle;
    @BindView TextView mTextSubtitle;
    @BindView TextView mTextMessage;
    @BindView ViewGroup mRejectReasonContainer;
    @BindView ViewGroup mAddOnDetailsContainer;
    @BindView TextView mAddOnDetailsText;
    @BindView TextView mRejectReasonText;
    @BindView public View mDivider;
    @BindView SubmitButton mOkayButton;
    @BindView LinearLayout mContainer;

    /**
     * Expects an AddOnRejectedHolder; any other object fails the cast with a ClassCastException.
     * Every visibility is set again on each call, so a reused item does not keep the state of an
     * earlier notification.
     */
    @Override
    public void bindItem(Object o) {
        AddOnRejectedHolder item = (AddOnRejectedHolder) o;
        Notification notification = item.notification;
        B2bNotification b2bNotification = notification.getB2bNotification();
        mTextTitle.setText(notification.getSubject());
        // Without a B2B part, the title is set, the message is cleared and the other blocks are
        // hidden.
        if (b2bNotification != null) {
            // Content is parsed from HTML into styled text. A null content yields an empty spanned
            // string instead of being passed to the parser.
            mTextMessage.setText(b2bNotification.getContent() == null ? new SpannedString("") : new HtmlSpanner().fromHtml(b2bNotification.getContent()));
            AddOnDetails addOnDetails = b2bNotification.getAddOnDetails();
            // The subtitle shows only when details exist and carry a non-empty service name; a
            // name of "" hides it.
            if (addOnDetails != null && !(addOnDetails.getServiceName() == null || addOnDetails.getServiceName().isEmpty())) {
                mTextSubtitle.setVisibility(VISIBLE);
                mTextSubtitle.setText(addOnDetails.getServiceName());
            } else {
                mTextSubtitle.setVisibility(GONE);
            }
            if (b2bNotification.getRejectReason() == null || b2bNotification.getRejectReason().isEmpty()) {
                mRejectReasonContainer.setVisibility(GONE);
            } else {
                mRejectReasonContainer.setVisibility(VISIBLE);
                mRejectReasonText.setText(b2bNotification.getRejectReason());
            }
            // The description block is visible only for non-empty text. Its text is still set on
            // every bind, falling back to an empty spanned string when the description is null.
            mAddOnDetailsContainer.setVisibility(b2bNotification.getDescription() == null || b2bNotification.getDescription().isEmpty() ? GONE : VISIBLE);
            mAddOnDetailsText.setText(b2bNotification.getDescription() == null ? new SpannedString("") : new HtmlSpanner().fromHtml(b2bNotification.getDescription()));
        } else {
            mTextMessage.setText(new SpannedString(""));
            mTextSubtitle.setVisibility(GONE);
            mRejectReasonContainer.setVisibility(GONE);
            mAddOnDetailsContainer.setVisibility(GONE);
        }
    }

    /* Constructors */

    public AddOnRejectedItemView(Context context) {
        super(context);

        // Inflates the layout and attaches it to this frame. The bind call must come after this,
        // because the binding looks up each required view in this hierarchy.
        LayoutInflater.from(getContext()).inflate(2131493351, this, true);
        ButterKnife.bind(this);
    }

    public void setOkClickListener(View.OnClickListener clickListener) {
        mOkayButton.setOnClickListener(clickListener);
    }

    @Override
    public void setContentPadding(int left, int top, int right, int bottom) {
        // Padding goes to the inner container, so it applies inside this frame rather than on the
        // frame itself.
        mContainer.setPadding(left, top, right, bottom);
    }
}
