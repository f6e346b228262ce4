// Stand-in for the SafeParcel creator that play-services-cast generates for EqualizerSettings (not served).
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Rebuilds EqualizerSettings from SafeParcel fields 2 and 3, the low and high shelf bands,
 * skipping other fields; an absent band stays null.
 */
public final class EqualizerSettingsCreator implements Parcelable.Creator<EqualizerSettings> {

    @Override
    public final EqualizerSettings createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        EqualizerBand lowShelf = null;
        EqualizerBand highShelf = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2: {
                    lowShelf = SafeParcelReader.createParcelable(parcel, header, EqualizerBand.CREATOR);
                    continue;
                }
                case 3: {
                    highShelf = SafeParcelReader.createParcelable(parcel, header, EqualizerBand.CREATOR);
                    continue;
                }
            }
            SafeParcelReader.skipUnknownField(parcel, header);
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new EqualizerSettings(lowShelf, highShelf);
    }

    @Override
    public final EqualizerSettings[] newArray(int size) {
        return new EqualizerSettings[size];
    }
}
