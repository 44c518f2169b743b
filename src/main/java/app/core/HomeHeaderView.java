package app.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The header row at the top of a home screen's list; when it leaves the window, the home screen
 * is told the list's scroll offset.
 */
public class HomeHeaderView extends FrameLayout {

    public HomeHeaderView(Context context) {
        super(context);
    }

    public HomeHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
