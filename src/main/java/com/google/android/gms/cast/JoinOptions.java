/*
 * Parcelable option object whose only state is an int connection type. The public no-argument
 * constructor defaults the type to 0. JoinOptionsCreator uses the package-private annotated
 * constructor when rebuilding from a parcel. Equality, hashing, the string form and the parcel
 * field 2 all depend on that single int.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

@SafeParcelable.Class(creator="JoinOptionsCreator")
@SafeParcelable.Reserved({1})
public final class JoinOptions
extends AbstractSafeParcelable {
    public static final Parcelable.Creator<JoinOptions> CREATOR = new JoinOptionsCreator();
    @SafeParcelable.Field(id=2, getter="getConnectionType")
    private int connectionType;

    public JoinOptions() {
        // Zero is the code that toString labels STRONG.
        this(0);
    }

    @SafeParcelable.Constructor
    JoinOptions(@SafeParcelable.Param(id=2) int connectionType) {
        this.connectionType = connectionType;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof JoinOptions)) {
            return false;
        }
        JoinOptions joinOptions = (JoinOptions)object;
        return this.connectionType == joinOptions.connectionType;
    }

    @Override
    public final int hashCode() {
        // Boxes the int into a one-element array so the varargs hash covers just this value.
        return Objects.hashCode(new Object[]{this.connectionType});
    }

    @Override
    public final String toString() {
        int type = this.connectionType;
        // Maps the code only for display. 0 gives STRONG, 2 gives INVISIBLE, and any other value,
        // for example 1, gives UNKNOWN. The stored int is left unchanged.
        String typeName = type != 0 ? (type != 2 ? "UNKNOWN" : "INVISIBLE") : "STRONG";
        return String.format("joinOptions(connectionType=%s)", typeName);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 2, this.connectionType);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
