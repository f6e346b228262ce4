/*
 * Pending operation that sends a new set of active track ids on the owner's media channel.
 * doExecute holds the owner's lock for the whole call. While setActiveTrackIds runs with this
 * operation's request listener, the owner's pending slot points at the given client. A finally
 * block clears the slot, so it is reset whether the send succeeds or throws.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.cast.CastClientImpl;
import com.google.android.gms.internal.cast.MediaChannelException;

final class TrackIdsUpdateCall
extends CastMediaChannel.PendingOperation {
    private final CastMediaChannel owner;
    private final GoogleApiClient client;
    private final long[] trackIds;

    /**
     * apiClient goes to the base operation, while client is the one placed in the owner's pending
     * slot during execution; the two are passed separately.
     */
    TrackIdsUpdateCall(CastMediaChannel castMediaChannel, GoogleApiClient apiClient, GoogleApiClient client, long[] trackIds) {
        super(apiClient);
        this.owner = castMediaChannel;
        this.client = client;
        this.trackIds = trackIds;
    }

    @Override
    protected final void doExecute(CastClientImpl castClient) {
        // Holding the owner's lock keeps the slot assignment, the send and the reset together, so
        // no other operation can see or overwrite the slot in between.
        synchronized (this.owner.lock) {
            this.owner.pendingSlot.setClient(this.client);
            try {
                this.owner.channel.setActiveTrackIds(this.requestListener, this.trackIds);
            }
            catch (IllegalStateException | MediaChannelException e) {
                // the request could not be sent, so complete with a failure status
                this.setResult(this.createFailedResult(new Status(2100)));
            }
            finally {
                this.owner.pendingSlot.setClient(null);
            }
        }
    }
}
