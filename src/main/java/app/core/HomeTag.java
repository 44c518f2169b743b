/*
 * Declares no members and serves only as a type that tags its implementers.
 */
package app.core;

public interface HomeTag {
}
