// Stand-in for play-services-cast's internal exception of a media channel request that could not
// be sent (not served).
package com.google.android.gms.internal.cast;

import java.io.IOException;

public class MediaChannelException extends IOException {
    public MediaChannelException(String message) {
        super(message);
    }
}
