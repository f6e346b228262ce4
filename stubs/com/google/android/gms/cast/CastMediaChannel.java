// Plain stand-in for play-services-cast's RemoteMediaPlayer (not served): the app's end of the
// media channel to a Cast receiver. The receiver device is not rebuilt: the Channel to it is
// handed in, its updates come back through CastCallbackForwarder, and track changes go out as
// TrackIdsUpdateCall.
package com.google.android.gms.cast;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.cast.CastClientImpl;
import com.google.android.gms.internal.cast.MediaChannelException;
import com.google.android.gms.internal.cast.MediaChannelListener;

public class CastMediaChannel {
    /** The media channel to the receiver: sends requests, and tells its listener the receiver's updates. */
    public abstract static class Channel {
        MediaChannelListener listener;

        public abstract void setActiveTrackIds(RequestListener requestListener, long[] trackIds) throws MediaChannelException;
    }

    /** Told the receiver's answer to one request. */
    public interface RequestListener {
        void onRequestCompleted(Status status);
    }

    /** The app's listener for the player's updates. */
    public interface UpdateListener {
        void onStatusUpdated();

        void onMetadataUpdated();

        void onQueueStatusUpdated();

        void onPreloadStatusUpdated();
    }

    final Object lock = new Object();
    final ClientSlot pendingSlot = new ClientSlot();
    final Channel channel;
    private final UpdateListener updateListener;

    public CastMediaChannel(Channel channel, UpdateListener updateListener) {
        this.channel = channel;
        this.updateListener = updateListener;
        channel.listener = new CastCallbackForwarder(this);
    }

    public PendingOperation setActiveMediaTracks(GoogleApiClient apiClient, long[] trackIds) {
        PendingOperation call = new TrackIdsUpdateCall(this, apiClient, apiClient, trackIds);
        call.doExecute(new CastClientImpl());
        return call;
    }

    void onStatusUpdated() {
        updateListener.onStatusUpdated();
    }

    void onMetadataUpdated() {
        updateListener.onMetadataUpdated();
    }

    void onQueueStatusUpdated() {
        updateListener.onQueueStatusUpdated();
    }

    void onPreloadStatusUpdated() {
        updateListener.onPreloadStatusUpdated();
    }

    /** The client that requests go out through while one is being sent. */
    static final class ClientSlot {
        GoogleApiClient client;

        void setClient(GoogleApiClient client) {
            this.client = client;
        }
    }

    /** A request to the receiver; its result is the receiver's answer or a failure. */
    public abstract static class PendingOperation {
        final RequestListener requestListener = this::setResult;
        private Result result;

        PendingOperation(GoogleApiClient apiClient) {
        }

        protected abstract void doExecute(CastClientImpl castClient);

        final void setResult(Result result) {
            this.result = result;
        }

        final Result createFailedResult(Status status) {
            return status;
        }

        /** The result, or null while the receiver has not answered. */
        public final Result await() {
            // Never waits, unlike await on the PendingResult returned by the real
            // setActiveMediaTracks, which blocks until the result arrives.
            return result;
        }
    }
}
