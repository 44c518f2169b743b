package app.core;

/**
 * How several required gateway features combine: all of them (AND) or any one (OR).
 */
public final class FeatureCondition {

    public enum Operator {
        AND,
        OR
    }

    private FeatureCondition() {
    }
}
