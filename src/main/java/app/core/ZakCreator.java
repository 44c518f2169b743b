/*
 * Parcelable creator that rebuilds a zak from a SafeParcel-encoded Parcel. createFromParcel reads
 * field headers until the end position given by the object header. It fills in a version code, a
 * name and a typed list of zan, then constructs the zak from them.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.server.response.zak;
import com.google.android.gms.common.server.response.zan;

import java.util.ArrayList;

public final class ZakCreator implements Parcelable.Creator<zak> {

    @Override
    public zak[] newArray(int size) {
        return new zak[size];
    }

    @Override
    public zak createFromParcel(Parcel parcel) {
        // Holds the absolute end position of this object's data, not its size; the loop stops when
        // dataPosition reaches it.
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        // Fields missing from the parcel keep these defaults: a null name, a null list and version
        // 0.
        String name = null;
        ArrayList<zan> zanList = null;
        int versionCode = 0;

        while (parcel.dataPosition() < validateObjectHeader) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    versionCode = SafeParcelReader.readInt(parcel, header);
                    break;

                case 2:
                    name = SafeParcelReader.createString(parcel, header);
                    break;

                case 3:
                    zanList = SafeParcelReader.createTypedList(parcel, header, zan.CREATOR);
                    break;

                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        return new zak(versionCode, name, zanList);
    }

}
