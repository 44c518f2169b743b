package app.core;

import android.view.View;

/**
 * The two roles of the field binders: a ViewMapper turns a looked-up view into the BoundField that
 * writes a value into it (its label, hint, error text and the like).
 */
public final class FieldBindings {

    private FieldBindings() {
    }

    public interface BoundField {
        void set(CharSequence value);
    }

    public interface ViewMapper {
        BoundField map(View view);
    }
}
