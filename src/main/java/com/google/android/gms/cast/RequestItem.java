/*
 * Immutable value describing a request by URL, protocol type code, initial time and an optional
 * HLS segment format string. It can be turned into a JSON object and can also be sent as a
 * safe-parcel. writeToParcel writes fields 2 to 5, with field 1 reserved, and RequestItemCreator
 * reads them back into the annotated constructor. equals and hashCode cover all four fields, so
 * two items match only when every value matches.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.internal.cast.CastUtils;

import org.json.JSONException;
import org.json.JSONObject;

@SafeParcelable.Class(creator="RequestItemCreator")
@SafeParcelable.Reserved({1})
public final class RequestItem
extends AbstractSafeParcelable {
    public static final Parcelable.Creator<RequestItem> CREATOR = new RequestItemCreator();
    @SafeParcelable.Field(id=2, getter="getUrl")
    private final String url;
    @SafeParcelable.Field(id=3, getter="getProtocolType")
    private final int protocolType;
    // The annotation declares 0 as the default for field 4 when a parcel does not contain it.
    @SafeParcelable.Field(id=4, getter="getInitialTime", defaultValue="0")
    private final int initialTime;
    @SafeParcelable.Field(id=5, getter="getHlsSegmentFormat")
    private final String hlsSegmentFormat;

    @SafeParcelable.Constructor
    public RequestItem(@SafeParcelable.Param(id=2) String url, @SafeParcelable.Param(id=3) int protocolType, @SafeParcelable.Param(id=4) int initialTime, @Nullable @SafeParcelable.Param(id=5) String hlsSegmentFormat) {
        this.url = url;
        this.protocolType = protocolType;
        this.initialTime = initialTime;
        this.hlsSegmentFormat = hlsSegmentFormat;
    }

    public final JSONObject toJson() throws JSONException {
        // With org.json, putting a null value removes the key. RequestItem("u", 1, 0, null)
        // therefore yields {"url":"u","protocolType":1,"initialTime":0} with no hlsSegmentFormat
        // key.
        JSONObject json = new JSONObject();
        json.put("url", this.url);
        json.put("protocolType", this.protocolType);
        json.put("initialTime", this.initialTime);
        json.put("hlsSegmentFormat", this.hlsSegmentFormat);
        return json;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof RequestItem)) {
            return false;
        }
        RequestItem requestItem = (RequestItem)object;
        // The two int fields are boxed for CastUtils.equal, so they compare by value just like the
        // string fields.
        return CastUtils.equal(this.url, requestItem.url) && CastUtils.equal(this.protocolType, requestItem.protocolType) && CastUtils.equal(this.initialTime, requestItem.initialTime) && CastUtils.equal(requestItem.hlsSegmentFormat, this.hlsSegmentFormat);
    }

    @Override
    @VisibleForTesting
    public final int hashCode() {
        // Hashes the same four fields that equals compares, so items that are equal give the same
        // hash input.
        return Objects.hashCode(this.url, this.protocolType, this.initialTime, this.hlsSegmentFormat);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 2, this.url, false);
        SafeParcelWriter.writeInt(parcel, 3, this.protocolType);
        SafeParcelWriter.writeInt(parcel, 4, this.initialTime);
        // With false, a null hlsSegmentFormat writes nothing for field 5 instead of an explicit
        // null entry.
        SafeParcelWriter.writeString(parcel, 5, this.hlsSegmentFormat, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
