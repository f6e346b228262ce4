/*
 * Static helpers for arrays and collections: filtering in place, searching, resizing,
 * concatenation, value removal, conversion between primitive, wrapper, list and collection forms,
 * order-insensitive comparison, and writing elements as comma-separated text into a StringBuilder.
 * The search and removal helpers build on each other: contains over objects delegates to indexOf,
 * and each removeAll fills a full-length scratch array, uses contains when several values are
 * given, and trims the result with resize. equalsAnyOrder tallies elements through the private
 * ElementCounter. The indexOf and contains methods treat a null array as empty, while the
 * converters differ: toWrapperArray maps null to null, but toPrimitiveArray and toLongArray map it
 * to an empty array.
 */
package com.google.android.gms.common.util;

import com.google.android.gms.common.internal.Objects;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Set of methods for array manipulation.
 */
@VisibleForTesting
public final class ArrayUtils {
    /**
     * The private constructor keeps the class from being instantiated, so every member is used
     * statically.
     */
    private ArrayUtils() {
    }

    /**
     * Filters a array in place.
     *
     * @param array The array to filter.
     * @param predicate The condition to filter by.
     * @return The number of items matched by the filter. All matched items will be at the start of the
     * array.
     */
    public static <T> int rearrange(T[] array, Predicate<T> predicate) {
        // A null or empty array matches nothing, and the predicate is never called.
        if (array == null || array.length == 0) {
            return 0;
        }
        int matched = 0;
        // Invariant: slots below matched hold only matched items, in their original relative
        // order, while unmatched items may be reordered. For example, [a,B,c,D] with an uppercase
        // test gives [B,D,c,a] and returns 2.
        for (int i = 0; i < array.length; i++) {
            if (predicate.apply(array[i])) {
                // Until the first non-match, matched equals i and the item is already in place, so
                // no swap is needed.
                if (matched != i) {
                    T t2 = array[matched];
                    array[matched] = array[i];
                    array[i] = t2;
                }
                matched++;
            }
        }
        return matched;
    }

    public static <T> int indexOf(T[] array, T target) {
        // A null array is scanned as if it had length zero, so the result is -1.
        int length = array != null ? array.length : 0;
        for (int i = 0; i < length; i++) {
            // Elements are compared with Objects.equal and the first hit wins, so [x,y,x] searched
            // for x gives 0.
            if (Objects.equal(array[i], target)) {
                return i;
            }
        }
        return -1;
    }

    public static <T> T[] resize(T[] array, int length) {
        if (array == null) {
            return null;
        }
        // When the length already fits, the same instance is returned rather than a copy.
        // Otherwise Arrays.copyOf truncates the array or pads it with nulls, and a negative length
        // throws NegativeArraySizeException.
        if (length != array.length) {
            return Arrays.copyOf(array, length);
        }
        return array;
    }

    public static <T> ArrayList<T> newArrayList() {
        return new ArrayList<>();
    }

    public static <T> ArrayList<T> toArrayList(Collection<T> source) {
        // A null collection gives null rather than an empty list; otherwise the list holds the
        // same element references in the collection's iteration order.
        return source == null ? null : new ArrayList<>(source);
    }

    public static <T> ArrayList<T> toArrayList(T[] array) {
        // Unlike the collection overload there is no null check here, so a null array throws
        // NullPointerException.
        int length = array.length;
        ArrayList<T> arrayList = new ArrayList<>(length);
        for (int i = 0; i < length; i++) {
            arrayList.add(array[i]);
        }
        return arrayList;
    }

    /**
     * The output is comma-separated with no spaces or brackets, and it is appended after whatever
     * the builder already holds. For example, [1.5, 2.0] appends "1.5,2.0", and an empty array
     * appends nothing.
     */
    public static void writeArray(StringBuilder sb, double[] doubles) {
        int length = doubles.length;
        for (int i = 0; i < length; i++) {
            if (i != 0) {
                sb.append(",");
            }
            sb.append(Double.toString(doubles[i]));
        }
    }

    public static void writeArray(StringBuilder sb, float[] floats) {
        int length = floats.length;
        for (int i = 0; i < length; i++) {
            if (i != 0) {
                sb.append(",");
            }
            sb.append(Float.toString(floats[i]));
        }
    }

    public static void writeArray(StringBuilder sb, int[] ints) {
        int length = ints.length;
        for (int i = 0; i < length; i++) {
            if (i != 0) {
                sb.append(",");
            }
            sb.append(Integer.toString(ints[i]));
        }
    }

    public static void writeArray(StringBuilder sb, long[] longs) {
        int length = longs.length;
        for (int i = 0; i < length; i++) {
            if (i != 0) {
                sb.append(",");
            }
            sb.append(Long.toString(longs[i]));
        }
    }

    public static <T> void writeArray(StringBuilder sb, T[] objects) {
        int length = objects.length;
        for (int i = 0; i < length; i++) {
            if (i != 0) {
                sb.append(",");
            }
            // Every element must be non-null, because toString is called on it directly.
            sb.append(objects[i].toString());
        }
    }

    public static void writeStringArray(StringBuilder sb, String[] strings) {
        int length = strings.length;
        for (int i = 0; i < length; i++) {
            if (i != 0) {
                sb.append(",");
            }
            // Each string is appended as is between double quotes, so ["a","b"] writes "a","b",
            // and a null entry writes "null" inside quotes.
            sb.append("\"");
            sb.append(strings[i]);
            sb.append("\"");
        }
    }

    public static <T> T[] concat(T[]... inputArrays) {
        int i = 1;
        if (inputArrays.length == 0) {
            // With no arguments, the element type comes from the varargs array itself: its
            // component type is T[], and that type's component is T, so an empty array of the
            // right runtime type is returned.
            return (T[]) Array.newInstance(inputArrays.getClass().getComponentType().getComponentType(), 0);
        }
        int sumOfLengths = 0;
        for (int i2 = 0; i2 < inputArrays.length; i2++) {
            // Every input array must be non-null.
            sumOfLengths += inputArrays[i2].length;
        }
        // Copying the first array to the total length gives the result that array's runtime type
        // and puts its elements in place. For inputs of lengths 2 and 3, the result has length 5,
        // and the second array lands at indices 2 to 4.
        T[] result = Arrays.copyOf(inputArrays[0], sumOfLengths);
        int currentIndex = inputArrays[0].length;
        // The loop starts at the second array, and currentIndex moves past each block after it is
        // copied.
        while (i < inputArrays.length) {
            T[] next = inputArrays[i];
            System.arraycopy(next, 0, result, currentIndex, next.length);
            i++;
            currentIndex += next.length;
        }
        return result;
    }

    public static void writeArray(StringBuilder sb, boolean[] booleans) {
        int length = booleans.length;
        for (int i = 0; i < length; i++) {
            if (i != 0) {
                sb.append(",");
            }
            sb.append(Boolean.toString(booleans[i]));
        }
    }

    public static boolean contains(byte[] bytes, byte b) {
        if (bytes == null) {
            return false;
        }
        for (byte current : bytes) {
            if (current == b) {
                return true;
            }
        }
        return false;
    }

    public static boolean contains(char[] chars, char c) {
        if (chars == null) {
            return false;
        }
        for (char current : chars) {
            if (current == c) {
                return true;
            }
        }
        return false;
    }

    public static boolean contains(double[] doubles, double d) {
        if (doubles == null) {
            return false;
        }
        for (double current : doubles) {
            // Plain == is used, so NaN never matches and 0.0 matches -0.0.
            if (current == d) {
                return true;
            }
        }
        return false;
    }

    public static boolean contains(float[] floats, float target, float epsilon) {
        if (floats == null) {
            return false;
        }
        // The window is inclusive at both ends. For example, target 1.0 with epsilon 0.25 accepts
        // values from 0.75 to 1.25, and NaN never falls inside.
        float max = target + epsilon;
        float min = target - epsilon;
        for (float current : floats) {
            if (min <= current && current <= max) {
                return true;
            }
        }
        return false;
    }

    public static boolean contains(int[] ints, int i) {
        if (ints == null) {
            return false;
        }
        for (int current : ints) {
            if (current == i) {
                return true;
            }
        }
        return false;
    }

    public static boolean equalsAnyOrder(Object[] array1, Object[] array2) {
        // The same reference, including both arrays being null, is equal without counting.
        if (array1 == array2) {
            return true;
        }
        int length1 = array1 == null ? 0 : array1.length;
        int length2 = array2 == null ? 0 : array2.length;
        // A null array and an empty array count as equal.
        if (length1 == 0 && length2 == 0) {
            return true;
        }
        if (length1 != length2) {
            return false;
        }
        // Each element of array1 raises its tally and each element of array2 lowers it, so arrays
        // holding the same elements the same number of times leave every tally balanced. For
        // example, [a,a,b] against [a,b,b] leaves a one above and b one below, and the result is
        // false.
        ElementCounter elementCounter = new ElementCounter(length1);
        for (Object element : array1) {
            elementCounter.increment(element);
        }
        for (Object element : array2) {
            elementCounter.decrement(element);
        }
        // Matching happens through the map's equals and hashCode, and any tally that is not zero
        // means the counts differ.
        for (zza count : elementCounter.counts.values()) {
            if (count.count != 0) {
                return false;
            }
        }
        return true;
    }

    public static boolean containsIgnoreCase(String[] strings, String s) {
        if (strings == null) {
            return false;
        }
        for (String current : strings) {
            // The reference check lets null match null, because equalsIgnoreCase is only called on
            // a non-null entry and returns false for a null argument.
            if (current == s) {
                return true;
            }
            if (current != null && current.equalsIgnoreCase(s)) {
                return true;
            }
        }
        return false;
    }

    public static boolean contains(short[] shorts, short s) {
        if (shorts == null) {
            return false;
        }
        for (short current : shorts) {
            if (current == s) {
                return true;
            }
        }
        return false;
    }

    public static boolean contains(boolean[] booleans, boolean b) {
        if (booleans == null) {
            return false;
        }
        for (boolean current : booleans) {
            if (current == b) {
                return true;
            }
        }
        return false;
    }

    public static byte[] concatByteArrays(byte[]... inputArrays) {
        int i = 1;
        if (inputArrays.length == 0) {
            // Zero arguments give an empty byte array. Otherwise the layout is built the same way
            // as in concat, and each input must be non-null.
            return new byte[0];
        }
        int sumOfLengths = 0;
        for (int i2 = 0; i2 < inputArrays.length; i2++) {
            sumOfLengths += inputArrays[i2].length;
        }
        byte[] result = Arrays.copyOf(inputArrays[0], sumOfLengths);
        int currentIndex = inputArrays[0].length;
        while (i < inputArrays.length) {
            byte[] next = inputArrays[i];
            System.arraycopy(next, 0, result, currentIndex, next.length);
            i++;
            currentIndex += next.length;
        }
        return result;
    }

    public static int[] removeAll(int[] array, int... values) {
        if (array == null) {
            return null;
        }
        // With nothing to remove, a copy is still returned, so the caller never gets the input
        // instance back.
        if (values == null || values.length == 0) {
            return Arrays.copyOf(array, array.length);
        }
        int value;
        // The scratch array is full length for the case where nothing is removed, and the write
        // position counts the kept elements.
        int[] newArray = new int[array.length];
        int index = 0;
        // A single value is compared directly, which avoids scanning values for every element.
        if (values.length == 1) {
            value = values[0];
            int position = 0;
            for (int element : array) {
                if (value != element) {
                    int index2 = position + 1;
                    newArray[position] = element;
                    position = index2;
                }
            }
            index = position;
        } else {
            // With several values, each element costs a scan of values through contains.
            for (int element : array) {
                if (!contains(values, element)) {
                    newArray[index] = element;
                    index++;
                }
            }
        }
        // Trimming to the kept count: [1,2,1,3] with 1 removed fills [2,3,0,0], the write position
        // stops at 2, and the result is [2,3].
        return resize(newArray, index);
    }

    public static <T> T[] removeAll(T[] array, T... values) {
        if (array == null) {
            return null;
        }
        if (values == null || values.length == 0) {
            return Arrays.copyOf(array, array.length);
        }
        // The scratch array's runtime type comes from the component type of values, not from
        // array.
        T[] newArray = (T[]) Array.newInstance(values.getClass().getComponentType(), array.length);
        int index = 0;
        if (values.length == 1) {
            T value = values[0];
            for (T element : array) {
                if (!Objects.equal(value, element)) {
                    int index2 = index + 1;
                    newArray[index] = element;
                    index = index2;
                }
            }
        } else {
            for (T element : array) {
                // contains goes through indexOf and Objects.equal, so this path uses the same
                // equality as the single-value path.
                if (!contains(values, element)) {
                    newArray[index] = element;
                    index++;
                }
            }
        }
        return resize(newArray, index);
    }

    public static int[] toPrimitiveArray(Integer[] array) {
        if (array == null) {
            // Unlike toWrapperArray, a null input gives an empty array rather than null.
            return new int[0];
        }
        int[] newArray = new int[array.length];
        for (int i = 0; i < array.length; i++) {
            // A null element throws NullPointerException when it is unboxed.
            newArray[i] = array[i].intValue();
        }
        return newArray;
    }

    public static long[] toLongArray(Long[] array) {
        if (array == null) {
            return new long[0];
        }
        long[] newArray = new long[array.length];
        for (int i = 0; i < array.length; i++) {
            newArray[i] = array[i].longValue();
        }
        return newArray;
    }

    public static Boolean[] toWrapperArray(boolean[] array) {
        if (array == null) {
            return null;
        }
        int length = array.length;
        Boolean[] newArray = new Boolean[length];
        for (int i = 0; i < length; i++) {
            newArray[i] = Boolean.valueOf(array[i]);
        }
        return newArray;
    }

    public static Byte[] toWrapperArray(byte[] array) {
        if (array == null) {
            return null;
        }
        int length = array.length;
        Byte[] newArray = new Byte[length];
        for (int i = 0; i < length; i++) {
            newArray[i] = Byte.valueOf(array[i]);
        }
        return newArray;
    }

    public static Character[] toWrapperArray(char[] array) {
        if (array == null) {
            return null;
        }
        int length = array.length;
        Character[] newArray = new Character[length];
        for (int i = 0; i < length; i++) {
            newArray[i] = Character.valueOf(array[i]);
        }
        return newArray;
    }

    public static Double[] toWrapperArray(double[] array) {
        if (array == null) {
            return null;
        }
        int length = array.length;
        Double[] newArray = new Double[length];
        for (int i = 0; i < length; i++) {
            newArray[i] = Double.valueOf(array[i]);
        }
        return newArray;
    }

    public static Float[] toWrapperArray(float[] array) {
        if (array == null) {
            return null;
        }
        int length = array.length;
        Float[] newArray = new Float[length];
        for (int i = 0; i < length; i++) {
            newArray[i] = Float.valueOf(array[i]);
        }
        return newArray;
    }

    public static Integer[] toWrapperArray(int[] array) {
        if (array == null) {
            return null;
        }
        int length = array.length;
        Integer[] newArray = new Integer[length];
        for (int i = 0; i < length; i++) {
            newArray[i] = Integer.valueOf(array[i]);
        }
        return newArray;
    }

    public static Long[] toWrapperArray(long[] array) {
        if (array == null) {
            return null;
        }
        int length = array.length;
        Long[] newArray = new Long[length];
        for (int i = 0; i < length; i++) {
            newArray[i] = Long.valueOf(array[i]);
        }
        return newArray;
    }

    public static Short[] toWrapperArray(short[] array) {
        if (array == null) {
            return null;
        }
        int length = array.length;
        Short[] newArray = new Short[length];
        for (int i = 0; i < length; i++) {
            newArray[i] = Short.valueOf(array[i]);
        }
        return newArray;
    }

    public static <T> boolean contains(T[] array, T target) {
        // True exactly when indexOf finds a match, so null arrays give false.
        return indexOf(array, target) >= 0;
    }

    public static int[] toPrimitiveArray(Collection<Integer> source) {
        int i = 0;
        // A null or empty collection gives an empty array, never null.
        if (source == null || source.size() == 0) {
            return new int[0];
        }
        // The size is read once before iteration, and slots are filled in iterator order. A null
        // element throws when it is unboxed.
        int[] result = new int[source.size()];
        Iterator<Integer> it = source.iterator();
        while (it.hasNext()) {
            int i2 = i + 1;
            result[i] = it.next().intValue();
            i = i2;
        }
        return result;
    }

    public static long[] toLongArray(Collection<Long> source) {
        int i = 0;
        if (source == null || source.size() == 0) {
            return new long[0];
        }
        long[] result = new long[source.size()];
        Iterator<Long> it = source.iterator();
        while (it.hasNext()) {
            int i2 = i + 1;
            result[i] = it.next().longValue();
            i = i2;
        }
        return result;
    }

    public static int[] appendToArray(int[] array, int i) {
        // The input is never modified: a null or empty array starts a new one-slot array, and
        // anything else is copied one slot longer. For example, [4,5] with 6 appended gives
        // [4,5,6].
        if (array == null || array.length == 0) {
            array = new int[1];
        } else {
            array = Arrays.copyOf(array, array.length + 1);
        }
        array[array.length - 1] = i;
        return array;
    }

    public static <T> T[] appendToArray(T[] array, T element) {
        Object[] extendedArray;
        // With both values null, no runtime type is available to create the array.
        if (array == null && element == null) {
            throw new IllegalArgumentException("Cannot generate array of generic type w/o class info");
        }
        if (array == null) {
            // The new array's component type is the element's exact runtime class.
            extendedArray = (Object[]) Array.newInstance(element.getClass(), 1);
        } else {
            // Arrays.copyOf keeps the runtime type of the existing array.
            extendedArray = Arrays.copyOf(array, array.length + 1);
        }
        extendedArray[extendedArray.length - 1] = element;
        return (T[]) extendedArray;
    }

    public static int[] resize(int[] array, int arraySize) {
        if (array == null) {
            return null;
        }
        // The same instance is returned when the size already matches. Otherwise the array is
        // truncated or padded with zeros.
        if (arraySize != array.length) {
            return Arrays.copyOf(array, arraySize);
        }
        return array;
    }

    public static String[] toStringArray(Collection<String> source) {
        if (source == null || source.size() == 0) {
            return new String[0];
        }
        // The array passed to toArray is presized, so the collection fills it and returns it.
        return source.toArray(new String[source.size()]);
    }

    /**
     * Maps each distinct element, keyed by equals and hashCode in a HashMap, to a mutable tally.
     * equalsAnyOrder uses it to compare element counts.
     */
    private static final class ElementCounter {
        HashMap<Object, zza> counts;

        /**
         * The capacity is sized from the array length, one slot per possible distinct element.
         */
        ElementCounter(int initialCapacity) {
            this.counts = new HashMap<>(initialCapacity);
        }

        /**
         * Returns the existing tally, or creates and stores one the first time a key appears, so
         * increment and decrement never see a missing entry. A null element is a valid HashMap
         * key.
         */
        private final zza countFor(Object object) {
            zza count = this.counts.get(object);
            if (count != null) {
                return count;
            }
            zza count2 = new zza();
            this.counts.put(object, count2);
            return count2;
        }

        final void increment(Object object) {
            countFor(object).count++;
        }

        /**
         * This can create a tally for an element that appears only in the second array, so an
         * element missing from the first array still shows up as unbalanced.
         */
        final void decrement(Object object) {
            countFor(object).count--;
        }
    }
}
