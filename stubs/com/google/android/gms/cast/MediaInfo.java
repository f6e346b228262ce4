// Stand-in for play-services-cast's MediaInfo (not served): a media item's content id and type,
// metadata and tracks, written to and read from a Parcel.
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

/**
 * Round-trips a content id, content type, metadata and track list as SafeParcel fields 2 to 5; the
 * library's class carries more, such as stream type and duration, and a reader skips any other
 * field.
 */
public final class MediaInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<MediaInfo> CREATOR = new MediaInfoCreator();
    private final String contentId;
    private final String contentType;
    private final MediaMetadata metadata;
    private final List<MediaTrack> mediaTracks;

    MediaInfo(String contentId, String contentType, MediaMetadata metadata, List<MediaTrack> mediaTracks) {
        this.contentId = contentId;
        this.contentType = contentType;
        this.metadata = metadata;
        this.mediaTracks = mediaTracks;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 2, this.contentId, false);
        SafeParcelWriter.writeString(parcel, 3, this.contentType, false);
        SafeParcelWriter.writeParcelable(parcel, 4, this.metadata, flags, false);
        SafeParcelWriter.writeTypedList(parcel, 5, this.mediaTracks, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    static final class MediaInfoCreator implements Parcelable.Creator<MediaInfo> {
        @Override
        public MediaInfo createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            String contentId = null;
            String contentType = null;
            MediaMetadata metadata = null;
            List<MediaTrack> mediaTracks = null;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 2: contentId = SafeParcelReader.createString(parcel, header); continue;
                    case 3: contentType = SafeParcelReader.createString(parcel, header); continue;
                    case 4: metadata = SafeParcelReader.createParcelable(parcel, header, MediaMetadata.CREATOR); continue;
                    case 5: mediaTracks = SafeParcelReader.createTypedList(parcel, header, MediaTrack.CREATOR); continue;
                }
                SafeParcelReader.skipUnknownField(parcel, header);
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new MediaInfo(contentId, contentType, metadata, mediaTracks);
        }

        @Override
        public MediaInfo[] newArray(int size) {
            return new MediaInfo[size];
        }
    }
}
