package app.core;

import android.content.Context;

/** A device row of the devices screen whose tap opens the device. */
public final class HostRowView extends HostRowLayout {

    public HostRowView(Context context, SharedHelper names) {
        super(context, names);
    }
}
