package app.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The content area of the add-on activation screens, hidden while they load. */
public class ContainerView extends LinearLayout {

    public ContainerView(Context context) {
        this(context, null);
    }

    public ContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
