package app.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * A switch that tells each of its listeners of a change (a plain switch keeps one listener).
 */
public class CheckedSwitch extends SwitchCompat {

    /** Told of every change of the checked state, in the order added. */
    public final List<CompoundButton.OnCheckedChangeListener> checkedChangeListeners = new ArrayList<>();

    public CheckedSwitch(Context context) {
        this(context, null);
    }

    public CheckedSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnCheckedChangeListener((button, checked) -> {
            for (CompoundButton.OnCheckedChangeListener listener : new ArrayList<>(checkedChangeListeners)) {
                listener.onCheckedChanged(button, checked);
            }
        });
    }
}
