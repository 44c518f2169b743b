/*
 * A card action button assembled in code. It is a vertical column: a clickable frame holding an
 * icon and a hidden loader, both centred, above a centred title. Clicks on the frame go to the
 * listener set through setOClickListener, with the whole button as the clicked view. The
 * four-argument constructor sets icon, title and listener in one step. setLoadingState swaps the
 * icon for the loader, and setItemEnabled dims the button.
 */
package com.meldalio.oneapp.core.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.core.CoreScreenResourceIds;

/**
 * A square action button of a card: an icon (img_card_btn) or, while loading, a loader (loader)
 * inside a clickable frame (card_btn), with its title below.
 */
public class AppCardButton extends LinearLayout {

    private final FrameLayout frame;
    private final ImageView icon;
    private final AppProgressBar loader;
    private final TextView titleView;
    private CharSequence title;
    private View.OnClickListener clickListener;

    public AppCardButton(Context context) {
        this(context, (AttributeSet) null);
    }

    public AppCardButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        // Zero width with weight 1 lets several buttons in a horizontal LinearLayout split its
        // width equally. A parent that adds the button with its own params replaces these.
        setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        frame = new FrameLayout(context);
        frame.setId(CoreScreenResourceIds.IdIds.card_btn);
        icon = new ImageView(context);
        icon.setId(CoreScreenResourceIds.IdIds.img_card_btn);
        frame.addView(icon, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        loader = new AppProgressBar(context);
        loader.setId(CoreScreenResourceIds.IdIds.loader);
        // The loader starts GONE; the icon shows until setLoadingState(true).
        loader.setVisibility(GONE);
        frame.addView(loader, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        addView(frame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // The listener is read at click time, so it can be set or replaced later. While it is
        // null, clicks do nothing.
        frame.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onClick(this);
            }
        });
    }

    public AppCardButton(Context context, CharSequence title, int iconResId, View.OnClickListener listener) {
        this(context);
        // An icon id of 0 leaves the image empty.
        if (iconResId != 0) {
            icon.setImageResource(iconResId);
        }
        updateTitle(title);
        setOClickListener(listener);
    }

    public CharSequence getTitle() {
        return title;
    }

    public void updateTitle(CharSequence title) {
        this.title = title;
        titleView.setText(title);
    }

    public void setOClickListener(View.OnClickListener listener) {
        clickListener = listener;
    }

    public void setItemEnabled(boolean enabled) {
        frame.setEnabled(enabled);
        titleView.setEnabled(enabled);
        // Half alpha dims the whole button, frame and title alike. The disabled frame also stops
        // taking clicks.
        setAlpha(enabled ? 1f : 0.5f);
    }

    public void setItemBackgroundResource(int resId) {
        frame.setBackgroundResource(resId);
    }

    /** While loading, the title is hidden and the frame takes no clicks. */
    public void setLoadingState(boolean loading) {
        // INVISIBLE rather than GONE keeps the title's and icon's room, so the button keeps its
        // size while the loader shows.
        titleView.setVisibility(loading ? INVISIBLE : VISIBLE);
        icon.setVisibility(loading ? INVISIBLE : VISIBLE);
        loader.setVisibility(loading ? VISIBLE : GONE);
        // Blocks clicks only while loading; the frame's enabled state from setItemEnabled stays as
        // it was.
        frame.setClickable(!loading);
    }
}
