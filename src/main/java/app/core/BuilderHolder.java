package app.core;

/** The service area's builder as the slide menu holds it. */
public interface BuilderHolder {
}
