// Stand-in for the SafeParcel creator that play-services-cast generates for RequestItem (not served).
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class RequestItemCreator implements Parcelable.Creator<RequestItem> {

    @Override
    public final RequestItem createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String url = null;
        int protocolType = 0;
        int initialTime = 0;
        String hlsSegmentFormat = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2: {
                    url = SafeParcelReader.createString(parcel, header);
                    continue;
                }
                case 3: {
                    protocolType = SafeParcelReader.readInt(parcel, header);
                    continue;
                }
                case 4: {
                    initialTime = SafeParcelReader.readInt(parcel, header);
                    continue;
                }
                case 5: {
                    hlsSegmentFormat = SafeParcelReader.createString(parcel, header);
                    continue;
                }
            }
            SafeParcelReader.skipUnknownField(parcel, header);
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new RequestItem(url, protocolType, initialTime, hlsSegmentFormat);
    }

    @Override
    public final RequestItem[] newArray(int size) {
        return new RequestItem[size];
    }
}
