package app.core;

/** What a resolution is asked for (the request the resolving screen gets). */
public interface ResolutionRequest {
}
