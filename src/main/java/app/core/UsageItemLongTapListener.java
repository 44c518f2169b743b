/*
 * Click listener that forwards each click to UsageItemView.handleLongTap with the view and text
 * captured at construction; the clicked View argument is not used.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.service.widgets.UsageItemView;

public final class UsageItemLongTapListener implements View.OnClickListener {

    private final UsageItemView view;
    private final String text;

    public UsageItemLongTapListener(UsageItemView view, String text) {
        this.view = view;
        this.text = text;
    }

    @Override
    public void onClick(View v) {
        UsageItemView.handleLongTap(view, text);
    }
}
