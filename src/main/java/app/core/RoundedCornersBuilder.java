package app.core;

/** The settings of a rounded image: the corners' radius, or an oval crop when oval is set. */
public final class RoundedCornersBuilder {

    public float radius;
    public boolean oval;

    public RoundedCornersBuilder cornerRadius(float radius) {
        this.radius = radius;
        return this;
    }
}
