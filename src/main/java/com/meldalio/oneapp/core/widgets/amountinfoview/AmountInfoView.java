/*
 * Builds a vertical stack of a horizontal row, a description line and the help container. The row
 * holds the texts, which take the spare width, then the info icon, then the amount. The
 * sub-heading, icon, description and help container all start hidden. setupInfoIcon makes each tap
 * on the icon flip the description, optionally animating the change inside a given container, and
 * report the new state. The icon can only be tapped once setInfoIconVisible(true) shows it. Row
 * taps and help taps go to separate listeners on separate views.
 */
package com.meldalio.oneapp.core.widgets.amountinfoview;

import android.content.Context;
import android.text.TextUtils;
import android.transition.TransitionManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.core.CoreScreenResourceIds;

/**
 * An amount row of a card: heading and sub-heading on the left, the amount on the right, an info
 * icon that opens and closes the description below (the "sub-module"), and a help row
 * (help_container, hidden until a caller shows it).
 */
public class AmountInfoView extends LinearLayout {

    /** Told each time the info icon opens or closes the description. */
    public interface SubModuleVisibilityListener {
        /**
         * visible is the description's state after the tap: true once it is shown, false once it
         * is hidden.
         */
        void onSubModuleVisibilityChanged(boolean visible);
    }

    private final LinearLayout row;
    private final TextView heading;
    private final TextView subHeading;
    private final TextView rightText;
    private final ImageView infoIcon;
    private final TextView description;
    private final LinearLayout helpContainer;

    public AmountInfoView(Context context) {
        this(context, null);
    }

    public AmountInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        heading = new TextView(context);
        subHeading = new TextView(context);
        subHeading.setVisibility(GONE);
        texts.addView(heading);
        texts.addView(subHeading);
        // Width 0 with weight 1 gives the texts whatever width the icon and amount leave, so the
        // amount stays at the right edge and long headings wrap instead of pushing it out.
        row.addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        infoIcon = new ImageView(context);
        infoIcon.setImageResource(android.R.drawable.ic_dialog_info);
        infoIcon.setVisibility(GONE);
        row.addView(infoIcon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        rightText = new TextView(context);
        row.addView(rightText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        description = new TextView(context);
        description.setVisibility(GONE);
        addView(description, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        helpContainer = new LinearLayout(context);
        // The fixed id lets findViewById locate the help row from outside this class.
        helpContainer.setId(CoreScreenResourceIds.IdIds.help_container);
        helpContainer.setVisibility(GONE);
        addView(helpContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setHeading(CharSequence text) {
        heading.setText(text);
    }

    public void setSubHeading(CharSequence text) {
        subHeading.setText(text);
        // TextUtils.isEmpty treats null and "" alike, so either one hides the sub-heading.
        subHeading.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    public void setRightText(CharSequence text) {
        rightText.setText(text);
    }

    public CharSequence getRightText() {
        return rightText.getText();
    }

    public void setDescription(CharSequence text) {
        // Unlike the sub-heading, this does not change visibility; only the icon tap opens the
        // description, and an empty description still opens as a blank line.
        description.setText(text);
    }

    public void setInfoIconVisible(boolean visible) {
        infoIcon.setVisibility(visible ? VISIBLE : GONE);
    }

    /** The info icon toggles the description (animated within container) and tells the listener. */
    public void setupInfoIcon(final SubModuleVisibilityListener listener, final ViewGroup container) {
        infoIcon.setOnClickListener(v -> {
            // The new state comes from the current one: anything other than VISIBLE opens it. Two
            // taps therefore return to the starting state.
            boolean show = description.getVisibility() != VISIBLE;
            if (container != null) {
                // The transition has to begin before the visibility change so it records the
                // starting layout; with a null container the change happens at once.
                TransitionManager.beginDelayedTransition(container);
            }
            description.setVisibility(show ? VISIBLE : GONE);
            if (listener != null) {
                listener.onSubModuleVisibilityChanged(show);
            }
        });
    }

    public void setHelpButtonClickListener(View.OnClickListener listener) {
        // The help container stays GONE, and nothing in this class shows it, so these clicks
        // arrive only after a caller makes it visible.
        helpContainer.setOnClickListener(listener);
    }

    public void setItemOnClickListener(View.OnClickListener listener) {
        // Only the top row carries this listener. Taps on the description do not reach it, and the
        // icon handles its own taps.
        row.setOnClickListener(listener);
    }
}
