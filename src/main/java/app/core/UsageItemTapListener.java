/*
 * Click listener that forwards each click to UsageItemView.handleTap with the view and text
 * captured at construction; the clicked View argument is not used.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.service.widgets.UsageItemView;

public final class UsageItemTapListener implements View.OnClickListener  {

    private final UsageItemView view;
    private final String text;

    public UsageItemTapListener(UsageItemView view, String text) {
        this.view = view;
        this.text = text;
    }

    @Override
    public void onClick(View v) {
        UsageItemView.handleTap(view, text);
    }
}
