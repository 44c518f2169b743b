/*
 * Fills the live-chat tile's four view fields from the inflated view tree by id, casting each view
 * to its field's type. It keeps the tile as its target until unbind clears that reference, and
 * unbind may run only once.
 */
package com.meldalio.oneapp.livechat.components.livechatwidget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldalio.oneapp.core.widgets.AppButton;

/**
 * Binds the live-chat tile's views (LiveChatWidget's @BindView ids) when ButterKnife binds the tile.
 */
public class LiveChatWidget_ViewBinding implements Unbinder {
    private LiveChatWidget target;

    public LiveChatWidget_ViewBinding(LiveChatWidget target, View source) {
        this.target = target;
        // Each lookup is required, so ButterKnife throws, naming the field, when the layout lacks
        // a view with this id or the view has another type.
        target.mActionButton = Utils.findRequiredViewAsType(source, 2131364121, "field 'mActionButton'", AppButton.class);
        target.mOutsideWorkingHoursDescription = Utils.findRequiredViewAsType(source, 2131361888, "field 'mOutsideWorkingHoursDescription'", TextView.class);
        target.mResponseTimeDescription = Utils.findRequiredViewAsType(source, 2131361975, "field 'mResponseTimeDescription'", TextView.class);
        target.mWorkingHoursDescription = Utils.findRequiredViewAsType(source, 2131361902, "field 'mWorkingHoursDescription'", TextView.class);
    }

    @Override
    public void unbind() {
        // A null target means unbind already ran, so a second call throws. The views stay set on
        // the tile itself.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
    }
}
