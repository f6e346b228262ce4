package com.google.android.gms.common.util;

import com.google.android.gms.common.annotation.KeepForSdk;

/**
 * Represent a operation that accepts a two-valued input, and returns no result. 
 */
@KeepForSdk
public interface BiConsumer<T, U> {
    @KeepForSdk
    void accept(T t, U u);
}
