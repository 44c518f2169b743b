/*
 * Adapts a ProfileRepository into a MapFunction by passing each ApiResponse to its map method and
 * returning the result unchanged.
 */
package app.core;

final class ResultMapper implements MapFunction<ApiResponse<?>, Object> {
    private final ProfileRepository delegate;

    public ResultMapper(ProfileRepository delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object apply(ApiResponse<?> response) {
        return this.delegate.map(response);
    }
}
