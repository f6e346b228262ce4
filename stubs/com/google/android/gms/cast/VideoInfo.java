// Stand-in for play-services-cast's VideoInfo (not served): the size and HDR type of the video a
// receiver is playing, written to and read from a Parcel.
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Unlike the real VideoInfo, no width, height or HDR-type getters; fields only go to a Parcel.
 */
public final class VideoInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<VideoInfo> CREATOR = new VideoInfoCreator();
    private final int width;
    private final int height;
    private final int hdrType;

    VideoInfo(int width, int height, int hdrType) {
        this.width = width;
        this.height = height;
        this.hdrType = hdrType;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 2, this.width);
        SafeParcelWriter.writeInt(parcel, 3, this.height);
        SafeParcelWriter.writeInt(parcel, 4, this.hdrType);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    static final class VideoInfoCreator implements Parcelable.Creator<VideoInfo> {
        @Override
        public VideoInfo createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            int width = 0;
            int height = 0;
            int hdrType = 0;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 2: width = SafeParcelReader.readInt(parcel, header); continue;
                    case 3: height = SafeParcelReader.readInt(parcel, header); continue;
                    case 4: hdrType = SafeParcelReader.readInt(parcel, header); continue;
                }
                SafeParcelReader.skipUnknownField(parcel, header);
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new VideoInfo(width, height, hdrType);
        }

        @Override
        public VideoInfo[] newArray(int size) {
            return new VideoInfo[size];
        }
    }
}
