package app.core;

import android.content.Context;
import android.widget.LinearLayout;

/** A widget of the offer upgrade's services step (the services list, or connecting a service). */
public abstract class MagentaServiceWidget extends LinearLayout {

    public MagentaServiceWidget(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }
}
