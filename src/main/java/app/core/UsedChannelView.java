package app.core;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;

/** One line of the Wi-Fi channel screen: a band and the channel it uses. */
public final class UsedChannelView extends AppCompatTextView {

    public UsedChannelView(Context context) {
        super(context);
    }
}
