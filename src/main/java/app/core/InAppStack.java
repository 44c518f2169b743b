package app.core;

import java.util.Stack;

/**
 * Class names of the screens that may show an in-app message, the current one on top.
 */
public final class InAppStack {

    private static final Stack<String> STACK = new Stack<>();

    private InAppStack() {
    }

    public static Stack<String> getStack() {
        return STACK;
    }
}
