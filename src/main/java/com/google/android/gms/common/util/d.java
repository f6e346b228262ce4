package com.google.android.gms.common.util;

import com.google.android.gms.common.annotation.a_2;

/**
 * Represent a operation that accepts a two-valued input, and returns no result. 
 */
@a_2
public interface d<T, U> {
    @a_2
    void a(T t, U u);
}
