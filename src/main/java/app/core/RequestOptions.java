package app.core;

/** How the image loader draws an image: the corners' radius in pixels, or an oval. */
public class RequestOptions {

    public float radius;
    public boolean oval;

    public RequestOptions setRadius(float radius) {
        this.radius = radius;
        return this;
    }
}
