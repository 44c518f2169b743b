package app.core;

/**
 * Holds the program's component: the one object that creates the app's services and injects the
 * screens. Callers cast it to the component interface they need (AlertDisplay,
 * ApplicationComponent, ScreenVisitor, …). The Application sets it once, when it gets its context.
 */
public final class ServiceLocator {

    private static volatile Object sComponent;

    private ServiceLocator() {
    }

    public static void init(final Object component) {
        sComponent = component;
    }

    public static Object getComponent() {
        return sComponent;
    }
}
