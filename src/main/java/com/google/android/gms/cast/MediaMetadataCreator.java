/*
 * Rebuilds MediaMetadata from a safe-parcel. validateObjectHeader gives the end position, and
 * field headers are read until it is reached. Field 2 becomes a WebImage list, field 3 a Bundle
 * and field 4 the metadata type int. Fields absent from the parcel stay null or 0, and ensureAtEnd
 * checks the reader stopped exactly at the end before the constructor is called.
 */
package com.google.android.gms.cast;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.images.WebImage;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class MediaMetadataCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        ArrayList<WebImage> images = null;
        Bundle bundle = null;
        int metadataType = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2: {
                    images = SafeParcelReader.createTypedList(parcel, header, WebImage.CREATOR);
                    continue;
                }
                case 3: {
                    bundle = SafeParcelReader.createBundle(parcel, header);
                    continue;
                }
                case 4: {
                    metadataType = SafeParcelReader.readInt(parcel, header);
                    continue;
                }
            }
            // Reached only for ids other than 2, 3 and 4, since every case ends with continue.
            // Skipping by the size in the header keeps the reader aligned on the next field.
            SafeParcelReader.skipUnknownField(parcel, header);
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new MediaMetadata(images, bundle, metadataType);
    }

    @Override
    public final Object[] newArray(int size) {
        return new MediaMetadata[size];
    }
}
