/*
 * Single-method contract exposing a no-argument, no-result refresh call.
 */
package app.core;

public interface Refreshable {
	void refresh();
}
