package app.core;

import java.io.Serializable;

/**
 * What the button of a network error screen does, by name (e.g. "Action.CloseHost",
 * "Action.ResetHost").
 */
public class ErrorAction implements Serializable {

    private final String name;

    public ErrorAction(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
