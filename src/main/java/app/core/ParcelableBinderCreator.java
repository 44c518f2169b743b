/*
 * Parcelable.Creator that rebuilds a BinderWrapper by passing the Parcel, with a null second
 * argument, to the BinderWrapper constructor.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.BinderWrapper;

/**
 * Creates {@link BinderWrapper} from a Parcel.
 */

public final class ParcelableBinderCreator implements Parcelable.Creator<BinderWrapper> {

  @Override
  public BinderWrapper createFromParcel(Parcel source) {
    return new BinderWrapper(source, null);
  }

  @Override
  public BinderWrapper[] newArray(int size) {
    // The array comes back filled with nulls, at the requested length.
    return new BinderWrapper[size];
  }
}
