// Stand-in for the SafeParcel creator that play-services-cast generates for JoinOptions (not served).
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Rebuilds JoinOptions from SafeParcel int field 2, the connection type, skipping other fields;
 * absent, it stays 0.
 */
public final class JoinOptionsCreator implements Parcelable.Creator<JoinOptions> {

    @Override
    public final JoinOptions createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int connectionType = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2: {
                    connectionType = SafeParcelReader.readInt(parcel, header);
                    continue;
                }
            }
            SafeParcelReader.skipUnknownField(parcel, header);
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new JoinOptions(connectionType);
    }

    @Override
    public final JoinOptions[] newArray(int size) {
        return new JoinOptions[size];
    }
}
