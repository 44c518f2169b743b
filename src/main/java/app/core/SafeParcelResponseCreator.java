/*
 * Rebuilds a SafeParcelResponse from a parcel in the SafeParcel format. The object header gives
 * the end position, and tagged fields are then read until that point. Any field that is absent
 * keeps its default: 0 for the version, null for the data parcel and for the mappings.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.server.response.SafeParcelResponse;
import com.google.android.gms.common.server.response.zal;

public final class SafeParcelResponseCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        Parcel dataParcel = null;
        int versionCode = 0;
        zal fieldMappings = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    versionCode = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    dataParcel = SafeParcelReader.createParcel(parcel, header);
                    break;
                case 3:
                    fieldMappings = SafeParcelReader.createParcelable(parcel, header, zal.CREATOR);
                    break;
                default:
                    // Unknown field ids are skipped by their header, so a parcel carrying extra
                    // fields still reads.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Confirms the reader stopped exactly at the object's end before the response is built.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new SafeParcelResponse(versionCode, dataParcel, fieldMappings);
    }

    @Override
    public final Object[] newArray(int i) {
        return new SafeParcelResponse[i];
    }
}
