/*
 * Rebuilds a Play services Status from a safe-parcel. It reads the object header to find where the
 * object ends, walks field headers until that point while dispatching on each field id, then
 * constructs the Status from what it found. newArray fulfils the Parcelable.Creator contract for
 * typed arrays.
 */
package app.core;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StatusCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new Status[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int eid = SafeParcelReader.validateObjectHeader(parcel);
        // A field absent from the parcel keeps its default here: version and status code 0,
        // message and intent null.
        int version = 0;
        PendingIntent pendingIntent = null;
        String statusMessage = null;
        int statusCode = 0;
        while (parcel.dataPosition() < eid) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    statusCode = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    statusMessage = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    pendingIntent = SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                    break;
                case 1000:
                    version = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    // Unknown ids are skipped by their encoded size, so a parcel that carries
                    // extra fields still parses.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, eid);
        return new Status(version, statusCode, statusMessage, pendingIntent);
    }
}
