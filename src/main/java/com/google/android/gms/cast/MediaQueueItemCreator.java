/*
 * Rebuilds a MediaQueueItem from a safe-parcel by reading fields until the end position reported
 * by the object header, then passing all eight values to the constructor. Field ids map as
 * follows: 2 MediaInfo, 3 item id, 4 autoplay, 5 start time, 6 playback duration, 7 preload time,
 * 8 active track ids and 9 custom data JSON string.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class MediaQueueItemCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Each local starts at null, 0, false or 0.0, so a field missing from the parcel reaches
        // the constructor with that default. For example, a parcel holding only field 3 with value
        // 7 yields item id 7, no MediaInfo and autoplay false.
        MediaInfo mediaInfo = null;
        int itemId = 0;
        boolean autoplay = false;
        double startTime = 0.0;
        double playbackDuration = 0.0;
        double preloadTime = 0.0;
        long[] activeTrackIds = null;
        String customDataJson = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2: {
                    // The nested MediaInfo is decoded by its own CREATOR within the length given
                    // by this field's header.
                    mediaInfo = SafeParcelReader.createParcelable(parcel, header, MediaInfo.CREATOR);
                    continue;
                }
                case 3: {
                    itemId = SafeParcelReader.readInt(parcel, header);
                    continue;
                }
                case 4: {
                    autoplay = SafeParcelReader.readBoolean(parcel, header);
                    continue;
                }
                case 5: {
                    startTime = SafeParcelReader.readDouble(parcel, header);
                    continue;
                }
                case 6: {
                    playbackDuration = SafeParcelReader.readDouble(parcel, header);
                    continue;
                }
                case 7: {
                    preloadTime = SafeParcelReader.readDouble(parcel, header);
                    continue;
                }
                case 8: {
                    activeTrackIds = SafeParcelReader.createLongArray(parcel, header);
                    continue;
                }
                case 9: {
                    customDataJson = SafeParcelReader.createString(parcel, header);
                    continue;
                }
            }
            // Unknown ids are skipped by the length in their header, so extra fields do not break
            // decoding of the known ones.
            SafeParcelReader.skipUnknownField(parcel, header);
        }
        // Fails if reading ended anywhere other than the object's recorded end, so a malformed
        // length is not silently accepted.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new MediaQueueItem(mediaInfo, itemId, autoplay, startTime, playbackDuration, preloadTime, activeTrackIds, customDataJson);
    }

    @Override
    public final Object[] newArray(int size) {
        return new MediaQueueItem[size];
    }
}
