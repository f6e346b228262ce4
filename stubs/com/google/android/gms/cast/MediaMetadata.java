// Stand-in for play-services-cast's MediaMetadata (not served): a media item's images and values,
// read from a Parcel by MediaMetadataCreator.
package com.google.android.gms.cast;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.images.WebImage;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

public final class MediaMetadata extends AbstractSafeParcelable {
    public static final Parcelable.Creator<MediaMetadata> CREATOR = new MediaMetadataCreator();
    private final List<WebImage> images;
    private final Bundle values;
    private final int metadataType;

    /**
     * Package-private in this stub, while the library's MediaMetadata offers public constructors,
     * one taking a media type.
     */
    MediaMetadata(List<WebImage> images, Bundle values, int metadataType) {
        this.images = images;
        this.values = values;
        this.metadataType = metadataType;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeTypedList(parcel, 2, this.images, false);
        SafeParcelWriter.writeBundle(parcel, 3, this.values, false);
        SafeParcelWriter.writeInt(parcel, 4, this.metadataType);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
