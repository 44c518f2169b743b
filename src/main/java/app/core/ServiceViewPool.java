package app.core;

import android.view.View;

import java.util.Stack;

/**
 * The service row views that package rows gave back, reused by the next package rows.
 */
public class ServiceViewPool {

    public final Stack<View> primaryViews = new Stack<>();
    public final Stack<View> secondaryViews = new Stack<>();
}
