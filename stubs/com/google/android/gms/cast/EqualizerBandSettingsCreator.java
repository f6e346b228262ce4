// Stand-in for the SafeParcel creator that play-services-cast generates for EqualizerBand (not served).
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Rebuilds an EqualizerBand from SafeParcel float fields 2 to 4 (frequency, quality factor, gain),
 * skipping other fields; an absent one stays 0.
 */
public final class EqualizerBandSettingsCreator implements Parcelable.Creator<EqualizerBand> {

    @Override
    public final EqualizerBand createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        float frequency = 0;
        float qFactor = 0;
        float gainDb = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2: {
                    frequency = SafeParcelReader.readFloat(parcel, header);
                    continue;
                }
                case 3: {
                    qFactor = SafeParcelReader.readFloat(parcel, header);
                    continue;
                }
                case 4: {
                    gainDb = SafeParcelReader.readFloat(parcel, header);
                    continue;
                }
            }
            SafeParcelReader.skipUnknownField(parcel, header);
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new EqualizerBand(frequency, qFactor, gainDb);
    }

    @Override
    public final EqualizerBand[] newArray(int size) {
        return new EqualizerBand[size];
    }
}
