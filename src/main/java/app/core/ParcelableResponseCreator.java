/*
 * Parcelable.Creator that rebuilds a zal from a SafeParcel-encoded Parcel. createFromParcel
 * validates the object header to get its end position, reads tagged fields in any order up to that
 * position, then constructs zal(i, list, str).
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.server.response.zak;
import com.google.android.gms.common.server.response.zal;

import java.util.ArrayList;

public final class ParcelableResponseCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new zal[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String str = null;
        ArrayList list = null;
        int i = 0;
        // Field 1 is an int, field 2 a typed list built with zak.CREATOR and field 3 a string.
        // Unknown ids are skipped, and absent fields keep 0 or null.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    i = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    list = SafeParcelReader.createTypedList(parcel, header, zak.CREATOR);
                    break;
                case 3:
                    str = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Checks that reading stopped exactly at the header's end position.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zal(i, list, str);
    }
}
