// Stand-in for play-services-cast's MediaQueueItem (not served): one item of a receiver's queue,
// read from a Parcel by MediaQueueItemCreator.
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Unlike the real class, no getters or public Builder: its fields only go to a Parcel.
 */
public final class MediaQueueItem extends AbstractSafeParcelable {
    public static final Parcelable.Creator<MediaQueueItem> CREATOR = new MediaQueueItemCreator();
    private final MediaInfo mediaInfo;
    private final int itemId;
    private final boolean autoplay;
    private final double startTime;
    private final double playbackDuration;
    private final double preloadTime;
    private final long[] activeTrackIds;
    private final String customDataJson;

    MediaQueueItem(MediaInfo mediaInfo, int itemId, boolean autoplay, double startTime, double playbackDuration, double preloadTime, long[] activeTrackIds, String customDataJson) {
        this.mediaInfo = mediaInfo;
        this.itemId = itemId;
        this.autoplay = autoplay;
        this.startTime = startTime;
        this.playbackDuration = playbackDuration;
        this.preloadTime = preloadTime;
        this.activeTrackIds = activeTrackIds;
        this.customDataJson = customDataJson;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeParcelable(parcel, 2, this.mediaInfo, flags, false);
        SafeParcelWriter.writeInt(parcel, 3, this.itemId);
        SafeParcelWriter.writeBoolean(parcel, 4, this.autoplay);
        SafeParcelWriter.writeDouble(parcel, 5, this.startTime);
        SafeParcelWriter.writeDouble(parcel, 6, this.playbackDuration);
        SafeParcelWriter.writeDouble(parcel, 7, this.preloadTime);
        SafeParcelWriter.writeLongArray(parcel, 8, this.activeTrackIds, false);
        SafeParcelWriter.writeString(parcel, 9, this.customDataJson, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
