/*
 * Rebuilds a WebImage from a parcel by reading id-tagged entries until the parcel's position
 * reaches the end value obtained first. Each entry's id selects which of four locals it fills, and
 * the image is built from those locals once the loop ends.
 */
package app.core;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.images.WebImage;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * This class is a Parcelable creator of {@link WebImage} objects.
 */
public final class WebImageCreator implements Parcelable.Creator {
    public WebImageCreator() {
    }

    @Override
    public final Object[] newArray(int size) {
        // Returns a WebImage array of the requested size, with every element null until filled.
        return new WebImage[size];
    }

    @Override
    public final Object createFromParcel(Parcel source) {
        // These defaults stay for any field absent from the parcel. A parcel holding only field 2
        // yields WebImage(0, uri, 0, 0).
        int versionCode = 0;
        Uri uri = null;
        int height = 0;
        int width = 0;
        int endPosition = SafeParcelReader.ˏ(source);

        int index;
        int fieldId;
        // The loop ends only when dataPosition reaches endPosition, so entries may arrive in any
        // order. A repeated id overwrites the earlier value.
        while(source.dataPosition() < endPosition) {
            index = SafeParcelReader.ॱ(source);
            fieldId = SafeParcelReader.ˋ(index);
            switch(fieldId) {
                case 1:
                    versionCode = SafeParcelReader.ॱॱ(source, index);
                    break;
                case 2:
                    uri = SafeParcelReader.ˋ(source, index, Uri.CREATOR);
                    break;
                case 3:
                    // Id 3 fills width and id 4 fills height, which matches the argument order of
                    // the constructor call below even though height is declared first.
                    width = SafeParcelReader.ॱॱ(source, index);
                    break;
                case 4:
                    height = SafeParcelReader.ॱॱ(source, index);
                    break;
                default:
                    // Ids other than 1 to 4 end up here and leave all four values unchanged.
                    SafeParcelReader.ˋ(source, index);
            }
        }

        SafeParcelReader.ˋˊ(source, endPosition);
        return new WebImage(versionCode, uri, width, height);
    }
}
