/*
 * Rebuilds a FavaDiagnosticsEntity from a SafeParcel-encoded Parcel by reading fields by id until
 * the object's end offset, and sizes typed arrays for the Parcelable.Creator contract.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.server.FavaDiagnosticsEntity;

public final class DiagnosticsEntityCreator implements Parcelable.Creator {
  @Override
  public final Object[] newArray(int size) {
    return new FavaDiagnosticsEntity[size];
  }
  
  @Override
  public final Object createFromParcel(Parcel parcel) {
    // The returned value is the end offset of this object's payload; the loop stops there so
    // parcel data after it is left unread.
    int data = SafeParcelReader.validateObjectHeader(parcel);
    int labelCode = 0;
    String labelString = null;
    int pos = 0;
    while (parcel.dataPosition() < data) {
      int label = SafeParcelReader.readHeader(parcel);
        // Fields may arrive in any order, and unknown ids are skipped rather than failing the
        // read.
        switch (SafeParcelReader.getFieldId(label)) {
                case 1:
                  pos = SafeParcelReader.readInt(parcel, label);
                  break;
                case 2:
                  labelString = SafeParcelReader.createString(parcel, label);
                  break;
                case 3:
                  labelCode = SafeParcelReader.readInt(parcel, label);
                  break;
                default:
                  SafeParcelReader.skipUnknownField(parcel, label);
        } 
    } 
    SafeParcelReader.ensureAtEnd(parcel, data);
    // Absent fields keep their defaults (0, null, 0); constructor arguments follow field ids 1, 2,
    // 3.
    return new FavaDiagnosticsEntity(pos, labelString, labelCode);
  }
}
