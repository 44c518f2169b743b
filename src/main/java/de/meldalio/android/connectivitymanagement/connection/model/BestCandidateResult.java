/*
 * Wraps the scan result chosen as best candidate, possibly null, behind static factories. Callers
 * check foundBestCandidate before reading the value with get.
 */
package de.meldalio.android.connectivitymanagement.connection.model;

import android.net.wifi.ScanResult;

import java.util.Arrays;

import com.google.common.base.Strings;
import com.google.common.base.MoreObjects;

public class BestCandidateResult {
    //Nullable
    private final ScanResult bestCandidate;

    private BestCandidateResult(ScanResult bestCandidate) {
        this.bestCandidate = bestCandidate;
    }

    /**
     * "None" is simply a wrapped null, so it equals found(null).
     */
    public static BestCandidateResult none() {
        return BestCandidateResult.found(null);
    }

    public static BestCandidateResult found(ScanResult bestCandidate) {
        return new BestCandidateResult(bestCandidate);
    }

    /**
     * A scan result with a null or empty SSID also counts as not found. For such a result get()
     * still returns the non-null scan result.
     */
    public boolean foundBestCandidate() {
        return bestCandidate != null &&
               !Strings.isNullOrEmpty(bestCandidate.SSID);
    }

    //getter should never be called without checking foundBestCandidate() first!
    public ScanResult get() {
        return bestCandidate;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final BestCandidateResult that = (BestCandidateResult) o;

        // Equality follows ScanResult.equals, and two null candidates are equal. found(null) and a
        // result wrapping an SSID-less scan are not equal, although neither reports a candidate.
        return bestCandidate != null ?
                bestCandidate.equals(that.bestCandidate) :
                that.bestCandidate == null;

    }

    @Override
    public int hashCode() {
        // A null candidate hashes to 31, that is 31 * 1 + 0, which keeps this consistent with
        // equals for none().
        return Arrays.hashCode(new Object[]{
                bestCandidate
        });
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(getClass().getSimpleName())
                .add("bestCandidate", bestCandidate)
                .toString();
    }
}
