package app.core;

/**
 * Injector of a class's fields. Most injectors only hold static inject methods, one for each
 * field, which the component calls; those that keep providers also inject an instance at once.
 *
 * @param <T> the injected class
 */
public interface MembersInjector<T> {

    /**
     * Sets the injected fields of the instance. Injectors without providers set nothing here.
     */
    default void injectMembers(T instance) {
    }
}
