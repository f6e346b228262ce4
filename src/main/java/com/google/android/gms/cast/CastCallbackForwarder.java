/*
 * Forwards media channel listener events to the owning CastMediaChannel. Status, metadata, queue
 * status and preload status updates each call the owner's method of the same name. The queue item
 * id, insert, update, remove, reorder and changed callbacks are accepted and do nothing.
 */
package com.google.android.gms.cast;

import com.google.android.gms.internal.cast.MediaChannelListener;

final class CastCallbackForwarder implements MediaChannelListener {
    /**
     * Receives every forwarded event; it is set once by the constructor and never replaced.
     */
    private final CastMediaChannel owner;

    CastCallbackForwarder(CastMediaChannel castMediaChannel) {
        this.owner = castMediaChannel;
    }

    @Override
    public final void onStatusUpdated() {
        this.owner.onStatusUpdated();
    }

    @Override
    public final void onQueueItemIdsReceived(int[] itemIds) {
    }

    @Override
    public final void onQueueItemsInserted(int[] itemIds, int insertBefore) {
    }

    @Override
    public final void onQueueItemsUpdated(MediaQueueItem[] items) {
    }

    @Override
    public final void onMetadataUpdated() {
        this.owner.onMetadataUpdated();
    }

    @Override
    public final void onQueueItemsRemoved(int[] itemIds) {
    }

    @Override
    public final void onQueueStatusUpdated() {
        this.owner.onQueueStatusUpdated();
    }

    @Override
    public final void onQueueItemsReordered(int[] itemIds) {
    }

    @Override
    public final void onPreloadStatusUpdated() {
        this.owner.onPreloadStatusUpdated();
    }

    @Override
    public final void onQueueChanged() {
    }
}
