/*
 * Builds one selectable row for a notification channel choice: a label, a divider and an input
 * slot that install fills with either a checkbox or a radio view. The constructor inflates the row
 * layout and binds its views, so the container, label and divider exist before install runs.
 * Selection is read and written through the installed CheckableView, so install has to be called
 * before setSelected or isSelected. The option data is only held here for callers to read back.
 */
package com.meldalio.oneapp.helpandsupport.components.SupportTicketDetail.notificationChannel.elements;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldalio.oneapp.helpandsupport.data.entity.SupportTicketDetail;

import app.CheckableView;
import app.core.R;

public class NotificationOptionItem extends LinearLayout {

    @BindView
    FrameLayout mInputContainer;

    @BindView
    TextView mInputLabel;

    @BindView
    View mDivider;

    /**
     * Fixed at construction; install applies it by setting the divider to GONE, so a hidden
     * divider takes no layout space.
     */
    private final boolean hideDivider;

    protected CheckableView inputView;

    protected SupportTicketDetail.ActionNotificationOption optionItemData;

    public NotificationOptionItem(Context context, boolean hideDivider) {
        super(context);
        this.hideDivider = hideDivider;
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.notification_channel_option_item, this, true);
        ButterKnife.bind(this);
        // xdpi / 160 turns dp into pixels using the horizontal density; on a 320 xdpi screen the
        // top padding is round(2 * 4) = 8 pixels.
        float dpiConverter = getContext().getResources().getDisplayMetrics().xdpi / 160f;
        setPadding(0, Math.round(dpiConverter * 4), 0, 0);
        setOrientation(VERTICAL);
    }

    /**
     * Each call inflates a new input and adds it to the container. The inflate passes false so the
     * view is attached here with its own wrap_content params, placed left and vertically centred.
     */
    public final void install(InputType type) {
        if (type == null) {
            throw new IllegalArgumentException("type parameter cannot be null!");
        }

        mDivider.setVisibility(hideDivider ? GONE : VISIBLE);

        if (type == InputType.CHECKBOX) {
            inputView = (CheckableView) LayoutInflater.from(getContext())
                    .inflate(R.layout.check_box, mInputContainer, false);
        } else if (type == InputType.RADIO_BUTTON) {
            inputView = (CheckableView) LayoutInflater.from(getContext())
                    .inflate(R.layout.notification_channel_radio_view, mInputContainer, false);
        } else {
            throw new IllegalArgumentException("Unknown argument: " + type);
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
        // The input does not take taps itself; its checked state is changed through setSelected.
        inputView.getView().setClickable(false);
        mInputContainer.addView(inputView.getView(), params);
    }

    public enum InputType {
        CHECKBOX,
        RADIO_BUTTON
    }

    @Override
    public void setSelected(boolean isSelected) {
        // Both selection accessors throw IllegalStateException until install has set inputView.
        if (inputView == null) {
            throw new IllegalStateException("You have to call install(Type) before you call this function");
        }
        inputView.setChecked(isSelected);
    }

    public void setInputLabel(CharSequence inputLabel) {
        mInputLabel.setText(inputLabel);
    }

    @Override
    public boolean isSelected() {
        if (inputView == null) {
            throw new IllegalStateException("You have to call install(Type) before you call this function");
        }
        return inputView.isChecked();
    }

    public void setOptionItemData(SupportTicketDetail.ActionNotificationOption optionItemData) {
        this.optionItemData = optionItemData;
    }

    public final SupportTicketDetail.ActionNotificationOption getOptionItemData() {
        return optionItemData;
    }
}
