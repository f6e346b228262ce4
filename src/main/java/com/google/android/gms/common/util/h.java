package com.google.android.gms.common.util;

import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.support.v4.util.ArraySet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class h {
    private h() {
    }

    @Deprecated
    public static <T> List<T> a() {
        return Collections.emptyList();
    }

    public static <T> List<T> a(int capacity) {
        return capacity == 0 ? b() : a(capacity, true);
    }

    public static <T> List<T> a(int capacity, T t) {
        int max = Math.max(capacity, 1);
        List<T> allocateArrayList = a(max, true);
        allocateArrayList.add(t);
        return allocateArrayList;
    }

    public static <T> List<T> a(int capacity, T t, T t2) {
        List allocateArrayList = a(Math.max(capacity, 2), true);
        allocateArrayList.add(t);
        allocateArrayList.add(t2);
        return allocateArrayList;
    }

    private static <T> List<T> a(int capacity, boolean growable) {
        return new ArrayList(capacity);
    }

    public static <T> List<T> a(int capacity, T... elements) {
        int max = Math.max(capacity, elements.length);
        if (max == 0) {
            return b();
        }
        if (elements.length == 0) {
            return a(capacity);
        }
        if (elements.length == max) {
            return new ArrayList(Arrays.asList(elements));
        }
        List<T> allocateArrayList = a(max, true);
        allocateArrayList.addAll(Arrays.asList(elements));
        return allocateArrayList;
    }

    @Deprecated
    public static <T> List<T> a(T t) {
        return Collections.singletonList(t);
    }

    public static <T> List<T> a(T t, T t2) {
        return a(2, t, t2);
    }

    @Deprecated
    public static <T> List<T> a(T... elements) {
        switch (elements.length) {
            case 0:
                return a();
            case 1:
                return a(elements[0]);
            default:
                return Collections.unmodifiableList(Arrays.asList(elements));
        }
    }

    public static <K, V> Map<K, V> a(int capacity, K k, V v, K k2, V v2) {
        int max = Math.max(capacity, 2);
        Map allocateHashMap = d(max, true);
        allocateHashMap.put(k, v);
        allocateHashMap.put(k2, v2);
        return allocateHashMap;
    }

    public static <K, V> Map<K, V> a(int capacity, K k, V v, K k2, V v2, K k3, V v3) {
        int max = Math.max(capacity, 3);
        Map allocateHashMap = d(max, true);
        allocateHashMap.put(k, v);
        allocateHashMap.put(k2, v2);
        allocateHashMap.put(k3, v3);
        return allocateHashMap;
    }

    private static <K, V> Map<K, V> a(int capacity, boolean growable, K[] keys, V[] values) {
        Map<K, V> allocateHashMap = d(capacity, growable);
        a(allocateHashMap, keys, values);
        return allocateHashMap;
    }

    public static <K, V> Map<K, V> a(int capacity, K[] keys, V[] values) {
        e(keys, values);
        int max = Math.max(capacity, keys.length);
        if (max == 0) {
            return i();
        }
        if (keys.length == 0) {
            return d(capacity);
        }
        return a(max, true, keys, values);
    }

    public static <K, V> Map<K, V> a(K k, V v, K k2, V v2, K k3, V v3) {
        Map allocateHashMap = d(3, false);
        allocateHashMap.put(k, v);
        allocateHashMap.put(k2, v2);
        allocateHashMap.put(k3, v3);
        return Collections.unmodifiableMap(allocateHashMap);
    }

    public static <K, V> Map<K, V> a(K k, V v, K k2, V v2, K k3, V v3, K k4, V v4) {
        Map allocateHashMap = d(4, false);
        allocateHashMap.put(k, v);
        allocateHashMap.put(k2, v2);
        allocateHashMap.put(k3, v3);
        allocateHashMap.put(k4, v4);
        return Collections.unmodifiableMap(allocateHashMap);
    }

    public static <K, V> Map<K, V> a(K k, V v, K k2, V v2, K k3, V v3, K k4, V v4, K k5, V v5) {
        Map allocateHashMap = d(5, false);
        allocateHashMap.put(k, v);
        allocateHashMap.put(k2, v2);
        allocateHashMap.put(k3, v3);
        allocateHashMap.put(k4, v4);
        allocateHashMap.put(k5, v5);
        return Collections.unmodifiableMap(allocateHashMap);
    }

    public static <K, V> Map<K, V> a(K k, V v, K k2, V v2, K k3, V v3, K k4, V v4, K k5, V v5, K k6, V v6) {
        Map allocateHashMap = d(6, false);
        allocateHashMap.put(k, v);
        allocateHashMap.put(k2, v2);
        allocateHashMap.put(k3, v3);
        allocateHashMap.put(k4, v4);
        allocateHashMap.put(k5, v5);
        allocateHashMap.put(k6, v6);
        return Collections.unmodifiableMap(allocateHashMap);
    }

    public static <K, V> Map<K, V> a(K[] keys, V[] values) {
        e(keys, values);
        switch (keys.length) {
            case 0:
                return g();
            case 1:
                return f(keys[0], values[0]);
            default:
                return Collections.unmodifiableMap(a(keys.length, false, keys, values));
        }
    }

    private static <T> Set<T> a(int capacity, boolean growable, T[] elements) {
        Set<T> allocateHashSet = b(capacity, growable);
        Collections.addAll(allocateHashSet, elements);
        return allocateHashSet;
    }

    @Deprecated
    public static <T> Set<T> a(T t, T t2, T t3) {
        Set allocateHashSet = b(3, false);
        allocateHashSet.add(t);
        allocateHashSet.add(t2);
        allocateHashSet.add(t3);
        return Collections.unmodifiableSet(allocateHashSet);
    }

    @Deprecated
    public static <T> Set<T> a(T t, T t2, T t3, T t4) {
        Set allocateHashSet = b(4, false);
        allocateHashSet.add(t);
        allocateHashSet.add(t2);
        allocateHashSet.add(t3);
        allocateHashSet.add(t4);
        return Collections.unmodifiableSet(allocateHashSet);
    }

    private static <K, V> void a(Map<K, V> map, K[] keys, V[] values) {
        int i = 0;
        while (i < keys.length) {
            map.put(keys[i], values[i]);
            i++;
        }
    }

    public static boolean a(@Nullable Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean a(@Nullable Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static <T> List<T> b() {
        return new ArrayList();
    }

    public static <T> List<T> b(T t) {
        return a(1, t);
    }

    public static <T> List<T> b(T... elements) {
        if (elements.length == 0) {
            return b();
        }
        return new ArrayList(Arrays.asList(elements));
    }

    public static <K, V> Map<K, V> b(int capacity, K k, V v, K k2, V v2) {
        int max = Math.max(capacity, 2);
        Map allocateLinkedHashMap = e(max, true);
        allocateLinkedHashMap.put(k, v);
        allocateLinkedHashMap.put(k2, v2);
        return allocateLinkedHashMap;
    }

    public static <K, V> Map<K, V> b(int capacity, K k, V v, K k2, V v2, K k3, V v3) {
        int max = Math.max(capacity, 3);
        Map allocateLinkedHashMap = e(max, true);
        allocateLinkedHashMap.put(k, v);
        allocateLinkedHashMap.put(k2, v2);
        allocateLinkedHashMap.put(k3, v3);
        return allocateLinkedHashMap;
    }

    private static <K, V> Map<K, V> b(int capacity, boolean growable, K[] keys, V[] values) {
        Map<K, V> allocateLinkedHashMap = e(capacity, growable);
        a(allocateLinkedHashMap, keys, values);
        return allocateLinkedHashMap;
    }

    public static <K, V> Map<K, V> b(int capacity, K[] keys, V[] values) {
        e(keys, values);
        int max = Math.max(capacity, keys.length);
        if (max == 0) {
            return j();
        }
        if (keys.length == 0) {
            return e(max);
        }
        return b(capacity, true, keys, values);
    }

    public static <K, V> Map<K, V> b(K k, V v, K k2, V v2, K k3, V v3) {
        Map allocateLinkedHashMap = e(3, false);
        allocateLinkedHashMap.put(k, v);
        allocateLinkedHashMap.put(k2, v2);
        allocateLinkedHashMap.put(k3, v3);
        return Collections.unmodifiableMap(allocateLinkedHashMap);
    }

    public static <K, V> Map<K, V> b(K k, V v, K k2, V v2, K k3, V v3, K k4, V v4) {
        Map allocateLinkedHashMap = e(4, false);
        allocateLinkedHashMap.put(k, v);
        allocateLinkedHashMap.put(k2, v2);
        allocateLinkedHashMap.put(k3, v3);
        allocateLinkedHashMap.put(k4, v4);
        return Collections.unmodifiableMap(allocateLinkedHashMap);
    }

    public static <K, V> Map<K, V> b(K k, V v, K k2, V v2, K k3, V v3, K k4, V v4, K k5, V v5) {
        Map allocateLinkedHashMap = e(5, false);
        allocateLinkedHashMap.put(k, v);
        allocateLinkedHashMap.put(k2, v2);
        allocateLinkedHashMap.put(k3, v3);
        allocateLinkedHashMap.put(k4, v4);
        allocateLinkedHashMap.put(k5, v5);
        return Collections.unmodifiableMap(allocateLinkedHashMap);
    }

    public static <K, V> Map<K, V> b(K k, V v, K k2, V v2, K k3, V v3, K k4, V v4, K k5, V v5, K k6, V v6) {
        Map allocateLinkedHashMap = e(6, false);
        allocateLinkedHashMap.put(k, v);
        allocateLinkedHashMap.put(k2, v2);
        allocateLinkedHashMap.put(k3, v3);
        allocateLinkedHashMap.put(k4, v4);
        allocateLinkedHashMap.put(k5, v5);
        allocateLinkedHashMap.put(k6, v6);
        return Collections.unmodifiableMap(allocateLinkedHashMap);
    }

    public static <K, V> Map<K, V> b(K[] keys, V[] values) {
        e(keys, values);
        int length = keys.length;
        switch (length) {
            case 0:
                return h();
            case 1:
                return g(keys[0], values[0]);
            default:
                return Collections.unmodifiableMap(b(length, false, keys, values));
        }
    }

    public static <T> Set<T> b(int capacity) {
        return capacity == 0 ? e() : b(capacity, true);
    }

    public static <T> Set<T> b(int capacity, T t) {
        int max = Math.max(capacity, 1);
        Set<T> allocateHashSet = b(max, true);
        allocateHashSet.add(t);
        return allocateHashSet;
    }

    public static <T> Set<T> b(int capacity, T t, T t2) {
        int max = Math.max(capacity, 2);
        Set<T> allocateHashSet = b(max, true);
        allocateHashSet.add(t);
        allocateHashSet.add(t2);
        return allocateHashSet;
    }

    // Small sets use the compact ArraySet; sets that will not grow get a full load factor.
    private static <T> Set<T> b(int capacity, boolean growable) {
        float f = growable ? 0.75f : 1.0f;
        if (capacity <= (growable ? 128 : 256)) {
            return new ArraySet<>(capacity);
        }
        return new HashSet(capacity, f);
    }

    private static <T> Set<T> b(int capacity, boolean growable, T[] elements) {
        Set<T> allocateLinkedHashSet = c(capacity, growable);
        Collections.addAll(allocateLinkedHashSet, elements);
        return allocateLinkedHashSet;
    }

    public static <T> Set<T> b(int capacity, T... elements) {
        int max = Math.max(capacity, elements.length);
        if (max == 0) {
            return e();
        }
        if (elements.length == 0) {
            return b(capacity);
        }
        return a(max, true, elements);
    }

    @Deprecated
    public static <T> Set<T> b(T t, T t2) {
        Set allocateHashSet = b(2, false);
        allocateHashSet.add(t);
        allocateHashSet.add(t2);
        return Collections.unmodifiableSet(allocateHashSet);
    }

    public static <T> Set<T> b(T t, T t2, T t3) {
        Set allocateLinkedHashSet = c(3, false);
        allocateLinkedHashSet.add(t);
        allocateLinkedHashSet.add(t2);
        allocateLinkedHashSet.add(t3);
        return Collections.unmodifiableSet(allocateLinkedHashSet);
    }

    public static <T> Set<T> b(T t, T t2, T t3, T t4) {
        Set allocateLinkedHashSet = c(4, false);
        allocateLinkedHashSet.add(t);
        allocateLinkedHashSet.add(t2);
        allocateLinkedHashSet.add(t3);
        allocateLinkedHashSet.add(t4);
        return Collections.unmodifiableSet(allocateLinkedHashSet);
    }

    public static <K, V> Map<K, V> c(K k, V v, K k2, V v2) {
        Map allocateHashMap = d(2, false);
        allocateHashMap.put(k, v);
        allocateHashMap.put(k2, v2);
        return Collections.unmodifiableMap(allocateHashMap);
    }

    public static <K, V> Map<K, V> c(K k, V v, K k2, V v2, K k3, V v3) {
        return a(3, k, v, k2, v2, k3, v3);
    }

    public static <K, V> Map<K, V> c(K[] keys, V[] values) {
        e(keys, values);
        int length = keys.length;
        if (length == 0) {
            return i();
        }
        return a(length, true, keys, values);
    }

    @Deprecated
    public static <T> Set<T> c() {
        return Collections.emptySet();
    }

    public static <T> Set<T> c(int capacity) {
        return capacity == 0 ? f() : c(capacity, true);
    }

    public static <T> Set<T> c(int capacity, T t) {
        int max = Math.max(capacity, 1);
        Set<T> allocateLinkedHashSet = c(max, true);
        allocateLinkedHashSet.add(t);
        return allocateLinkedHashSet;
    }

    public static <T> Set<T> c(int capacity, T t, T t2) {
        int max = Math.max(capacity, 2);
        Set<T> allocateLinkedHashSet = c(max, true);
        allocateLinkedHashSet.add(t);
        allocateLinkedHashSet.add(t2);
        return allocateLinkedHashSet;
    }

    private static <T> Set<T> c(int capacity, boolean growable) {
        return new LinkedHashSet(capacity, growable ? 0.75f : 1.0f);
    }

    public static <T> Set<T> c(int capacity, T... elements) {
        int max = Math.max(capacity, elements.length);
        if (max == 0) {
            return f();
        }
        if (elements.length == 0) {
            return c(capacity);
        }
        return b(max, true, elements);
    }

    @Deprecated
    public static <T> Set<T> c(T t) {
        return Collections.singleton(t);
    }

    public static <T> Set<T> c(T t, T t2) {
        Set allocateLinkedHashSet = c(2, false);
        allocateLinkedHashSet.add(t);
        allocateLinkedHashSet.add(t2);
        return Collections.unmodifiableSet(allocateLinkedHashSet);
    }

    @Deprecated
    public static <T> Set<T> c(T... elements) {
        switch (elements.length) {
            case 0:
                return c();
            case 1:
                return c(elements[0]);
            case 2:
                return b(elements[0], elements[1]);
            case 3:
                return a(elements[0], elements[1], elements[2]);
            case 4:
                return a(elements[0], elements[1], elements[2], elements[3]);
            default:
                return Collections.unmodifiableSet(a(elements.length, false, elements));
        }
    }

    public static <K, V> Map<K, V> d(int capacity) {
        return capacity == 0 ? i() : d(capacity, true);
    }

    public static <K, V> Map<K, V> d(int capacity, K k, V v) {
        int max = Math.max(capacity, 1);
        Map allocateHashMap = d(max, true);
        allocateHashMap.put(k, v);
        return allocateHashMap;
    }

    // Small maps use the compact ArrayMap; maps that will not grow get a full load factor.
    private static <K, V> Map<K, V> d(int capacity, boolean growable) {
        float f = growable ? 0.75f : 1.0f;
        if (capacity <= (growable ? 128 : 256)) {
            return new ArrayMap<>(capacity);
        }
        return new HashMap(capacity, f);
    }

    public static <K, V> Map<K, V> d(K k, V v, K k2, V v2) {
        Map allocateLinkedHashMap = e(2, false);
        allocateLinkedHashMap.put(k, v);
        allocateLinkedHashMap.put(k2, v2);
        return Collections.unmodifiableMap(allocateLinkedHashMap);
    }

    public static <K, V> Map<K, V> d(K k, V v, K k2, V v2, K k3, V v3) {
        return b(3, k, v, k2, v2, k3, v3);
    }

    public static <K, V> Map<K, V> d(K[] keys, V[] values) {
        e(keys, values);
        int length = keys.length;
        if (length == 0) {
            return j();
        }
        return b(length, true, keys, values);
    }

    public static <T> Set<T> d() {
        return c();
    }

    public static <T> Set<T> d(T t) {
        return c(t);
    }

    public static <T> Set<T> d(T t, T t2) {
        return b(2, t, t2);
    }

    public static <T> Set<T> d(T... elements) {
        switch (elements.length) {
            case 0:
                return d();
            case 1:
                return d(elements[0]);
            case 2:
                return c(elements[0], elements[1]);
            case 3:
                return b(elements[0], elements[1], elements[2]);
            case 4:
                return b(elements[0], elements[1], elements[2], elements[3]);
            default:
                return Collections.unmodifiableSet(b(elements.length, false, elements));
        }
    }

    public static <K, V> Map<K, V> e(int capacity) {
        return capacity == 0 ? j() : e(capacity, true);
    }

    public static <K, V> Map<K, V> e(int capacity, K k, V v) {
        int max = Math.max(capacity, 1);
        Map allocateLinkedHashMap = e(max, true);
        allocateLinkedHashMap.put(k, v);
        return allocateLinkedHashMap;
    }

    private static <K, V> Map<K, V> e(int capacity, boolean growable) {
        return new LinkedHashMap(capacity, growable ? 0.75f : 1.0f);
    }

    public static <K, V> Map<K, V> e(K k, V v, K k2, V v2) {
        return a(2, k, v, k2, v2);
    }

    public static <T> Set<T> e() {
        return new ArraySet();
    }

    public static <T> Set<T> e(T t) {
        return b(1, t);
    }

    public static <T> Set<T> e(T t, T t2) {
        return c(2, t, t2);
    }

    public static <T> Set<T> e(T... elements) {
        if (elements.length == 0) {
            return e();
        }
        return a(elements.length, true, elements);
    }

    private static <K, V> void e(K[] keys, V[] values) {
        if (keys.length != values.length) {
            int length = keys.length;
            int length2 = values.length;
            StringBuilder stringBuilder = new StringBuilder(66);
            stringBuilder.append("Key and values array lengths not equal: ").append(length).append(" != ").append(length2);
            throw new IllegalArgumentException(stringBuilder.toString());
        }
    }

    public static <K, V> Map<K, V> f(K k, V v) {
        return Collections.singletonMap(k, v);
    }

    public static <K, V> Map<K, V> f(K k, V v, K k2, V v2) {
        return b(2, k, v, k2, v2);
    }

    public static <T> Set<T> f() {
        return new LinkedHashSet();
    }

    public static <T> Set<T> f(T t) {
        return c(1, t);
    }

    public static <T> Set<T> f(T... elements) {
        if (elements.length == 0) {
            return f();
        }
        return b(elements.length, true, elements);
    }

    public static <K, V> Map<K, V> g() {
        return Collections.emptyMap();
    }

    public static <K, V> Map<K, V> g(K k, V v) {
        return f(k, v);
    }

    public static <K, V> Map<K, V> h() {
        return g();
    }

    public static <K, V> Map<K, V> h(K k, V v) {
        return d(1, k, v);
    }

    public static <K, V> Map<K, V> i() {
        return new ArrayMap();
    }

    public static <K, V> Map<K, V> i(K k, V v) {
        return e(1, k, v);
    }

    public static <K, V> Map<K, V> j() {
        return new LinkedHashMap();
    }
}
