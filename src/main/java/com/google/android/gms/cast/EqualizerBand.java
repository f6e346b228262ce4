/*
 * Immutable value holding one equalizer band as three floats: frequency, Q factor and gain in
 * decibels. It can cross process boundaries in the safe-parcel format. writeToParcel stores the
 * values as fields 2 to 4, with field 1 reserved, and EqualizerBandSettingsCreator reads them back
 * into the annotated constructor. The ids in the annotations, in writeToParcel and in the creator
 * must therefore stay in step.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

@SafeParcelable.Class(creator="EqualizerBandSettingsCreator")
@SafeParcelable.Reserved({1})
public final class EqualizerBand
extends AbstractSafeParcelable {
    public static final Parcelable.Creator<EqualizerBand> CREATOR = new EqualizerBandSettingsCreator();
    @SafeParcelable.Field(id=2, getter="getFrequency")
    private final float frequency;
    @SafeParcelable.Field(id=3, getter="getQFactor")
    private final float qFactor;
    @SafeParcelable.Field(id=4, getter="getGainDb")
    private final float gainDb;

    @SafeParcelable.Constructor
    public EqualizerBand(@SafeParcelable.Param(id=2) float frequency, @SafeParcelable.Param(id=3) float qFactor, @SafeParcelable.Param(id=4) float gainDb) {
        this.frequency = frequency;
        this.qFactor = qFactor;
        this.gainDb = gainDb;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof EqualizerBand)) {
            return false;
        }
        EqualizerBand equalizerBand = (EqualizerBand)object;
        // The comparison uses primitive ==, so a band with a NaN component is equal only to the
        // very same instance, which the identity check above catches.
        return this.frequency == equalizerBand.frequency && this.qFactor == equalizerBand.qFactor && this.gainDb == equalizerBand.gainDb;
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(Float.valueOf(this.frequency), Float.valueOf(this.qFactor), Float.valueOf(this.gainDb));
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // beginObjectHeader returns the position of the object header, and finishObjectHeader uses
        // it to record the total length once every field has been written.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeFloat(parcel, 2, this.frequency);
        SafeParcelWriter.writeFloat(parcel, 3, this.qFactor);
        SafeParcelWriter.writeFloat(parcel, 4, this.gainDb);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
