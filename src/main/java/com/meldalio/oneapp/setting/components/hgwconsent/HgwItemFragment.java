package com.meldalio.oneapp.setting.components.hgwconsent;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The home router's consent entry that the privacy consent tab shows in place of an empty list.
 */
public class HgwItemFragment extends FrameLayout {

    public HgwItemFragment(Context context) {
        super(context);
    }
}
