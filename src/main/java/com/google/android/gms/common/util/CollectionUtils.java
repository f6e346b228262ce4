/*
 * Builds lists, sets and maps in mutable and read-only forms, from fixed argument counts, varargs
 * or parallel key and value arrays. It also holds null-tolerant emptiness checks and two list
 * filters. Public factories funnel into a few private allocators. allocateSet and allocateMap
 * choose the array-backed ArraySet or ArrayMap for small sizes and a hashed collection above that.
 * The in-order variants always use LinkedHashSet or LinkedHashMap. Read-only results either wrap a
 * freshly filled collection in a Collections.unmodifiable view, or use the empty and singleton
 * collections from java.util.Collections for zero or one element, and each public factory taking
 * key and value arrays checks their lengths before allocating.
 */
package com.google.android.gms.common.util;

import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.support.v4.util.ArraySet;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.Preconditions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class CollectionUtils {
    /**
     * The class holds only static factories, and this private constructor keeps it from being
     * instantiated.
     */
    private CollectionUtils() {
    }

    @Deprecated
    public static <T> List<T> listOf() {
        // This returns the immutable empty list, so any add on it throws
        // UnsupportedOperationException.
        return Collections.emptyList();
    }

    public static <T> List<T> mutableListOfWithSize(int capacity) {
        // Zero takes the default ArrayList constructor instead of a sized one. A negative capacity
        // reaches new ArrayList(int), which throws IllegalArgumentException.
        return capacity == 0 ? mutableListOf() : allocateList(capacity, true);
    }

    public static <T> List<T> mutableListOfWithSize(int capacity, T t) {
        // The list gets at least one slot so the element fits without a resize: capacity 0 becomes
        // 1, while capacity 8 stays 8.
        int max = Math.max(capacity, 1);
        List<T> allocateArrayList = allocateList(max, true);
        allocateArrayList.add(t);
        return allocateArrayList;
    }

    public static <T> List<T> mutableListOfWithSize(int capacity, T t, T t2) {
        // The floor is 2 here, so both elements fit the starting size even when capacity is 0 or
        // negative.
        List<T> allocateArrayList = allocateList(Math.max(capacity, 2), true);
        allocateArrayList.add(t);
        allocateArrayList.add(t2);
        return allocateArrayList;
    }

    private static <T> List<T> allocateList(int capacity, boolean growable) {
        // The capacity is only a starting size, so the returned ArrayList still grows past it.
        return new ArrayList<>(capacity);
    }

    public static <T> List<T> mutableListOfWithSize(int capacity, T... elements) {
        // The list is sized to the larger of capacity and element count. For example, capacity 5
        // with 3 elements gives max 5, skips the early returns, and adds the 3 elements to a
        // 5-slot list. Capacity 2 with 3 elements gives max 3, which equals the count, so the
        // array is copied directly.
        int max = Math.max(capacity, elements.length);
        // Max is zero only when capacity is at most 0 and no elements were passed, so a negative
        // capacity yields an empty list here rather than an exception.
        if (max == 0) {
            return mutableListOf();
        }
        if (elements.length == 0) {
            // With no elements but a positive capacity, this delegates to the sized empty list.
            return mutableListOfWithSize(capacity);
        }
        if (elements.length == max) {
            // new ArrayList copies the asList view, so the result does not share storage with the
            // caller's array.
            return new ArrayList<>(Arrays.asList(elements));
        }
        List<T> allocateArrayList = allocateList(max, true);
        allocateArrayList.addAll(Arrays.asList(elements));
        return allocateArrayList;
    }

    @Deprecated
    public static <T> List<T> listOf(T t) {
        // The result is an immutable one-element list, so set, add and remove all throw.
        return Collections.singletonList(t);
    }

    public static <T> List<T> mutableListOf(T t, T t2) {
        return mutableListOfWithSize(2, t, t2);
    }

    @Deprecated
    public static <T> List<T> listOf(T... elements) {
        // Zero and one element reuse the fixed-arity forms. Longer arrays are wrapped rather than
        // copied, so later writes into the caller's array show through the returned list.
        switch (elements.length) {
            case 0:
                return listOf();
            case 1:
                return listOf(elements[0]);
            default:
                return Collections.unmodifiableList(Arrays.asList(elements));
        }
    }

    public static <K, V> Map<K, V> mutableMapOfWithSize(int capacity, K k, V v, K k2, V v2) {
        // The floor of 2 lets both entries fit the starting size. A repeated key leaves one entry
        // holding the later value.
        int max = Math.max(capacity, 2);
        Map<K, V> allocateHashMap = allocateMap(max, true);
        allocateHashMap.put(k, v);
        allocateHashMap.put(k2, v2);
        return allocateHashMap;
    }

    public static <K, V> Map<K, V> mutableMapOfWithSize(int capacity, K k, V v, K k2, V v2, K k3, V v3) {
        int max = Math.max(capacity, 3);
        Map<K, V> allocateHashMap = allocateMap(max, true);
        allocateHashMap.put(k, v);
        allocateHashMap.put(k2, v2);
        allocateHashMap.put(k3, v3);
        return allocateHashMap;
    }

    private static <K, V> Map<K, V> allocateMap(int capacity, boolean growable, K[] keys, V[] values) {
        // The map is sized by allocateMap's rule and then filled pair by pair in array order
        // through putAll.
        Map<K, V> allocateHashMap = allocateMap(capacity, growable);
        putAll(allocateHashMap, keys, values);
        return allocateHashMap;
    }

    public static <K, V> Map<K, V> mutableMapOfKeyValueArraysWithSize(int capacity, K[] keys, V[] values) {
        // A length mismatch throws here, before anything is allocated.
        checkLengthsEqual(keys, values);
        // For example, capacity 10 with 2 keys gives max 10, so allocateMap(10, true) returns an
        // ArrayMap with room for 10, and then both pairs are put.
        int max = Math.max(capacity, keys.length);
        if (max == 0) {
            return mutableMapOf();
        }
        if (keys.length == 0) {
            // With a positive capacity and empty arrays, the result is an empty map sized to
            // capacity.
            return mutableMapOfWithSize(capacity);
        }
        return allocateMap(max, true, keys, values);
    }

    public static <K, V> Map<K, V> mapOf(K k, V v, K k2, V v2, K k3, V v3) {
        // Because growable is false, allocateMap's ArrayMap limit rises to 256, so these small
        // fixed maps are always ArrayMaps. Duplicate keys collapse: the later value wins and the
        // map has fewer entries than arguments.
        Map<K, V> allocateHashMap = allocateMap(3, false);
        allocateHashMap.put(k, v);
        allocateHashMap.put(k2, v2);
        allocateHashMap.put(k3, v3);
        return Collections.unmodifiableMap(allocateHashMap);
    }

    public static <K, V> Map<K, V> mapOf(K k, V v, K k2, V v2, K k3, V v3, K k4, V v4) {
        Map<K, V> allocateHashMap = allocateMap(4, false);
        allocateHashMap.put(k, v);
        allocateHashMap.put(k2, v2);
        allocateHashMap.put(k3, v3);
        allocateHashMap.put(k4, v4);
        return Collections.unmodifiableMap(allocateHashMap);
    }

    public static <K, V> Map<K, V> mapOf(K k, V v, K k2, V v2, K k3, V v3, K k4, V v4, K k5, V v5) {
        Map<K, V> allocateHashMap = allocateMap(5, false);
        allocateHashMap.put(k, v);
        allocateHashMap.put(k2, v2);
        allocateHashMap.put(k3, v3);
        allocateHashMap.put(k4, v4);
        allocateHashMap.put(k5, v5);
        return Collections.unmodifiableMap(allocateHashMap);
    }

    public static <K, V> Map<K, V> mapOf(K k, V v, K k2, V v2, K k3, V v3, K k4, V v4, K k5, V v5, K k6, V v6) {
        Map<K, V> allocateHashMap = allocateMap(6, false);
        allocateHashMap.put(k, v);
        allocateHashMap.put(k2, v2);
        allocateHashMap.put(k3, v3);
        allocateHashMap.put(k4, v4);
        allocateHashMap.put(k5, v5);
        allocateHashMap.put(k6, v6);
        return Collections.unmodifiableMap(allocateHashMap);
    }

    public static <K, V> Map<K, V> mapOfKeyValueArrays(K[] keys, V[] values) {
        checkLengthsEqual(keys, values);
        // Zero and one pair use Collections.emptyMap and singletonMap. More pairs fill a
        // non-growable map sized to the key count and then wrap it read-only.
        switch (keys.length) {
            case 0:
                return mapOf();
            case 1:
                return mapOf(keys[0], values[0]);
            default:
                return Collections.unmodifiableMap(allocateMap(keys.length, false, keys, values));
        }
    }

    private static <T> Set<T> allocateSet(int capacity, boolean growable, T[] elements) {
        // The set is sized by allocateSet's rule and filled with Collections.addAll. Equal
        // elements collapse, so the set may be smaller than the array.
        Set<T> allocateHashSet = allocateSet(capacity, growable);
        Collections.addAll(allocateHashSet, elements);
        return allocateHashSet;
    }

    @Deprecated
    public static <T> Set<T> setOf(T t, T t2, T t3) {
        // Equal arguments collapse, so setOf(a, a, b) holds two elements, not three.
        Set<T> allocateHashSet = allocateSet(3, false);
        allocateHashSet.add(t);
        allocateHashSet.add(t2);
        allocateHashSet.add(t3);
        return Collections.unmodifiableSet(allocateHashSet);
    }

    @Deprecated
    public static <T> Set<T> setOf(T t, T t2, T t3, T t4) {
        Set<T> allocateHashSet = allocateSet(4, false);
        allocateHashSet.add(t);
        allocateHashSet.add(t2);
        allocateHashSet.add(t3);
        allocateHashSet.add(t4);
        return Collections.unmodifiableSet(allocateHashSet);
    }

    private static <K, V> void putAll(Map<K, V> map, K[] keys, V[] values) {
        int i = 0;
        // Both arrays are walked by one index, relying on callers having checked that their
        // lengths match. With a repeated key, the later index overwrites the earlier value.
        while (i < keys.length) {
            map.put(keys[i], values[i]);
            i++;
        }
    }

    public static boolean isEmpty(@Nullable Collection<?> collection) {
        // A null collection counts as empty, so callers need no separate null check.
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(@Nullable Map<?, ?> map) {
        // As with collections, a null map counts as empty.
        return map == null || map.isEmpty();
    }

    public static <T> List<T> mutableListOf() {
        return new ArrayList<>();
    }

    public static <T> List<T> mutableListOf(T t) {
        return mutableListOfWithSize(1, t);
    }

    public static <T> List<T> mutableListOf(T... elements) {
        // An empty call gets the default ArrayList. Otherwise the array is copied into a new
        // ArrayList of exactly its length.
        if (elements.length == 0) {
            return mutableListOf();
        }
        return new ArrayList<>(Arrays.asList(elements));
    }

    public static <K, V> Map<K, V> mutableInOrderMapOfWithSize(int capacity, K k, V v, K k2, V v2) {
        // Iteration follows argument order. A repeated key keeps its first position but takes the
        // later value.
        int max = Math.max(capacity, 2);
        Map<K, V> allocateLinkedHashMap = allocateInOrderMap(max, true);
        allocateLinkedHashMap.put(k, v);
        allocateLinkedHashMap.put(k2, v2);
        return allocateLinkedHashMap;
    }

    public static <K, V> Map<K, V> mutableInOrderMapOfWithSize(int capacity, K k, V v, K k2, V v2, K k3, V v3) {
        int max = Math.max(capacity, 3);
        Map<K, V> allocateLinkedHashMap = allocateInOrderMap(max, true);
        allocateLinkedHashMap.put(k, v);
        allocateLinkedHashMap.put(k2, v2);
        allocateLinkedHashMap.put(k3, v3);
        return allocateLinkedHashMap;
    }

    private static <K, V> Map<K, V> allocateInOrderMap(int capacity, boolean growable, K[] keys, V[] values) {
        // The fill is the same as the hashed array form, but into a LinkedHashMap, so iteration
        // follows array order.
        Map<K, V> allocateLinkedHashMap = allocateInOrderMap(capacity, growable);
        putAll(allocateLinkedHashMap, keys, values);
        return allocateLinkedHashMap;
    }

    public static <K, V> Map<K, V> mutableInOrderMapOfKeyValueArraysWithSize(int capacity, K[] keys, V[] values) {
        checkLengthsEqual(keys, values);
        // This mirrors mutableMapOfKeyValueArraysWithSize, except that the result keeps array
        // order.
        int max = Math.max(capacity, keys.length);
        if (max == 0) {
            return mutableInOrderMapOf();
        }
        if (keys.length == 0) {
            // With no pairs, max equals capacity, so this returns the sized empty in-order map.
            return mutableInOrderMapOfWithSize(max);
        }
        return allocateInOrderMap(capacity, true, keys, values);
    }

    public static <K, V> Map<K, V> inOrderMapOf(K k, V v, K k2, V v2, K k3, V v3) {
        // Non-growable in-order maps get load factor 1.0 and iterate in argument order.
        Map<K, V> allocateLinkedHashMap = allocateInOrderMap(3, false);
        allocateLinkedHashMap.put(k, v);
        allocateLinkedHashMap.put(k2, v2);
        allocateLinkedHashMap.put(k3, v3);
        return Collections.unmodifiableMap(allocateLinkedHashMap);
    }

    public static <K, V> Map<K, V> inOrderMapOf(K k, V v, K k2, V v2, K k3, V v3, K k4, V v4) {
        Map<K, V> allocateLinkedHashMap = allocateInOrderMap(4, false);
        allocateLinkedHashMap.put(k, v);
        allocateLinkedHashMap.put(k2, v2);
        allocateLinkedHashMap.put(k3, v3);
        allocateLinkedHashMap.put(k4, v4);
        return Collections.unmodifiableMap(allocateLinkedHashMap);
    }

    public static <K, V> Map<K, V> inOrderMapOf(K k, V v, K k2, V v2, K k3, V v3, K k4, V v4, K k5, V v5) {
        Map<K, V> allocateLinkedHashMap = allocateInOrderMap(5, false);
        allocateLinkedHashMap.put(k, v);
        allocateLinkedHashMap.put(k2, v2);
        allocateLinkedHashMap.put(k3, v3);
        allocateLinkedHashMap.put(k4, v4);
        allocateLinkedHashMap.put(k5, v5);
        return Collections.unmodifiableMap(allocateLinkedHashMap);
    }

    public static <K, V> Map<K, V> inOrderMapOf(K k, V v, K k2, V v2, K k3, V v3, K k4, V v4, K k5, V v5, K k6, V v6) {
        Map<K, V> allocateLinkedHashMap = allocateInOrderMap(6, false);
        allocateLinkedHashMap.put(k, v);
        allocateLinkedHashMap.put(k2, v2);
        allocateLinkedHashMap.put(k3, v3);
        allocateLinkedHashMap.put(k4, v4);
        allocateLinkedHashMap.put(k5, v5);
        allocateLinkedHashMap.put(k6, v6);
        return Collections.unmodifiableMap(allocateLinkedHashMap);
    }

    public static <K, V> Map<K, V> inOrderMapOfKeyValueArrays(K[] keys, V[] values) {
        checkLengthsEqual(keys, values);
        int length = keys.length;
        // Zero and one pair reuse the plain empty and singleton maps, which have no order to keep.
        // Two or more pairs go into a LinkedHashMap sized to the count.
        switch (length) {
            case 0:
                return inOrderMapOf();
            case 1:
                return inOrderMapOf(keys[0], values[0]);
            default:
                return Collections.unmodifiableMap(allocateInOrderMap(length, false, keys, values));
        }
    }

    public static <T> Set<T> mutableSetOfWithSize(int capacity) {
        // Zero gives a default ArraySet. Otherwise allocateSet gives an ArraySet up to 128 and a
        // HashSet above that.
        return capacity == 0 ? mutableSetOf() : allocateSet(capacity, true);
    }

    public static <T> Set<T> mutableSetOfWithSize(int capacity, T t) {
        int max = Math.max(capacity, 1);
        Set<T> allocateHashSet = allocateSet(max, true);
        allocateHashSet.add(t);
        return allocateHashSet;
    }

    public static <T> Set<T> mutableSetOfWithSize(int capacity, T t, T t2) {
        int max = Math.max(capacity, 2);
        Set<T> allocateHashSet = allocateSet(max, true);
        allocateHashSet.add(t);
        allocateHashSet.add(t2);
        return allocateHashSet;
    }

    // Small sets use the compact ArraySet; sets that will not grow get a full load factor.
    private static <T> Set<T> allocateSet(int capacity, boolean growable) {
        float f = growable ? 0.75f : 1.0f;
        // For example, capacity 200 gives HashSet(200, 0.75f) when growable, because 200 > 128,
        // and ArraySet(200) when not, because 200 <= 256. The load factor f is used only in the
        // HashSet branch.
        if (capacity <= (growable ? 128 : 256)) {
            return new ArraySet<>(capacity);
        }
        return new HashSet<>(capacity, f);
    }

    private static <T> Set<T> allocateInOrderSet(int capacity, boolean growable, T[] elements) {
        // The LinkedHashSet keeps the array's order, and a repeated element stays at its first
        // position.
        Set<T> allocateLinkedHashSet = allocateInOrderSet(capacity, growable);
        Collections.addAll(allocateLinkedHashSet, elements);
        return allocateLinkedHashSet;
    }

    public static <T> Set<T> mutableSetOfWithSize(int capacity, T... elements) {
        // For example, capacity 0 with 3 elements gives max 3 and an ArraySet holding them. A
        // negative capacity with no elements gives an empty default ArraySet.
        int max = Math.max(capacity, elements.length);
        if (max == 0) {
            return mutableSetOf();
        }
        if (elements.length == 0) {
            return mutableSetOfWithSize(capacity);
        }
        return allocateSet(max, true, elements);
    }

    @Deprecated
    public static <T> Set<T> setOf(T t, T t2) {
        // Two equal arguments give a one-element set.
        Set<T> allocateHashSet = allocateSet(2, false);
        allocateHashSet.add(t);
        allocateHashSet.add(t2);
        return Collections.unmodifiableSet(allocateHashSet);
    }

    public static <T> Set<T> inOrderSetOf(T t, T t2, T t3) {
        // Iteration follows argument order, and a repeated argument keeps its first position.
        Set<T> allocateLinkedHashSet = allocateInOrderSet(3, false);
        allocateLinkedHashSet.add(t);
        allocateLinkedHashSet.add(t2);
        allocateLinkedHashSet.add(t3);
        return Collections.unmodifiableSet(allocateLinkedHashSet);
    }

    public static <T> Set<T> inOrderSetOf(T t, T t2, T t3, T t4) {
        Set<T> allocateLinkedHashSet = allocateInOrderSet(4, false);
        allocateLinkedHashSet.add(t);
        allocateLinkedHashSet.add(t2);
        allocateLinkedHashSet.add(t3);
        allocateLinkedHashSet.add(t4);
        return Collections.unmodifiableSet(allocateLinkedHashSet);
    }

    public static <K, V> Map<K, V> mapOf(K k, V v, K k2, V v2) {
        Map<K, V> allocateHashMap = allocateMap(2, false);
        allocateHashMap.put(k, v);
        allocateHashMap.put(k2, v2);
        return Collections.unmodifiableMap(allocateHashMap);
    }

    public static <K, V> Map<K, V> mutableMapOf(K k, V v, K k2, V v2, K k3, V v3) {
        return mutableMapOfWithSize(3, k, v, k2, v2, k3, v3);
    }

    public static <K, V> Map<K, V> mutableMapOfKeyValueArrays(K[] keys, V[] values) {
        checkLengthsEqual(keys, values);
        int length = keys.length;
        // Empty arrays give a default ArrayMap. Otherwise the result is a growable map sized to
        // the pair count: an ArrayMap up to 128 pairs and a HashMap above that.
        if (length == 0) {
            return mutableMapOf();
        }
        return allocateMap(length, true, keys, values);
    }

    @Deprecated
    public static <T> Set<T> setOf() {
        // This returns the immutable empty set from java.util.Collections.
        return Collections.emptySet();
    }

    public static <T> Set<T> mutableInOrderSetOfWithSize(int capacity) {
        // Zero gives a default LinkedHashSet instead of a sized one.
        return capacity == 0 ? mutableInOrderSetOf() : allocateInOrderSet(capacity, true);
    }

    public static <T> Set<T> mutableInOrderSetOfWithSize(int capacity, T t) {
        int max = Math.max(capacity, 1);
        Set<T> allocateLinkedHashSet = allocateInOrderSet(max, true);
        allocateLinkedHashSet.add(t);
        return allocateLinkedHashSet;
    }

    public static <T> Set<T> mutableInOrderSetOfWithSize(int capacity, T t, T t2) {
        int max = Math.max(capacity, 2);
        Set<T> allocateLinkedHashSet = allocateInOrderSet(max, true);
        allocateLinkedHashSet.add(t);
        allocateLinkedHashSet.add(t2);
        return allocateLinkedHashSet;
    }

    private static <T> Set<T> allocateInOrderSet(int capacity, boolean growable) {
        // A LinkedHashSet is used at any size, so iteration follows insertion order. A negative
        // capacity makes its constructor throw IllegalArgumentException.
        return new LinkedHashSet<>(capacity, growable ? 0.75f : 1.0f);
    }

    public static <T> Set<T> mutableInOrderSetOfWithSize(int capacity, T... elements) {
        // This follows the same capacity rule as mutableSetOfWithSize, but the elements keep array
        // order.
        int max = Math.max(capacity, elements.length);
        if (max == 0) {
            return mutableInOrderSetOf();
        }
        if (elements.length == 0) {
            return mutableInOrderSetOfWithSize(capacity);
        }
        return allocateInOrderSet(max, true, elements);
    }

    @Deprecated
    public static <T> Set<T> setOf(T t) {
        return Collections.singleton(t);
    }

    public static <T> Set<T> inOrderSetOf(T t, T t2) {
        Set<T> allocateLinkedHashSet = allocateInOrderSet(2, false);
        allocateLinkedHashSet.add(t);
        allocateLinkedHashSet.add(t2);
        return Collections.unmodifiableSet(allocateLinkedHashSet);
    }

    @Deprecated
    public static <T> Set<T> setOf(T... elements) {
        // Arities up to four reuse the fixed-size forms. Five or more elements fill a non-growable
        // set sized to the count, which is an ArraySet up to 256 elements.
        switch (elements.length) {
            case 0:
                return setOf();
            case 1:
                return setOf(elements[0]);
            case 2:
                return setOf(elements[0], elements[1]);
            case 3:
                return setOf(elements[0], elements[1], elements[2]);
            case 4:
                return setOf(elements[0], elements[1], elements[2], elements[3]);
            default:
                return Collections.unmodifiableSet(allocateSet(elements.length, false, elements));
        }
    }

    public static <K, V> Map<K, V> mutableMapOfWithSize(int capacity) {
        // Zero gives a default ArrayMap. Otherwise the map is an ArrayMap up to 128 entries and a
        // HashMap above that.
        return capacity == 0 ? mutableMapOf() : allocateMap(capacity, true);
    }

    public static <K, V> Map<K, V> mutableMapOfWithSize(int capacity, K k, V v) {
        int max = Math.max(capacity, 1);
        Map<K, V> allocateHashMap = allocateMap(max, true);
        allocateHashMap.put(k, v);
        return allocateHashMap;
    }

    // Small maps use the compact ArrayMap; maps that will not grow get a full load factor.
    private static <K, V> Map<K, V> allocateMap(int capacity, boolean growable) {
        float f = growable ? 0.75f : 1.0f;
        // For example, 100 entries give an ArrayMap in both modes. 200 entries give HashMap(200,
        // 0.75f) when growable and an ArrayMap when not. 300 entries give a HashMap with load
        // factor 1.0 when not growable.
        if (capacity <= (growable ? 128 : 256)) {
            return new ArrayMap<>(capacity);
        }
        return new HashMap<>(capacity, f);
    }

    public static <K, V> Map<K, V> inOrderMapOf(K k, V v, K k2, V v2) {
        Map<K, V> allocateLinkedHashMap = allocateInOrderMap(2, false);
        allocateLinkedHashMap.put(k, v);
        allocateLinkedHashMap.put(k2, v2);
        return Collections.unmodifiableMap(allocateLinkedHashMap);
    }

    public static <K, V> Map<K, V> mutableInOrderMapOf(K k, V v, K k2, V v2, K k3, V v3) {
        return mutableInOrderMapOfWithSize(3, k, v, k2, v2, k3, v3);
    }

    public static <K, V> Map<K, V> mutableInOrderMapOfKeyValueArrays(K[] keys, V[] values) {
        checkLengthsEqual(keys, values);
        int length = keys.length;
        if (length == 0) {
            return mutableInOrderMapOf();
        }
        return allocateInOrderMap(length, true, keys, values);
    }

    public static <T> Set<T> inOrderSetOf() {
        // An empty set has no order, so the plain immutable empty set is returned.
        return setOf();
    }

    public static <T> Set<T> inOrderSetOf(T t) {
        // A single element has no order to keep, so Collections.singleton is returned.
        return setOf(t);
    }

    public static <T> Set<T> mutableSetOf(T t, T t2) {
        return mutableSetOfWithSize(2, t, t2);
    }

    public static <T> Set<T> inOrderSetOf(T... elements) {
        // Arities up to four reuse the fixed-size forms. Longer arrays fill a non-growable
        // LinkedHashSet that keeps array order.
        switch (elements.length) {
            case 0:
                return inOrderSetOf();
            case 1:
                return inOrderSetOf(elements[0]);
            case 2:
                return inOrderSetOf(elements[0], elements[1]);
            case 3:
                return inOrderSetOf(elements[0], elements[1], elements[2]);
            case 4:
                return inOrderSetOf(elements[0], elements[1], elements[2], elements[3]);
            default:
                return Collections.unmodifiableSet(allocateInOrderSet(elements.length, false, elements));
        }
    }

    public static <K, V> Map<K, V> mutableInOrderMapOfWithSize(int capacity) {
        return capacity == 0 ? mutableInOrderMapOf() : allocateInOrderMap(capacity, true);
    }

    public static <K, V> Map<K, V> mutableInOrderMapOfWithSize(int capacity, K k, V v) {
        int max = Math.max(capacity, 1);
        Map<K, V> allocateLinkedHashMap = allocateInOrderMap(max, true);
        allocateLinkedHashMap.put(k, v);
        return allocateLinkedHashMap;
    }

    private static <K, V> Map<K, V> allocateInOrderMap(int capacity, boolean growable) {
        // The result is always a LinkedHashMap, so iteration follows first insertion regardless of
        // size.
        return new LinkedHashMap<>(capacity, growable ? 0.75f : 1.0f);
    }

    public static <K, V> Map<K, V> mutableMapOf(K k, V v, K k2, V v2) {
        return mutableMapOfWithSize(2, k, v, k2, v2);
    }

    public static <T> Set<T> mutableSetOf() {
        // This returns a growable ArraySet of default size.
        return new ArraySet<>();
    }

    public static <T> Set<T> mutableSetOf(T t) {
        return mutableSetOfWithSize(1, t);
    }

    public static <T> Set<T> mutableInOrderSetOf(T t, T t2) {
        return mutableInOrderSetOfWithSize(2, t, t2);
    }

    public static <T> Set<T> mutableSetOf(T... elements) {
        if (elements.length == 0) {
            return mutableSetOf();
        }
        // The set is growable and sized to the element count, so more than 128 elements switch it
        // to a HashSet.
        return allocateSet(elements.length, true, elements);
    }

    private static <K, V> void checkLengthsEqual(K[] keys, V[] values) {
        // For example, 3 keys and 2 values throw IllegalArgumentException with "Key and values
        // array lengths not equal: 3 != 2". The builder grows past its starting size if the
        // message needs it.
        if (keys.length != values.length) {
            int length = keys.length;
            int length2 = values.length;
            StringBuilder stringBuilder = new StringBuilder(66);
            stringBuilder.append("Key and values array lengths not equal: ").append(length).append(" != ").append(length2);
            throw new IllegalArgumentException(stringBuilder.toString());
        }
    }

    public static <K, V> Map<K, V> mapOf(K k, V v) {
        // The singleton map is immutable, so put and remove throw.
        return Collections.singletonMap(k, v);
    }

    public static <K, V> Map<K, V> mutableInOrderMapOf(K k, V v, K k2, V v2) {
        return mutableInOrderMapOfWithSize(2, k, v, k2, v2);
    }

    public static <T> Set<T> mutableInOrderSetOf() {
        return new LinkedHashSet<>();
    }

    public static <T> Set<T> mutableInOrderSetOf(T t) {
        return mutableInOrderSetOfWithSize(1, t);
    }

    public static <T> Set<T> mutableInOrderSetOf(T... elements) {
        if (elements.length == 0) {
            return mutableInOrderSetOf();
        }
        return allocateInOrderSet(elements.length, true, elements);
    }

    public static <K, V> Map<K, V> mapOf() {
        return Collections.emptyMap();
    }

    public static <K, V> Map<K, V> inOrderMapOf(K k, V v) {
        // One pair has no order to keep, so the plain singleton map is returned.
        return mapOf(k, v);
    }

    public static <K, V> Map<K, V> inOrderMapOf() {
        return mapOf();
    }

    public static <K, V> Map<K, V> mutableMapOf(K k, V v) {
        return mutableMapOfWithSize(1, k, v);
    }

    public static <K, V> Map<K, V> mutableMapOf() {
        // An ArrayMap is returned even though it may later grow large, since no size is known
        // here.
        return new ArrayMap<>();
    }

    public static <K, V> Map<K, V> mutableInOrderMapOf(K k, V v) {
        return mutableInOrderMapOfWithSize(1, k, v);
    }

    public static <K, V> Map<K, V> mutableInOrderMapOf() {
        // This returns a default-sized LinkedHashMap that keeps insertion order.
        return new LinkedHashMap<>();
    }

    public static <T> ArrayList<T> withoutValue(List<T> elementList, T element) {
        // The method returns a new list, in the original order and presized to the input, holding
        // every element that Objects.equal does not match to element. The input is left unchanged.
        // For example, [a, b, a] without a gives [b].
        int elementListSize = elementList.size();
        ArrayList<T> resultList = new ArrayList<>(elementListSize);

        for (int i = 0; i < elementListSize; ++i) {
            T givenElement = elementList.get(i);
            if (!Objects.equal(element, givenElement)) {
                resultList.add(givenElement);
            }
        }

        return resultList;
    }

    public static <T> ArrayList<T> withoutElements(List<T> elementList, Collection<T> elementCollection) {
        // The collection is checked first, so a null one fails before any list is built.
        Preconditions.checkNotNull(elementCollection);
        int elementListSize = elementList.size();
        ArrayList<T> resultList = new ArrayList<>(elementListSize);
        Iterator<T> iterator = elementList.iterator();

        while (iterator.hasNext()) {
            T item = iterator.next();
            // Each item is kept only if elementCollection does not contain it, so every copy of a
            // listed value is dropped: [a, b, a, c] without {a} gives [b, c]. Matching follows
            // elementCollection's own contains.
            if (!elementCollection.contains(item)) {
                resultList.add(item);
            }
        }

        return resultList;
    }
}
