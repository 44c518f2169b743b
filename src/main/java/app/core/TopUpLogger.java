/*
 * Contract for logging a plain message, or a message with its error.
 */
package app.core;

public interface TopUpLogger {
   void logMessage(String message);

   void logError(String message, Throwable error);
}
