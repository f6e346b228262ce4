/*
 * Robolectric tests for Cast value types and CastMediaChannel. Value objects written to a Parcel
 * and read back through their CREATOR must compare equal and print the expected strings and JSON.
 * A full MediaStatus must marshal to identical bytes after a round trip. setActiveMediaTracks must
 * pass ids to its Channel, or end with status 2100 when the channel throws. The channel's listener
 * must pass exactly four kinds of update to the UpdateListener.
 */
package com.google.android.gms.cast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.images.WebImage;
import com.google.android.gms.internal.cast.MediaChannelException;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // the Cast types need no app start
public class CastTest {
    /**
     * Rewinding to position 0 makes a CREATOR reading this parcel start at the first written byte;
     * without it, reads would begin past the data. Each call obtains a fresh parcel.
     */
    private static Parcel written(Parcelable value) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return parcel;
    }

    @Test
    public void valueTypesRoundTripThroughParcel() throws Exception {
        EqualizerBand low = new EqualizerBand(80f, 0.7f, -3f);
        EqualizerSettings settings = new EqualizerSettings(low, new EqualizerBand(8000f, 1f, 2.5f));
        RequestItem item = new RequestItem("http://media/seg.m3u8", 2, 15, null);
        assertEquals(low, EqualizerBand.CREATOR.createFromParcel(written(low)));
        assertEquals(settings, EqualizerSettings.CREATOR.createFromParcel(written(settings)));
        assertEquals(new JoinOptions(2), JoinOptions.CREATOR.createFromParcel(written(new JoinOptions(2))));
        assertEquals(item, RequestItem.CREATOR.createFromParcel(written(item)));

        // The expected text shows the default constructor printing STRONG, argument 2 printing
        // INVISIBLE and argument 1 printing UNKNOWN.
        assertEquals("joinOptions(connectionType=STRONG)", new JoinOptions().toString());
        assertEquals("joinOptions(connectionType=INVISIBLE)", new JoinOptions(2).toString());
        assertEquals("joinOptions(connectionType=UNKNOWN)", new JoinOptions(1).toString());
        // The expected JSON escapes each slash as \/ and has no key for the null fourth
        // constructor argument.
        assertEquals("{\"url\":\"http:\\/\\/media\\/seg.m3u8\",\"protocolType\":2,\"initialTime\":15}", item.toJson().toString());
    }

    @Test
    public void creatorsReadMediaStatusWithItsTracksQueueAndMetadata() {
        Bundle values = new Bundle();
        values.putString("com.google.android.gms.cast.metadata.TITLE", "Sunset");
        MediaMetadata metadata = new MediaMetadata(Collections.singletonList(new WebImage(Uri.parse("http://img/1.png"), 64, 48)), values, 4);
        MediaTrack track = new MediaTrack(7, 1, "sub.vtt", "text/vtt", "English", "en", 1, null);
        MediaInfo media = new MediaInfo("photo.jpg", "image/jpeg", metadata, Collections.singletonList(track));
        MediaQueueItem queued = new MediaQueueItem(media, 3, true, 1.5, 20, 5, new long[] {7}, "{\"a\":1}");
        MediaStatus status = new MediaStatus(media, 42L, 3, 1.0, 2, 0, 9000L, 15L, 0.5, true, new long[] {7}, 4, 5, null, 1,
                Arrays.asList(queued, queued), true, new AdBreakStatus("b1", "c1", 300L), new VideoInfo(1920, 1080, 1));

        // Comparing marshalled bytes instead of using equals checks that everything writeToParcel
        // emits survives the round trip. This includes the two queued items, the ad break and the
        // video info.
        byte[] sent = written(status).marshall();
        MediaStatus read = MediaStatus.CREATOR.createFromParcel(written(status));
        assertArrayEquals(sent, written(read).marshall());
        // newArray must return an array with exactly the requested number of slots.
        assertEquals(2, MediaStatus.CREATOR.newArray(2).length);
    }

    @Test
    public void trackIdsUpdateGoesThroughTheChannelOrFailsWith2100() {
        // A one-slot array lets the anonymous channel, which may only capture effectively final
        // locals, hand the ids back to the test.
        long[][] sentIds = new long[1][];
        CastMediaChannel.Channel answering = new CastMediaChannel.Channel() {
            @Override
            public void setActiveTrackIds(CastMediaChannel.RequestListener listener, long[] trackIds) {
                sentIds[0] = trackIds;
                // The listener is completed inside the call with status 0, and that is the code
                // the await() result below must report.
                listener.onRequestCompleted(new Status(0));
            }
        };
        CastMediaChannel player = new CastMediaChannel(answering, null);
        assertEquals(0, player.setActiveMediaTracks(null, new long[] {1, 3}).await().getStatus().getStatusCode());
        assertArrayEquals(new long[] {1, 3}, sentIds[0]);

        CastMediaChannel disconnected = new CastMediaChannel(new CastMediaChannel.Channel() {
            @Override
            public void setActiveTrackIds(CastMediaChannel.RequestListener listener, long[] trackIds) throws MediaChannelException {
                throw new MediaChannelException("no session");
            }
        }, null);
        // When the channel throws MediaChannelException, the result must carry code 2100.
        // pendingSlot.client must be null afterwards.
        assertEquals(2100, disconnected.setActiveMediaTracks(null, new long[] {1}).await().getStatus().getStatusCode());
        assertNull(disconnected.pendingSlot.client);
    }

    @Test
    public void forwarderHandsUpdatesToThePlayer() {
        StringBuilder calls = new StringBuilder();
        CastMediaChannel.Channel channel = new CastMediaChannel.Channel() {
            @Override
            public void setActiveTrackIds(CastMediaChannel.RequestListener listener, long[] trackIds) {
            }
        };
        new CastMediaChannel(channel, new CastMediaChannel.UpdateListener() {
            public void onStatusUpdated() { calls.append("status "); }
            public void onMetadataUpdated() { calls.append("metadata "); }
            public void onQueueStatusUpdated() { calls.append("queue "); }
            public void onPreloadStatusUpdated() { calls.append("preload"); }
        });
        // channel.listener is read only after the CastMediaChannel constructor has run, so the
        // test expects that constructor to have stored its forwarder in the Channel's listener
        // field.
        channel.listener.onStatusUpdated();
        // onQueueItemsRemoved and onQueueChanged must add nothing. The expected string holds only
        // the four methods this UpdateListener implements, each once and in call order.
        channel.listener.onQueueItemsRemoved(new int[] {1});
        channel.listener.onMetadataUpdated();
        channel.listener.onQueueChanged();
        channel.listener.onQueueStatusUpdated();
        channel.listener.onPreloadStatusUpdated();
        assertEquals("status metadata queue preload", calls.toString());
    }
}
