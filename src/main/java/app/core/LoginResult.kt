/*
 * Four outcomes, with ACCESS_RESTRICTED and ACCESS_PROFILEPIN kept apart from plain FAILURE.
 */
package app.core

enum class LoginResult {
    SUCCESS,
    FAILURE,
    ACCESS_RESTRICTED,
    ACCESS_PROFILEPIN;

}
