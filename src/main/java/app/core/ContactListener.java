package app.core;

import com.meldalio.oneapp.core.widgets.ContactDisplayView;

/** A view that hears the contact shown by its ContactDisplayView. */
public interface ContactListener extends ContactDisplayView.Listener {
}
