package app.core;

import com.meldalio.oneapp.core.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * What a screen that opens an error screen leaves for it, under the identifier the error screen
 * gets in its intent (BaseErrorActivity.BackButtonCallbackIdentifier): the opening screen itself.
 * One registry for the app.
 */
public final class ErrorCallbackRegistry {

    private static final ErrorCallbackRegistry INSTANCE = new ErrorCallbackRegistry();

    protected final Map<String, BaseActivity> activities = new HashMap<>();

    /**
     * What the back button of an error screen runs, under the identifier the error screen gets.
     */
    public final Map<String, Runnable> callbacks = new HashMap<>();

    private ErrorCallbackRegistry() {
    }

    public static ErrorCallbackRegistry getInstance() {
        return INSTANCE;
    }

    /**
     * @return the screen that opened the error screen under this identifier, or null
     */
    public BaseActivity getActivity(String identifier) {
        return activities.get(identifier);
    }
}
