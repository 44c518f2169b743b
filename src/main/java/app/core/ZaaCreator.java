/*
 * Parcelable creator that rebuilds a zaa from a Parcel using SafeParcelReader and allocates zaa
 * arrays. createFromParcel reads field headers until the position reaches the end from
 * SafeParcelReader.ˏ. Field 1 is kept as an int version code and field 2 as a
 * StringToIntConverter.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.server.converter.StringToIntConverter;
import com.google.android.gms.common.server.converter.zaa;

public final class ZaaCreator implements Parcelable.Creator {

    @Override
    public final Object[] newArray(int size) {
        return new zaa[size];
    }

    @Override
    public final Object createFromParcel(Parcel source) {
        int end = SafeParcelReader.ˏ(source);
        // If a field is absent, versionCode stays 0 and converter stays null in the built zaa.
        int versionCode = 0;
        StringToIntConverter converter = null;
        int dataPosition;
        while (source.dataPosition() < end) {
            dataPosition = SafeParcelReader.ॱ(source);
            switch (SafeParcelReader.getFieldId(dataPosition)) {
                case 1:
                    versionCode = SafeParcelReader.ॱॱ(source, dataPosition);
                    break;
                case 2:
                    converter = SafeParcelReader.ˋ(source, dataPosition, StringToIntConverter.CREATOR);
                    break;
                // Any other field id is handed to SafeParcelReader.ˋ and its value is not kept.
                default:
                    SafeParcelReader.ˋ(source, dataPosition);
                    break;
            }
        }
        // Runs with the end position after the loop and before the object is built.
        SafeParcelReader.ˋˊ(source, end);
        return new zaa(versionCode, converter);
    }
}
