/*
 * Handles a tap on a barring row's arrow. It flips the expanded flag stored on the row, then shows
 * or hides the description, lifts or restores the one-line title limit, and turns the arrow.
 */
package app.core;

import android.view.View;
import android.widget.TextView;

import com.meldalio.oneapp.service.data.entities.vas.VasService;

/**
 * The expand arrow of a barring: shows or hides its description and the rest of its title.
 */
public class BarringClickListener implements View.OnClickListener {

    private final BarringItemView view;
    private final VasService service;

    public BarringClickListener(BarringItemView view, VasService service) {
        this.view = view;
        this.service = service;
    }

    @Override
    public void onClick(View arrow) {
        // The flag lives on the row view, so other code that reads the row sees the same state.
        view.expanded = !view.expanded;
        TextView title = view.findViewById(R.id.barring_title);
        TextView description = view.findViewById(R.id.barring_description);
        // A null or empty description stays hidden even when the row is expanded.
        boolean hasDescription = service.getDescription() != null && !service.getDescription().isEmpty();
        description.setVisibility(view.expanded && hasDescription ? View.VISIBLE : View.GONE);
        title.setMaxLines(view.expanded ? Integer.MAX_VALUE : 1);
        // 180 degrees points the arrow the other way while expanded; 0 restores it.
        arrow.setRotation(view.expanded ? 180f : 0f);
    }
}
