// Stand-in for play-services-cast's MediaStatus (not served): the state of a receiver's media
// session, read from a Parcel by MediaStatusCreator.
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

/**
 * Unlike the real MediaStatus, this stub has no getters or player-state constants, so its fields
 * are only written to a Parcel.
 */
public final class MediaStatus extends AbstractSafeParcelable {
    public static final Parcelable.Creator<MediaStatus> CREATOR = new MediaStatusCreator();
    private final MediaInfo mediaInfo;
    private final long mediaSessionId;
    private final int currentItemId;
    private final double playbackRate;
    private final int playerState;
    private final int idleReason;
    private final long streamPosition;
    private final long supportedMediaCommands;
    private final double volume;
    private final boolean muted;
    private final long[] activeTrackIds;
    private final int loadingItemId;
    private final int preloadedItemId;
    private final String customDataJson;
    private final int repeatMode;
    private final List<MediaQueueItem> queueItems;
    private final boolean playingAd;
    private final AdBreakStatus adBreakStatus;
    private final VideoInfo videoInfo;

    MediaStatus(MediaInfo mediaInfo, long mediaSessionId, int currentItemId, double playbackRate, int playerState, int idleReason, long streamPosition, long supportedMediaCommands, double volume, boolean muted, long[] activeTrackIds, int loadingItemId, int preloadedItemId, String customDataJson, int repeatMode, List<MediaQueueItem> queueItems, boolean playingAd, AdBreakStatus adBreakStatus, VideoInfo videoInfo) {
        this.mediaInfo = mediaInfo;
        this.mediaSessionId = mediaSessionId;
        this.currentItemId = currentItemId;
        this.playbackRate = playbackRate;
        this.playerState = playerState;
        this.idleReason = idleReason;
        this.streamPosition = streamPosition;
        this.supportedMediaCommands = supportedMediaCommands;
        this.volume = volume;
        this.muted = muted;
        this.activeTrackIds = activeTrackIds;
        this.loadingItemId = loadingItemId;
        this.preloadedItemId = preloadedItemId;
        this.customDataJson = customDataJson;
        this.repeatMode = repeatMode;
        this.queueItems = queueItems;
        this.playingAd = playingAd;
        this.adBreakStatus = adBreakStatus;
        this.videoInfo = videoInfo;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeParcelable(parcel, 2, this.mediaInfo, flags, false);
        SafeParcelWriter.writeLong(parcel, 3, this.mediaSessionId);
        SafeParcelWriter.writeInt(parcel, 4, this.currentItemId);
        SafeParcelWriter.writeDouble(parcel, 5, this.playbackRate);
        SafeParcelWriter.writeInt(parcel, 6, this.playerState);
        SafeParcelWriter.writeInt(parcel, 7, this.idleReason);
        SafeParcelWriter.writeLong(parcel, 8, this.streamPosition);
        SafeParcelWriter.writeLong(parcel, 9, this.supportedMediaCommands);
        SafeParcelWriter.writeDouble(parcel, 10, this.volume);
        SafeParcelWriter.writeBoolean(parcel, 11, this.muted);
        SafeParcelWriter.writeLongArray(parcel, 12, this.activeTrackIds, false);
        SafeParcelWriter.writeInt(parcel, 13, this.loadingItemId);
        SafeParcelWriter.writeInt(parcel, 14, this.preloadedItemId);
        SafeParcelWriter.writeString(parcel, 15, this.customDataJson, false);
        SafeParcelWriter.writeInt(parcel, 16, this.repeatMode);
        SafeParcelWriter.writeTypedList(parcel, 17, this.queueItems, false);
        SafeParcelWriter.writeBoolean(parcel, 18, this.playingAd);
        SafeParcelWriter.writeParcelable(parcel, 19, this.adBreakStatus, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 20, this.videoInfo, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
