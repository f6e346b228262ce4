// Stand-in for play-services-cast's AdBreakStatus (not served): the ad break a receiver is
// playing, written to and read from a Parcel.
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Round-trips a break id, clip id and break time as SafeParcel fields 2 to 4; the library's class
 * carries more values, such as when the break becomes skippable, and offers getters for them.
 */
public final class AdBreakStatus extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AdBreakStatus> CREATOR = new AdBreakStatusCreator();
    private final String breakId;
    private final String breakClipId;
    private final long currentBreakTimeInMs;

    AdBreakStatus(String breakId, String breakClipId, long currentBreakTimeInMs) {
        this.breakId = breakId;
        this.breakClipId = breakClipId;
        this.currentBreakTimeInMs = currentBreakTimeInMs;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 2, this.breakId, false);
        SafeParcelWriter.writeString(parcel, 3, this.breakClipId, false);
        SafeParcelWriter.writeLong(parcel, 4, this.currentBreakTimeInMs);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    static final class AdBreakStatusCreator implements Parcelable.Creator<AdBreakStatus> {
        @Override
        public AdBreakStatus createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            String breakId = null;
            String breakClipId = null;
            long currentBreakTimeInMs = 0;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 2: breakId = SafeParcelReader.createString(parcel, header); continue;
                    case 3: breakClipId = SafeParcelReader.createString(parcel, header); continue;
                    case 4: currentBreakTimeInMs = SafeParcelReader.readLong(parcel, header); continue;
                }
                SafeParcelReader.skipUnknownField(parcel, header);
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new AdBreakStatus(breakId, breakClipId, currentBreakTimeInMs);
        }

        @Override
        public AdBreakStatus[] newArray(int size) {
            return new AdBreakStatus[size];
        }
    }
}
