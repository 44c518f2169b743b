/*
 * Unchecked error raised when an operation targets a blacklisted pipeline. It keeps the pipeline
 * type for callers and embeds it in the message through its toString.
 */
package de.meldalio.android.seamlessconnectivity;

import de.meldalio.android.seamlessconnectivity.utils.PipelineType;

public final class PipelineBlacklistedException extends RuntimeException
{
    private final PipelineType mPipelineType;

    public PipelineBlacklistedException(PipelineType pipelineType)
    {
        super("Unable to perform operation due to blacklisted pipeline: " + pipelineType);
        mPipelineType = pipelineType;
    }

    public PipelineType getPipelineType()
    {
        return mPipelineType;
    }
}
