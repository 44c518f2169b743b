/*
 * Config key names; the toString() calls keep them from being compile-time constants, so they are
 * not inlined.
 */
package de.meldalio.android.seamlessconnectivity;

public final class ScConfig
{
    public static final String PIPELINE_BLACKLIST = "pipelineBlacklist".toString();

    public static final String SEND_MESSAGES_DISABLED = "sendMessagesDisabled".toString();

    private ScConfig() {}
}
