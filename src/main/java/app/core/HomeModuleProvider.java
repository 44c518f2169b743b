package app.core;

/** The modules the home screen hosts, as its builder hands them on. */
public interface HomeModuleProvider {
}
