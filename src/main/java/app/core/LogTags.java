/*
 * Holds the string tags that label network and job log output.
 */
package app.core;

public final class LogTags {
   public static String NET_LOG_TAG = "Net";
   public static String JOB_LOG_TAG = "Job";
}
