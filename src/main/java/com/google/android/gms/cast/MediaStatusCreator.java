/*
 * Rebuilds a MediaStatus from a safe-parcel. After validateObjectHeader gives the end position,
 * the loop reads one field header at a time and dispatches on its id, with ids 2 to 20 each
 * filling one local. Nested MediaInfo, MediaQueueItem list, AdBreakStatus and VideoInfo values are
 * decoded by their own CREATORs. Unknown ids are skipped, and once the end is reached all nineteen
 * values go to the MediaStatus constructor. The constructor takes them in field id order, which
 * differs from the order in which the locals are declared.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class MediaStatusCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // These defaults apply to any field the parcel omits: objects stay null, numbers 0 or 0.0,
        // and flags false. A parcel with only field 3, for instance, produces a status with that
        // session id and no media info.
        double playbackRate = 0.0;
        long[] activeTrackIds = null;
        String customDataJson = null;
        ArrayList<MediaQueueItem> queueItems = null;
        AdBreakStatus adBreakStatus = null;
        VideoInfo videoInfo = null;
        long streamPosition = 0;
        long supportedMediaCommands = 0;
        double volume = 0.0;
        boolean muted = false;
        int repeatMode = 0;
        int preloadedItemId = 0;
        int loadingItemId = 0;
        int idleReason = 0;
        int playerState = 0;
        boolean playingAd = false;
        int currentItemId = 0;
        MediaInfo mediaInfo = null;
        long mediaSessionId = 0;
        // Fields may arrive in any order, and a repeated id overwrites the earlier value, because
        // each case only assigns its local.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2: {
                    mediaInfo = SafeParcelReader.createParcelable(parcel, header, MediaInfo.CREATOR);
                    continue;
                }
                case 3: {
                    mediaSessionId = SafeParcelReader.readLong(parcel, header);
                    continue;
                }
                case 4: {
                    currentItemId = SafeParcelReader.readInt(parcel, header);
                    continue;
                }
                case 5: {
                    playbackRate = SafeParcelReader.readDouble(parcel, header);
                    continue;
                }
                case 6: {
                    playerState = SafeParcelReader.readInt(parcel, header);
                    continue;
                }
                case 7: {
                    idleReason = SafeParcelReader.readInt(parcel, header);
                    continue;
                }
                case 8: {
                    streamPosition = SafeParcelReader.readLong(parcel, header);
                    continue;
                }
                case 9: {
                    supportedMediaCommands = SafeParcelReader.readLong(parcel, header);
                    continue;
                }
                case 10: {
                    volume = SafeParcelReader.readDouble(parcel, header);
                    continue;
                }
                case 11: {
                    muted = SafeParcelReader.readBoolean(parcel, header);
                    continue;
                }
                case 12: {
                    activeTrackIds = SafeParcelReader.createLongArray(parcel, header);
                    continue;
                }
                case 13: {
                    loadingItemId = SafeParcelReader.readInt(parcel, header);
                    continue;
                }
                case 14: {
                    preloadedItemId = SafeParcelReader.readInt(parcel, header);
                    continue;
                }
                case 15: {
                    customDataJson = SafeParcelReader.createString(parcel, header);
                    continue;
                }
                case 16: {
                    repeatMode = SafeParcelReader.readInt(parcel, header);
                    continue;
                }
                case 17: {
                    // Reads a length-prefixed list whose elements are decoded with
                    // MediaQueueItem.CREATOR. When field 17 is absent, queueItems stays null
                    // rather than becoming an empty list.
                    queueItems = SafeParcelReader.createTypedList(parcel, header, MediaQueueItem.CREATOR);
                    continue;
                }
                case 18: {
                    playingAd = SafeParcelReader.readBoolean(parcel, header);
                    continue;
                }
                case 19: {
                    adBreakStatus = SafeParcelReader.createParcelable(parcel, header, AdBreakStatus.CREATOR);
                    continue;
                }
                case 20: {
                    videoInfo = SafeParcelReader.createParcelable(parcel, header, VideoInfo.CREATOR);
                    continue;
                }
            }
            // Reached only for ids outside 2 to 20, since every case ends with continue. Skipping
            // by the header's size keeps the reader aligned for the next field.
            SafeParcelReader.skipUnknownField(parcel, header);
        }
        // Fails if the loop overran the recorded end, so a field whose stated length is wrong is
        // caught here and does not go unnoticed.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The arguments follow field ids 2 through 20 in order, so a new field needs both a case
        // above and a parameter in the matching position.
        return new MediaStatus(mediaInfo, mediaSessionId, currentItemId, playbackRate, playerState, idleReason, streamPosition, supportedMediaCommands, volume, muted, activeTrackIds, loadingItemId, preloadedItemId, customDataJson, repeatMode, queueItems, playingAd, adBreakStatus, videoInfo);
    }

    @Override
    public final Object[] newArray(int size) {
        return new MediaStatus[size];
    }
}
