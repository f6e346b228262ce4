/*
 * Pairs a low-shelf and a high-shelf EqualizerBand into one parcelable value. Each band is written
 * as a nested parcelable under field ids 2 and 3, with field 1 reserved, and
 * EqualizerSettingsCreator reads them back into the annotated constructor. Equality and hashing
 * both rest on the two bands, so they inherit EqualizerBand's own equals and hashCode behaviour.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.internal.cast.CastUtils;

@SafeParcelable.Class(creator="EqualizerSettingsCreator")
@SafeParcelable.Reserved({1})
public final class EqualizerSettings
extends AbstractSafeParcelable {
    public static final Parcelable.Creator<EqualizerSettings> CREATOR = new EqualizerSettingsCreator();
    @SafeParcelable.Field(id=2, getter="getLowShelf")
    private final EqualizerBand lowShelf;
    @SafeParcelable.Field(id=3, getter="getHighShelf")
    private final EqualizerBand highShelf;

    @SafeParcelable.Constructor
    public EqualizerSettings(@SafeParcelable.Param(id=2) EqualizerBand lowShelf, @SafeParcelable.Param(id=3) EqualizerBand highShelf) {
        this.lowShelf = lowShelf;
        this.highShelf = highShelf;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof EqualizerSettings)) {
            return false;
        }
        EqualizerSettings equalizerSettings = (EqualizerSettings)object;
        return CastUtils.equal(this.lowShelf, equalizerSettings.lowShelf) && CastUtils.equal(this.highShelf, equalizerSettings.highShelf);
    }

    @Override
    public final int hashCode() {
        // Combines both bands so that settings that are equal through the check above also produce
        // the same hash input.
        return Objects.hashCode(this.lowShelf, this.highShelf);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // Each band is written through its own writeToParcel, nested inside this object's header.
        // The false argument means a null band writes no field at all instead of an explicit null
        // entry.
        SafeParcelWriter.writeParcelable(parcel, 2, this.lowShelf, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 3, this.highShelf, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
