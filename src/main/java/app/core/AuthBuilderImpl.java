package app.core;

/**
 * The builder of the sign-in area's error screens: makes a screen's presenter and hands it to the
 * screen.
 */
public final class AuthBuilderImpl extends BaseAuthBuilder {

    public static void buildServiceFeedbackError(ServiceFeedbackErrorContract.Screen screen) {
        screen.setPresenter(new ServiceFeedbackErrorPresenter(screen));
    }
}
