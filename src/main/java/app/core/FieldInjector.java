package app.core;

/** A class whose static methods set the dependencies of a T (one method per field). */
public interface FieldInjector<T> {
}
