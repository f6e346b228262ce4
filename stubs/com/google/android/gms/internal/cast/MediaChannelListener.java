// Stand-in for play-services-cast's internal listener of the media channel's updates (not served).
package com.google.android.gms.internal.cast;

import com.google.android.gms.cast.MediaQueueItem;

public interface MediaChannelListener {
    void onStatusUpdated();

    void onQueueItemIdsReceived(int[] itemIds);

    void onQueueItemsInserted(int[] itemIds, int insertBefore);

    void onQueueItemsUpdated(MediaQueueItem[] items);

    void onMetadataUpdated();

    void onQueueItemsRemoved(int[] itemIds);

    void onQueueStatusUpdated();

    void onQueueItemsReordered(int[] itemIds);

    void onPreloadStatusUpdated();

    void onQueueChanged();
}
