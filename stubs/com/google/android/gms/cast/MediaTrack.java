// Stand-in for play-services-cast's MediaTrack (not served): a text, audio or video track of a
// media item, read from a Parcel by MediaTrackCreator.
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Unlike the real class, no Builder, getters or track-type constants; fields only go to a Parcel.
 */
public final class MediaTrack extends AbstractSafeParcelable {
    public static final Parcelable.Creator<MediaTrack> CREATOR = new MediaTrackCreator();
    private final long trackId;
    private final int type;
    private final String contentId;
    private final String contentType;
    private final String name;
    private final String language;
    private final int subtype;
    private final String customDataJson;

    MediaTrack(long trackId, int type, String contentId, String contentType, String name, String language, int subtype, String customDataJson) {
        this.trackId = trackId;
        this.type = type;
        this.contentId = contentId;
        this.contentType = contentType;
        this.name = name;
        this.language = language;
        this.subtype = subtype;
        this.customDataJson = customDataJson;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeLong(parcel, 2, this.trackId);
        SafeParcelWriter.writeInt(parcel, 3, this.type);
        SafeParcelWriter.writeString(parcel, 4, this.contentId, false);
        SafeParcelWriter.writeString(parcel, 5, this.contentType, false);
        SafeParcelWriter.writeString(parcel, 6, this.name, false);
        SafeParcelWriter.writeString(parcel, 7, this.language, false);
        SafeParcelWriter.writeInt(parcel, 8, this.subtype);
        SafeParcelWriter.writeString(parcel, 9, this.customDataJson, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
