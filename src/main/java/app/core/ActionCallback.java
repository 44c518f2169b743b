/*
 * Single-method callback interface that receives a q and an i.
 */
package app.core;

import app.core.i;
import app.core.q;

public interface ActionCallback {

    void onAction(q action, i widget);
}
