package app.core;

import com.meldalio.oneapp.home.components.home.HomeActivity;

/** Injects the home screen. */
public interface HomeComponent {

    void inject(HomeActivity activity);
}
