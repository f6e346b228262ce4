/*
 * Rebuilds a MediaTrack from a safe-parcel by scanning field headers up to the end position from
 * the object header and filling one local per known id. The ids are 2 track id as a long, 3 track
 * type, 4 content id, 5 content type, 6 name, 7 language, 8 subtype and 9 custom data JSON.
 * Unknown ids are skipped, and ensureAtEnd checks the final position before the eight values are
 * passed to the constructor in that same id order.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class MediaTrackCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // String fields default to null and numbers to 0, so a parcel carrying only field 2 gives
        // a track with that id, type 0 and no name or language.
        long trackId = 0;
        int trackType = 0;
        String contentId = null;
        String contentType = null;
        String name = null;
        String language = null;
        int subtype = 0;
        String customDataJson = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2: {
                    trackId = SafeParcelReader.readLong(parcel, header);
                    continue;
                }
                case 3: {
                    trackType = SafeParcelReader.readInt(parcel, header);
                    continue;
                }
                case 4: {
                    contentId = SafeParcelReader.createString(parcel, header);
                    continue;
                }
                case 5: {
                    contentType = SafeParcelReader.createString(parcel, header);
                    continue;
                }
                case 6: {
                    name = SafeParcelReader.createString(parcel, header);
                    continue;
                }
                case 7: {
                    language = SafeParcelReader.createString(parcel, header);
                    continue;
                }
                case 8: {
                    subtype = SafeParcelReader.readInt(parcel, header);
                    continue;
                }
                case 9: {
                    customDataJson = SafeParcelReader.createString(parcel, header);
                    continue;
                }
            }
            // Only ids outside 2 to 9 get here; the field is skipped by its stated length so the
            // next header is read from the right position.
            SafeParcelReader.skipUnknownField(parcel, header);
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new MediaTrack(trackId, trackType, contentId, contentType, name, language, subtype, customDataJson);
    }

    @Override
    public final Object[] newArray(int size) {
        return new MediaTrack[size];
    }
}
