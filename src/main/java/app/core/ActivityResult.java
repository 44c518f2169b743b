package app.core;

import android.content.Intent;

/**
 * One result delivered to Activity.onActivityResult, as emitted by the screen's result stream.
 */
public class ActivityResult {

    public final int requestCode;

    public final int resultCode;

    public final Intent data;

    public ActivityResult(int requestCode, int resultCode, Intent data) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = data;
    }
}
