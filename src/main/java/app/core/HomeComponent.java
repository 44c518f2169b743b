package app.core;

import com.meldalio.oneapp.home.components.home.HomeActivity;

/** Injects the home screen; hands out its builder and whether a user is signed in (for deep links). */
public interface HomeComponent {

    void inject(HomeActivity activity);

    HomeBuilder homeBuilder();

    boolean isSignedIn();
}
