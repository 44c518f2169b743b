package app.core;

import android.content.Context;

/** A device row of the devices screen whose tap acts on the device (resumes a paused one). */
public final class HostActionRowView extends HostRowLayout {

    public HostActionRowView(Context context, SharedHelper names) {
        super(context, names);
    }
}
