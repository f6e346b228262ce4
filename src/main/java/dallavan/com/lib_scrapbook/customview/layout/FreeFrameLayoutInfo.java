/*
 * Builds and hands out two hard-coded catalogs of photo-collage layouts, one per ComposeType. Each
 * layout is a named LayoutItem whose PhotoSlots carry a position Point, an enabled flag, a
 * rotation and a scale. getLayouts fills the catalog for a type the first time it finds that list
 * empty, keeps it in a field and returns that same list on later calls. Any value other than
 * COMPOSE_11 or COMPOSE_43, null included, gets a fresh empty list. getLayoutsByPhotoNumber goes
 * through getLayouts and keeps the layouts whose slot count equals the requested photo count. Each
 * builder appends 51 layouts in order of slot count: three with one slot, then six each for two
 * through nine slots.
 */
package dallavan.com.lib_scrapbook.customview.layout;

import android.graphics.Point;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * All state lives in the two list fields. An instance starts with both empty and nothing here
 * removes entries, so each list is built at most once per instance unless a caller empties it
 * through the reference it was handed.
 */
public class FreeFrameLayoutInfo {
    /**
     * Integer constants used as terms in the Point arguments below; each name carries its value,
     * so SIZE_106 - 46 is 60 and SIZE_200 / 2 is 100. Changing one moves every slot that uses it,
     * in whichever builder uses it, and the two builders do not always use the same constant for
     * the same point.
     */
    public static final int SIZE_106 = 106;
    public static final int SIZE_102 = 102;
    public static final int SIZE_103 = 103;
    public static final int SIZE_150 = 150;

    /**
     * SIZE_206 and SIZE_200 are the most used terms: SIZE_206 + 8 = 214 and SIZE_200 - 47 = 153
     * recur as slot coordinates in many layouts.
     */
    public static final int SIZE_206 = 206;
    public static final int SIZE_200 = 200;
    /**
     * Cache for the COMPOSE_11 catalog, filled by buildCompose11Layouts on the first getLayouts
     * call that finds it empty. The field itself is returned to callers, so edits they make to the
     * list or to its items persist into every later call.
     */
    private List<LayoutItem> compose11Layouts = new ArrayList<>();
    /**
     * Cache for the COMPOSE_43 catalog, with the same build-on-empty and shared-reference rules as
     * compose11Layouts.
     */
    private List<LayoutItem> compose43Layouts = new ArrayList<>();

    /**
     * Returns a new list holding, in catalog order, the layouts of the given type whose slots list
     * has exactly photoNumber entries. It may trigger the one-time build through getLayouts. With
     * the catalogs built here, photoNumber 1 yields 3 layouts and 2 through 9 yield 6 each. Zero,
     * negative numbers, 10 or more, or an unknown or null type yield an empty list. The list is
     * new, but its items are the cached LayoutItem objects.
     */
    public List<LayoutItem> getLayoutsByPhotoNumber(ComposeType composeType, int photoNumber) {
        // May build and cache the whole catalog for this type on first use. For an unknown type
        // this is an empty list, so the loop below never runs and an empty result comes back.
        List<LayoutItem> allItems = getLayouts(composeType);
        Log.d("allItems", "  " + allItems.size());
        List<LayoutItem> itemsOfPhotoNumber = new ArrayList<>();
        // The indexed walk keeps catalog order. For photoNumber 2 the result runs from the first
        // two-slot layout to the sixth, at result indexes 0 to 5, which are indexes 3 to 8 of the
        // full list.
        for (int i = 0; i < allItems.size(); i++) {
            LayoutItem layout = allItems.get(i);
            // Matching is on the exact size of the slots list, so a slot counts whatever its
            // enabled flag holds. Every slot handed to addSlot in this file has enabled set to
            // true.
            if (layout.slots.size() == photoNumber) {
                // Writes one debug line per matching layout, so a two-photo request logs six of
                // these lines with the catalogs built here.
                Log.d("itemsOfPhotoNumber", " ");
                itemsOfPhotoNumber.add(layout);
            }
        }
        Log.d("resultArray", " " + itemsOfPhotoNumber.size());
        // Removing items from this fresh list leaves the cache intact, but changing a LayoutItem
        // reached through it changes the cached one.
        return itemsOfPhotoNumber;
    }

    /**
     * Returns the cached catalog for the type, building it first if that list is empty. The size
     * check, not a separate flag, decides whether to build, so a list a caller has emptied is
     * rebuilt on the next call, while a list a caller has only added to is never rebuilt.
     * COMPOSE_11 is tested first. Anything that is not COMPOSE_43 after that, null included, takes
     * the empty-list branch, because == and != on enum references do not dereference null.
     */
    public List<LayoutItem> getLayouts(ComposeType layoutType) {
        Log.d("FrameLayoutInfoFree", "111");
        if (layoutType == ComposeType.COMPOSE_11) {
            // Builds only when the list is empty. Each builder appends without clearing, so
            // running it on a filled list would double every layout, giving 102 entries and twelve
            // results for a two-photo filter instead of six.
            if (compose11Layouts.size() == 0) {
                buildCompose11Layouts();
            }
            Log.d("FreeComposeType", "1111111 " + compose11Layouts.size());
            return compose11Layouts;
        } else if (layoutType != ComposeType.COMPOSE_43) {
            return new ArrayList<>();
        } else {
            // Same build-once guard as the COMPOSE_11 branch, applied to the COMPOSE_43 cache.
            if (compose43Layouts.size() == 0) {
                Log.d("FreeComposeType", "22222 " + compose43Layouts.size());
                buildCompose43Layouts();
            }
            Log.d("FreeComposeType", "3333 " + compose43Layouts.size());
            // Returns the field itself, not a copy, so the caller shares the cached list and its
            // LayoutItem objects.
            return compose43Layouts;
        }
    }

    /**
     * Appends the 51 COMPOSE_43 layouts to compose43Layouts in fixed order: three one-slot
     * variants, then six layouts for each slot count from two to nine. Each slot gets its own new
     * Point and enabled = true. Rotations stay between -0.3 and 0.3 and scales between 0.4 and
     * 1.5. A layout's index in the list follows from the add order; for example, the first
     * two-slot layout lands at index 3 and the first nine-slot layout at index 45.
     */
    private void buildCompose43Layouts() {
        LayoutItem compose_43_one = new LayoutItem();
        PhotoSlot compose_43_one_slot = new PhotoSlot();

        // First of three single-slot layouts. All three put their slot at (153,153) with scale 1.5
        // and differ only in rotation: 0.0 here, -0.3 in the next and 0.3 in the one after. Added
        // first, it is index 0 of the list and of getLayoutsByPhotoNumber(COMPOSE_43, 1).
        LayoutItem compose_43_one_1 = new LayoutItem();
        compose_43_one_1.setName("freeoneframe_rect_1");

        PhotoSlot compose_43_one_slot1 = new PhotoSlot();
        // Each slot receives its own Point instance. Changing one slot's position object later
        // cannot move another slot that has the same coordinates, such as the three one-slot
        // layouts here.
        compose_43_one_slot1.position = new Point(153, 153);
        compose_43_one_slot1.enabled = true;
        compose_43_one_slot1.rotation = 0.0f;
        compose_43_one_slot1.scale = 1.5f;
        // The filter later compares the size of this item's slots list with the requested photo
        // count, and addSlot is the only way items are given slots in this file. The number of
        // these calls per item therefore decides which photo count it is listed under.
        compose_43_one_1.addSlot(compose_43_one_slot1);

        // Append order fixes list indexes. This item is index 0, and every getLayoutsByPhotoNumber
        // result keeps that relative order.
        compose43Layouts.add(compose_43_one_1);

        // Same point and scale as the previous layout with rotation -0.3, the negative end of the
        // rotation range used in this builder. Index 1 of the full list and of the one-photo
        // result.
        LayoutItem compose_43_one_2 = new LayoutItem();
        compose_43_one_2.setName("freeoneframe_rect_2");
        PhotoSlot compose_43_one_slot2 = new PhotoSlot();
        compose_43_one_slot2.position = new Point(153, 153);
        compose_43_one_slot2.enabled = true;
        compose_43_one_slot2.rotation = -0.3f;
        compose_43_one_slot2.scale = 1.5f;
        compose_43_one_2.addSlot(compose_43_one_slot2);
        compose43Layouts.add(compose_43_one_2);

        // Same point and scale again with rotation 0.3. No later layout has one slot, so the
        // one-photo filter returns exactly these three items, at indexes 0 to 2.
        LayoutItem compose_43_one_3 = new LayoutItem();
        compose_43_one_3.setName("freeoneframe_rect_3");
        PhotoSlot compose_43_one_slot3 = new PhotoSlot();
        compose_43_one_slot3.position = new Point(153, 153);
        compose_43_one_slot3.enabled = true;
        compose_43_one_slot3.rotation = 0.3f;
        compose_43_one_slot3.scale = 1.5f;
        compose_43_one_3.addSlot(compose_43_one_slot3);
        compose43Layouts.add(compose_43_one_3);
        // Two slots sharing x = 153: a large one at (153,100) with scale 1.5 and rotation -0.1,
        // then a smaller one at (153,230) with scale 0.8 and rotation 0.2. The two positions are
        // 130 apart on y. Index 3 overall and index 0 of the two-photo result.
        LayoutItem compose_43_two_1 = new LayoutItem();
        compose_43_two_1.setName("freetwoframe_rect_1");
        PhotoSlot compose_43_two_slot1 = new PhotoSlot();
        compose_43_two_slot1.position = new Point(153, 100);
        compose_43_two_slot1.enabled = true;
        compose_43_two_slot1.rotation = -0.1f;
        compose_43_two_slot1.scale = 1.5f;
        compose_43_two_1.addSlot(compose_43_two_slot1);

        PhotoSlot compose_43_two_slot2 = new PhotoSlot();
        compose_43_two_slot2.position = new Point(153, 230);
        compose_43_two_slot2.enabled = true;
        compose_43_two_slot2.rotation = 0.2f;
        // Scale 0.8 against the first slot's 1.5 gives a size ratio of about 0.53 between the two
        // slots.
        compose_43_two_slot2.scale = 0.8f;
        compose_43_two_1.addSlot(compose_43_two_slot2);
        compose43Layouts.add(compose_43_two_1);


        // Two equal slots at scale 1.1 on one diagonal, with rotations -0.05 and 0.2 of opposite
        // sign. Index 4 overall, index 1 among the two-slot layouts.
        LayoutItem compose_43_two_2 = new LayoutItem();
        compose_43_two_2.setName("freetwoframe_rect_2");
        PhotoSlot compose_43_two_slot_2_1 = new PhotoSlot();
        // Both coordinates come straight from constants: x = SIZE_206 = 206, y = SIZE_106 = 106.
        compose_43_two_slot_2_1.position = new Point(SIZE_206, SIZE_106);
        compose_43_two_slot_2_1.enabled = true;
        compose_43_two_slot_2_1.rotation = -0.05f;
        compose_43_two_slot_2_1.scale = 1.1f;
        compose_43_two_2.addSlot(compose_43_two_slot_2_1);

        PhotoSlot compose_43_two_slot_2_2 = new PhotoSlot();
        // SIZE_200 / 2 is int division. 200 / 2 gives exactly 100 here, but an odd constant in
        // this place would lose the half.
        compose_43_two_slot_2_2.position = new Point(SIZE_200 / 2, SIZE_200);
        compose_43_two_slot_2_2.enabled = true;
        compose_43_two_slot_2_2.rotation = 0.2f;
        compose_43_two_slot_2_2.scale = 1.1f;
        compose_43_two_2.addSlot(compose_43_two_slot_2_2);
        compose43Layouts.add(compose_43_two_2);

        // Two slots on the other diagonal, (106,106) and (206,206), each taken directly from a
        // constant and 100 apart on both axes. Both use scale 1.1, with rotations -0.1 and 0.1 of
        // equal size and opposite sign. Index 5 overall.
        LayoutItem compose_43_two_3 = new LayoutItem();
        compose_43_two_3.setName("freetwoframe_rect_3");
        PhotoSlot compose_43_two_slot_3_1 = new PhotoSlot();
        compose_43_two_slot_3_1.position = new Point(SIZE_106, SIZE_106);
        compose_43_two_slot_3_1.enabled = true;
        compose_43_two_slot_3_1.rotation = -0.1f;
        compose_43_two_slot_3_1.scale = 1.1f;
        compose_43_two_3.addSlot(compose_43_two_slot_3_1);

        PhotoSlot compose_43_two_slot_3_2 = new PhotoSlot();
        compose_43_two_slot_3_2.position = new Point(SIZE_206, SIZE_206);
        compose_43_two_slot_3_2.enabled = true;
        compose_43_two_slot_3_2.rotation = 0.1f;
        compose_43_two_slot_3_2.scale = 1.1f;
        compose_43_two_3.addSlot(compose_43_two_slot_3_2);
        compose43Layouts.add(compose_43_two_3);

        // A large slot at (115,180) with scale 1.3 and rotation 0.2, plus a small one at (230,80)
        // with scale 0.8 and rotation -0.3. Index 6 overall, index 3 of the two-photo result.
        LayoutItem compose_43_two_4 = new LayoutItem();
        compose_43_two_4.setName("freetwoframe_rect_4");
        PhotoSlot compose_43_two_slot_4_1 = new PhotoSlot();
        compose_43_two_slot_4_1.position = new Point(115, 180);
        compose_43_two_slot_4_1.enabled = true;
        compose_43_two_slot_4_1.rotation = 0.2f;
        compose_43_two_slot_4_1.scale = 1.3f;
        compose_43_two_4.addSlot(compose_43_two_slot_4_1);

        PhotoSlot compose_43_two_slot_4_2 = new PhotoSlot();
        // SIZE_206 + 24 = 230 and SIZE_106 - 26 = 80. The COMPOSE_11 twin gets the same 230 from
        // SIZE_200 + 30, so the two lists agree only while SIZE_206 - SIZE_200 stays 6.
        compose_43_two_slot_4_2.position = new Point(SIZE_206 + 24, SIZE_106 - 26);
        // Rotation is written before enabled here. These are independent field writes, so their
        // order has no effect.
        compose_43_two_slot_4_2.rotation = -0.3f;
        compose_43_two_slot_4_2.enabled = true;
        compose_43_two_slot_4_2.scale = 0.8f;
        compose_43_two_4.addSlot(compose_43_two_slot_4_2);
        compose43Layouts.add(compose_43_two_4);

        // A large slot at (153,198) with scale 1.2 and rotation 0.2, and a small one at (183,61)
        // with rotation -0.3. Index 7 overall.
        LayoutItem compose_43_two_5 = new LayoutItem();
        compose_43_two_5.setName("freetwoframe_rect_5");
        PhotoSlot compose_43_two_slot_5_1 = new PhotoSlot();
        compose_43_two_slot_5_1.position = new Point(153, 198);
        compose_43_two_slot_5_1.enabled = true;
        compose_43_two_slot_5_1.rotation = 0.2f;
        compose_43_two_slot_5_1.scale = 1.2f;
        compose_43_two_5.addSlot(compose_43_two_slot_5_1);

        PhotoSlot compose_43_two_slot_5_2 = new PhotoSlot();
        // Literal coordinates here. The COMPOSE_11 twin reaches the same (183,61) as SIZE_150 + 33
        // and SIZE_106 - 45, so editing either constant would move only that copy.
        compose_43_two_slot_5_2.position = new Point(183, 61);
        compose_43_two_slot_5_2.rotation = -0.3f;
        compose_43_two_slot_5_2.enabled = true;
        // 0.55 is the smallest scale among the two-slot layouts (the next smallest is 0.8), and
        // the only scale in this builder that is not a whole number of tenths.
        compose_43_two_slot_5_2.scale = 0.55f;
        compose_43_two_5.addSlot(compose_43_two_slot_5_2);
        compose43Layouts.add(compose_43_two_5);

        // Two equal scale-0.8 slots on y = 153 at x = 85 and x = 220, rotated 0.2 and -0.2. They
        // lie 68 and 67 from x = 153, 135 apart. Last two-slot layout: index 8 overall, index 5 of
        // the two-photo result.
        LayoutItem compose_43_two_6 = new LayoutItem();
        compose_43_two_6.setName("freetwoframe_rect_6");
        PhotoSlot compose_43_two_slot_6_1 = new PhotoSlot();
        compose_43_two_slot_6_1.position = new Point(85, 153);
        compose_43_two_slot_6_1.enabled = true;
        compose_43_two_slot_6_1.rotation = 0.2f;
        compose_43_two_slot_6_1.scale = 0.8f;
        compose_43_two_6.addSlot(compose_43_two_slot_6_1);

        PhotoSlot compose_43_two_slot_6_2 = new PhotoSlot();
        compose_43_two_slot_6_2.position = new Point(220, 153);
        compose_43_two_slot_6_2.rotation = -0.2f;
        compose_43_two_slot_6_2.enabled = true;
        compose_43_two_slot_6_2.scale = 0.8f;
        compose_43_two_6.addSlot(compose_43_two_slot_6_2);
        compose43Layouts.add(compose_43_two_6);
        // One scale-1.2 slot at (153,204) and two scale-0.6 slots at (96,70) and (210,70), rotated
        // -0.2 and 0.2. The small pair sits 57 either side of x = 153. freethreeframe_rect_5 swaps
        // the y values of this arrangement. Index 9, first of the three-slot layouts at indexes 9
        // to 14.
        LayoutItem compose_43_three_1 = new LayoutItem();
        compose_43_three_1.setName("freethreeframe_rect_1");
        PhotoSlot compose_43_three_1_s1 = new PhotoSlot();
        compose_43_three_1_s1.position = new Point(153, 204);
        compose_43_three_1_s1.enabled = true;
        compose_43_three_1_s1.rotation = 0.0f;
        compose_43_three_1_s1.scale = 1.2f;
        compose_43_three_1.addSlot(compose_43_three_1_s1);

        PhotoSlot compose_43_three_1_s2 = new PhotoSlot();
        compose_43_three_1_s2.position = new Point(96, 70);
        compose_43_three_1_s2.enabled = true;
        compose_43_three_1_s2.rotation = -0.2f;
        compose_43_three_1_s2.scale = 0.6f;
        compose_43_three_1.addSlot(compose_43_three_1_s2);

        PhotoSlot compose_43_three_1_s3 = new PhotoSlot();
        compose_43_three_1_s3.position = new Point(210, 70);
        compose_43_three_1_s3.enabled = true;
        compose_43_three_1_s3.rotation = 0.2f;
        compose_43_three_1_s3.scale = 0.6f;
        compose_43_three_1.addSlot(compose_43_three_1_s3);
        compose43Layouts.add(compose_43_three_1);

        // A scale-1.2 slot at (96,153) with rotation 0, and two scale-0.8 slots sharing x = 230 at
        // y = 75 and y = 231, both rotated -0.2. Index 10.
        LayoutItem compose_43_three_2 = new LayoutItem();
        compose_43_three_2.setName("freethreeframe_rect_2");

        PhotoSlot compose_43_three_2_s1 = new PhotoSlot();
        compose_43_three_2_s1.position = new Point(96, 153);
        compose_43_three_2_s1.enabled = true;
        compose_43_three_2_s1.rotation = 0.0f;
        compose_43_three_2_s1.scale = 1.2f;
        compose_43_three_2.addSlot(compose_43_three_2_s1);

        PhotoSlot compose_43_three_2_s2 = new PhotoSlot();
        compose_43_three_2_s2.position = new Point(230, 75);
        compose_43_three_2_s2.enabled = true;
        compose_43_three_2_s2.rotation = -0.2f;
        compose_43_three_2_s2.scale = 0.8f;
        compose_43_three_2.addSlot(compose_43_three_2_s2);

        PhotoSlot compose_43_three_2_s3 = new PhotoSlot();
        // SIZE_206 + 24 = 230 equals the literal 230 of the previous slot, so both small slots
        // share a column.
        compose_43_three_2_s3.position = new Point(SIZE_206 + 24, 231);
        compose_43_three_2_s3.enabled = true;
        compose_43_three_2_s3.rotation = -0.2f;
        compose_43_three_2_s3.scale = 0.8f;
        compose_43_three_2.addSlot(compose_43_three_2_s3);
        compose43Layouts.add(compose_43_three_2);

        // Three scale-0.8 slots along a diagonal: (70,70), (153,153) and (230,235). Steps between
        // them are 83 then 77 on x and 83 then 82 on y. Only the middle slot is rotated, by 0.2.
        // freethreeframe_rect_6 runs the other diagonal. Index 11.
        LayoutItem compose_43_three_3 = new LayoutItem();
        compose_43_three_3.setName("freethreeframe_rect_3");
        PhotoSlot compose_43_three_3_s1 = new PhotoSlot();
        compose_43_three_3_s1.position = new Point(70, 70);
        compose_43_three_3_s1.enabled = true;
        compose_43_three_3_s1.rotation = 0.0f;
        compose_43_three_3_s1.scale = 0.8f;
        compose_43_three_3.addSlot(compose_43_three_3_s1);

        PhotoSlot compose_43_three_3_s2 = new PhotoSlot();
        compose_43_three_3_s2.position = new Point(153, 153);
        compose_43_three_3_s2.enabled = true;
        compose_43_three_3_s2.rotation = 0.2f;
        compose_43_three_3_s2.scale = 0.8f;
        compose_43_three_3.addSlot(compose_43_three_3_s2);

        PhotoSlot compose_43_three_3_s3 = new PhotoSlot();
        // SIZE_206 + 24 = 230 and 230 + 5 = 235.
        compose_43_three_3_s3.position = new Point(SIZE_206 + 24, 230 + 5);
        compose_43_three_3_s3.enabled = true;
        compose_43_three_3_s3.rotation = 0f;
        compose_43_three_3_s3.scale = 0.8f;
        compose_43_three_3.addSlot(compose_43_three_3_s3);
        compose43Layouts.add(compose_43_three_3);

        // Three slots sharing scale 0.9, a value no other three-slot layout uses: (85,85),
        // (140,221) and (230,100), rotated 0.2, -0.2 and -0.1. Index 12.
        LayoutItem compose_43_three_4 = new LayoutItem();
        compose_43_three_4.setName("freethreeframe_rect_4");

        PhotoSlot compose_43_three_4_s1 = new PhotoSlot();
        // SIZE_102 - 17 = 85 on both axes.
        compose_43_three_4_s1.position = new Point(SIZE_102 - 17, SIZE_102 - 17);
        compose_43_three_4_s1.enabled = true;
        compose_43_three_4_s1.rotation = 0.2f;
        compose_43_three_4_s1.scale = 0.9f;
        compose_43_three_4.addSlot(compose_43_three_4_s1);

        PhotoSlot compose_43_three_4_s2 = new PhotoSlot();
        compose_43_three_4_s2.position = new Point(140, 221);
        compose_43_three_4_s2.enabled = true;
        compose_43_three_4_s2.rotation = -0.2f;
        compose_43_three_4_s2.scale = 0.9f;
        compose_43_three_4.addSlot(compose_43_three_4_s2);

        PhotoSlot compose_43_three_4_s3 = new PhotoSlot();
        // SIZE_200 + 30 = 230 and SIZE_200 / 2 = 100.
        compose_43_three_4_s3.position = new Point(SIZE_200 + 30, SIZE_200 / 2);
        compose_43_three_4_s3.rotation = -0.1f;
        compose_43_three_4_s3.enabled = true;
        compose_43_three_4_s3.scale = 0.9f;
        compose_43_three_4.addSlot(compose_43_three_4_s3);
        compose43Layouts.add(compose_43_three_4);

        // freethreeframe_rect_1 with its y values swapped: the scale-1.2 slot moves to (153,100)
        // and the two scale-0.6 slots go to y = 230 at x = 96 and x = 210. Rotations stay 0, -0.2
        // and 0.2 in the same slot order. Index 13.
        LayoutItem compose_43_three_5 = new LayoutItem();
        compose_43_three_5.setName("freethreeframe_rect_5");
        PhotoSlot compose_43_three_5_s1 = new PhotoSlot();
        compose_43_three_5_s1.position = new Point(153, SIZE_200 / 2);
        compose_43_three_5_s1.enabled = true;
        compose_43_three_5_s1.rotation = 0.0f;
        compose_43_three_5_s1.scale = 1.2f;
        compose_43_three_5.addSlot(compose_43_three_5_s1);

        PhotoSlot compose_43_three_5_s2 = new PhotoSlot();
        compose_43_three_5_s2.position = new Point(96, SIZE_200 + 30);
        compose_43_three_5_s2.enabled = true;
        compose_43_three_5_s2.rotation = -0.2f;
        compose_43_three_5_s2.scale = 0.6f;
        compose_43_three_5.addSlot(compose_43_three_5_s2);

        PhotoSlot compose_43_three_5_s3 = new PhotoSlot();
        // SIZE_206 + 4 = 210, the same x that freethreeframe_rect_1 writes as a literal for its
        // third slot.
        compose_43_three_5_s3.position = new Point(SIZE_206 + 4, SIZE_200 + 30);
        compose_43_three_5_s3.enabled = true;
        compose_43_three_5_s3.rotation = 0.2f;
        compose_43_three_5_s3.scale = 0.6f;
        compose_43_three_5.addSlot(compose_43_three_5_s3);
        compose43Layouts.add(compose_43_three_5);

        // Three scale-0.8 slots at (230,70), (153,153) and (70,235). This is freethreeframe_rect_3
        // with the first and last x values swapped; the middle slot keeps rotation 0.2 and the
        // ends stay at 0. Last three-slot layout, index 14.
        LayoutItem compose_43_three_6 = new LayoutItem();
        compose_43_three_6.setName("freethreeframe_rect_6");

        PhotoSlot compose_43_three_6_s1 = new PhotoSlot();
        compose_43_three_6_s1.position = new Point(SIZE_200+30, 70);
        compose_43_three_6_s1.enabled = true;
        compose_43_three_6_s1.rotation = 0.0f;
        compose_43_three_6_s1.scale = 0.8f;
        compose_43_three_6.addSlot(compose_43_three_6_s1);

        PhotoSlot compose_43_three_6_s2 = new PhotoSlot();
        compose_43_three_6_s2.position = new Point(153, 153);
        compose_43_three_6_s2.enabled = true;
        compose_43_three_6_s2.rotation = 0.2f;
        compose_43_three_6_s2.scale = 0.8f;
        compose_43_three_6.addSlot(compose_43_three_6_s2);

        PhotoSlot compose_43_three_6_s3 = new PhotoSlot();
        compose_43_three_6_s3.position = new Point(70, 235);
        compose_43_three_6_s3.rotation = 0f;
        compose_43_three_6_s3.enabled = true;
        compose_43_three_6_s3.scale = 0.8f;
        compose_43_three_6.addSlot(compose_43_three_6_s3);
        compose43Layouts.add(compose_43_three_6);
        // Four scale-0.8 slots. (138,60) and (138,240) share x and are unrotated. (90,158) and
        // (210,158) share y and are rotated -0.2 and 0.2, lying 60 either side of x = 150. Index
        // 15, first of the four-slot layouts at indexes 15 to 20.
        LayoutItem compose_43_four_1 = new LayoutItem();
        compose_43_four_1.setName("freefourframe_rect_1");

        PhotoSlot compose_43_four_1_s1 = new PhotoSlot();
        compose_43_four_1_s1.position = new Point(138, 60);
        compose_43_four_1_s1.enabled = true;
        compose_43_four_1_s1.rotation = 0f;
        compose_43_four_1_s1.scale = 0.8f;
        compose_43_four_1.addSlot(compose_43_four_1_s1);

        PhotoSlot compose_43_four_1_s2 = new PhotoSlot();
        compose_43_four_1_s2.position = new Point(138, 240);
        compose_43_four_1_s2.enabled = true;
        compose_43_four_1_s2.rotation = 0f;
        compose_43_four_1_s2.scale = 0.8f;
        compose_43_four_1.addSlot(compose_43_four_1_s2);

        PhotoSlot compose_43_four_1_s3 = new PhotoSlot();
        compose_43_four_1_s3.position = new Point(90, 158);
        compose_43_four_1_s3.enabled = true;
        compose_43_four_1_s3.rotation = -0.2f;
        compose_43_four_1_s3.scale = 0.8f;
        compose_43_four_1.addSlot(compose_43_four_1_s3);

        PhotoSlot compose_43_four_1_s4 = new PhotoSlot();
        compose_43_four_1_s4.position = new Point(210, 158);
        compose_43_four_1_s4.enabled = true;
        compose_43_four_1_s4.rotation = 0.2f;
        compose_43_four_1_s4.scale = 0.8f;
        compose_43_four_1.addSlot(compose_43_four_1_s4);
        compose43Layouts.add(compose_43_four_1);

        // Two scale-1.0 slots at (90,216) and (210,95) on one diagonal, and two scale-0.7 slots at
        // (71,71) and (235,235) on the other. Rotations run 0.1, -0.15, 0.15, -0.1 in slot order.
        // Index 16.
        LayoutItem compose_43_four_2 = new LayoutItem();
        compose_43_four_2.setName("freefourframe_rect_2");
        PhotoSlot compose_43_four_2_s1 = new PhotoSlot();
        compose_43_four_2_s1.position = new Point(90, 216);
        compose_43_four_2_s1.enabled = true;
        compose_43_four_2_s1.rotation = 0.1f;
        compose_43_four_2_s1.scale = 1.0f;
        compose_43_four_2.addSlot(compose_43_four_2_s1);

        PhotoSlot compose_43_four_2_s2 = new PhotoSlot();
        compose_43_four_2_s2.position = new Point(210, 95);
        compose_43_four_2_s2.enabled = true;
        compose_43_four_2_s2.rotation = -0.15f;
        compose_43_four_2_s2.scale = 1.0f;
        compose_43_four_2.addSlot(compose_43_four_2_s2);

        PhotoSlot compose_43_four_2_s3 = new PhotoSlot();
        // From here on many slots write enabled before position. These are independent field
        // writes, so the order has no effect.
        compose_43_four_2_s3.enabled = true;
        // SIZE_102 - 31 = 71 on both axes.
        compose_43_four_2_s3.position = new Point(SIZE_102 - 31, SIZE_102 - 31);
        compose_43_four_2_s3.rotation = 0.15f;
        compose_43_four_2_s3.scale = 0.7f;
        compose_43_four_2.addSlot(compose_43_four_2_s3);

        PhotoSlot compose_43_four_2_s4 = new PhotoSlot();
        compose_43_four_2_s4.enabled = true;
        // SIZE_200 + 35 = 235, so this slot sits at (235,235), as far past 153 as the previous
        // slot's (71,71) is short of it: 153 - 71 = 82 and 235 - 153 = 82.
        compose_43_four_2_s4.position = new Point(235, SIZE_200 + 35);
        compose_43_four_2_s4.rotation = -0.1f;
        compose_43_four_2_s4.scale = 0.7f;
        compose_43_four_2.addSlot(compose_43_four_2_s4);
        compose43Layouts.add(compose_43_four_2);

        // A scale-1.2 slot at (96,153) and a column of three scale-0.6 slots at (234,60),
        // (225,153) and (234,246), with rotations 0, 0.15, -0.2 and 0.1. The middle small slot is
        // 9 less on x than the other two, putting it nearer the large slot. Index 17.
        LayoutItem compose_43_four_3 = new LayoutItem();
        compose_43_four_3.setName("freefourframe_rect_3");
        PhotoSlot compose_43_four_3_s1 = new PhotoSlot();
        compose_43_four_3_s1.position = new Point(96, 153);
        compose_43_four_3_s1.enabled = true;
        compose_43_four_3_s1.rotation = 0f;
        compose_43_four_3_s1.scale = 1.2f;
        compose_43_four_3.addSlot(compose_43_four_3_s1);

        PhotoSlot compose_43_four_3_s2 = new PhotoSlot();
        // SIZE_200 + 34 = 234 and SIZE_106 - 46 = 60. The COMPOSE_11 twin writes this x as
        // SIZE_206 + 28, so the two agree only while SIZE_206 - SIZE_200 stays 6.
        compose_43_four_3_s2.position = new Point(SIZE_200 + 34, SIZE_106 - 46);
        compose_43_four_3_s2.enabled = true;
        compose_43_four_3_s2.rotation = 0.15f;
        compose_43_four_3_s2.scale = 0.6f;
        compose_43_four_3.addSlot(compose_43_four_3_s2);

        PhotoSlot compose_43_four_3_s3 = new PhotoSlot();
        compose_43_four_3_s3.enabled = true;
        compose_43_four_3_s3.position = new Point(225, 153);
        compose_43_four_3_s3.rotation = -0.2f;
        compose_43_four_3_s3.scale = 0.6f;
        compose_43_four_3.addSlot(compose_43_four_3_s3);

        PhotoSlot compose_43_four_3_s4 = new PhotoSlot();
        compose_43_four_3_s4.enabled = true;
        // SIZE_200 + 46 = 246. Since 246 - 153 = 93 = 153 - 60, this slot and the first small slot
        // are equally far from y = 153.
        compose_43_four_3_s4.position = new Point(SIZE_200 + 34, SIZE_200 + 46);
        compose_43_four_3_s4.rotation = 0.1f;
        compose_43_four_3_s4.scale = 0.6f;
        compose_43_four_3.addSlot(compose_43_four_3_s4);
        compose43Layouts.add(compose_43_four_3);

        // A scale-1.2 slot at (153,100) and a row of three scale-0.6 slots at y = 247 with
        // rotations 0.15, 0 and 0.1. freefourframe_rect_6 moves the row to y = 60. Index 18.
        LayoutItem compose_43_four_4 = new LayoutItem();
        compose_43_four_4.setName("freefourframe_rect_4");
        PhotoSlot compose_43_four_4_s1 = new PhotoSlot();
        compose_43_four_4_s1.position = new Point(153, 100);
        compose_43_four_4_s1.enabled = true;
        compose_43_four_4_s1.rotation = 0f;
        compose_43_four_4_s1.scale = 1.2f;
        compose_43_four_4.addSlot(compose_43_four_4_s1);

        PhotoSlot compose_43_four_4_s2 = new PhotoSlot();
        // SIZE_106 - 36 = 70 and SIZE_200 + 47 = 247.
        compose_43_four_4_s2.position = new Point(SIZE_106 - 36, SIZE_200 + 47);
        compose_43_four_4_s2.enabled = true;
        compose_43_four_4_s2.rotation = 0.15f;
        compose_43_four_4_s2.scale = 0.6f;
        compose_43_four_4.addSlot(compose_43_four_4_s2);

        PhotoSlot compose_43_four_4_s3 = new PhotoSlot();
        compose_43_four_4_s3.enabled = true;
        compose_43_four_4_s3.position = new Point(153, SIZE_200 + 47);
        compose_43_four_4_s3.rotation = 0f;
        compose_43_four_4_s3.scale = 0.6f;
        compose_43_four_4.addSlot(compose_43_four_4_s3);

        PhotoSlot compose_43_four_4_s4 = new PhotoSlot();
        compose_43_four_4_s4.enabled = true;
        // SIZE_206 + 30 = 236, giving the row x values 70, 153, 236 in equal steps of 83.
        compose_43_four_4_s4.position = new Point(SIZE_206 + 30, SIZE_200 + 47);
        compose_43_four_4_s4.rotation = 0.1f;
        compose_43_four_4_s4.scale = 0.6f;
        compose_43_four_4.addSlot(compose_43_four_4_s4);
        compose43Layouts.add(compose_43_four_4);

        // Counterpart of freefourframe_rect_3 with the sides swapped: the scale-1.2 slot moves to
        // (210,153) and the small column sits at (72,60), (81,153), (72,246). As there, the middle
        // small slot is offset 9 on x toward the large slot. Rotations 0, 0.15, -0.2, 0.1 repeat
        // that layout's order. Index 19.
        LayoutItem compose_43_four_5 = new LayoutItem();
        compose_43_four_5.setName("freefourframe_rect_5");
        PhotoSlot compose_43_four_5_s1 = new PhotoSlot();
        // SIZE_200 + 10 = 210.
        compose_43_four_5_s1.position = new Point(SIZE_200 + 10, 153);
        compose_43_four_5_s1.enabled = true;
        compose_43_four_5_s1.rotation = 0f;
        compose_43_four_5_s1.scale = 1.2f;
        compose_43_four_5.addSlot(compose_43_four_5_s1);

        PhotoSlot compose_43_four_5_s2 = new PhotoSlot();
        compose_43_four_5_s2.position = new Point(72, SIZE_106 - 46);
        compose_43_four_5_s2.enabled = true;
        compose_43_four_5_s2.rotation = 0.15f;
        compose_43_four_5_s2.scale = 0.6f;
        compose_43_four_5.addSlot(compose_43_four_5_s2);

        PhotoSlot compose_43_four_5_s3 = new PhotoSlot();
        compose_43_four_5_s3.enabled = true;
        compose_43_four_5_s3.position = new Point(81, 153);
        compose_43_four_5_s3.rotation = -0.2f;
        compose_43_four_5_s3.scale = 0.6f;
        compose_43_four_5.addSlot(compose_43_four_5_s3);

        PhotoSlot compose_43_four_5_s4 = new PhotoSlot();
        compose_43_four_5_s4.enabled = true;
        compose_43_four_5_s4.position = new Point(72, SIZE_200 + 46);
        compose_43_four_5_s4.rotation = 0.1f;
        compose_43_four_5_s4.scale = 0.6f;
        compose_43_four_5.addSlot(compose_43_four_5_s4);
        compose43Layouts.add(compose_43_four_5);

        // A scale-1.3 slot at (153,200) and three scale-0.6 slots at y = 60 with x = 70, 153 and
        // 236, rotated 0.15, 0 and 0.1 as in freefourframe_rect_4. The large slot here is scale
        // 1.3 against 1.2 there. Last four-slot layout, index 20.
        LayoutItem compose_43_four_6 = new LayoutItem();
        compose_43_four_6.setName("freefourframe_rect_6");
        PhotoSlot compose_43_four_6_s1 = new PhotoSlot();
        compose_43_four_6_s1.position = new Point(153, 200);
        compose_43_four_6_s1.enabled = true;
        compose_43_four_6_s1.rotation = 0f;
        compose_43_four_6_s1.scale = 1.3f;
        compose_43_four_6.addSlot(compose_43_four_6_s1);

        PhotoSlot compose_43_four_6_s2 = new PhotoSlot();
        // SIZE_106 - 46 = 60 is the y of all three small slots in this layout.
        compose_43_four_6_s2.position = new Point(70, SIZE_106 - 46);
        compose_43_four_6_s2.enabled = true;
        compose_43_four_6_s2.rotation = 0.15f;
        compose_43_four_6_s2.scale = 0.6f;
        compose_43_four_6.addSlot(compose_43_four_6_s2);

        PhotoSlot compose_43_four_6_s3 = new PhotoSlot();
        compose_43_four_6_s3.enabled = true;
        compose_43_four_6_s3.position = new Point(153, SIZE_106 - 46);
        compose_43_four_6_s3.rotation = 0f;
        compose_43_four_6_s3.scale = 0.6f;
        compose_43_four_6.addSlot(compose_43_four_6_s3);

        PhotoSlot compose_43_four_6_s4 = new PhotoSlot();
        compose_43_four_6_s4.enabled = true;
        compose_43_four_6_s4.position = new Point(236, SIZE_106 - 46);
        compose_43_four_6_s4.rotation = 0.1f;
        compose_43_four_6_s4.scale = 0.6f;
        compose_43_four_6.addSlot(compose_43_four_6_s4);
        compose43Layouts.add(compose_43_four_6);
        // Three scale-0.6 slots at (76,76), (153,60) and (230,76), rotated -0.1, 0 and 0.1 and
        // spaced 77 apart on x, then two unrotated scale-0.8 slots at y = 214. Index 21, first of
        // the five-slot layouts at indexes 21 to 26.
        LayoutItem compose_43_five_1 = new LayoutItem();
        compose_43_five_1.setName("freefiveframe_rect_1");
        PhotoSlot compose_43_five_1_s1 = new PhotoSlot();
        compose_43_five_1_s1.position = new Point(76, 76);
        compose_43_five_1_s1.enabled = true;
        compose_43_five_1_s1.rotation = -0.1f;
        compose_43_five_1_s1.scale = 0.6f;
        compose_43_five_1.addSlot(compose_43_five_1_s1);

        PhotoSlot compose_43_five_1_s2 = new PhotoSlot();
        compose_43_five_1_s2.position = new Point(153, 60);
        compose_43_five_1_s2.enabled = true;
        compose_43_five_1_s2.rotation = 0f;
        compose_43_five_1_s2.scale = 0.6f;
        compose_43_five_1.addSlot(compose_43_five_1_s2);

        PhotoSlot compose_43_five_1_s3 = new PhotoSlot();
        compose_43_five_1_s3.enabled = true;
        compose_43_five_1_s3.position = new Point(SIZE_200 + 30, 76);
        compose_43_five_1_s3.rotation = 0.1f;
        compose_43_five_1_s3.scale = 0.6f;
        compose_43_five_1.addSlot(compose_43_five_1_s3);

        PhotoSlot compose_43_five_1_s4 = new PhotoSlot();
        compose_43_five_1_s4.enabled = true;
        compose_43_five_1_s4.position = new Point(92, 214);
        compose_43_five_1_s4.rotation = 0f;
        compose_43_five_1_s4.scale = 0.8f;
        compose_43_five_1.addSlot(compose_43_five_1_s4);

        PhotoSlot compose_43_five_1_s5 = new PhotoSlot();
        compose_43_five_1_s5.enabled = true;
        // SIZE_206 + 8 = 214, which is 61 past 153, just as the previous slot's 92 is 61 short of
        // it.
        compose_43_five_1_s5.position = new Point(SIZE_206 + 8, 214);
        compose_43_five_1_s5.rotation = 0f;
        compose_43_five_1_s5.scale = 0.8f;
        compose_43_five_1.addSlot(compose_43_five_1_s5);
        compose43Layouts.add(compose_43_five_1);

        // Four unrotated scale-0.6 slots at x = 75 or 225 and y = 51 or 255, the y = 51 pair added
        // first, plus a fifth slot at (153,153). Both y values are 102 from 153. Index 22.
        LayoutItem compose_43_five_2 = new LayoutItem();
        compose_43_five_2.setName("freefiveframe_rect_2");
        PhotoSlot compose_43_five_2_s1 = new PhotoSlot();
        compose_43_five_2_s1.position = new Point(75, 51);
        compose_43_five_2_s1.enabled = true;
        compose_43_five_2_s1.rotation = 0f;
        compose_43_five_2_s1.scale = 0.6f;
        compose_43_five_2.addSlot(compose_43_five_2_s1);

        PhotoSlot compose_43_five_2_s2 = new PhotoSlot();
        compose_43_five_2_s2.position = new Point(SIZE_206 + 19, 51);
        compose_43_five_2_s2.enabled = true;
        compose_43_five_2_s2.rotation = 0f;
        compose_43_five_2_s2.scale = 0.6f;
        compose_43_five_2.addSlot(compose_43_five_2_s2);

        PhotoSlot compose_43_five_2_s3 = new PhotoSlot();
        compose_43_five_2_s3.enabled = true;
        // SIZE_200 + 55 = 255; the next slot also uses SIZE_206 + 19 = 225 for its x.
        compose_43_five_2_s3.position = new Point(75, SIZE_200 + 55);
        compose_43_five_2_s3.rotation = 0f;
        compose_43_five_2_s3.scale = 0.6f;
        compose_43_five_2.addSlot(compose_43_five_2_s3);

        PhotoSlot compose_43_five_2_s4 = new PhotoSlot();
        compose_43_five_2_s4.enabled = true;
        compose_43_five_2_s4.position = new Point(SIZE_206 + 19, SIZE_200 + 55);
        compose_43_five_2_s4.rotation = 0f;
        compose_43_five_2_s4.scale = 0.6f;
        compose_43_five_2.addSlot(compose_43_five_2_s4);

        PhotoSlot compose_43_five_2_s5 = new PhotoSlot();
        compose_43_five_2_s5.enabled = true;
        compose_43_five_2_s5.position = new Point(153, 153);
        compose_43_five_2_s5.rotation = 0f;
        // Scale 0.7 here, while the fifth slot of the COMPOSE_11 twin uses 0.8, so the two lists
        // disagree on this slot's scale.
        compose_43_five_2_s5.scale = 0.7f;
        compose_43_five_2.addSlot(compose_43_five_2_s5);
        compose43Layouts.add(compose_43_five_2);

        // Five slots, all at scale 0.8, which no other five-slot layout does: (60,143), (143,50),
        // (246,123), (103,246) and (230,240), rotated 0.1, 0, 0.12, -0.1 and 0.1. Index 23.
        LayoutItem compose_43_five_3 = new LayoutItem();
        compose_43_five_3.setName("freefiveframe_rect_3");
        PhotoSlot compose_43_five_3_s1 = new PhotoSlot();
        compose_43_five_3_s1.position = new Point(60, 143);
        compose_43_five_3_s1.enabled = true;
        compose_43_five_3_s1.rotation = 0.1f;
        compose_43_five_3_s1.scale = 0.8f;
        compose_43_five_3.addSlot(compose_43_five_3_s1);

        PhotoSlot compose_43_five_3_s2 = new PhotoSlot();
        compose_43_five_3_s2.position = new Point(143, 50);
        compose_43_five_3_s2.enabled = true;
        compose_43_five_3_s2.rotation = 0.0f;
        compose_43_five_3_s2.scale = 0.8f;
        compose_43_five_3.addSlot(compose_43_five_3_s2);

        PhotoSlot compose_43_five_3_s3 = new PhotoSlot();
        compose_43_five_3_s3.enabled = true;
        // SIZE_200 + 46 = 246 and SIZE_106 + 17 = 123.
        compose_43_five_3_s3.position = new Point(SIZE_200 + 46, SIZE_106 + 17);
        compose_43_five_3_s3.rotation = 0.12f;
        compose_43_five_3_s3.scale = 0.8f;
        compose_43_five_3.addSlot(compose_43_five_3_s3);

        PhotoSlot compose_43_five_3_s4 = new PhotoSlot();
        compose_43_five_3_s4.enabled = true;
        compose_43_five_3_s4.position = new Point(103, SIZE_200 + 46);
        compose_43_five_3_s4.rotation = -0.1f;
        compose_43_five_3_s4.scale = 0.8f;
        compose_43_five_3.addSlot(compose_43_five_3_s4);

        PhotoSlot compose_43_five_3_s5 = new PhotoSlot();
        compose_43_five_3_s5.enabled = true;
        compose_43_five_3_s5.position = new Point(SIZE_200 + 30, SIZE_200 + 40);
        compose_43_five_3_s5.rotation = 0.1f;
        compose_43_five_3_s5.scale = 0.8f;
        compose_43_five_3.addSlot(compose_43_five_3_s5);
        compose43Layouts.add(compose_43_five_3);

        // Two scale-0.8 slots at x = 92 (y = 76 and 214) and three scale-0.6 slots at larger x:
        // (230,61), (214,138) and (230,230). Rotations run -0.1, 0.1, -0.1, 0.05, -0.1.
        // freefiveframe_rect_6 mirrors these positions about x = 153. Index 24.
        LayoutItem compose_43_five_4 = new LayoutItem();
        compose_43_five_4.setName("freefiveframe_rect_4");
        PhotoSlot compose_43_five_4_s1 = new PhotoSlot();
        compose_43_five_4_s1.position = new Point(92, 76);
        compose_43_five_4_s1.enabled = true;
        compose_43_five_4_s1.rotation = -0.1f;
        compose_43_five_4_s1.scale = 0.8f;
        compose_43_five_4.addSlot(compose_43_five_4_s1);

        PhotoSlot compose_43_five_4_s2 = new PhotoSlot();
        compose_43_five_4_s2.position = new Point(92, SIZE_206 + 8);
        compose_43_five_4_s2.enabled = true;
        compose_43_five_4_s2.rotation = 0.1f;
        compose_43_five_4_s2.scale = 0.8f;
        compose_43_five_4.addSlot(compose_43_five_4_s2);

        PhotoSlot compose_43_five_4_s3 = new PhotoSlot();
        compose_43_five_4_s3.enabled = true;
        compose_43_five_4_s3.position = new Point(SIZE_200 + 30, 61);
        compose_43_five_4_s3.rotation = -0.1f;
        compose_43_five_4_s3.scale = 0.6f;
        compose_43_five_4.addSlot(compose_43_five_4_s3);

        PhotoSlot compose_43_five_4_s4 = new PhotoSlot();
        compose_43_five_4_s4.enabled = true;
        // SIZE_206 + 8 = 214 and SIZE_106 + 32 = 138.
        compose_43_five_4_s4.position = new Point(SIZE_206 + 8, SIZE_106 + 32);
        compose_43_five_4_s4.rotation = 0.05f;
        compose_43_five_4_s4.scale = 0.6f;
        compose_43_five_4.addSlot(compose_43_five_4_s4);

        PhotoSlot compose_43_five_4_s5 = new PhotoSlot();
        compose_43_five_4_s5.enabled = true;
        compose_43_five_4_s5.position = new Point(SIZE_200 + 30, SIZE_200 + 30);
        compose_43_five_4_s5.rotation = -0.1f;
        compose_43_five_4_s5.scale = 0.6f;
        compose_43_five_4.addSlot(compose_43_five_4_s5);
        compose43Layouts.add(compose_43_five_4);


        // Three scale-0.6 slots at (76,230), (153,246) and (230,230), and two scale-0.8 slots at
        // (92,92) and (214,92). These are freefiveframe_rect_1's positions reflected across y =
        // 153: each y is 306 minus the one there, so 76 becomes 230 and 214 becomes 92. The first
        // three rotations match that layout; the last two become -0.1 and -0.2. Index 25.
        LayoutItem compose_43_five_5 = new LayoutItem();
        compose_43_five_5.setName("freefiveframe_rect_5");
        PhotoSlot compose_43_five_5_s1 = new PhotoSlot();
        compose_43_five_5_s1.position = new Point(76, SIZE_206 + 24);
        compose_43_five_5_s1.enabled = true;
        compose_43_five_5_s1.rotation = -0.1f;
        compose_43_five_5_s1.scale = 0.6f;
        compose_43_five_5.addSlot(compose_43_five_5_s1);

        PhotoSlot compose_43_five_5_s2 = new PhotoSlot();
        compose_43_five_5_s2.position = new Point(153, SIZE_200 + 46);
        compose_43_five_5_s2.enabled = true;
        compose_43_five_5_s2.rotation = 0f;
        compose_43_five_5_s2.scale = 0.6f;
        compose_43_five_5.addSlot(compose_43_five_5_s2);

        PhotoSlot compose_43_five_5_s3 = new PhotoSlot();
        compose_43_five_5_s3.enabled = true;
        compose_43_five_5_s3.position = new Point(SIZE_200 + 30, SIZE_206 + 24);
        compose_43_five_5_s3.rotation = 0.1f;
        compose_43_five_5_s3.scale = 0.6f;
        compose_43_five_5.addSlot(compose_43_five_5_s3);

        PhotoSlot compose_43_five_5_s4 = new PhotoSlot();
        compose_43_five_5_s4.enabled = true;
        // SIZE_106 - 14 = 92 on both axes.
        compose_43_five_5_s4.position = new Point(SIZE_106 - 14, SIZE_106 - 14);
        compose_43_five_5_s4.rotation = -0.1f;
        compose_43_five_5_s4.scale = 0.8f;
        compose_43_five_5.addSlot(compose_43_five_5_s4);

        PhotoSlot compose_43_five_5_s5 = new PhotoSlot();
        compose_43_five_5_s5.enabled = true;
        compose_43_five_5_s5.position = new Point(SIZE_206 + 8, SIZE_106 - 14);
        compose_43_five_5_s5.rotation = -0.2f;
        compose_43_five_5_s5.scale = 0.8f;
        compose_43_five_5.addSlot(compose_43_five_5_s5);
        compose43Layouts.add(compose_43_five_5);

        // Mirror of freefiveframe_rect_4 about x = 153: every x is 306 minus the one there, so 92
        // becomes 214 and 230 becomes 76, with y values and rotations kept in the same slot order.
        // Last five-slot layout, index 26.
        LayoutItem compose_43_five_6 = new LayoutItem();
        compose_43_five_6.setName("freefiveframe_rect_6");
        PhotoSlot compose_43_five_6_s1 = new PhotoSlot();
        compose_43_five_6_s1.position = new Point(SIZE_206 + 8, 76);
        compose_43_five_6_s1.enabled = true;
        compose_43_five_6_s1.rotation = -0.1f;
        compose_43_five_6_s1.scale = 0.8f;
        compose_43_five_6.addSlot(compose_43_five_6_s1);

        PhotoSlot compose_43_five_6_s2 = new PhotoSlot();
        compose_43_five_6_s2.position = new Point(SIZE_206 + 8, SIZE_206 + 8);
        compose_43_five_6_s2.enabled = true;
        compose_43_five_6_s2.rotation = 0.1f;
        compose_43_five_6_s2.scale = 0.8f;
        compose_43_five_6.addSlot(compose_43_five_6_s2);

        PhotoSlot compose_43_five_6_s3 = new PhotoSlot();
        compose_43_five_6_s3.enabled = true;
        compose_43_five_6_s3.position = new Point(76, 61);
        compose_43_five_6_s3.rotation = -0.1f;
        compose_43_five_6_s3.scale = 0.6f;
        compose_43_five_6.addSlot(compose_43_five_6_s3);

        PhotoSlot compose_43_five_6_s4 = new PhotoSlot();
        compose_43_five_6_s4.enabled = true;
        compose_43_five_6_s4.position = new Point(92, SIZE_106 + 32);
        compose_43_five_6_s4.rotation = 0.05f;
        compose_43_five_6_s4.scale = 0.6f;
        compose_43_five_6.addSlot(compose_43_five_6_s4);

        PhotoSlot compose_43_five_6_s5 = new PhotoSlot();
        compose_43_five_6_s5.enabled = true;
        compose_43_five_6_s5.position = new Point(76, SIZE_200 + 30);
        compose_43_five_6_s5.rotation = -0.1f;
        compose_43_five_6_s5.scale = 0.6f;
        compose_43_five_6.addSlot(compose_43_five_6_s5);
        compose43Layouts.add(compose_43_five_6);
        // Two scale-0.9 slots, added first and last, at (102,75) and (204,225). Four scale-0.5
        // slots added between them fill the other two corners in pairs: (225,45) and (225,125),
        // then (75,185) and (75,250). Index 27, first of the six-slot layouts at indexes 27 to 32.
        LayoutItem compose_43_six_1 = new LayoutItem();
        compose_43_six_1.setName("freesixframe_rect_1");
        PhotoSlot compose_43_six_1_s1 = new PhotoSlot();
        compose_43_six_1_s1.position = new Point(102, 75);
        compose_43_six_1_s1.enabled = true;
        compose_43_six_1_s1.rotation = -0.1f;
        compose_43_six_1_s1.scale = 0.9f;
        compose_43_six_1.addSlot(compose_43_six_1_s1);

        PhotoSlot compose_43_six_1_s2 = new PhotoSlot();
        compose_43_six_1_s2.enabled = true;
        // SIZE_200 + 25 = 225; the next slot uses the same x at y = 125.
        compose_43_six_1_s2.position = new Point(SIZE_200 + 25, 45);
        compose_43_six_1_s2.rotation = 0f;
        compose_43_six_1_s2.scale = 0.5f;
        compose_43_six_1.addSlot(compose_43_six_1_s2);

        PhotoSlot compose_43_six_1_s3 = new PhotoSlot();
        compose_43_six_1_s3.enabled = true;
        compose_43_six_1_s3.position = new Point(SIZE_200 + 25, 125);
        compose_43_six_1_s3.rotation = 0f;
        compose_43_six_1_s3.scale = 0.5f;
        compose_43_six_1.addSlot(compose_43_six_1_s3);

        PhotoSlot compose_43_six_1_s4 = new PhotoSlot();
        compose_43_six_1_s4.enabled = true;
        compose_43_six_1_s4.position = new Point(75, SIZE_200 - 15);
        compose_43_six_1_s4.rotation = -0.1f;
        compose_43_six_1_s4.scale = 0.5f;
        compose_43_six_1.addSlot(compose_43_six_1_s4);

        PhotoSlot compose_43_six_1_s5 = new PhotoSlot();
        compose_43_six_1_s5.enabled = true;
        compose_43_six_1_s5.position = new Point(75, SIZE_200 + 50);
        compose_43_six_1_s5.rotation = 0.1f;
        compose_43_six_1_s5.scale = 0.5f;
        compose_43_six_1.addSlot(compose_43_six_1_s5);

        PhotoSlot compose_43_six_1_s6 = new PhotoSlot();
        compose_43_six_1_s6.enabled = true;
        // SIZE_200 + 4 = 204, which is 102 past the first slot's x of 102, and y = 225 is 150 past
        // its 75.
        compose_43_six_1_s6.position = new Point(SIZE_200 + 4, SIZE_200 + 25);
        compose_43_six_1_s6.rotation = 0f;
        compose_43_six_1_s6.scale = 0.9f;
        compose_43_six_1.addSlot(compose_43_six_1_s6);
        compose43Layouts.add(compose_43_six_1);

        // One scale-1.2 slot at (200,183) and five scale-0.6 slots forming an L. Two sit at x = 45
        // (y = 138 and 230) and three along y = 46 at x = 45, 145 and 245, 100 apart, so (45,46)
        // is the corner both arms share. Rotations stay within -0.1 to 0.05. Index 28.
        LayoutItem compose_43_six_2 = new LayoutItem();
        compose_43_six_2.setName("freesixframe_rect_2");

        PhotoSlot compose_43_six_2_s1 = new PhotoSlot();
        // SIZE_200 = 200 and SIZE_150 + 33 = 183.
        compose_43_six_2_s1.position = new Point(SIZE_200, SIZE_150 + 33);
        compose_43_six_2_s1.enabled = true;
        compose_43_six_2_s1.rotation = 0.05f;
        compose_43_six_2_s1.scale = 1.2f;
        compose_43_six_2.addSlot(compose_43_six_2_s1);

        PhotoSlot compose_43_six_2_s2 = new PhotoSlot();
        compose_43_six_2_s2.enabled = true;
        compose_43_six_2_s2.position = new Point(45, SIZE_106 + 32);
        compose_43_six_2_s2.rotation = -0.1f;
        compose_43_six_2_s2.scale = 0.6f;
        compose_43_six_2.addSlot(compose_43_six_2_s2);

        PhotoSlot compose_43_six_2_s3 = new PhotoSlot();
        compose_43_six_2_s3.enabled = true;
        compose_43_six_2_s3.position = new Point(45, SIZE_200 + 30);
        compose_43_six_2_s3.rotation = 0.05f;
        compose_43_six_2_s3.scale = 0.6f;
        compose_43_six_2.addSlot(compose_43_six_2_s3);

        PhotoSlot compose_43_six_2_s4 = new PhotoSlot();
        compose_43_six_2_s4.enabled = true;
        compose_43_six_2_s4.position = new Point(45, 46);
        compose_43_six_2_s4.rotation = 0.05f;
        compose_43_six_2_s4.scale = 0.6f;
        compose_43_six_2.addSlot(compose_43_six_2_s4);

        PhotoSlot compose_43_six_2_s5 = new PhotoSlot();
        compose_43_six_2_s5.enabled = true;
        compose_43_six_2_s5.position = new Point(145, 46);
        compose_43_six_2_s5.rotation = -0.05f;
        compose_43_six_2_s5.scale = 0.6f;
        compose_43_six_2.addSlot(compose_43_six_2_s5);

        PhotoSlot compose_43_six_2_s6 = new PhotoSlot();
        compose_43_six_2_s6.enabled = true;
        compose_43_six_2_s6.position = new Point(245, 46);
        compose_43_six_2_s6.rotation = -0.1f;
        compose_43_six_2_s6.scale = 0.6f;
        compose_43_six_2.addSlot(compose_43_six_2_s6);
        compose43Layouts.add(compose_43_six_2);

        // Two columns of three scale-0.6 slots, at x = 92 and 214, 61 either side of 153, and on y
        // = 61, 153 and 245, 92 apart. Slots are added row by row. Rotations run -0.1, 0.1, 0,
        // -0.05, 0.1, -0.1. Index 29.
        LayoutItem compose_43_six_3 = new LayoutItem();
        compose_43_six_3.setName("freesixframe_rect_3");
        PhotoSlot compose_43_six_3_s1 = new PhotoSlot();
        compose_43_six_3_s1.position = new Point(92, 61);
        compose_43_six_3_s1.enabled = true;
        compose_43_six_3_s1.rotation = -0.1f;
        compose_43_six_3_s1.scale = 0.6f;
        compose_43_six_3.addSlot(compose_43_six_3_s1);

        PhotoSlot compose_43_six_3_s2 = new PhotoSlot();
        compose_43_six_3_s2.enabled = true;
        compose_43_six_3_s2.position = new Point(SIZE_200 + 14, 61);
        compose_43_six_3_s2.rotation = 0.1f;
        compose_43_six_3_s2.scale = 0.6f;
        compose_43_six_3.addSlot(compose_43_six_3_s2);

        PhotoSlot compose_43_six_3_s3 = new PhotoSlot();
        compose_43_six_3_s3.enabled = true;
        // SIZE_150 + 3 = 153 gives the middle row the same y that other layouts write as a
        // literal.
        compose_43_six_3_s3.position = new Point(92, SIZE_150 + 3);
        compose_43_six_3_s3.rotation = 0.0f;
        compose_43_six_3_s3.scale = 0.6f;
        compose_43_six_3.addSlot(compose_43_six_3_s3);

        PhotoSlot compose_43_six_3_s4 = new PhotoSlot();
        compose_43_six_3_s4.enabled = true;
        compose_43_six_3_s4.position = new Point(SIZE_200 + 14, SIZE_150 + 3);
        compose_43_six_3_s4.rotation = -0.05f;
        compose_43_six_3_s4.scale = 0.6f;
        compose_43_six_3.addSlot(compose_43_six_3_s4);

        PhotoSlot compose_43_six_3_s5 = new PhotoSlot();
        compose_43_six_3_s5.enabled = true;
        compose_43_six_3_s5.position = new Point(92, SIZE_200 + 45);
        compose_43_six_3_s5.rotation = 0.1f;
        compose_43_six_3_s5.scale = 0.6f;
        compose_43_six_3.addSlot(compose_43_six_3_s5);

        PhotoSlot compose_43_six_3_s6 = new PhotoSlot();
        compose_43_six_3_s6.enabled = true;
        compose_43_six_3_s6.position = new Point(SIZE_200 + 14, SIZE_200 + 45);
        compose_43_six_3_s6.rotation = -0.1f;
        compose_43_six_3_s6.scale = 0.6f;
        compose_43_six_3.addSlot(compose_43_six_3_s6);
        compose43Layouts.add(compose_43_six_3);

        // Two scale-1.0 slots at x = 199 (y = 76 and 230), then a column of four scale-0.5 slots
        // at x = 70 on y = 46, 110, 180 and 245, with gaps of 64, 70 and 65. freesixframe_rect_6
        // mirrors this about x = 153. Index 30.
        LayoutItem compose_43_six_4 = new LayoutItem();
        compose_43_six_4.setName("freesixframe_rect_4");

        PhotoSlot compose_43_six_4_s1 = new PhotoSlot();
        // SIZE_200 - 1 = 199.
        compose_43_six_4_s1.position = new Point(SIZE_200 - 1, 76);
        compose_43_six_4_s1.enabled = true;
        compose_43_six_4_s1.rotation = 0.05f;
        compose_43_six_4_s1.scale = 1.0f;
        compose_43_six_4.addSlot(compose_43_six_4_s1);

        PhotoSlot compose_43_six_4_s2 = new PhotoSlot();
        compose_43_six_4_s2.enabled = true;
        // SIZE_206 + 24 = 230, which is 154 past the first large slot's y of 76.
        compose_43_six_4_s2.position = new Point(SIZE_200 - 1, SIZE_206 + 24);
        compose_43_six_4_s2.rotation = 0f;
        compose_43_six_4_s2.scale = 1.0f;
        compose_43_six_4.addSlot(compose_43_six_4_s2);

        PhotoSlot compose_43_six_4_s3 = new PhotoSlot();
        compose_43_six_4_s3.enabled = true;
        compose_43_six_4_s3.position = new Point(70, 46);
        compose_43_six_4_s3.rotation = -0.1f;
        compose_43_six_4_s3.scale = 0.5f;
        compose_43_six_4.addSlot(compose_43_six_4_s3);

        PhotoSlot compose_43_six_4_s4 = new PhotoSlot();
        compose_43_six_4_s4.enabled = true;
        compose_43_six_4_s4.position = new Point(70, 110);
        compose_43_six_4_s4.rotation = -0.1f;
        compose_43_six_4_s4.scale = 0.5f;
        compose_43_six_4.addSlot(compose_43_six_4_s4);

        PhotoSlot compose_43_six_4_s5 = new PhotoSlot();
        compose_43_six_4_s5.enabled = true;
        compose_43_six_4_s5.position = new Point(70, SIZE_200 - 20);
        compose_43_six_4_s5.rotation = 0.05f;
        compose_43_six_4_s5.scale = 0.5f;
        compose_43_six_4.addSlot(compose_43_six_4_s5);

        PhotoSlot compose_43_six_4_s6 = new PhotoSlot();
        compose_43_six_4_s6.enabled = true;
        compose_43_six_4_s6.position = new Point(70, SIZE_200 + 45);
        compose_43_six_4_s6.rotation = 0.05f;
        compose_43_six_4_s6.scale = 0.5f;
        compose_43_six_4.addSlot(compose_43_six_4_s6);
        compose43Layouts.add(compose_43_six_4);

        // Two columns of three scale-0.8 slots at x = 75 and 225, each on y = 75, 150 and 225, the
        // first column added first. The grid step is 75 on y and 150 on x. freeeightframe_rect_4
        // reuses these rows and rotations with its columns at 60 and 240. Index 31.
        LayoutItem compose_43_six_5 = new LayoutItem();
        compose_43_six_5.setName("freesixframe_rect_5");

        PhotoSlot compose_43_six_5_s1 = new PhotoSlot();
        compose_43_six_5_s1.position = new Point(75, 75);
        compose_43_six_5_s1.enabled = true;
        compose_43_six_5_s1.rotation = 0.1f;
        compose_43_six_5_s1.scale = 0.8f;
        compose_43_six_5.addSlot(compose_43_six_5_s1);

        PhotoSlot compose_43_six_5_s2 = new PhotoSlot();
        compose_43_six_5_s2.enabled = true;
        compose_43_six_5_s2.position = new Point(75, SIZE_150);
        compose_43_six_5_s2.rotation = -0.15f;
        compose_43_six_5_s2.scale = 0.8f;
        compose_43_six_5.addSlot(compose_43_six_5_s2);

        PhotoSlot compose_43_six_5_s3 = new PhotoSlot();
        compose_43_six_5_s3.enabled = true;
        compose_43_six_5_s3.position = new Point(75, SIZE_200 + 25);
        compose_43_six_5_s3.rotation = 0.12f;
        compose_43_six_5_s3.scale = 0.8f;
        compose_43_six_5.addSlot(compose_43_six_5_s3);

        PhotoSlot compose_43_six_5_s4 = new PhotoSlot();
        compose_43_six_5_s4.enabled = true;
        compose_43_six_5_s4.position = new Point(SIZE_200 + 25, 75);
        compose_43_six_5_s4.rotation = -0.1f;
        compose_43_six_5_s4.scale = 0.8f;
        compose_43_six_5.addSlot(compose_43_six_5_s4);

        PhotoSlot compose_43_six_5_s5 = new PhotoSlot();
        compose_43_six_5_s5.enabled = true;
        compose_43_six_5_s5.position = new Point(SIZE_200 + 25, SIZE_150);
        compose_43_six_5_s5.rotation = 0.1f;
        compose_43_six_5_s5.scale = 0.8f;
        compose_43_six_5.addSlot(compose_43_six_5_s5);

        PhotoSlot compose_43_six_5_s6 = new PhotoSlot();
        compose_43_six_5_s6.enabled = true;
        compose_43_six_5_s6.position = new Point(SIZE_200 + 25, SIZE_200 + 25);
        compose_43_six_5_s6.rotation = 0.1f;
        compose_43_six_5_s6.scale = 0.8f;
        compose_43_six_5.addSlot(compose_43_six_5_s6);
        compose43Layouts.add(compose_43_six_5);

        // Mirror of freesixframe_rect_4 about x = 153: the scale-1.0 pair moves to x = 107 and the
        // scale-0.5 column to x = 236, with the same y values. The column keeps that layout's
        // rotations (-0.1, -0.1, 0.05, 0.05), but both large slots are rotated -0.05 here instead
        // of 0.05 and 0. Last six-slot layout, index 32.
        LayoutItem compose_43_six_6 = new LayoutItem();
        compose_43_six_6.setName("freesixframe_rect_6");
        PhotoSlot compose_43_six_6_s1 = new PhotoSlot();
        // SIZE_106 + 1 = 107, which is 306 - 199, the mirror of the large slots' x in
        // freesixframe_rect_4.
        compose_43_six_6_s1.position = new Point(SIZE_106 + 1, 76);
        compose_43_six_6_s1.enabled = true;
        compose_43_six_6_s1.rotation = -0.05f;
        compose_43_six_6_s1.scale = 1.0f;
        compose_43_six_6.addSlot(compose_43_six_6_s1);

        PhotoSlot compose_43_six_6_s2 = new PhotoSlot();
        compose_43_six_6_s2.enabled = true;
        compose_43_six_6_s2.position = new Point(SIZE_106 + 1, SIZE_206 + 24);
        compose_43_six_6_s2.rotation = -0.05f;
        compose_43_six_6_s2.scale = 1.0f;
        compose_43_six_6.addSlot(compose_43_six_6_s2);

        PhotoSlot compose_43_six_6_s3 = new PhotoSlot();
        compose_43_six_6_s3.enabled = true;
        // SIZE_200 + 36 = 236, which is 306 - 70.
        compose_43_six_6_s3.position = new Point(SIZE_200 + 36, 46);
        compose_43_six_6_s3.rotation = -0.1f;
        compose_43_six_6_s3.scale = 0.5f;
        compose_43_six_6.addSlot(compose_43_six_6_s3);

        PhotoSlot compose_43_six_6_s4 = new PhotoSlot();
        compose_43_six_6_s4.enabled = true;
        compose_43_six_6_s4.position = new Point(SIZE_200 + 36, 110);
        compose_43_six_6_s4.rotation = -0.1f;
        compose_43_six_6_s4.scale = 0.5f;
        compose_43_six_6.addSlot(compose_43_six_6_s4);

        PhotoSlot compose_43_six_6_s5 = new PhotoSlot();
        compose_43_six_6_s5.enabled = true;
        compose_43_six_6_s5.position = new Point(SIZE_200 + 36, SIZE_200 - 20);
        compose_43_six_6_s5.rotation = 0.05f;
        compose_43_six_6_s5.scale = 0.5f;
        compose_43_six_6.addSlot(compose_43_six_6_s5);

        PhotoSlot compose_43_six_6_s6 = new PhotoSlot();
        compose_43_six_6_s6.enabled = true;
        compose_43_six_6_s6.position = new Point(SIZE_200 + 36, SIZE_200 + 45);
        compose_43_six_6_s6.rotation = 0.05f;
        compose_43_six_6_s6.scale = 0.5f;
        compose_43_six_6.addSlot(compose_43_six_6_s6);
        compose43Layouts.add(compose_43_six_6);
        // Seven scale-0.6 slots in rows of two, three and two. The rows are at y = 46 (x = 92 and
        // 214), y = 138 (x = 61, 153, 245, stepping 92) and y = 240 (x = 92 and 200). The last
        // slot's x is 200 while the slot above it uses 214. Index 33, first of the seven-slot
        // layouts at indexes 33 to 38.
        LayoutItem compose_43_seven_1 = new LayoutItem();
        compose_43_seven_1.setName("freesevenframe_rect_1");
        PhotoSlot compose_43_seven_1_s1 = new PhotoSlot();
        compose_43_seven_1_s1.position = new Point(92, 46);
        compose_43_seven_1_s1.enabled = true;
        compose_43_seven_1_s1.rotation = 0.2f;
        compose_43_seven_1_s1.scale = 0.6f;
        compose_43_seven_1.addSlot(compose_43_seven_1_s1);

        PhotoSlot compose_43_seven_1_s2 = new PhotoSlot();
        compose_43_seven_1_s2.enabled = true;
        compose_43_seven_1_s2.position = new Point(SIZE_200 + 14, 46);
        compose_43_seven_1_s2.rotation = 0f;
        compose_43_seven_1_s2.scale = 0.6f;
        compose_43_seven_1.addSlot(compose_43_seven_1_s2);

        PhotoSlot compose_43_seven_1_s3 = new PhotoSlot();
        compose_43_seven_1_s3.enabled = true;
        compose_43_seven_1_s3.position = new Point(61, SIZE_106 + 32);
        compose_43_seven_1_s3.rotation = -0.1f;
        compose_43_seven_1_s3.scale = 0.6f;
        compose_43_seven_1.addSlot(compose_43_seven_1_s3);

        PhotoSlot compose_43_seven_1_s4 = new PhotoSlot();
        compose_43_seven_1_s4.enabled = true;
        compose_43_seven_1_s4.position = new Point(SIZE_150 + 3, SIZE_106 + 32);
        compose_43_seven_1_s4.rotation = 0f;
        compose_43_seven_1_s4.scale = 0.6f;
        compose_43_seven_1.addSlot(compose_43_seven_1_s4);

        PhotoSlot compose_43_seven_1_s5 = new PhotoSlot();
        compose_43_seven_1_s5.enabled = true;
        // The leading unary plus has no effect: +SIZE_200 + 45 is 245.
        compose_43_seven_1_s5.position = new Point(+SIZE_200 + 45, SIZE_106 + 32);
        compose_43_seven_1_s5.rotation = 0f;
        compose_43_seven_1_s5.scale = 0.6f;
        compose_43_seven_1.addSlot(compose_43_seven_1_s5);

        PhotoSlot compose_43_seven_1_s6 = new PhotoSlot();
        compose_43_seven_1_s6.enabled = true;
        compose_43_seven_1_s6.position = new Point(92, SIZE_200 + 40);
        compose_43_seven_1_s6.rotation = 0.1f;
        compose_43_seven_1_s6.scale = 0.6f;
        compose_43_seven_1.addSlot(compose_43_seven_1_s6);


        PhotoSlot compose_43_seven_1_s7 = new PhotoSlot();
        compose_43_seven_1_s7.enabled = true;
        compose_43_seven_1_s7.position = new Point(SIZE_200, SIZE_200 + 40);
        compose_43_seven_1_s7.rotation = 0f;
        compose_43_seven_1_s7.scale = 0.6f;
        compose_43_seven_1.addSlot(compose_43_seven_1_s7);
        compose43Layouts.add(compose_43_seven_1);

        // A scale-0.9 slot at (153,153) between two rows of three scale-0.6 slots at y = 50 and y
        // = 250, each row at x = 60, 153 and 240, so the outer columns sit 93 and 87 from 153. Row
        // rotations are -0.1, 0, 0.1 and then -0.1, 0.1, 0. Index 34.
        LayoutItem compose_43_seven_2 = new LayoutItem();
        compose_43_seven_2.setName("freesevenframe_rect_2");
        PhotoSlot compose_43_seven_2_s1 = new PhotoSlot();
        compose_43_seven_2_s1.position = new Point(153, 153);
        compose_43_seven_2_s1.enabled = true;
        compose_43_seven_2_s1.rotation = 0f;
        compose_43_seven_2_s1.scale = 0.9f;
        compose_43_seven_2.addSlot(compose_43_seven_2_s1);

        PhotoSlot compose_43_seven_2_s2 = new PhotoSlot();
        compose_43_seven_2_s2.enabled = true;
        compose_43_seven_2_s2.position = new Point(60, 50);
        compose_43_seven_2_s2.rotation = -0.1f;
        compose_43_seven_2_s2.scale = 0.6f;
        compose_43_seven_2.addSlot(compose_43_seven_2_s2);

        PhotoSlot compose_43_seven_2_s3 = new PhotoSlot();
        compose_43_seven_2_s3.enabled = true;
        // SIZE_200 - 47 = 153.
        compose_43_seven_2_s3.position = new Point(SIZE_200 - 47, 50);
        compose_43_seven_2_s3.rotation = 0f;
        compose_43_seven_2_s3.scale = 0.6f;
        compose_43_seven_2.addSlot(compose_43_seven_2_s3);

        PhotoSlot compose_43_seven_2_s4 = new PhotoSlot();
        compose_43_seven_2_s4.enabled = true;
        compose_43_seven_2_s4.position = new Point(SIZE_200 + 40, 50);
        compose_43_seven_2_s4.rotation = 0.1f;
        compose_43_seven_2_s4.scale = 0.6f;
        compose_43_seven_2.addSlot(compose_43_seven_2_s4);

        PhotoSlot compose_43_seven_2_s5 = new PhotoSlot();
        compose_43_seven_2_s5.enabled = true;
        compose_43_seven_2_s5.position = new Point(60, SIZE_200 + 50);
        compose_43_seven_2_s5.rotation = -0.1f;
        compose_43_seven_2_s5.scale = 0.6f;
        compose_43_seven_2.addSlot(compose_43_seven_2_s5);


        PhotoSlot compose_43_seven_2_s6 = new PhotoSlot();
        compose_43_seven_2_s6.enabled = true;
        compose_43_seven_2_s6.position = new Point(SIZE_200 - 47, SIZE_200 + 50);
        compose_43_seven_2_s6.rotation = 0.1f;
        compose_43_seven_2_s6.scale = 0.6f;
        compose_43_seven_2.addSlot(compose_43_seven_2_s6);

        PhotoSlot compose_43_seven_2_s7 = new PhotoSlot();
        compose_43_seven_2_s7.enabled = true;
        compose_43_seven_2_s7.position = new Point(SIZE_200 + 40, SIZE_200 + 50);
        compose_43_seven_2_s7.rotation = 0f;
        compose_43_seven_2_s7.scale = 0.6f;
        compose_43_seven_2.addSlot(compose_43_seven_2_s7);
        compose43Layouts.add(compose_43_seven_2);

        // A scale-1.2 slot at (153,153), two scale-0.4 slots on the same y at x = 50 and 250, and
        // four scale-0.6 slots at x = 65 or 240 and y = 55 or 245. Their rotations, -0.2, 0.2,
        // 0.2, -0.2 in slot order, give diagonally opposite slots the same sign. Index 35.
        LayoutItem compose_43_seven_3 = new LayoutItem();
        compose_43_seven_3.setName("freesevenframe_rect_3");
        PhotoSlot compose_43_seven_3_s1 = new PhotoSlot();
        compose_43_seven_3_s1.position = new Point(SIZE_200 - 47, 153);
        compose_43_seven_3_s1.enabled = true;
        compose_43_seven_3_s1.rotation = 0f;
        compose_43_seven_3_s1.scale = 1.2f;
        compose_43_seven_3.addSlot(compose_43_seven_3_s1);

        PhotoSlot compose_43_seven_3_s2 = new PhotoSlot();
        compose_43_seven_3_s2.enabled = true;
        compose_43_seven_3_s2.position = new Point(50, 153);
        compose_43_seven_3_s2.rotation = 0f;
        compose_43_seven_3_s2.scale = 0.4f;
        compose_43_seven_3.addSlot(compose_43_seven_3_s2);

        PhotoSlot compose_43_seven_3_s3 = new PhotoSlot();
        compose_43_seven_3_s3.enabled = true;
        compose_43_seven_3_s3.position = new Point(SIZE_200 + 50, 153);
        compose_43_seven_3_s3.rotation = 0f;
        compose_43_seven_3_s3.scale = 0.4f;
        compose_43_seven_3.addSlot(compose_43_seven_3_s3);

        PhotoSlot compose_43_seven_3_s4 = new PhotoSlot();
        compose_43_seven_3_s4.enabled = true;
        compose_43_seven_3_s4.position = new Point(65, 55);
        compose_43_seven_3_s4.rotation = -0.2f;
        compose_43_seven_3_s4.scale = 0.6f;
        compose_43_seven_3.addSlot(compose_43_seven_3_s4);


        PhotoSlot compose_43_seven_3_s5 = new PhotoSlot();
        compose_43_seven_3_s5.enabled = true;
        compose_43_seven_3_s5.position = new Point(SIZE_200 + 40, 55);
        compose_43_seven_3_s5.rotation = 0.2f;
        compose_43_seven_3_s5.scale = 0.6f;
        compose_43_seven_3.addSlot(compose_43_seven_3_s5);

        PhotoSlot compose_43_seven_3_s6 = new PhotoSlot();
        compose_43_seven_3_s6.enabled = true;
        compose_43_seven_3_s6.position = new Point(65, SIZE_200 + 45);
        compose_43_seven_3_s6.rotation = 0.2f;
        compose_43_seven_3_s6.scale = 0.6f;
        compose_43_seven_3.addSlot(compose_43_seven_3_s6);

        PhotoSlot compose_43_seven_3_s7 = new PhotoSlot();
        compose_43_seven_3_s7.enabled = true;
        compose_43_seven_3_s7.position = new Point(SIZE_200 + 40, SIZE_200 + 45);
        compose_43_seven_3_s7.rotation = -0.2f;
        compose_43_seven_3_s7.scale = 0.6f;
        compose_43_seven_3.addSlot(compose_43_seven_3_s7);
        compose43Layouts.add(compose_43_seven_3);

        // No slot is rotated. Three scale-0.8 slots at (95,61), (80,153) and (95,230), and four
        // scale-0.6 slots alternating between x = 230 and 199 on y = 46, 107, 168 and 240, which
        // step 61, 61 and then 72. Index 36.
        LayoutItem compose_43_seven_4 = new LayoutItem();
        compose_43_seven_4.setName("freesevenframe_rect_4");

        PhotoSlot compose_43_seven_4_s1 = new PhotoSlot();
        compose_43_seven_4_s1.position = new Point(95, 61);
        compose_43_seven_4_s1.enabled = true;
        compose_43_seven_4_s1.rotation = 0f;
        compose_43_seven_4_s1.scale = 0.8f;
        compose_43_seven_4.addSlot(compose_43_seven_4_s1);

        PhotoSlot compose_43_seven_4_s2 = new PhotoSlot();
        compose_43_seven_4_s2.enabled = true;
        compose_43_seven_4_s2.position = new Point(80, 153);
        compose_43_seven_4_s2.rotation = 0f;
        compose_43_seven_4_s2.scale = 0.8f;
        compose_43_seven_4.addSlot(compose_43_seven_4_s2);

        PhotoSlot compose_43_seven_4_s3 = new PhotoSlot();
        compose_43_seven_4_s3.enabled = true;
        compose_43_seven_4_s3.position = new Point(95, SIZE_200 + 30);
        compose_43_seven_4_s3.rotation = 0f;
        compose_43_seven_4_s3.scale = 0.8f;
        compose_43_seven_4.addSlot(compose_43_seven_4_s3);

        PhotoSlot compose_43_seven_4_s4 = new PhotoSlot();
        compose_43_seven_4_s4.enabled = true;
        compose_43_seven_4_s4.position = new Point(SIZE_206 + 24, 46);
        compose_43_seven_4_s4.rotation = 0f;
        compose_43_seven_4_s4.scale = 0.6f;
        compose_43_seven_4.addSlot(compose_43_seven_4_s4);


        PhotoSlot compose_43_seven_4_s5 = new PhotoSlot();
        compose_43_seven_4_s5.enabled = true;
        // SIZE_200 - 1 = 199, alternating with the 230 of the neighbouring small slots.
        compose_43_seven_4_s5.position = new Point(SIZE_200 - 1, 107);
        compose_43_seven_4_s5.rotation = 0f;
        compose_43_seven_4_s5.scale = 0.6f;
        compose_43_seven_4.addSlot(compose_43_seven_4_s5);

        PhotoSlot compose_43_seven_4_s6 = new PhotoSlot();
        compose_43_seven_4_s6.enabled = true;
        compose_43_seven_4_s6.position = new Point(SIZE_200 + 30, 168);
        compose_43_seven_4_s6.rotation = 0f;
        compose_43_seven_4_s6.scale = 0.6f;
        compose_43_seven_4.addSlot(compose_43_seven_4_s6);

        PhotoSlot compose_43_seven_4_s7 = new PhotoSlot();
        compose_43_seven_4_s7.enabled = true;
        compose_43_seven_4_s7.position = new Point(SIZE_200 - 1, SIZE_200 + 40);
        compose_43_seven_4_s7.rotation = 0f;
        compose_43_seven_4_s7.scale = 0.6f;
        compose_43_seven_4.addSlot(compose_43_seven_4_s7);
        compose43Layouts.add(compose_43_seven_4);

        // A column of four scale-0.5 slots at x = 70 stepping 61 on y, from 61 to 244, with
        // rotations alternating -0.2 and 0.2. Then three scale-0.7 slots at x = 199 on y = 61, 153
        // and 244, so both columns share the end rows. Index 37.
        LayoutItem compose_43_seven_5 = new LayoutItem();
        compose_43_seven_5.setName("freesevenframe_rect_5");
        PhotoSlot compose_43_seven_5_s1 = new PhotoSlot();
        compose_43_seven_5_s1.position = new Point(70, 61);
        compose_43_seven_5_s1.enabled = true;
        compose_43_seven_5_s1.rotation = -0.2f;
        compose_43_seven_5_s1.scale = 0.5f;
        compose_43_seven_5.addSlot(compose_43_seven_5_s1);

        PhotoSlot compose_43_seven_5_s2 = new PhotoSlot();
        compose_43_seven_5_s2.enabled = true;
        // SIZE_106 + 16 = 122, halfway between the neighbouring 61 and 183.
        compose_43_seven_5_s2.position = new Point(70, SIZE_106 + 16);
        compose_43_seven_5_s2.rotation = 0.2f;
        compose_43_seven_5_s2.scale = 0.5f;
        compose_43_seven_5.addSlot(compose_43_seven_5_s2);

        PhotoSlot compose_43_seven_5_s3 = new PhotoSlot();
        compose_43_seven_5_s3.enabled = true;
        compose_43_seven_5_s3.position = new Point(70, 183);
        compose_43_seven_5_s3.rotation = -0.2f;
        compose_43_seven_5_s3.scale = 0.5f;
        compose_43_seven_5.addSlot(compose_43_seven_5_s3);

        PhotoSlot compose_43_seven_5_s4 = new PhotoSlot();
        compose_43_seven_5_s4.enabled = true;
        compose_43_seven_5_s4.position = new Point(70, SIZE_200 + 44);
        compose_43_seven_5_s4.rotation = 0.2f;
        compose_43_seven_5_s4.scale = 0.5f;
        compose_43_seven_5.addSlot(compose_43_seven_5_s4);


        PhotoSlot compose_43_seven_5_s5 = new PhotoSlot();
        compose_43_seven_5_s5.enabled = true;
        compose_43_seven_5_s5.position = new Point(SIZE_200 - 1, 61);
        compose_43_seven_5_s5.rotation = 0.1f;
        compose_43_seven_5_s5.scale = 0.7f;
        compose_43_seven_5.addSlot(compose_43_seven_5_s5);

        PhotoSlot compose_43_seven_5_s6 = new PhotoSlot();
        compose_43_seven_5_s6.enabled = true;
        compose_43_seven_5_s6.position = new Point(SIZE_200 - 1, SIZE_150 + 3);
        compose_43_seven_5_s6.rotation = 0f;
        compose_43_seven_5_s6.scale = 0.7f;
        compose_43_seven_5.addSlot(compose_43_seven_5_s6);

        PhotoSlot compose_43_seven_5_s7 = new PhotoSlot();
        compose_43_seven_5_s7.enabled = true;
        compose_43_seven_5_s7.position = new Point(SIZE_200 - 1, SIZE_200 + 44);
        compose_43_seven_5_s7.rotation = -0.1f;
        compose_43_seven_5_s7.scale = 0.7f;
        compose_43_seven_5.addSlot(compose_43_seven_5_s7);
        compose43Layouts.add(compose_43_seven_5);

        // A scale-1.1 slot at (100,90), two scale-0.5 slots at x = 230 (y = 45 and 130), and a row
        // of four scale-0.6 slots at y = 224 with x = 50, 120, 180 and 240. The row rotations step
        // by 0.2 from -0.3 to 0.3, and the same row appears in freenineframe_rect_4. Index 38.
        LayoutItem compose_43_seven_6 = new LayoutItem();
        compose_43_seven_6.setName("freenineframe_rect_6");

        PhotoSlot compose_43_seven_6_s1 = new PhotoSlot();
        compose_43_seven_6_s1.position = new Point(100, 90);
        compose_43_seven_6_s1.enabled = true;
        compose_43_seven_6_s1.rotation = 0f;
        compose_43_seven_6_s1.scale = 1.1f;
        compose_43_seven_6.addSlot(compose_43_seven_6_s1);

        PhotoSlot compose_43_seven_6_s2 = new PhotoSlot();
        compose_43_seven_6_s2.enabled = true;
        compose_43_seven_6_s2.position = new Point(SIZE_200 + 30, 45);
        compose_43_seven_6_s2.rotation = 0f;
        compose_43_seven_6_s2.scale = 0.5f;
        compose_43_seven_6.addSlot(compose_43_seven_6_s2);

        PhotoSlot compose_43_seven_6_s3 = new PhotoSlot();
        compose_43_seven_6_s3.enabled = true;
        compose_43_seven_6_s3.position = new Point(SIZE_200 + 30, SIZE_106 + 24);
        compose_43_seven_6_s3.rotation = 0f;
        compose_43_seven_6_s3.scale = 0.5f;
        compose_43_seven_6.addSlot(compose_43_seven_6_s3);

        PhotoSlot compose_43_seven_6_s4 = new PhotoSlot();
        compose_43_seven_6_s4.enabled = true;
        // SIZE_206 + 18 = 224, the same y the next three slots write as SIZE_200 + 24.
        compose_43_seven_6_s4.position = new Point(50, SIZE_206 + 18);
        compose_43_seven_6_s4.rotation = -0.3f;
        compose_43_seven_6_s4.scale = 0.6f;
        compose_43_seven_6.addSlot(compose_43_seven_6_s4);

        PhotoSlot compose_43_seven_6_s5 = new PhotoSlot();
        compose_43_seven_6_s5.enabled = true;
        // SIZE_106 + 14 = 120.
        compose_43_seven_6_s5.position= new Point(SIZE_106 + 14, SIZE_200 + 24);
        compose_43_seven_6_s5.rotation = -0.1f;
        compose_43_seven_6_s5.scale = 0.6f;
        compose_43_seven_6.addSlot(compose_43_seven_6_s5);

        PhotoSlot compose_43_seven_6_s6 = new PhotoSlot();
        compose_43_seven_6_s6.enabled = true;
        // SIZE_200 - 20 = 180. With 50 and 120 before it and 240 after, the row steps 70, 60, 60.
        compose_43_seven_6_s6.position = new Point(SIZE_200 - 20, SIZE_200 + 24);
        compose_43_seven_6_s6.rotation = 0.1f;
        compose_43_seven_6_s6.scale = 0.6f;
        compose_43_seven_6.addSlot(compose_43_seven_6_s6);

        PhotoSlot compose_43_seven_6_s7 = new PhotoSlot();
        compose_43_seven_6_s7.enabled = true;
        compose_43_seven_6_s7.position = new Point(SIZE_200 + 40, SIZE_200 + 24);
        compose_43_seven_6_s7.rotation = 0.3f;
        compose_43_seven_6_s7.scale = 0.6f;
        compose_43_seven_6.addSlot(compose_43_seven_6_s7);
        compose43Layouts.add(compose_43_seven_6);


        // Four scale-0.8 slots at x = 92 or 214 and y = 61 or 235, then a row of four scale-0.4
        // slots at y = 153 with x = 61, 122, 183 and 245, stepping 61, 61 and 62. Index 39, first
        // of the eight-slot layouts at indexes 39 to 44.
        LayoutItem compose_43_eight_1 = new LayoutItem();
        compose_43_eight_1.setName("freeeightframe_rect_1");

        PhotoSlot compose_43_eight_1_s1 = new PhotoSlot();
        compose_43_eight_1_s1.position = new Point(92, 61);
        compose_43_eight_1_s1.enabled = true;
        compose_43_eight_1_s1.rotation = 0f;
        compose_43_eight_1_s1.scale = 0.8f;
        compose_43_eight_1.addSlot(compose_43_eight_1_s1);

        PhotoSlot compose_43_eight_1_s2 = new PhotoSlot();
        compose_43_eight_1_s2.enabled = true;
        compose_43_eight_1_s2.position = new Point(SIZE_206 + 8, 61);
        compose_43_eight_1_s2.rotation = 0f;
        compose_43_eight_1_s2.scale = 0.8f;
        compose_43_eight_1.addSlot(compose_43_eight_1_s2);

        PhotoSlot compose_43_eight_1_s3 = new PhotoSlot();
        compose_43_eight_1_s3.enabled = true;
        compose_43_eight_1_s3.position = new Point(92, SIZE_200 + 35);
        compose_43_eight_1_s3.rotation = -0.1f;
        compose_43_eight_1_s3.scale = 0.8f;
        compose_43_eight_1.addSlot(compose_43_eight_1_s3);

        PhotoSlot compose_43_eight_1_s4 = new PhotoSlot();
        compose_43_eight_1_s4.enabled = true;
        compose_43_eight_1_s4.position = new Point(SIZE_206 + 8, SIZE_200 + 35);
        compose_43_eight_1_s4.rotation = 0.1f;
        compose_43_eight_1_s4.scale = 0.8f;
        compose_43_eight_1.addSlot(compose_43_eight_1_s4);


        PhotoSlot compose_43_eight_1_s5 = new PhotoSlot();
        compose_43_eight_1_s5.enabled = true;
        compose_43_eight_1_s5.position = new Point(61, SIZE_200 - 47);
        compose_43_eight_1_s5.rotation = 0f;
        compose_43_eight_1_s5.scale = 0.4f;
        compose_43_eight_1.addSlot(compose_43_eight_1_s5);

        PhotoSlot compose_43_eight_1_s6 = new PhotoSlot();
        compose_43_eight_1_s6.enabled = true;
        // SIZE_102 + 20 = 122.
        compose_43_eight_1_s6.position = new Point(SIZE_102 + 20, SIZE_200 - 47);
        compose_43_eight_1_s6.rotation = 0.05f;
        compose_43_eight_1_s6.scale = 0.4f;
        compose_43_eight_1.addSlot(compose_43_eight_1_s6);

        PhotoSlot compose_43_eight_1_s7 = new PhotoSlot();
        compose_43_eight_1_s7.enabled = true;
        // SIZE_200 - 17 = 183.
        compose_43_eight_1_s7.position = new Point(SIZE_200 - 17, SIZE_200 - 47);
        compose_43_eight_1_s7.rotation = -0.05f;
        compose_43_eight_1_s7.scale = 0.4f;
        compose_43_eight_1.addSlot(compose_43_eight_1_s7);

        PhotoSlot compose_43_eight_1_s8 = new PhotoSlot();
        compose_43_eight_1_s8.enabled = true;
        // +SIZE_206 + 39 is 245; the leading plus changes nothing.
        compose_43_eight_1_s8.position = new Point(+SIZE_206 + 39, SIZE_200 - 47);
        compose_43_eight_1_s8.rotation = 0f;
        compose_43_eight_1_s8.scale = 0.4f;
        compose_43_eight_1.addSlot(compose_43_eight_1_s8);
        compose43Layouts.add(compose_43_eight_1);

        // A scale-1.0 slot at (107,76), and two scale-0.4 slots at x = 245 (y = 47 and 110)
        // rotated 0.2 and -0.2. Then a scale-0.4 row at y = 183 with x = 61, 153 and 245, and two
        // scale-0.6 slots at y = 260, x = 76 and 230. freeeightframe_rect_6 reuses the last five
        // positions in a different slot order. Index 40.
        LayoutItem compose_43_eight_2 = new LayoutItem();
        compose_43_eight_2.setName("freeeightframe_rect_2");
        PhotoSlot compose_43_eight_2_s1 = new PhotoSlot();
        compose_43_eight_2_s1.position = new Point(107, 76);
        compose_43_eight_2_s1.enabled = true;
        compose_43_eight_2_s1.rotation = 0f;
        compose_43_eight_2_s1.scale = 1.0f;
        compose_43_eight_2.addSlot(compose_43_eight_2_s1);

        PhotoSlot compose_43_eight_2_s2 = new PhotoSlot();
        compose_43_eight_2_s2.enabled = true;
        compose_43_eight_2_s2.position = new Point(SIZE_200 + 45, 47);
        compose_43_eight_2_s2.rotation = 0.2f;
        compose_43_eight_2_s2.scale = 0.4f;
        compose_43_eight_2.addSlot(compose_43_eight_2_s2);

        PhotoSlot compose_43_eight_2_s3 = new PhotoSlot();
        compose_43_eight_2_s3.enabled = true;
        compose_43_eight_2_s3.position = new Point(SIZE_200 + 45, 110);
        compose_43_eight_2_s3.rotation = -0.2f;
        compose_43_eight_2_s3.scale = 0.4f;
        compose_43_eight_2.addSlot(compose_43_eight_2_s3);


        PhotoSlot compose_43_eight_2_s4 = new PhotoSlot();
        compose_43_eight_2_s4.enabled = true;
        // SIZE_150 + 33 = 183 is the y of the whole scale-0.4 row.
        compose_43_eight_2_s4.position = new Point(61, SIZE_150 + 33);
        compose_43_eight_2_s4.rotation = 0f;
        compose_43_eight_2_s4.scale = 0.4f;
        compose_43_eight_2.addSlot(compose_43_eight_2_s4);

        PhotoSlot compose_43_eight_2_s5 = new PhotoSlot();
        compose_43_eight_2_s5.enabled = true;
        compose_43_eight_2_s5.position = new Point(SIZE_200 - 47, SIZE_150 + 33);
        compose_43_eight_2_s5.rotation = 0f;
        compose_43_eight_2_s5.scale = 0.4f;
        compose_43_eight_2.addSlot(compose_43_eight_2_s5);

        PhotoSlot compose_43_eight_2_s6 = new PhotoSlot();
        compose_43_eight_2_s6.enabled = true;
        compose_43_eight_2_s6.position = new Point(SIZE_200 + 45, SIZE_150 + 33);
        compose_43_eight_2_s6.rotation = 0f;
        compose_43_eight_2_s6.scale = 0.4f;
        compose_43_eight_2.addSlot(compose_43_eight_2_s6);

        PhotoSlot compose_43_eight_2_s7 = new PhotoSlot();
        compose_43_eight_2_s7.enabled = true;
        compose_43_eight_2_s7.position = new Point(76, SIZE_200 + 60);
        compose_43_eight_2_s7.rotation = -0.1f;
        compose_43_eight_2_s7.scale = 0.6f;
        compose_43_eight_2.addSlot(compose_43_eight_2_s7);

        PhotoSlot compose_43_eight_2_s8 = new PhotoSlot();
        compose_43_eight_2_s8.enabled = true;
        compose_43_eight_2_s8.position = new Point(SIZE_200 + 30, SIZE_200 + 60);
        compose_43_eight_2_s8.rotation = 0.1f;
        compose_43_eight_2_s8.scale = 0.6f;
        compose_43_eight_2.addSlot(compose_43_eight_2_s8);
        compose43Layouts.add(compose_43_eight_2);

        // Eight unrotated scale-0.6 slots in four pairs: (107,46) and (230,46), (76,107) and
        // (199,107), (107,199) and (230,199), (76,260) and (230,260). The pairs are 123 apart on x
        // except the last at 154, and the rows step 61, 92, 61 on y. Index 41.
        LayoutItem compose_43_eight_3 = new LayoutItem();
        compose_43_eight_3.setName("freeeightframe_rect_3");
        PhotoSlot compose_43_eight_3_s1 = new PhotoSlot();
        compose_43_eight_3_s1.position = new Point(107, 46);
        compose_43_eight_3_s1.enabled = true;
        compose_43_eight_3_s1.rotation = 0f;
        compose_43_eight_3_s1.scale = 0.6f;
        compose_43_eight_3.addSlot(compose_43_eight_3_s1);

        PhotoSlot compose_43_eight_3_s2 = new PhotoSlot();
        compose_43_eight_3_s2.enabled = true;
        compose_43_eight_3_s2.position = new Point(SIZE_200 + 30, 46);
        compose_43_eight_3_s2.rotation = 0f;
        compose_43_eight_3_s2.scale = 0.6f;
        compose_43_eight_3.addSlot(compose_43_eight_3_s2);

        PhotoSlot compose_43_eight_3_s3 = new PhotoSlot();
        compose_43_eight_3_s3.enabled = true;
        compose_43_eight_3_s3.position = new Point(76, 107);
        compose_43_eight_3_s3.rotation = 0f;
        compose_43_eight_3_s3.scale = 0.6f;
        compose_43_eight_3.addSlot(compose_43_eight_3_s3);

        PhotoSlot compose_43_eight_3_s4 = new PhotoSlot();
        compose_43_eight_3_s4.enabled = true;
        // SIZE_200 - 1 = 199 and SIZE_106 + 1 = 107.
        compose_43_eight_3_s4.position = new Point(SIZE_200 - 1, SIZE_106 + 1);
        compose_43_eight_3_s4.rotation = 0f;
        compose_43_eight_3_s4.scale = 0.6f;
        compose_43_eight_3.addSlot(compose_43_eight_3_s4);


        PhotoSlot compose_43_eight_3_s5 = new PhotoSlot();
        compose_43_eight_3_s5.enabled = true;
        compose_43_eight_3_s5.position = new Point(107, SIZE_200 - 1);
        compose_43_eight_3_s5.rotation = 0f;
        compose_43_eight_3_s5.scale = 0.6f;
        compose_43_eight_3.addSlot(compose_43_eight_3_s5);

        PhotoSlot compose_43_eight_3_s6 = new PhotoSlot();
        compose_43_eight_3_s6.enabled = true;
        compose_43_eight_3_s6.position = new Point(SIZE_200 + 30, SIZE_200 - 1);
        compose_43_eight_3_s6.rotation = 0f;
        compose_43_eight_3_s6.scale = 0.6f;
        compose_43_eight_3.addSlot(compose_43_eight_3_s6);

        PhotoSlot compose_43_eight_3_s7 = new PhotoSlot();
        compose_43_eight_3_s7.enabled = true;
        compose_43_eight_3_s7.position = new Point(76, SIZE_200 + 60);
        compose_43_eight_3_s7.rotation = 0f;
        compose_43_eight_3_s7.scale = 0.6f;
        compose_43_eight_3.addSlot(compose_43_eight_3_s7);

        PhotoSlot compose_43_eight_3_s8 = new PhotoSlot();
        compose_43_eight_3_s8.enabled = true;
        compose_43_eight_3_s8.position = new Point(SIZE_200 + 30, SIZE_200 + 60);
        compose_43_eight_3_s8.rotation = 0f;
        compose_43_eight_3_s8.scale = 0.6f;
        compose_43_eight_3.addSlot(compose_43_eight_3_s8);
        compose43Layouts.add(compose_43_eight_3);

        // Columns of three scale-0.8 slots at x = 60 and 240 on y = 75, 150 and 225, copying
        // freesixframe_rect_5's rows and rotations. Two unrotated slots follow at x = 153. Index
        // 42.
        LayoutItem compose_43_eight_4 = new LayoutItem();
        compose_43_eight_4.setName("freeeightframe_rect_4");

        PhotoSlot compose_43_eight_4_s1 = new PhotoSlot();
        compose_43_eight_4_s1.position = new Point(60, 75);
        compose_43_eight_4_s1.enabled = true;
        compose_43_eight_4_s1.rotation = 0.1f;
        compose_43_eight_4_s1.scale = 0.8f;
        compose_43_eight_4.addSlot(compose_43_eight_4_s1);

        PhotoSlot compose_43_eight_4_s2 = new PhotoSlot();
        compose_43_eight_4_s2.enabled = true;
        compose_43_eight_4_s2.position = new Point(60, SIZE_150);
        compose_43_eight_4_s2.rotation = -0.15f;
        compose_43_eight_4_s2.scale = 0.8f;
        compose_43_eight_4.addSlot(compose_43_eight_4_s2);

        PhotoSlot compose_43_eight_4_s3 = new PhotoSlot();
        compose_43_eight_4_s3.enabled = true;
        compose_43_eight_4_s3.position = new Point(60, SIZE_200 + 25);
        compose_43_eight_4_s3.rotation = 0.12f;
        compose_43_eight_4_s3.scale = 0.8f;
        compose_43_eight_4.addSlot(compose_43_eight_4_s3);

        PhotoSlot compose_43_eight_4_s4 = new PhotoSlot();
        compose_43_eight_4_s4.enabled = true;
        compose_43_eight_4_s4.position = new Point(SIZE_206 + 34, 75);
        compose_43_eight_4_s4.rotation = -0.1f;
        compose_43_eight_4_s4.scale = 0.8f;
        compose_43_eight_4.addSlot(compose_43_eight_4_s4);

        PhotoSlot compose_43_eight_4_s5 = new PhotoSlot();
        compose_43_eight_4_s5.enabled = true;
        compose_43_eight_4_s5.position = new Point(SIZE_206 + 34, SIZE_150);
        compose_43_eight_4_s5.rotation = 0.1f;
        compose_43_eight_4_s5.scale = 0.8f;
        compose_43_eight_4.addSlot(compose_43_eight_4_s5);

        PhotoSlot compose_43_eight_4_s6 = new PhotoSlot();
        compose_43_eight_4_s6.enabled = true;
        compose_43_eight_4_s6.position = new Point(SIZE_206 + 34, SIZE_200 + 25);
        compose_43_eight_4_s6.rotation = 0.1f;
        compose_43_eight_4_s6.scale = 0.8f;
        compose_43_eight_4.addSlot(compose_43_eight_4_s6);

        PhotoSlot compose_43_eight_4_s7 = new PhotoSlot();
        compose_43_eight_4_s7.enabled = true;
        // SIZE_106 - 6 = 100. With the next slot's SIZE_200 the middle pair is 100 apart on y.
        compose_43_eight_4_s7.position = new Point(153, SIZE_106 - 6);
        compose_43_eight_4_s7.rotation = 0f;
        compose_43_eight_4_s7.scale = 0.8f;
        compose_43_eight_4.addSlot(compose_43_eight_4_s7);

        PhotoSlot compose_43_eight_4_s8 = new PhotoSlot();
        compose_43_eight_4_s8.enabled = true;
        compose_43_eight_4_s8.position = new Point(153, SIZE_200);
        compose_43_eight_4_s8.rotation = 0f;
        compose_43_eight_4_s8.scale = 0.8f;
        compose_43_eight_4.addSlot(compose_43_eight_4_s8);
        compose43Layouts.add(compose_43_eight_4);

        // A scale-0.9 slot at (153,153), a row of four at y = 50 with scales 0.4, 0.5, 0.5 and
        // 0.4, and a row of three scale-0.6 slots at y = 250 with x = 60, 153 and 240. Index 43.
        LayoutItem compose_43_eight_5 = new LayoutItem();
        compose_43_eight_5.setName("freesevenframe_rect_5");

        PhotoSlot compose_43_eight_5_s1 = new PhotoSlot();
        compose_43_eight_5_s1.position = new Point(153, 153);
        compose_43_eight_5_s1.enabled = true;
        compose_43_eight_5_s1.rotation = 0f;
        compose_43_eight_5_s1.scale = 0.9f;
        compose_43_eight_5.addSlot(compose_43_eight_5_s1);

        PhotoSlot compose_43_eight_5_s2 = new PhotoSlot();
        compose_43_eight_5_s2.enabled = true;
        compose_43_eight_5_s2.position = new Point(50, 50);
        compose_43_eight_5_s2.rotation = -0.1f;
        compose_43_eight_5_s2.scale = 0.4f;
        compose_43_eight_5.addSlot(compose_43_eight_5_s2);

        PhotoSlot compose_43_eight_5_s3 = new PhotoSlot();
        compose_43_eight_5_s3.enabled = true;
        // SIZE_106 + 14 = 120; the two inner slots of this row use scale 0.5 against 0.4 for the
        // outer two.
        compose_43_eight_5_s3.position = new Point(SIZE_106 + 14, 50);
        compose_43_eight_5_s3.rotation = -0.1f;
        compose_43_eight_5_s3.scale = 0.5f;
        compose_43_eight_5.addSlot(compose_43_eight_5_s3);

        PhotoSlot compose_43_eight_5_s4 = new PhotoSlot();
        compose_43_eight_5_s4.enabled = true;
        compose_43_eight_5_s4.position = new Point(SIZE_200 - 20, 50);
        compose_43_eight_5_s4.rotation = 0f;
        compose_43_eight_5_s4.scale = 0.5f;
        compose_43_eight_5.addSlot(compose_43_eight_5_s4);


        PhotoSlot compose_43_eight_5_s5 = new PhotoSlot();
        compose_43_eight_5_s5.enabled = true;
        // SIZE_206 + 44 = 250; the same sum gives the y of the last three slots.
        compose_43_eight_5_s5.position = new Point(SIZE_206 + 44, 50);
        compose_43_eight_5_s5.rotation = 0.1f;
        compose_43_eight_5_s5.scale = 0.4f;
        compose_43_eight_5.addSlot(compose_43_eight_5_s5);

        PhotoSlot compose_43_eight_5_s6 = new PhotoSlot();
        compose_43_eight_5_s6.enabled = true;
        compose_43_eight_5_s6.position = new Point(60, SIZE_206 + 44);
        compose_43_eight_5_s6.rotation = -0.1f;
        compose_43_eight_5_s6.scale = 0.6f;
        compose_43_eight_5.addSlot(compose_43_eight_5_s6);

        PhotoSlot compose_43_eight_5_s7 = new PhotoSlot();
        compose_43_eight_5_s7.enabled = true;
        compose_43_eight_5_s7.position = new Point(153, SIZE_206 + 44);
        compose_43_eight_5_s7.rotation = 0.1f;
        compose_43_eight_5_s7.scale = 0.6f;
        compose_43_eight_5.addSlot(compose_43_eight_5_s7);

        PhotoSlot compose_43_eight_5_s8 = new PhotoSlot();
        compose_43_eight_5_s8.enabled = true;
        compose_43_eight_5_s8.position = new Point(SIZE_200 + 40, SIZE_206 + 44);
        compose_43_eight_5_s8.rotation = 0f;
        compose_43_eight_5_s8.scale = 0.6f;
        compose_43_eight_5.addSlot(compose_43_eight_5_s8);
        compose43Layouts.add(compose_43_eight_5);

        // A scale-1.0 slot at (200,76) with two scale-0.6 slots at x = 70 (y = 47 and 110, rotated
        // 0.2 and -0.2). Then come the scale-0.6 pair at y = 260 and the scale-0.4 row at y = 183.
        // Those five match freeeightframe_rect_2 but are added pair first and row second. Last
        // eight-slot layout, index 44.
        LayoutItem compose_43_eight_6 = new LayoutItem();
        compose_43_eight_6.setName("freeeightframe_rect_6");

        PhotoSlot compose_43_eight_6_s1 = new PhotoSlot();
        compose_43_eight_6_s1.position = new Point(SIZE_200, 76);
        compose_43_eight_6_s1.enabled = true;
        compose_43_eight_6_s1.rotation = 0f;
        compose_43_eight_6_s1.scale = 1.0f;
        compose_43_eight_6.addSlot(compose_43_eight_6_s1);

        PhotoSlot compose_43_eight_6_s2 = new PhotoSlot();
        compose_43_eight_6_s2.enabled = true;
        compose_43_eight_6_s2.position = new Point(70, 47);
        compose_43_eight_6_s2.rotation = 0.2f;
        compose_43_eight_6_s2.scale = 0.6f;
        compose_43_eight_6.addSlot(compose_43_eight_6_s2);

        PhotoSlot compose_43_eight_6_s3 = new PhotoSlot();
        compose_43_eight_6_s3.enabled = true;
        compose_43_eight_6_s3.position = new Point(70, 110);
        compose_43_eight_6_s3.rotation = -0.2f;
        compose_43_eight_6_s3.scale = 0.6f;
        compose_43_eight_6.addSlot(compose_43_eight_6_s3);

        PhotoSlot compose_43_eight_6_s4 = new PhotoSlot();
        compose_43_eight_6_s4.enabled = true;
        // SIZE_106 - 30 = 76.
        compose_43_eight_6_s4.position = new Point(SIZE_106 - 30, SIZE_200 + 60);
        compose_43_eight_6_s4.rotation = -0.1f;
        compose_43_eight_6_s4.scale = 0.6f;
        compose_43_eight_6.addSlot(compose_43_eight_6_s4);

        PhotoSlot compose_43_eight_6_s5 = new PhotoSlot();
        compose_43_eight_6_s5.enabled = true;
        compose_43_eight_6_s5.position = new Point(SIZE_200 + 30, SIZE_200 + 60);
        compose_43_eight_6_s5.rotation = 0.1f;
        compose_43_eight_6_s5.scale = 0.6f;
        compose_43_eight_6.addSlot(compose_43_eight_6_s5);

        PhotoSlot compose_43_eight_6_s6 = new PhotoSlot();
        compose_43_eight_6_s6.enabled = true;
        compose_43_eight_6_s6.position = new Point(61, SIZE_150 + 33);
        compose_43_eight_6_s6.rotation = 0f;
        compose_43_eight_6_s6.scale = 0.4f;
        compose_43_eight_6.addSlot(compose_43_eight_6_s6);

        PhotoSlot compose_43_eight_6_s7 = new PhotoSlot();
        compose_43_eight_6_s7.enabled = true;
        compose_43_eight_6_s7.position = new Point(SIZE_200 - 47, SIZE_150 + 33);
        compose_43_eight_6_s7.rotation = 0f;
        compose_43_eight_6_s7.scale = 0.4f;
        compose_43_eight_6.addSlot(compose_43_eight_6_s7);

        PhotoSlot compose_43_eight_6_s8 = new PhotoSlot();
        compose_43_eight_6_s8.enabled = true;
        compose_43_eight_6_s8.position = new Point(SIZE_200 + 45, SIZE_150 + 33);
        compose_43_eight_6_s8.rotation = 0f;
        compose_43_eight_6_s8.scale = 0.4f;
        compose_43_eight_6.addSlot(compose_43_eight_6_s8);
        compose43Layouts.add(compose_43_eight_6);
        // A scale-0.9 slot at (153,153), added first. Its row neighbours at x = 55 and 245 use
        // scale 0.5. Six scale-0.6 slots follow in two rows at y = 46 and y = 245, each with x =
        // 60, 153 and 245. Index 45, first of the nine-slot layouts at indexes 45 to 50.
        LayoutItem compose_43_nine_1 = new LayoutItem();
        compose_43_nine_1.setName("freenineframe_rect_1");
        PhotoSlot compose_43_nine_1_s1 = new PhotoSlot();
        // SIZE_200 - 47 = 153 and SIZE_150 + 3 = 153, so the first slot sits at (153,153).
        compose_43_nine_1_s1.position = new Point(SIZE_200 - 47, SIZE_150 + 3);
        compose_43_nine_1_s1.enabled = true;
        compose_43_nine_1_s1.rotation = 0f;
        compose_43_nine_1_s1.scale = 0.9f;
        compose_43_nine_1.addSlot(compose_43_nine_1_s1);

        PhotoSlot compose_43_nine_1_s2 = new PhotoSlot();
        compose_43_nine_1_s2.enabled = true;
        compose_43_nine_1_s2.position = new Point(55, SIZE_150 + 3);
        compose_43_nine_1_s2.rotation = 0.15f;
        compose_43_nine_1_s2.scale = 0.5f;
        compose_43_nine_1.addSlot(compose_43_nine_1_s2);

        PhotoSlot compose_43_nine_1_s3 = new PhotoSlot();
        compose_43_nine_1_s3.enabled = true;
        compose_43_nine_1_s3.position = new Point(SIZE_200 + 45, SIZE_150 + 3);
        compose_43_nine_1_s3.rotation = -0.05f;
        compose_43_nine_1_s3.scale = 0.5f;
        compose_43_nine_1.addSlot(compose_43_nine_1_s3);

        PhotoSlot compose_43_nine_1_s4 = new PhotoSlot();
        compose_43_nine_1_s4.enabled = true;
        compose_43_nine_1_s4.position = new Point(60, 46);
        compose_43_nine_1_s4.rotation = 0.1f;
        compose_43_nine_1_s4.scale = 0.6f;
        compose_43_nine_1.addSlot(compose_43_nine_1_s4);


        PhotoSlot compose_43_nine_1_s5 = new PhotoSlot();
        compose_43_nine_1_s5.enabled = true;
        compose_43_nine_1_s5.position = new Point(SIZE_200 - 47, 46);
        compose_43_nine_1_s5.rotation = -0.05f;
        compose_43_nine_1_s5.scale = 0.6f;
        compose_43_nine_1.addSlot(compose_43_nine_1_s5);

        PhotoSlot compose_43_nine_1_s6 = new PhotoSlot();
        compose_43_nine_1_s6.enabled = true;
        compose_43_nine_1_s6.position = new Point(SIZE_200 + 45, 46);
        compose_43_nine_1_s6.rotation = -0.1f;
        compose_43_nine_1_s6.scale = 0.6f;
        compose_43_nine_1.addSlot(compose_43_nine_1_s6);

        PhotoSlot compose_43_nine_1_s7 = new PhotoSlot();
        compose_43_nine_1_s7.enabled = true;
        compose_43_nine_1_s7.position = new Point(60, SIZE_200 + 45);
        compose_43_nine_1_s7.rotation = -0.2f;
        compose_43_nine_1_s7.scale = 0.6f;
        compose_43_nine_1.addSlot(compose_43_nine_1_s7);

        PhotoSlot compose_43_nine_1_s8 = new PhotoSlot();
        compose_43_nine_1_s8.enabled = true;
        compose_43_nine_1_s8.position = new Point(SIZE_200 - 47, SIZE_200 + 45);
        compose_43_nine_1_s8.rotation = 0f;
        compose_43_nine_1_s8.scale = 0.6f;
        compose_43_nine_1.addSlot(compose_43_nine_1_s8);

        PhotoSlot compose_43_nine_1_s9 = new PhotoSlot();
        compose_43_nine_1_s9.enabled = true;
        compose_43_nine_1_s9.position = new Point(SIZE_200 + 45, SIZE_200 + 45);
        compose_43_nine_1_s9.rotation = 0.1f;
        compose_43_nine_1_s9.scale = 0.6f;
        compose_43_nine_1.addSlot(compose_43_nine_1_s9);
        compose43Layouts.add(compose_43_nine_1);

        // A scale-1.1 slot at (153,153) and eight unrotated scale-0.5 slots. They go along y = 35
        // to 40 by rising x (45, 110, 178, 250), then to (250,250), then along y = 260 to 264 by
        // falling x (183, 120, 52). Index 46.
        LayoutItem compose_43_nine_2 = new LayoutItem();
        compose_43_nine_2.setName("freenineframe_rect_2");
        PhotoSlot compose_43_nine_2_s1 = new PhotoSlot();
        compose_43_nine_2_s1.position = new Point(SIZE_200 - 47, SIZE_150 + 3);
        compose_43_nine_2_s1.enabled = true;
        compose_43_nine_2_s1.rotation = 0f;
        compose_43_nine_2_s1.scale = 1.1f;
        compose_43_nine_2.addSlot(compose_43_nine_2_s1);


        PhotoSlot compose_43_nine_2_s2 = new PhotoSlot();
        compose_43_nine_2_s2.enabled = true;
        compose_43_nine_2_s2.position = new Point(45, 40);
        compose_43_nine_2_s2.rotation = 0f;
        compose_43_nine_2_s2.scale = 0.5f;
        compose_43_nine_2.addSlot(compose_43_nine_2_s2);

        PhotoSlot compose_43_nine_2_s3 = new PhotoSlot();
        compose_43_nine_2_s3.enabled = true;
        // SIZE_106 + 4 = 110, at y = 35, 5 less than its neighbours' 40.
        compose_43_nine_2_s3.position = new Point(SIZE_106 + 4, 35);
        compose_43_nine_2_s3.rotation = 0f;
        compose_43_nine_2_s3.scale = 0.5f;
        compose_43_nine_2.addSlot(compose_43_nine_2_s3);


        PhotoSlot compose_43_nine_2_s4 = new PhotoSlot();
        compose_43_nine_2_s4.enabled = true;
        // SIZE_200 - 22 = 178.
        compose_43_nine_2_s4.position = new Point(SIZE_200 - 22, 40);
        compose_43_nine_2_s4.rotation = 0f;
        compose_43_nine_2_s4.scale = 0.5f;
        compose_43_nine_2.addSlot(compose_43_nine_2_s4);

        PhotoSlot compose_43_nine_2_s5 = new PhotoSlot();
        compose_43_nine_2_s5.enabled = true;
        compose_43_nine_2_s5.position = new Point(SIZE_200 + 50, 35);
        compose_43_nine_2_s5.rotation = 0f;
        compose_43_nine_2_s5.scale = 0.5f;
        compose_43_nine_2.addSlot(compose_43_nine_2_s5);

        PhotoSlot compose_43_nine_2_s6 = new PhotoSlot();
        compose_43_nine_2_s6.enabled = true;
        compose_43_nine_2_s6.position = new Point(SIZE_200 + 50, SIZE_200 + 50);
        compose_43_nine_2_s6.rotation = 0f;
        compose_43_nine_2_s6.scale = 0.5f;
        compose_43_nine_2.addSlot(compose_43_nine_2_s6);

        PhotoSlot compose_43_nine_2_s7 = new PhotoSlot();
        compose_43_nine_2_s7.enabled = true;
        // SIZE_150 + 33 = 183 and SIZE_200 + 64 = 264.
        compose_43_nine_2_s7.position = new Point(SIZE_150 + 33, SIZE_200 + 64);
        compose_43_nine_2_s7.rotation = 0f;
        compose_43_nine_2_s7.scale = 0.5f;
        compose_43_nine_2.addSlot(compose_43_nine_2_s7);


        PhotoSlot compose_43_nine_2_s8 = new PhotoSlot();
        compose_43_nine_2_s8.enabled = true;
        compose_43_nine_2_s8.position = new Point(SIZE_106 + 14, SIZE_200 + 62);
        compose_43_nine_2_s8.rotation = 0f;
        compose_43_nine_2_s8.scale = 0.5f;
        compose_43_nine_2.addSlot(compose_43_nine_2_s8);

        PhotoSlot compose_43_nine_2_s9 = new PhotoSlot();
        compose_43_nine_2_s9.enabled = true;
        compose_43_nine_2_s9.position = new Point(52, SIZE_200 + 60);
        compose_43_nine_2_s9.rotation = 0f;
        compose_43_nine_2_s9.scale = 0.5f;
        compose_43_nine_2.addSlot(compose_43_nine_2_s9);
        compose43Layouts.add(compose_43_nine_2);

        // Two unrotated scale-0.8 slots at x = 72 (y = 62 and 160), and a two-by-two block of
        // unrotated scale-0.6 slots at x = 168 or 260 and y = 55 or 140. A row of three scale-0.6
        // slots follows at y = 235 with x = 61, 153 and 245, rotated -0.2, 0 and 0.2. Index 47.
        LayoutItem compose_43_nine_3 = new LayoutItem();
        compose_43_nine_3.setName("freenineframe_rect_3");
        PhotoSlot compose_43_nine_3_s1 = new PhotoSlot();
        compose_43_nine_3_s1.position = new Point(72, 62);
        compose_43_nine_3_s1.enabled = true;
        compose_43_nine_3_s1.rotation = 0f;
        compose_43_nine_3_s1.scale = 0.8f;
        compose_43_nine_3.addSlot(compose_43_nine_3_s1);

        PhotoSlot compose_43_nine_3_s2 = new PhotoSlot();
        compose_43_nine_3_s2.enabled = true;
        compose_43_nine_3_s2.position = new Point(72, 160);
        compose_43_nine_3_s2.rotation = 0f;
        compose_43_nine_3_s2.scale = 0.8f;
        compose_43_nine_3.addSlot(compose_43_nine_3_s2);


        PhotoSlot compose_43_nine_3_s3 = new PhotoSlot();
        compose_43_nine_3_s3.enabled = true;
        // SIZE_150 + 18 = 168.
        compose_43_nine_3_s3.position = new Point(SIZE_150 + 18, 55);
        compose_43_nine_3_s3.rotation = 0f;
        compose_43_nine_3_s3.scale = 0.6f;
        compose_43_nine_3.addSlot(compose_43_nine_3_s3);

        PhotoSlot compose_43_nine_3_s4 = new PhotoSlot();
        compose_43_nine_3_s4.enabled = true;
        // SIZE_206 + 54 = 260.
        compose_43_nine_3_s4.position = new Point(SIZE_206 + 54, 55);
        compose_43_nine_3_s4.rotation = 0f;
        compose_43_nine_3_s4.scale = 0.6f;
        compose_43_nine_3.addSlot(compose_43_nine_3_s4);

        PhotoSlot compose_43_nine_3_s5 = new PhotoSlot();
        compose_43_nine_3_s5.enabled = true;
        compose_43_nine_3_s5.position = new Point(SIZE_150 + 18, SIZE_106 + 34);
        compose_43_nine_3_s5.rotation = 0f;
        compose_43_nine_3_s5.scale = 0.6f;
        compose_43_nine_3.addSlot(compose_43_nine_3_s5);

        PhotoSlot compose_43_nine_3_s6 = new PhotoSlot();
        compose_43_nine_3_s6.enabled = true;
        compose_43_nine_3_s6.position = new Point(SIZE_206 + 54, SIZE_106 + 34);
        compose_43_nine_3_s6.rotation = 0f;
        compose_43_nine_3_s6.scale = 0.6f;
        compose_43_nine_3.addSlot(compose_43_nine_3_s6);

        PhotoSlot compose_43_nine_3_s7 = new PhotoSlot();
        compose_43_nine_3_s7.enabled = true;
        compose_43_nine_3_s7.position = new Point(61, SIZE_200 + 35);
        compose_43_nine_3_s7.rotation = -0.2f;
        compose_43_nine_3_s7.scale = 0.6f;
        compose_43_nine_3.addSlot(compose_43_nine_3_s7);

        PhotoSlot compose_43_nine_3_s8 = new PhotoSlot();
        compose_43_nine_3_s8.enabled = true;
        compose_43_nine_3_s8.position = new Point(SIZE_200 - 47, SIZE_200 + 35);
        compose_43_nine_3_s8.rotation = 0f;
        compose_43_nine_3_s8.scale = 0.6f;
        compose_43_nine_3.addSlot(compose_43_nine_3_s8);

        PhotoSlot compose_43_nine_3_s9 = new PhotoSlot();
        compose_43_nine_3_s9.enabled = true;
        // +SIZE_200 + 45 = 245; the unary plus has no effect.
        compose_43_nine_3_s9.position = new Point(+SIZE_200 + 45, SIZE_200 + 35);
        compose_43_nine_3_s9.rotation = 0.2f;
        compose_43_nine_3_s9.scale = 0.6f;
        compose_43_nine_3.addSlot(compose_43_nine_3_s9);
        compose43Layouts.add(compose_43_nine_3);

        // A scale-1.0 slot at (80,90), and a two-by-two block of unrotated scale-0.5 slots at x =
        // 183 or 255 and y = 45 or 130. The scale-0.6 row at y = 224 follows, with the x values
        // and -0.3 to 0.3 rotations that freesevenframe_rect_6 also uses. Index 48.
        LayoutItem compose_43_nine_4 = new LayoutItem();
        compose_43_nine_4.setName("freenineframe_rect_4");

        PhotoSlot compose_43_nine_4_s1 = new PhotoSlot();
        compose_43_nine_4_s1.position = new Point(80, 90);
        compose_43_nine_4_s1.enabled = true;
        compose_43_nine_4_s1.rotation = 0f;
        compose_43_nine_4_s1.scale = 1.0f;
        compose_43_nine_4.addSlot(compose_43_nine_4_s1);

        PhotoSlot compose_43_nine_4_s2 = new PhotoSlot();
        compose_43_nine_4_s2.enabled = true;
        compose_43_nine_4_s2.position = new Point(183, 45);
        compose_43_nine_4_s2.rotation = 0f;
        compose_43_nine_4_s2.scale = 0.5f;
        compose_43_nine_4.addSlot(compose_43_nine_4_s2);

        PhotoSlot compose_43_nine_4_s3 = new PhotoSlot();
        compose_43_nine_4_s3.enabled = true;
        // SIZE_200 + 55 = 255.
        compose_43_nine_4_s3.position = new Point(SIZE_200 + 55, 45);
        compose_43_nine_4_s3.rotation = 0f;
        compose_43_nine_4_s3.scale = 0.5f;
        compose_43_nine_4.addSlot(compose_43_nine_4_s3);


        PhotoSlot compose_43_nine_4_s4 = new PhotoSlot();
        compose_43_nine_4_s4.enabled = true;
        compose_43_nine_4_s4.position = new Point(183, SIZE_106 + 24);
        compose_43_nine_4_s4.rotation = 0f;
        compose_43_nine_4_s4.scale = 0.5f;
        compose_43_nine_4.addSlot(compose_43_nine_4_s4);

        PhotoSlot compose_43_nine_4_s5 = new PhotoSlot();
        compose_43_nine_4_s5.enabled = true;
        compose_43_nine_4_s5.position = new Point(SIZE_200 + 55, SIZE_106 + 24);
        compose_43_nine_4_s5.rotation = 0f;
        compose_43_nine_4_s5.scale = 0.5f;
        compose_43_nine_4.addSlot(compose_43_nine_4_s5);

        PhotoSlot compose_43_nine_4_s6 = new PhotoSlot();
        compose_43_nine_4_s6.enabled = true;
        compose_43_nine_4_s6.position = new Point(50, SIZE_200 + 24);
        compose_43_nine_4_s6.rotation = -0.3f;
        compose_43_nine_4_s6.scale = 0.6f;
        compose_43_nine_4.addSlot(compose_43_nine_4_s6);

        PhotoSlot compose_43_nine_4_s7 = new PhotoSlot();
        compose_43_nine_4_s7.enabled = true;
        compose_43_nine_4_s7.position = new Point(SIZE_106 + 14, SIZE_200 + 24);
        compose_43_nine_4_s7.rotation = -0.1f;
        compose_43_nine_4_s7.scale = 0.6f;
        compose_43_nine_4.addSlot(compose_43_nine_4_s7);

        PhotoSlot compose_43_nine_4_s8 = new PhotoSlot();
        compose_43_nine_4_s8.enabled = true;
        compose_43_nine_4_s8.position = new Point(SIZE_200 - 20, SIZE_200 + 24);
        compose_43_nine_4_s8.rotation = 0.1f;
        compose_43_nine_4_s8.scale = 0.6f;
        compose_43_nine_4.addSlot(compose_43_nine_4_s8);

        PhotoSlot compose_43_nine_4_s9 = new PhotoSlot();
        compose_43_nine_4_s9.enabled = true;
        // SIZE_206 + 34 = 240, the same x that freesevenframe_rect_6 writes as SIZE_200 + 40.
        compose_43_nine_4_s9.position = new Point(SIZE_206 + 34, SIZE_200 + 24);
        compose_43_nine_4_s9.rotation = 0.3f;
        compose_43_nine_4_s9.scale = 0.6f;
        compose_43_nine_4.addSlot(compose_43_nine_4_s9);
        compose43Layouts.add(compose_43_nine_4);

        // No slot is rotated. A scale-1.0 slot at (115,91) is followed by two scale-0.5 slots at x
        // = 234 (y = 61 and 122), then two rows at y = 183 and 244, each with x = 71, 153 and 234.
        // The y values step by 61 throughout. Index 49.
        LayoutItem compose_43_nine_5 = new LayoutItem();
        compose_43_nine_5.setName("freenineframe_rect_5");

        PhotoSlot compose_43_nine_5_s1 = new PhotoSlot();
        compose_43_nine_5_s1.position = new Point(115, 91);
        compose_43_nine_5_s1.enabled = true;
        compose_43_nine_5_s1.rotation = 0f;
        compose_43_nine_5_s1.scale = 1.0f;
        compose_43_nine_5.addSlot(compose_43_nine_5_s1);

        PhotoSlot compose_43_nine_5_s2 = new PhotoSlot();
        compose_43_nine_5_s2.enabled = true;
        // SIZE_206 + 28 = 234.
        compose_43_nine_5_s2.position = new Point(SIZE_206 + 28, 61);
        compose_43_nine_5_s2.rotation = 0f;
        compose_43_nine_5_s2.scale = 0.5f;
        compose_43_nine_5.addSlot(compose_43_nine_5_s2);

        PhotoSlot compose_43_nine_5_s3 = new PhotoSlot();
        compose_43_nine_5_s3.enabled = true;
        compose_43_nine_5_s3.position = new Point(SIZE_206 + 28, SIZE_106 + 16);
        compose_43_nine_5_s3.rotation = 0f;
        compose_43_nine_5_s3.scale = 0.5f;
        compose_43_nine_5.addSlot(compose_43_nine_5_s3);

        PhotoSlot compose_43_nine_5_s4 = new PhotoSlot();
        compose_43_nine_5_s4.enabled = true;
        compose_43_nine_5_s4.position = new Point(71, SIZE_150 + 33);
        compose_43_nine_5_s4.rotation = 0f;
        compose_43_nine_5_s4.scale = 0.5f;
        compose_43_nine_5.addSlot(compose_43_nine_5_s4);

        PhotoSlot compose_43_nine_5_s5 = new PhotoSlot();
        compose_43_nine_5_s5.enabled = true;
        compose_43_nine_5_s5.position = new Point(153, SIZE_150 + 33);
        compose_43_nine_5_s5.rotation = 0f;
        compose_43_nine_5_s5.scale = 0.5f;
        compose_43_nine_5.addSlot(compose_43_nine_5_s5);

        PhotoSlot compose_43_nine_5_s6 = new PhotoSlot();
        compose_43_nine_5_s6.enabled = true;
        compose_43_nine_5_s6.position = new Point(SIZE_206 + 28, SIZE_150 + 33);
        compose_43_nine_5_s6.rotation = 0f;
        compose_43_nine_5_s6.scale = 0.5f;
        compose_43_nine_5.addSlot(compose_43_nine_5_s6);

        PhotoSlot compose_43_nine_5_s7 = new PhotoSlot();
        compose_43_nine_5_s7.enabled = true;
        compose_43_nine_5_s7.position = new Point(71, SIZE_200 + 44);
        compose_43_nine_5_s7.rotation = 0f;
        compose_43_nine_5_s7.scale = 0.5f;
        compose_43_nine_5.addSlot(compose_43_nine_5_s7);

        PhotoSlot compose_43_nine_5_s8 = new PhotoSlot();
        compose_43_nine_5_s8.enabled = true;
        compose_43_nine_5_s8.position = new Point(153, SIZE_200 + 44);
        compose_43_nine_5_s8.rotation = 0f;
        compose_43_nine_5_s8.scale = 0.5f;
        compose_43_nine_5.addSlot(compose_43_nine_5_s8);

        PhotoSlot compose_43_nine_5_s9 = new PhotoSlot();
        compose_43_nine_5_s9.enabled = true;
        compose_43_nine_5_s9.position = new Point(SIZE_206 + 28, SIZE_200 + 44);
        compose_43_nine_5_s9.rotation = 0f;
        compose_43_nine_5_s9.scale = 0.5f;
        compose_43_nine_5.addSlot(compose_43_nine_5_s9);
        compose43Layouts.add(compose_43_nine_5);

        // A scale-1.0 slot at (226,216), and four unrotated scale-0.5 slots in a two-by-two block
        // at x = 51 or 123 and y = 176 or 261. A row of four scale-0.6 slots at y = 82 follows,
        // with the x values and rotations of freenineframe_rect_4's row. Last layout added, index
        // 50, so the list ends with 51 items.
        LayoutItem compose_43_nine_6 = new LayoutItem();
        compose_43_nine_6.setName("freenineframe_6");

        PhotoSlot compose_43_nine_6_s1 = new PhotoSlot();
        compose_43_nine_6_s1.position = new Point(226, 216);
        compose_43_nine_6_s1.enabled = true;
        compose_43_nine_6_s1.rotation = 0f;
        compose_43_nine_6_s1.scale = 1.0f;
        compose_43_nine_6.addSlot(compose_43_nine_6_s1);

        PhotoSlot compose_43_nine_6_s2 = new PhotoSlot();
        compose_43_nine_6_s2.enabled = true;
        compose_43_nine_6_s2.position = new Point(123, 261);
        compose_43_nine_6_s2.rotation = 0f;
        compose_43_nine_6_s2.scale = 0.5f;
        compose_43_nine_6.addSlot(compose_43_nine_6_s2);

        PhotoSlot compose_43_nine_6_s3 = new PhotoSlot();
        compose_43_nine_6_s3.enabled = true;
        compose_43_nine_6_s3.position = new Point(51, 261);
        compose_43_nine_6_s3.rotation = 0f;
        compose_43_nine_6_s3.scale = 0.5f;
        compose_43_nine_6.addSlot(compose_43_nine_6_s3);

        PhotoSlot compose_43_nine_6_s4 = new PhotoSlot();
        compose_43_nine_6_s4.enabled = true;
        // SIZE_106 + 17 = 123, matching the literal 123 of the second slot.
        compose_43_nine_6_s4.position = new Point(SIZE_106 + 17, 176);
        compose_43_nine_6_s4.rotation = 0f;
        compose_43_nine_6_s4.scale = 0.5f;
        compose_43_nine_6.addSlot(compose_43_nine_6_s4);

        PhotoSlot compose_43_nine_6_s5 = new PhotoSlot();
        compose_43_nine_6_s5.enabled = true;
        compose_43_nine_6_s5.position = new Point(51, 176);
        compose_43_nine_6_s5.rotation = 0f;
        compose_43_nine_6_s5.scale = 0.5f;
        compose_43_nine_6.addSlot(compose_43_nine_6_s5);

        PhotoSlot compose_43_nine_6_s6 = new PhotoSlot();
        compose_43_nine_6_s6.enabled = true;
        compose_43_nine_6_s6.position = new Point(50, 82);
        compose_43_nine_6_s6.rotation = -0.3f;
        compose_43_nine_6_s6.scale = 0.6f;
        compose_43_nine_6.addSlot(compose_43_nine_6_s6);

        PhotoSlot compose_43_nine_6_s7 = new PhotoSlot();
        compose_43_nine_6_s7.enabled = true;
        compose_43_nine_6_s7.position = new Point(SIZE_106 + 14, 82);
        compose_43_nine_6_s7.rotation = -0.1f;
        compose_43_nine_6_s7.scale = 0.6f;
        compose_43_nine_6.addSlot(compose_43_nine_6_s7);

        PhotoSlot compose_43_nine_6_s8 = new PhotoSlot();
        compose_43_nine_6_s8.enabled = true;
        compose_43_nine_6_s8.position = new Point(SIZE_200 - 20, 82);
        compose_43_nine_6_s8.rotation = 0.1f;
        compose_43_nine_6_s8.scale = 0.6f;
        compose_43_nine_6.addSlot(compose_43_nine_6_s8);

        PhotoSlot compose_43_nine_6_s9 = new PhotoSlot();
        compose_43_nine_6_s9.enabled = true;
        // SIZE_206 + 34 = 240 closes the row 50, 120, 180, 240.
        compose_43_nine_6_s9.position = new Point(SIZE_206 + 34, 82);
        compose_43_nine_6_s9.rotation = 0.3f;
        compose_43_nine_6_s9.scale = 0.6f;
        compose_43_nine_6.addSlot(compose_43_nine_6_s9);
        compose43Layouts.add(compose_43_nine_6);
    }

    /**
     * Appends the 51 COMPOSE_11 layouts to compose11Layouts in the same order as
     * buildCompose43Layouts, using shorter names such as freetwo4. The per-layout comments below
     * compare each item with its COMPOSE_43 twin. Several coordinates are written with other
     * constant expressions that evaluate to the same numbers, and one slot differs in scale.
     */
    private void buildCompose11Layouts() {
        Log.d("FrameLayoutInfoFree", "222");
        LayoutItem compose_11_one = new LayoutItem();
        PhotoSlot compose_11_one_slot = new PhotoSlot();
        Log.d("FrameLayoutInfoFree", "333" + compose_11_one + "_" + compose_11_one_slot);

        // Twin of freeoneframe_rect_1: one slot at (153,153), rotation 0, scale 1.5. Index 0 of
        // the COMPOSE_11 list; getLayoutsByPhotoNumber(COMPOSE_11, 1) returns this and the next
        // two layouts, in this order.
        LayoutItem compose_11_one_1 = new LayoutItem();
        compose_11_one_1.setName("freeone1");
        PhotoSlot compose_11_one_slot1 = new PhotoSlot();
        compose_11_one_slot1.position = new Point(153, 153);
        compose_11_one_slot1.enabled = true;
        compose_11_one_slot1.rotation = 0.0f;
        compose_11_one_slot1.scale = 1.5f;
        compose_11_one_1.addSlot(compose_11_one_slot1);
        compose11Layouts.add(compose_11_one_1);

        // The rotation -0.3 version of the single slot, with the same values as
        // freeoneframe_rect_2. Index 1.
        LayoutItem compose_11_one_2 = new LayoutItem();
        compose_11_one_2.setName("freeone2");
        PhotoSlot compose_11_one_slot_2 = new PhotoSlot();
        compose_11_one_slot_2.position = new Point(153, 153);
        compose_11_one_slot_2.enabled = true;
        compose_11_one_slot_2.rotation = -0.3f;
        compose_11_one_slot_2.scale = 1.5f;
        compose_11_one_2.addSlot(compose_11_one_slot_2);
        compose11Layouts.add(compose_11_one_2);

        // The rotation 0.3 version, matching freeoneframe_rect_3. It completes the three one-slot
        // entries at indexes 0 to 2.
        LayoutItem compose_11_one_3 = new LayoutItem();
        compose_11_one_3.setName("freeone3");
        PhotoSlot compose_11_one_slot_3 = new PhotoSlot();
        compose_11_one_slot_3.position = new Point(153, 153);
        compose_11_one_slot_3.enabled = true;
        compose_11_one_slot_3.rotation = 0.3f;
        compose_11_one_slot_3.scale = 1.5f;
        compose_11_one_3.addSlot(compose_11_one_slot_3);
        compose11Layouts.add(compose_11_one_3);

        // Matches freetwoframe_rect_1: a scale-1.5 slot at (153,100) rotated -0.1, and a scale-0.8
        // slot 130 further on y at (153,230) rotated 0.2. Index 3 overall and 0 among the two-slot
        // layouts.
        LayoutItem compose_11_two_1 = new LayoutItem();
        compose_11_two_1.setName("freetwo1");
        PhotoSlot compose_11_two_slot1 = new PhotoSlot();
        compose_11_two_slot1.position = new Point(153, 100);
        compose_11_two_slot1.enabled = true;
        compose_11_two_slot1.rotation = -0.1f;
        compose_11_two_slot1.scale = 1.5f;
        compose_11_two_1.addSlot(compose_11_two_slot1);

        PhotoSlot compose_11_two_slot2 = new PhotoSlot();
        compose_11_two_slot2.position = new Point(153, 230);
        compose_11_two_slot2.enabled = true;
        compose_11_two_slot2.rotation = 0.2f;
        compose_11_two_slot2.scale = 0.8f;
        compose_11_two_1.addSlot(compose_11_two_slot2);
        compose11Layouts.add(compose_11_two_1);


        // Matches freetwoframe_rect_2: equal scale-1.1 slots at (206,106) and (100,200), rotated
        // -0.05 and 0.2. Index 4.
        LayoutItem compose_11_two_2 = new LayoutItem();
        compose_11_two_2.setName("freetwo2");
        PhotoSlot compose_11_two_slot_2_1 = new PhotoSlot();
        compose_11_two_slot_2_1.position = new Point(SIZE_206, SIZE_106);
        compose_11_two_slot_2_1.enabled = true;
        compose_11_two_slot_2_1.rotation = -0.05f;
        compose_11_two_slot_2_1.scale = 1.1f;
        compose_11_two_2.addSlot(compose_11_two_slot_2_1);

        PhotoSlot compose_11_two_slot_2_2 = new PhotoSlot();
        compose_11_two_slot_2_2.position = new Point(SIZE_200 / 2, SIZE_200);
        compose_11_two_slot_2_2.enabled = true;
        compose_11_two_slot_2_2.rotation = 0.2f;
        compose_11_two_slot_2_2.scale = 1.1f;
        compose_11_two_2.addSlot(compose_11_two_slot_2_2);
        compose11Layouts.add(compose_11_two_2);

        // Matches freetwoframe_rect_3: scale-1.1 slots at (106,106) and (206,206), 100 apart on
        // each axis, with rotations -0.1 and 0.1. Index 5.
        LayoutItem compose_11_two_3 = new LayoutItem();
        compose_11_two_3.setName("freetwo3");
        PhotoSlot compose_11_two_slot_3_1 = new PhotoSlot();
        compose_11_two_slot_3_1.position = new Point(SIZE_106, SIZE_106);
        compose_11_two_slot_3_1.enabled = true;
        compose_11_two_slot_3_1.rotation = -0.1f;
        compose_11_two_slot_3_1.scale = 1.1f;
        compose_11_two_3.addSlot(compose_11_two_slot_3_1);

        PhotoSlot compose_11_two_slot_3_2 = new PhotoSlot();
        compose_11_two_slot_3_2.position = new Point(SIZE_206, SIZE_206);
        compose_11_two_slot_3_2.enabled = true;
        compose_11_two_slot_3_2.rotation = 0.1f;
        compose_11_two_slot_3_2.scale = 1.1f;
        compose_11_two_3.addSlot(compose_11_two_slot_3_2);
        compose11Layouts.add(compose_11_two_3);

        // Matches freetwoframe_rect_4 in value: a scale-1.3 slot at (115,180) rotated 0.2, and a
        // scale-0.8 slot rotated -0.3 at (230,80). Index 6.
        LayoutItem compose_11_two_4 = new LayoutItem();
        compose_11_two_4.setName("freetwo4");
        PhotoSlot compose_11_two_slot_4_1 = new PhotoSlot();
        compose_11_two_slot_4_1.position = new Point(115, 180);
        compose_11_two_slot_4_1.enabled = true;
        compose_11_two_slot_4_1.rotation = 0.2f;
        compose_11_two_slot_4_1.scale = 1.3f;
        compose_11_two_4.addSlot(compose_11_two_slot_4_1);

        PhotoSlot compose_11_two_slot_4_2 = new PhotoSlot();
        // SIZE_200 + 30 = 230, where the twin writes SIZE_206 + 24. Editing either constant alone
        // would make the two lists disagree on this point.
        compose_11_two_slot_4_2.position = new Point(SIZE_200 + 30, SIZE_106 - 26);
        compose_11_two_slot_4_2.rotation = -0.3f;
        compose_11_two_slot_4_2.enabled = true;
        compose_11_two_slot_4_2.scale = 0.8f;
        compose_11_two_4.addSlot(compose_11_two_slot_4_2);
        compose11Layouts.add(compose_11_two_4);

        // Matches freetwoframe_rect_5: (153,198) at scale 1.2 and rotation 0.2, then (183,61) at
        // scale 0.55 and rotation -0.3. Index 7.
        LayoutItem compose_11_two_5 = new LayoutItem();
        compose_11_two_5.setName("freetwo5");
        PhotoSlot compose_11_two_slot_5_1 = new PhotoSlot();
        compose_11_two_slot_5_1.position = new Point(153, 198);
        compose_11_two_slot_5_1.enabled = true;
        compose_11_two_slot_5_1.rotation = 0.2f;
        compose_11_two_slot_5_1.scale = 1.2f;
        compose_11_two_5.addSlot(compose_11_two_slot_5_1);

        PhotoSlot compose_11_two_slot_5_2 = new PhotoSlot();
        // SIZE_150 + 33 = 183 and SIZE_106 - 45 = 61. The twin writes literals, so editing
        // SIZE_150 or SIZE_106 would move this slot in this list only.
        compose_11_two_slot_5_2.position = new Point(SIZE_150 + 33, SIZE_106 - 45);
        compose_11_two_slot_5_2.rotation = -0.3f;
        compose_11_two_slot_5_2.enabled = true;
        compose_11_two_slot_5_2.scale = 0.55f;
        compose_11_two_5.addSlot(compose_11_two_slot_5_2);
        compose11Layouts.add(compose_11_two_5);

        // Matches freetwoframe_rect_6: scale-0.8 slots on y = 153 at x = 85 and 220, rotated 0.2
        // and -0.2. Last two-slot layout, index 8; getLayoutsByPhotoNumber(COMPOSE_11, 2) returns
        // indexes 3 to 8 as its 0 to 5.
        LayoutItem compose_11_two_6 = new LayoutItem();
        compose_11_two_6.setName("freetwo6");
        PhotoSlot compose_11_two_slot_6_1 = new PhotoSlot();
        compose_11_two_slot_6_1.position = new Point(85, 153);
        compose_11_two_slot_6_1.enabled = true;
        compose_11_two_slot_6_1.rotation = 0.2f;
        compose_11_two_slot_6_1.scale = 0.8f;
        compose_11_two_6.addSlot(compose_11_two_slot_6_1);

        PhotoSlot compose_11_two_slot_6_2 = new PhotoSlot();
        compose_11_two_slot_6_2.position = new Point(220, 153);
        compose_11_two_slot_6_2.rotation = -0.2f;
        compose_11_two_slot_6_2.enabled = true;
        compose_11_two_slot_6_2.scale = 0.8f;
        compose_11_two_6.addSlot(compose_11_two_slot_6_2);
        compose11Layouts.add(compose_11_two_6);

        // Matches freethreeframe_rect_1: a scale-1.2 slot at (153,204), and scale-0.6 slots at
        // (96,70) and (210,70) rotated -0.2 and 0.2. Index 9, first of the six three-slot layouts
        // at indexes 9 to 14.
        LayoutItem compose_11_three_1 = new LayoutItem();
        compose_11_three_1.setName("freethree1");
        PhotoSlot compose_11_three_1_s1 = new PhotoSlot();
        compose_11_three_1_s1.position = new Point(153, 204);
        compose_11_three_1_s1.enabled = true;
        compose_11_three_1_s1.rotation = 0.0f;
        compose_11_three_1_s1.scale = 1.2f;
        compose_11_three_1.addSlot(compose_11_three_1_s1);

        PhotoSlot compose_11_three_1_s2 = new PhotoSlot();
        compose_11_three_1_s2.position = new Point(96, 70);
        compose_11_three_1_s2.enabled = true;
        compose_11_three_1_s2.rotation = -0.2f;
        compose_11_three_1_s2.scale = 0.6f;
        compose_11_three_1.addSlot(compose_11_three_1_s2);

        PhotoSlot compose_11_three_1_s3 = new PhotoSlot();
        compose_11_three_1_s3.position = new Point(210, 70);
        compose_11_three_1_s3.enabled = true;
        compose_11_three_1_s3.rotation = 0.2f;
        compose_11_three_1_s3.scale = 0.6f;
        compose_11_three_1.addSlot(compose_11_three_1_s3);
        compose11Layouts.add(compose_11_three_1);

        // Matches freethreeframe_rect_2: a scale-1.2 slot at (96,153), and two scale-0.8 slots at
        // x = 230, y = 75 and 231, both rotated -0.2. Index 10.
        LayoutItem compose_11_three_2 = new LayoutItem();
        compose_11_three_2.setName("freethree2");

        PhotoSlot compose_11_three_2_s1 = new PhotoSlot();
        compose_11_three_2_s1.position = new Point(96, 153);
        compose_11_three_2_s1.enabled = true;
        compose_11_three_2_s1.rotation = 0.0f;
        compose_11_three_2_s1.scale = 1.2f;
        compose_11_three_2.addSlot(compose_11_three_2_s1);

        PhotoSlot compose_11_three_2_s2 = new PhotoSlot();
        compose_11_three_2_s2.position = new Point(230, 75);
        compose_11_three_2_s2.enabled = true;
        compose_11_three_2_s2.rotation = -0.2f;
        compose_11_three_2_s2.scale = 0.8f;
        compose_11_three_2.addSlot(compose_11_three_2_s2);

        PhotoSlot compose_11_three_2_s3 = new PhotoSlot();
        compose_11_three_2_s3.position = new Point(SIZE_206 + 24, 231);
        compose_11_three_2_s3.enabled = true;
        compose_11_three_2_s3.rotation = -0.2f;
        compose_11_three_2_s3.scale = 0.8f;
        compose_11_three_2.addSlot(compose_11_three_2_s3);
        compose11Layouts.add(compose_11_three_2);

        // Matches freethreeframe_rect_3: scale-0.8 slots on a diagonal at (70,70), (153,153) and
        // (230,235); only the middle one is rotated, by 0.2. Index 11.
        LayoutItem compose_11_three_3 = new LayoutItem();
        compose_11_three_3.setName("freethree3");
        PhotoSlot compose_11_three_3_s1 = new PhotoSlot();
        compose_11_three_3_s1.position = new Point(70, 70);
        compose_11_three_3_s1.enabled = true;
        compose_11_three_3_s1.rotation = 0.0f;
        compose_11_three_3_s1.scale = 0.8f;
        compose_11_three_3.addSlot(compose_11_three_3_s1);

        PhotoSlot compose_11_three_3_s2 = new PhotoSlot();
        compose_11_three_3_s2.position = new Point(153, 153);
        compose_11_three_3_s2.enabled = true;
        compose_11_three_3_s2.rotation = 0.2f;
        compose_11_three_3_s2.scale = 0.8f;
        compose_11_three_3.addSlot(compose_11_three_3_s2);

        PhotoSlot compose_11_three_3_s3 = new PhotoSlot();
        compose_11_three_3_s3.position = new Point(SIZE_206 + 24, 230 + 5);
        compose_11_three_3_s3.enabled = true;
        compose_11_three_3_s3.rotation = 0f;
        compose_11_three_3_s3.scale = 0.8f;
        compose_11_three_3.addSlot(compose_11_three_3_s3);
        compose11Layouts.add(compose_11_three_3);

        // Matches freethreeframe_rect_4: scale-0.9 slots at (85,85), (140,221) and (230,100),
        // rotated 0.2, -0.2 and -0.1. Index 12.
        LayoutItem compose_11_three_4 = new LayoutItem();
        compose_11_three_4.setName("freethree4");

        PhotoSlot compose_11_three_4_s1 = new PhotoSlot();
        compose_11_three_4_s1.position = new Point(SIZE_102 - 17, SIZE_102 - 17);
        compose_11_three_4_s1.enabled = true;
        compose_11_three_4_s1.rotation = 0.2f;
        compose_11_three_4_s1.scale = 0.9f;
        compose_11_three_4.addSlot(compose_11_three_4_s1);

        PhotoSlot compose_11_three_4_s2 = new PhotoSlot();
        compose_11_three_4_s2.position = new Point(140, 221);
        compose_11_three_4_s2.enabled = true;
        compose_11_three_4_s2.rotation = -0.2f;
        compose_11_three_4_s2.scale = 0.9f;
        compose_11_three_4.addSlot(compose_11_three_4_s2);

        PhotoSlot compose_11_three_4_s3 = new PhotoSlot();
        compose_11_three_4_s3.position = new Point(SIZE_200 + 30, SIZE_200 / 2);
        compose_11_three_4_s3.rotation = -0.1f;
        compose_11_three_4_s3.enabled = true;
        compose_11_three_4_s3.scale = 0.9f;
        compose_11_three_4.addSlot(compose_11_three_4_s3);
        compose11Layouts.add(compose_11_three_4);

        // Matches freethreeframe_rect_5: a scale-1.2 slot at (153,100), and scale-0.6 slots at
        // (96,230) and (210,230) with rotations 0, -0.2 and 0.2. It is freethree1 with its y
        // values 204 and 70 replaced by 100 and 230. Index 13.
        LayoutItem compose_11_three_5 = new LayoutItem();
        compose_11_three_5.setName("freethree5");
        PhotoSlot compose_11_three_5_s1 = new PhotoSlot();
        compose_11_three_5_s1.position = new Point(153, SIZE_200 / 2);
        compose_11_three_5_s1.enabled = true;
        compose_11_three_5_s1.rotation = 0.0f;
        compose_11_three_5_s1.scale = 1.2f;
        compose_11_three_5.addSlot(compose_11_three_5_s1);

        PhotoSlot compose_11_three_5_s2 = new PhotoSlot();
        compose_11_three_5_s2.position = new Point(96, SIZE_200 + 30);
        compose_11_three_5_s2.enabled = true;
        compose_11_three_5_s2.rotation = -0.2f;
        compose_11_three_5_s2.scale = 0.6f;
        compose_11_three_5.addSlot(compose_11_three_5_s2);

        PhotoSlot compose_11_three_5_s3 = new PhotoSlot();
        compose_11_three_5_s3.position = new Point(SIZE_206 + 4, SIZE_200 + 30);
        compose_11_three_5_s3.enabled = true;
        compose_11_three_5_s3.rotation = 0.2f;
        compose_11_three_5_s3.scale = 0.6f;
        compose_11_three_5.addSlot(compose_11_three_5_s3);
        compose11Layouts.add(compose_11_three_5);

        // Matches freethreeframe_rect_6: scale-0.8 slots at (230,70), (153,153) and (70,235), the
        // middle one rotated 0.2. It is freethree3 with the first and last x swapped. Index 14.
        LayoutItem compose_11_three_6 = new LayoutItem();
        compose_11_three_6.setName("freethree6");

        PhotoSlot compose_11_three_6_s1 = new PhotoSlot();
        compose_11_three_6_s1.position = new Point(SIZE_200+30, 70);
        compose_11_three_6_s1.enabled = true;
        compose_11_three_6_s1.rotation = 0.0f;
        compose_11_three_6_s1.scale = 0.8f;
        compose_11_three_6.addSlot(compose_11_three_6_s1);

        PhotoSlot compose_11_three_6_s2 = new PhotoSlot();
        compose_11_three_6_s2.position = new Point(153, 153);
        compose_11_three_6_s2.enabled = true;
        compose_11_three_6_s2.rotation = 0.2f;
        compose_11_three_6_s2.scale = 0.8f;
        compose_11_three_6.addSlot(compose_11_three_6_s2);

        PhotoSlot compose_11_three_6_s3 = new PhotoSlot();
        compose_11_three_6_s3.position = new Point(70, 235);
        compose_11_three_6_s3.rotation = 0f;
        compose_11_three_6_s3.enabled = true;
        compose_11_three_6_s3.scale = 0.8f;
        compose_11_three_6.addSlot(compose_11_three_6_s3);
        compose11Layouts.add(compose_11_three_6);

        // Matches freefourframe_rect_1: four scale-0.8 slots. Two share x = 138 at y = 60 and 240
        // and are unrotated; two share y = 158 at x = 90 and 210 and are rotated -0.2 and 0.2.
        // Index 15, first of the four-slot layouts at indexes 15 to 20.
        LayoutItem compose_11_four_1 = new LayoutItem();
        compose_11_four_1.setName("freefour1");

        PhotoSlot compose_11_four_1_s1 = new PhotoSlot();
        compose_11_four_1_s1.position = new Point(138, 60);
        compose_11_four_1_s1.enabled = true;
        compose_11_four_1_s1.rotation = 0f;
        compose_11_four_1_s1.scale = 0.8f;
        compose_11_four_1.addSlot(compose_11_four_1_s1);

        PhotoSlot compose_11_four_1_s2 = new PhotoSlot();
        compose_11_four_1_s2.position = new Point(138, 240);
        compose_11_four_1_s2.enabled = true;
        compose_11_four_1_s2.rotation = 0f;
        compose_11_four_1_s2.scale = 0.8f;
        compose_11_four_1.addSlot(compose_11_four_1_s2);

        PhotoSlot compose_11_four_1_s3 = new PhotoSlot();
        compose_11_four_1_s3.position = new Point(90, 158);
        compose_11_four_1_s3.enabled = true;
        compose_11_four_1_s3.rotation = -0.2f;
        compose_11_four_1_s3.scale = 0.8f;
        compose_11_four_1.addSlot(compose_11_four_1_s3);

        PhotoSlot compose_11_four_1_s4 = new PhotoSlot();
        compose_11_four_1_s4.position = new Point(210, 158);
        compose_11_four_1_s4.enabled = true;
        compose_11_four_1_s4.rotation = 0.2f;
        compose_11_four_1_s4.scale = 0.8f;
        compose_11_four_1.addSlot(compose_11_four_1_s4);
        compose11Layouts.add(compose_11_four_1);


        // Matches freefourframe_rect_2: scale-1.0 slots at (90,216) and (210,95), and scale-0.7
        // slots at (71,71) and (235,235), with rotations 0.1, -0.15, 0.15 and -0.1. Index 16.
        LayoutItem compose_11_four_2 = new LayoutItem();
        compose_11_four_2.setName("freefour2");
        PhotoSlot compose_11_four_2_s1 = new PhotoSlot();
        compose_11_four_2_s1.position = new Point(90, 216);
        compose_11_four_2_s1.enabled = true;
        compose_11_four_2_s1.rotation = 0.1f;
        compose_11_four_2_s1.scale = 1.0f;
        compose_11_four_2.addSlot(compose_11_four_2_s1);

        PhotoSlot compose_11_four_2_s2 = new PhotoSlot();
        compose_11_four_2_s2.position = new Point(210, 95);
        compose_11_four_2_s2.enabled = true;
        compose_11_four_2_s2.rotation = -0.15f;
        compose_11_four_2_s2.scale = 1.0f;
        compose_11_four_2.addSlot(compose_11_four_2_s2);

        PhotoSlot compose_11_four_2_s3 = new PhotoSlot();
        compose_11_four_2_s3.enabled = true;
        compose_11_four_2_s3.position = new Point(SIZE_102 - 31, SIZE_102 - 31);
        compose_11_four_2_s3.rotation = 0.15f;
        compose_11_four_2_s3.scale = 0.7f;
        compose_11_four_2.addSlot(compose_11_four_2_s3);

        PhotoSlot compose_11_four_2_s4 = new PhotoSlot();
        compose_11_four_2_s4.enabled = true;
        compose_11_four_2_s4.position = new Point(235, SIZE_200 + 35);
        compose_11_four_2_s4.rotation = -0.1f;
        compose_11_four_2_s4.scale = 0.7f;
        compose_11_four_2.addSlot(compose_11_four_2_s4);
        compose11Layouts.add(compose_11_four_2);

        // Matches freefourframe_rect_3 in value: a scale-1.2 slot at (96,153), and scale-0.6 slots
        // at (234,60), (225,153) and (234,246) rotated 0.15, -0.2 and 0.1. Index 17.
        LayoutItem compose_11_four_3 = new LayoutItem();
        compose_11_four_3.setName("freefour3");
        PhotoSlot compose_11_four_3_s1 = new PhotoSlot();
        compose_11_four_3_s1.position = new Point(96, 153);
        compose_11_four_3_s1.enabled = true;
        compose_11_four_3_s1.rotation = 0f;
        compose_11_four_3_s1.scale = 1.2f;
        compose_11_four_3.addSlot(compose_11_four_3_s1);

        PhotoSlot compose_11_four_3_s2 = new PhotoSlot();
        // SIZE_206 + 28 = 234, where the twin writes SIZE_200 + 34. The two builders depend on
        // different constants for the same point.
        compose_11_four_3_s2.position = new Point(SIZE_206 + 28, SIZE_106 - 46);
        compose_11_four_3_s2.enabled = true;
        compose_11_four_3_s2.rotation = 0.15f;
        compose_11_four_3_s2.scale = 0.6f;
        compose_11_four_3.addSlot(compose_11_four_3_s2);

        PhotoSlot compose_11_four_3_s3 = new PhotoSlot();
        compose_11_four_3_s3.enabled = true;
        compose_11_four_3_s3.position = new Point(225, 153);
        compose_11_four_3_s3.rotation = -0.2f;
        compose_11_four_3_s3.scale = 0.6f;
        compose_11_four_3.addSlot(compose_11_four_3_s3);

        PhotoSlot compose_11_four_3_s4 = new PhotoSlot();
        compose_11_four_3_s4.enabled = true;
        compose_11_four_3_s4.position = new Point(SIZE_206 + 28, SIZE_200 + 46);
        compose_11_four_3_s4.rotation = 0.1f;
        compose_11_four_3_s4.scale = 0.6f;
        compose_11_four_3.addSlot(compose_11_four_3_s4);
        compose11Layouts.add(compose_11_four_3);

        // Matches freefourframe_rect_4: a scale-1.2 slot at (153,100), and a scale-0.6 row at y =
        // 247 with x = 70, 153 and 236, rotated 0.15, 0 and 0.1. Index 18.
        LayoutItem compose_11_four_4 = new LayoutItem();
        compose_11_four_4.setName("freefour4");
        PhotoSlot compose_11_four_4_s1 = new PhotoSlot();
        compose_11_four_4_s1.position = new Point(153, 100);
        compose_11_four_4_s1.enabled = true;
        compose_11_four_4_s1.rotation = 0f;
        compose_11_four_4_s1.scale = 1.2f;
        compose_11_four_4.addSlot(compose_11_four_4_s1);

        PhotoSlot compose_11_four_4_s2 = new PhotoSlot();
        compose_11_four_4_s2.position = new Point(SIZE_106 - 36, SIZE_200 + 47);
        compose_11_four_4_s2.enabled = true;
        compose_11_four_4_s2.rotation = 0.15f;
        compose_11_four_4_s2.scale = 0.6f;
        compose_11_four_4.addSlot(compose_11_four_4_s2);

        PhotoSlot compose_11_four_4_s3 = new PhotoSlot();
        compose_11_four_4_s3.enabled = true;
        compose_11_four_4_s3.position = new Point(153, SIZE_200 + 47);
        compose_11_four_4_s3.rotation = 0f;
        compose_11_four_4_s3.scale = 0.6f;
        compose_11_four_4.addSlot(compose_11_four_4_s3);

        PhotoSlot compose_11_four_4_s4 = new PhotoSlot();
        compose_11_four_4_s4.enabled = true;
        compose_11_four_4_s4.position = new Point(SIZE_206 + 30, SIZE_200 + 47);
        compose_11_four_4_s4.rotation = 0.1f;
        compose_11_four_4_s4.scale = 0.6f;
        compose_11_four_4.addSlot(compose_11_four_4_s4);
        compose11Layouts.add(compose_11_four_4);

        // Matches freefourframe_rect_5: a scale-1.2 slot at (210,153), and a scale-0.6 column at
        // (72,60), (81,153) and (72,246). Index 19.
        LayoutItem compose_11_four_5 = new LayoutItem();
        compose_11_four_5.setName("freefour5");
        PhotoSlot compose_11_four_5_s1 = new PhotoSlot();
        compose_11_four_5_s1.position = new Point(SIZE_200 + 10, 153);
        compose_11_four_5_s1.enabled = true;
        compose_11_four_5_s1.rotation = 0f;
        compose_11_four_5_s1.scale = 1.2f;
        compose_11_four_5.addSlot(compose_11_four_5_s1);

        PhotoSlot compose_11_four_5_s2 = new PhotoSlot();
        compose_11_four_5_s2.position = new Point(72, SIZE_106 - 46);
        compose_11_four_5_s2.enabled = true;
        compose_11_four_5_s2.rotation = 0.15f;
        compose_11_four_5_s2.scale = 0.6f;
        compose_11_four_5.addSlot(compose_11_four_5_s2);

        PhotoSlot compose_11_four_5_s3 = new PhotoSlot();
        compose_11_four_5_s3.enabled = true;
        compose_11_four_5_s3.position = new Point(81, 153);
        compose_11_four_5_s3.rotation = -0.2f;
        compose_11_four_5_s3.scale = 0.6f;
        compose_11_four_5.addSlot(compose_11_four_5_s3);

        PhotoSlot compose_11_four_5_s4 = new PhotoSlot();
        compose_11_four_5_s4.enabled = true;
        compose_11_four_5_s4.position = new Point(72, SIZE_200 + 46);
        compose_11_four_5_s4.rotation = 0.1f;
        compose_11_four_5_s4.scale = 0.6f;
        compose_11_four_5.addSlot(compose_11_four_5_s4);
        compose11Layouts.add(compose_11_four_5);

        // Matches freefourframe_rect_6: a scale-1.3 slot at (153,200), and a scale-0.6 row at y =
        // 60 with x = 70, 153 and 236. Last four-slot layout, index 20.
        LayoutItem compose_11_four_6 = new LayoutItem();
        compose_11_four_6.setName("freefour6");
        PhotoSlot compose_11_four_6_s1 = new PhotoSlot();
        compose_11_four_6_s1.position = new Point(153, 200);
        compose_11_four_6_s1.enabled = true;
        compose_11_four_6_s1.rotation = 0f;
        compose_11_four_6_s1.scale = 1.3f;
        compose_11_four_6.addSlot(compose_11_four_6_s1);

        PhotoSlot compose_11_four_6_s2 = new PhotoSlot();
        compose_11_four_6_s2.position = new Point(70, SIZE_106 - 46);
        compose_11_four_6_s2.enabled = true;
        compose_11_four_6_s2.rotation = 0.15f;
        compose_11_four_6_s2.scale = 0.6f;
        compose_11_four_6.addSlot(compose_11_four_6_s2);

        PhotoSlot compose_11_four_6_s3 = new PhotoSlot();
        compose_11_four_6_s3.enabled = true;
        compose_11_four_6_s3.position = new Point(153, SIZE_106 - 46);
        compose_11_four_6_s3.rotation = 0f;
        compose_11_four_6_s3.scale = 0.6f;
        compose_11_four_6.addSlot(compose_11_four_6_s3);

        PhotoSlot compose_11_four_6_s4 = new PhotoSlot();
        compose_11_four_6_s4.enabled = true;
        compose_11_four_6_s4.position = new Point(236, SIZE_106 - 46);
        compose_11_four_6_s4.rotation = 0.1f;
        compose_11_four_6_s4.scale = 0.6f;
        compose_11_four_6.addSlot(compose_11_four_6_s4);
        compose11Layouts.add(compose_11_four_6);

        // Matches freefiveframe_rect_1: scale-0.6 slots at (76,76), (153,60) and (230,76) rotated
        // -0.1, 0 and 0.1, then unrotated scale-0.8 slots at (92,214) and (214,214). Index 21,
        // first of the five-slot layouts at indexes 21 to 26.
        LayoutItem compose_11_five_1 = new LayoutItem();
        compose_11_five_1.setName("freefive1");
        PhotoSlot compose_11_five_1_s1 = new PhotoSlot();
        compose_11_five_1_s1.position = new Point(76, 76);
        compose_11_five_1_s1.enabled = true;
        compose_11_five_1_s1.rotation = -0.1f;
        compose_11_five_1_s1.scale = 0.6f;
        compose_11_five_1.addSlot(compose_11_five_1_s1);

        PhotoSlot compose_11_five_1_s2 = new PhotoSlot();
        compose_11_five_1_s2.position = new Point(153, 60);
        compose_11_five_1_s2.enabled = true;
        compose_11_five_1_s2.rotation = 0f;
        compose_11_five_1_s2.scale = 0.6f;
        compose_11_five_1.addSlot(compose_11_five_1_s2);

        PhotoSlot compose_11_five_1_s3 = new PhotoSlot();
        compose_11_five_1_s3.enabled = true;
        compose_11_five_1_s3.position = new Point(SIZE_200 + 30, 76);
        compose_11_five_1_s3.rotation = 0.1f;
        compose_11_five_1_s3.scale = 0.6f;
        compose_11_five_1.addSlot(compose_11_five_1_s3);

        PhotoSlot compose_11_five_1_s4 = new PhotoSlot();
        compose_11_five_1_s4.enabled = true;
        compose_11_five_1_s4.position = new Point(92, 214);
        compose_11_five_1_s4.rotation = 0f;
        compose_11_five_1_s4.scale = 0.8f;
        compose_11_five_1.addSlot(compose_11_five_1_s4);

        PhotoSlot compose_11_five_1_s5 = new PhotoSlot();
        compose_11_five_1_s5.enabled = true;
        compose_11_five_1_s5.position = new Point(SIZE_206 + 8, 214);
        compose_11_five_1_s5.rotation = 0f;
        compose_11_five_1_s5.scale = 0.8f;
        compose_11_five_1.addSlot(compose_11_five_1_s5);
        compose11Layouts.add(compose_11_five_1);

        // The four unrotated scale-0.6 slots match freefiveframe_rect_2, at x = 75 or 225 and y =
        // 51 or 255. Index 22.
        LayoutItem compose_11_five_2 = new LayoutItem();
        compose_11_five_2.setName("freefive2");
        PhotoSlot compose_11_five_2_s1 = new PhotoSlot();
        compose_11_five_2_s1.position = new Point(75, 51);
        compose_11_five_2_s1.enabled = true;
        compose_11_five_2_s1.rotation = 0f;
        compose_11_five_2_s1.scale = 0.6f;
        compose_11_five_2.addSlot(compose_11_five_2_s1);

        PhotoSlot compose_11_five_2_s2 = new PhotoSlot();
        compose_11_five_2_s2.position = new Point(SIZE_206 + 19, 51);
        compose_11_five_2_s2.enabled = true;
        compose_11_five_2_s2.rotation = 0f;
        compose_11_five_2_s2.scale = 0.6f;
        compose_11_five_2.addSlot(compose_11_five_2_s2);

        PhotoSlot compose_11_five_2_s3 = new PhotoSlot();
        compose_11_five_2_s3.enabled = true;
        compose_11_five_2_s3.position = new Point(75, SIZE_200 + 55);
        compose_11_five_2_s3.rotation = 0f;
        compose_11_five_2_s3.scale = 0.6f;
        compose_11_five_2.addSlot(compose_11_five_2_s3);

        PhotoSlot compose_11_five_2_s4 = new PhotoSlot();
        compose_11_five_2_s4.enabled = true;
        compose_11_five_2_s4.position = new Point(SIZE_206 + 19, SIZE_200 + 55);
        compose_11_five_2_s4.rotation = 0f;
        compose_11_five_2_s4.scale = 0.6f;
        compose_11_five_2.addSlot(compose_11_five_2_s4);

        PhotoSlot compose_11_five_2_s5 = new PhotoSlot();
        compose_11_five_2_s5.enabled = true;
        compose_11_five_2_s5.position = new Point(153, 153);
        compose_11_five_2_s5.rotation = 0f;
        // Scale 0.8 for the fifth slot at (153,153), where the COMPOSE_43 twin uses 0.7. This is
        // the one scale in this layout that differs from its twin.
        compose_11_five_2_s5.scale = 0.8f;
        compose_11_five_2.addSlot(compose_11_five_2_s5);
        compose11Layouts.add(compose_11_five_2);

        // Matches freefiveframe_rect_3: all five slots at scale 0.8, at (60,143), (143,50),
        // (246,123), (103,246) and (230,240), with rotations 0.1, 0, 0.12, -0.1 and 0.1. Index 23.
        LayoutItem compose_11_five_3 = new LayoutItem();
        compose_11_five_3.setName("freefive3");
        PhotoSlot compose_11_five_3_s1 = new PhotoSlot();
        compose_11_five_3_s1.position = new Point(60, 143);
        compose_11_five_3_s1.enabled = true;
        compose_11_five_3_s1.rotation = 0.1f;
        compose_11_five_3_s1.scale = 0.8f;
        compose_11_five_3.addSlot(compose_11_five_3_s1);

        PhotoSlot compose_11_five_3_s2 = new PhotoSlot();
        compose_11_five_3_s2.position = new Point(143, 50);
        compose_11_five_3_s2.enabled = true;
        compose_11_five_3_s2.rotation = 0.0f;
        compose_11_five_3_s2.scale = 0.8f;
        compose_11_five_3.addSlot(compose_11_five_3_s2);

        PhotoSlot compose_11_five_3_s3 = new PhotoSlot();
        compose_11_five_3_s3.enabled = true;
        compose_11_five_3_s3.position = new Point(SIZE_200 + 46, SIZE_106 + 17);
        compose_11_five_3_s3.rotation = 0.12f;
        compose_11_five_3_s3.scale = 0.8f;
        compose_11_five_3.addSlot(compose_11_five_3_s3);

        PhotoSlot compose_11_five_3_s4 = new PhotoSlot();
        compose_11_five_3_s4.enabled = true;
        compose_11_five_3_s4.position = new Point(103, SIZE_200 + 46);
        compose_11_five_3_s4.rotation = -0.1f;
        compose_11_five_3_s4.scale = 0.8f;
        compose_11_five_3.addSlot(compose_11_five_3_s4);

        PhotoSlot compose_11_five_3_s5 = new PhotoSlot();
        compose_11_five_3_s5.enabled = true;
        compose_11_five_3_s5.position = new Point(SIZE_200 + 30, SIZE_200 + 40);
        compose_11_five_3_s5.rotation = 0.1f;
        compose_11_five_3_s5.scale = 0.8f;
        compose_11_five_3.addSlot(compose_11_five_3_s5);
        compose11Layouts.add(compose_11_five_3);

        // Matches freefiveframe_rect_4: scale-0.8 slots at (92,76) and (92,214), and scale-0.6
        // slots at (230,61), (214,138) and (230,230). Index 24; freefive6 mirrors it about x =
        // 153.
        LayoutItem compose_11_five_4 = new LayoutItem();
        compose_11_five_4.setName("freefive4");

        PhotoSlot compose_11_five_4_s1 = new PhotoSlot();
        compose_11_five_4_s1.position = new Point(92, 76);
        compose_11_five_4_s1.enabled = true;
        compose_11_five_4_s1.rotation = -0.1f;
        compose_11_five_4_s1.scale = 0.8f;
        compose_11_five_4.addSlot(compose_11_five_4_s1);

        PhotoSlot compose_11_five_4_s2 = new PhotoSlot();
        compose_11_five_4_s2.position = new Point(92, SIZE_206 + 8);
        compose_11_five_4_s2.enabled = true;
        compose_11_five_4_s2.rotation = 0.1f;
        compose_11_five_4_s2.scale = 0.8f;
        compose_11_five_4.addSlot(compose_11_five_4_s2);

        PhotoSlot compose_11_five_4_s3 = new PhotoSlot();
        compose_11_five_4_s3.enabled = true;
        compose_11_five_4_s3.position = new Point(SIZE_200 + 30, 61);
        compose_11_five_4_s3.rotation = -0.1f;
        compose_11_five_4_s3.scale = 0.6f;
        compose_11_five_4.addSlot(compose_11_five_4_s3);

        PhotoSlot compose_11_five_4_s4 = new PhotoSlot();
        compose_11_five_4_s4.enabled = true;
        compose_11_five_4_s4.position = new Point(SIZE_206 + 8, SIZE_106 + 32);
        compose_11_five_4_s4.rotation = 0.05f;
        compose_11_five_4_s4.scale = 0.6f;
        compose_11_five_4.addSlot(compose_11_five_4_s4);

        PhotoSlot compose_11_five_4_s5 = new PhotoSlot();
        compose_11_five_4_s5.enabled = true;
        compose_11_five_4_s5.position = new Point(SIZE_200 + 30, SIZE_200 + 30);
        compose_11_five_4_s5.rotation = -0.1f;
        compose_11_five_4_s5.scale = 0.6f;
        compose_11_five_4.addSlot(compose_11_five_4_s5);
        compose11Layouts.add(compose_11_five_4);


        // Matches freefiveframe_rect_5: scale-0.6 slots at (76,230), (153,246) and (230,230), and
        // scale-0.8 slots at (92,92) and (214,92). It reflects freefive1's positions across y =
        // 153; for instance 76 becomes 306 - 76 = 230. Index 25.
        LayoutItem compose_11_five_5 = new LayoutItem();
        compose_11_five_5.setName("freefive5");
        PhotoSlot compose_11_five_5_s1 = new PhotoSlot();
        compose_11_five_5_s1.position = new Point(76, SIZE_206 + 24);
        compose_11_five_5_s1.enabled = true;
        compose_11_five_5_s1.rotation = -0.1f;
        compose_11_five_5_s1.scale = 0.6f;
        compose_11_five_5.addSlot(compose_11_five_5_s1);

        PhotoSlot compose_11_five_5_s2 = new PhotoSlot();
        compose_11_five_5_s2.position = new Point(153, SIZE_200 + 46);
        compose_11_five_5_s2.enabled = true;
        compose_11_five_5_s2.rotation = 0f;
        compose_11_five_5_s2.scale = 0.6f;
        compose_11_five_5.addSlot(compose_11_five_5_s2);

        PhotoSlot compose_11_five_5_s3 = new PhotoSlot();
        compose_11_five_5_s3.enabled = true;
        compose_11_five_5_s3.position = new Point(SIZE_200 + 30, SIZE_206 + 24);
        compose_11_five_5_s3.rotation = 0.1f;
        compose_11_five_5_s3.scale = 0.6f;
        compose_11_five_5.addSlot(compose_11_five_5_s3);

        PhotoSlot compose_11_five_5_s4 = new PhotoSlot();
        compose_11_five_5_s4.enabled = true;
        compose_11_five_5_s4.position = new Point(SIZE_106 - 14, SIZE_106 - 14);
        compose_11_five_5_s4.rotation = -0.1f;
        compose_11_five_5_s4.scale = 0.8f;
        compose_11_five_5.addSlot(compose_11_five_5_s4);

        PhotoSlot compose_11_five_5_s5 = new PhotoSlot();
        compose_11_five_5_s5.enabled = true;
        compose_11_five_5_s5.position = new Point(SIZE_206 + 8, SIZE_106 - 14);
        compose_11_five_5_s5.rotation = -0.2f;
        compose_11_five_5_s5.scale = 0.8f;
        compose_11_five_5.addSlot(compose_11_five_5_s5);
        compose11Layouts.add(compose_11_five_5);

        // Matches freefiveframe_rect_6: scale-0.8 slots at (214,76) and (214,214), and scale-0.6
        // slots at (76,61), (92,138) and (76,230). Each x is 306 minus freefive4's. Last five-slot
        // layout, index 26.
        LayoutItem compose_11_five_6 = new LayoutItem();
        compose_11_five_6.setName("freefive6");
        PhotoSlot compose_11_five_6_s1 = new PhotoSlot();
        compose_11_five_6_s1.position = new Point(SIZE_206 + 8, 76);
        compose_11_five_6_s1.enabled = true;
        compose_11_five_6_s1.rotation = -0.1f;
        compose_11_five_6_s1.scale = 0.8f;
        compose_11_five_6.addSlot(compose_11_five_6_s1);

        PhotoSlot compose_11_five_6_s2 = new PhotoSlot();
        compose_11_five_6_s2.position = new Point(SIZE_206 + 8, SIZE_206 + 8);
        compose_11_five_6_s2.enabled = true;
        compose_11_five_6_s2.rotation = 0.1f;
        compose_11_five_6_s2.scale = 0.8f;
        compose_11_five_6.addSlot(compose_11_five_6_s2);

        PhotoSlot compose_11_five_6_s3 = new PhotoSlot();
        compose_11_five_6_s3.enabled = true;
        compose_11_five_6_s3.position = new Point(76, 61);
        compose_11_five_6_s3.rotation = -0.1f;
        compose_11_five_6_s3.scale = 0.6f;
        compose_11_five_6.addSlot(compose_11_five_6_s3);

        PhotoSlot compose_11_five_6_s4 = new PhotoSlot();
        compose_11_five_6_s4.enabled = true;
        compose_11_five_6_s4.position = new Point(92, SIZE_106 + 32);
        compose_11_five_6_s4.rotation = 0.05f;
        compose_11_five_6_s4.scale = 0.6f;
        compose_11_five_6.addSlot(compose_11_five_6_s4);

        PhotoSlot compose_11_five_6_s5 = new PhotoSlot();
        compose_11_five_6_s5.enabled = true;
        compose_11_five_6_s5.position = new Point(76, SIZE_200 + 30);
        compose_11_five_6_s5.rotation = -0.1f;
        compose_11_five_6_s5.scale = 0.6f;
        compose_11_five_6.addSlot(compose_11_five_6_s5);
        compose11Layouts.add(compose_11_five_6);

        // Matches freesixframe_rect_1: scale-0.9 slots first and last at (102,75) and (204,225),
        // with scale-0.5 slots at (225,45), (225,125), (75,185) and (75,250) between them. Index
        // 27, first of the six-slot layouts at indexes 27 to 32.
        LayoutItem compose_11_six_1 = new LayoutItem();
        compose_11_six_1.setName("freesix1");
        PhotoSlot compose_11_six_1_s1 = new PhotoSlot();
        compose_11_six_1_s1.position = new Point(102, 75);
        compose_11_six_1_s1.enabled = true;
        compose_11_six_1_s1.rotation = -0.1f;
        compose_11_six_1_s1.scale = 0.9f;
        compose_11_six_1.addSlot(compose_11_six_1_s1);

        PhotoSlot compose_11_six_1_s2 = new PhotoSlot();
        compose_11_six_1_s2.enabled = true;
        compose_11_six_1_s2.position = new Point(SIZE_200 + 25, 45);
        compose_11_six_1_s2.rotation = 0f;
        compose_11_six_1_s2.scale = 0.5f;
        compose_11_six_1.addSlot(compose_11_six_1_s2);

        PhotoSlot compose_11_six_1_s3 = new PhotoSlot();
        compose_11_six_1_s3.enabled = true;
        compose_11_six_1_s3.position = new Point(SIZE_200 + 25, 125);
        compose_11_six_1_s3.rotation = 0f;
        compose_11_six_1_s3.scale = 0.5f;
        compose_11_six_1.addSlot(compose_11_six_1_s3);

        PhotoSlot compose_11_six_1_s4 = new PhotoSlot();
        compose_11_six_1_s4.enabled = true;
        compose_11_six_1_s4.position = new Point(75, SIZE_200 - 15);
        compose_11_six_1_s4.rotation = -0.1f;
        compose_11_six_1_s4.scale = 0.5f;
        compose_11_six_1.addSlot(compose_11_six_1_s4);

        PhotoSlot compose_11_six_1_s5 = new PhotoSlot();
        compose_11_six_1_s5.enabled = true;
        compose_11_six_1_s5.position = new Point(75, SIZE_200 + 50);
        compose_11_six_1_s5.rotation = 0.1f;
        compose_11_six_1_s5.scale = 0.5f;
        compose_11_six_1.addSlot(compose_11_six_1_s5);

        PhotoSlot compose_11_six_1_s6 = new PhotoSlot();
        compose_11_six_1_s6.enabled = true;
        // SIZE_200 + 4 = 204.
        compose_11_six_1_s6.position = new Point(SIZE_200 + 4, SIZE_200 + 25);
        compose_11_six_1_s6.rotation = 0f;
        compose_11_six_1_s6.scale = 0.9f;
        compose_11_six_1.addSlot(compose_11_six_1_s6);
        compose11Layouts.add(compose_11_six_1);

        // Matches freesixframe_rect_2: a scale-1.2 slot at (200,183), and five scale-0.6 slots
        // along x = 45 and y = 46 that share the corner (45,46). Index 28.
        LayoutItem compose_11_six_2 = new LayoutItem();
        compose_11_six_2.setName("freesix2");

        PhotoSlot compose_11_six_2_s1 = new PhotoSlot();
        compose_11_six_2_s1.position = new Point(SIZE_200, SIZE_150 + 33);
        compose_11_six_2_s1.enabled = true;
        compose_11_six_2_s1.rotation = 0.05f;
        compose_11_six_2_s1.scale = 1.2f;
        compose_11_six_2.addSlot(compose_11_six_2_s1);

        PhotoSlot compose_11_six_2_s2 = new PhotoSlot();
        compose_11_six_2_s2.enabled = true;
        compose_11_six_2_s2.position = new Point(45, SIZE_106 + 32);
        compose_11_six_2_s2.rotation = -0.1f;
        compose_11_six_2_s2.scale = 0.6f;
        compose_11_six_2.addSlot(compose_11_six_2_s2);

        PhotoSlot compose_11_six_2_s3 = new PhotoSlot();
        compose_11_six_2_s3.enabled = true;
        compose_11_six_2_s3.position = new Point(45, SIZE_200 + 30);
        compose_11_six_2_s3.rotation = 0.05f;
        compose_11_six_2_s3.scale = 0.6f;
        compose_11_six_2.addSlot(compose_11_six_2_s3);

        PhotoSlot compose_11_six_2_s4 = new PhotoSlot();
        compose_11_six_2_s4.enabled = true;
        compose_11_six_2_s4.position = new Point(45, 46);
        compose_11_six_2_s4.rotation = 0.05f;
        compose_11_six_2_s4.scale = 0.6f;
        compose_11_six_2.addSlot(compose_11_six_2_s4);

        PhotoSlot compose_11_six_2_s5 = new PhotoSlot();
        compose_11_six_2_s5.enabled = true;
        compose_11_six_2_s5.position = new Point(145, 46);
        compose_11_six_2_s5.rotation = -0.05f;
        compose_11_six_2_s5.scale = 0.6f;
        compose_11_six_2.addSlot(compose_11_six_2_s5);

        PhotoSlot compose_11_six_2_s6 = new PhotoSlot();
        compose_11_six_2_s6.enabled = true;
        compose_11_six_2_s6.position = new Point(245, 46);
        compose_11_six_2_s6.rotation = -0.1f;
        compose_11_six_2_s6.scale = 0.6f;
        compose_11_six_2.addSlot(compose_11_six_2_s6);
        compose11Layouts.add(compose_11_six_2);

        // Matches freesixframe_rect_3: scale-0.6 slots at x = 92 or 214 and y = 61, 153 or 245,
        // added row by row. Index 29.
        LayoutItem compose_11_six_3 = new LayoutItem();
        compose_11_six_3.setName("freesix3");
        PhotoSlot compose_11_six_3_s1 = new PhotoSlot();
        compose_11_six_3_s1.position = new Point(92, 61);
        compose_11_six_3_s1.enabled = true;
        compose_11_six_3_s1.rotation = -0.1f;
        compose_11_six_3_s1.scale = 0.6f;
        compose_11_six_3.addSlot(compose_11_six_3_s1);

        PhotoSlot compose_11_six_3_s2 = new PhotoSlot();
        compose_11_six_3_s2.enabled = true;
        compose_11_six_3_s2.position = new Point(SIZE_200 + 14, 61);
        compose_11_six_3_s2.rotation = 0.1f;
        compose_11_six_3_s2.scale = 0.6f;
        compose_11_six_3.addSlot(compose_11_six_3_s2);

        PhotoSlot compose_11_six_3_s3 = new PhotoSlot();
        compose_11_six_3_s3.enabled = true;
        compose_11_six_3_s3.position = new Point(92, SIZE_150 + 3);
        compose_11_six_3_s3.rotation = 0.0f;
        compose_11_six_3_s3.scale = 0.6f;
        compose_11_six_3.addSlot(compose_11_six_3_s3);

        PhotoSlot compose_11_six_3_s4 = new PhotoSlot();
        compose_11_six_3_s4.enabled = true;
        compose_11_six_3_s4.position = new Point(SIZE_200 + 14, SIZE_150 + 3);
        compose_11_six_3_s4.rotation = -0.05f;
        compose_11_six_3_s4.scale = 0.6f;
        compose_11_six_3.addSlot(compose_11_six_3_s4);

        PhotoSlot compose_11_six_3_s5 = new PhotoSlot();
        compose_11_six_3_s5.enabled = true;
        compose_11_six_3_s5.position = new Point(92, SIZE_200 + 45);
        compose_11_six_3_s5.rotation = 0.1f;
        compose_11_six_3_s5.scale = 0.6f;
        compose_11_six_3.addSlot(compose_11_six_3_s5);

        PhotoSlot compose_11_six_3_s6 = new PhotoSlot();
        compose_11_six_3_s6.enabled = true;
        compose_11_six_3_s6.position = new Point(SIZE_200 + 14, SIZE_200 + 45);
        compose_11_six_3_s6.rotation = -0.1f;
        compose_11_six_3_s6.scale = 0.6f;
        compose_11_six_3.addSlot(compose_11_six_3_s6);
        compose11Layouts.add(compose_11_six_3);

        // Matches freesixframe_rect_4: scale-1.0 slots at x = 199, y = 76 and 230, then a
        // scale-0.5 column at x = 70 on y = 46, 110, 180 and 245. Index 30.
        LayoutItem compose_11_six_4 = new LayoutItem();
        compose_11_six_4.setName("freesix4");

        PhotoSlot compose_11_six_4_s1 = new PhotoSlot();
        compose_11_six_4_s1.position = new Point(SIZE_200 - 1, 76);
        compose_11_six_4_s1.enabled = true;
        compose_11_six_4_s1.rotation = 0.05f;
        compose_11_six_4_s1.scale = 1.0f;
        compose_11_six_4.addSlot(compose_11_six_4_s1);

        PhotoSlot compose_11_six_4_s2 = new PhotoSlot();
        compose_11_six_4_s2.enabled = true;
        compose_11_six_4_s2.position = new Point(SIZE_200 - 1, SIZE_206 + 24);
        compose_11_six_4_s2.rotation = 0f;
        compose_11_six_4_s2.scale = 1.0f;
        compose_11_six_4.addSlot(compose_11_six_4_s2);

        PhotoSlot compose_11_six_4_s3 = new PhotoSlot();
        compose_11_six_4_s3.enabled = true;
        compose_11_six_4_s3.position = new Point(70, 46);
        compose_11_six_4_s3.rotation = -0.1f;
        compose_11_six_4_s3.scale = 0.5f;
        compose_11_six_4.addSlot(compose_11_six_4_s3);

        PhotoSlot compose_11_six_4_s4 = new PhotoSlot();
        compose_11_six_4_s4.enabled = true;
        compose_11_six_4_s4.position = new Point(70, 110);
        compose_11_six_4_s4.rotation = -0.1f;
        compose_11_six_4_s4.scale = 0.5f;
        compose_11_six_4.addSlot(compose_11_six_4_s4);

        PhotoSlot compose_11_six_4_s5 = new PhotoSlot();
        compose_11_six_4_s5.enabled = true;
        compose_11_six_4_s5.position = new Point(70, SIZE_200 - 20);
        compose_11_six_4_s5.rotation = 0.05f;
        compose_11_six_4_s5.scale = 0.5f;
        compose_11_six_4.addSlot(compose_11_six_4_s5);

        PhotoSlot compose_11_six_4_s6 = new PhotoSlot();
        compose_11_six_4_s6.enabled = true;
        compose_11_six_4_s6.position = new Point(70, SIZE_200 + 45);
        compose_11_six_4_s6.rotation = 0.05f;
        compose_11_six_4_s6.scale = 0.5f;
        compose_11_six_4.addSlot(compose_11_six_4_s6);
        compose11Layouts.add(compose_11_six_4);

        // Matches freesixframe_rect_5: two columns of scale-0.8 slots at x = 75 and 225 on y = 75,
        // 150 and 225, the first column first. Index 31.
        LayoutItem compose_11_six_5 = new LayoutItem();
        compose_11_six_5.setName("freesix5");

        PhotoSlot compose_11_six_5_s1 = new PhotoSlot();
        compose_11_six_5_s1.position = new Point(75, 75);
        compose_11_six_5_s1.enabled = true;
        compose_11_six_5_s1.rotation = 0.1f;
        compose_11_six_5_s1.scale = 0.8f;
        compose_11_six_5.addSlot(compose_11_six_5_s1);

        PhotoSlot compose_11_six_5_s2 = new PhotoSlot();
        compose_11_six_5_s2.enabled = true;
        compose_11_six_5_s2.position = new Point(75, SIZE_150);
        compose_11_six_5_s2.rotation = -0.15f;
        compose_11_six_5_s2.scale = 0.8f;
        compose_11_six_5.addSlot(compose_11_six_5_s2);

        PhotoSlot compose_11_six_5_s3 = new PhotoSlot();
        compose_11_six_5_s3.enabled = true;
        compose_11_six_5_s3.position = new Point(75, SIZE_200 + 25);
        compose_11_six_5_s3.rotation = 0.12f;
        compose_11_six_5_s3.scale = 0.8f;
        compose_11_six_5.addSlot(compose_11_six_5_s3);

        PhotoSlot compose_11_six_5_s4 = new PhotoSlot();
        compose_11_six_5_s4.enabled = true;
        compose_11_six_5_s4.position = new Point(SIZE_200 + 25, 75);
        compose_11_six_5_s4.rotation = -0.1f;
        compose_11_six_5_s4.scale = 0.8f;
        compose_11_six_5.addSlot(compose_11_six_5_s4);

        PhotoSlot compose_11_six_5_s5 = new PhotoSlot();
        compose_11_six_5_s5.enabled = true;
        compose_11_six_5_s5.position = new Point(SIZE_200 + 25, SIZE_150);
        compose_11_six_5_s5.rotation = 0.1f;
        compose_11_six_5_s5.scale = 0.8f;
        compose_11_six_5.addSlot(compose_11_six_5_s5);

        PhotoSlot compose_11_six_5_s6 = new PhotoSlot();
        compose_11_six_5_s6.enabled = true;
        compose_11_six_5_s6.position = new Point(SIZE_200 + 25, SIZE_200 + 25);
        compose_11_six_5_s6.rotation = 0.1f;
        compose_11_six_5_s6.scale = 0.8f;
        compose_11_six_5.addSlot(compose_11_six_5_s6);
        compose11Layouts.add(compose_11_six_5);

        // Matches freesixframe_rect_6: scale-1.0 slots at x = 107, y = 76 and 230, both rotated
        // -0.05, and a scale-0.5 column at x = 236. Last six-slot layout, index 32.
        LayoutItem compose_11_six_6 = new LayoutItem();
        compose_11_six_6.setName("freesix6");
        PhotoSlot compose_11_six_6_s1 = new PhotoSlot();
        compose_11_six_6_s1.position = new Point(SIZE_106 + 1, 76);
        compose_11_six_6_s1.enabled = true;
        compose_11_six_6_s1.rotation = -0.05f;
        compose_11_six_6_s1.scale = 1.0f;
        compose_11_six_6.addSlot(compose_11_six_6_s1);

        PhotoSlot compose_11_six_6_s2 = new PhotoSlot();
        compose_11_six_6_s2.enabled = true;
        compose_11_six_6_s2.position = new Point(SIZE_106 + 1, SIZE_206 + 24);
        compose_11_six_6_s2.rotation = -0.05f;
        compose_11_six_6_s2.scale = 1.0f;
        compose_11_six_6.addSlot(compose_11_six_6_s2);

        PhotoSlot compose_11_six_6_s3 = new PhotoSlot();
        compose_11_six_6_s3.enabled = true;
        compose_11_six_6_s3.position = new Point(SIZE_200 + 36, 46);
        compose_11_six_6_s3.rotation = -0.1f;
        compose_11_six_6_s3.scale = 0.5f;
        compose_11_six_6.addSlot(compose_11_six_6_s3);

        PhotoSlot compose_11_six_6_s4 = new PhotoSlot();
        compose_11_six_6_s4.enabled = true;
        compose_11_six_6_s4.position = new Point(SIZE_200 + 36, 110);
        compose_11_six_6_s4.rotation = -0.1f;
        compose_11_six_6_s4.scale = 0.5f;
        compose_11_six_6.addSlot(compose_11_six_6_s4);

        PhotoSlot compose_11_six_6_s5 = new PhotoSlot();
        compose_11_six_6_s5.enabled = true;
        compose_11_six_6_s5.position = new Point(SIZE_200 + 36, SIZE_200 - 20);
        compose_11_six_6_s5.rotation = 0.05f;
        compose_11_six_6_s5.scale = 0.5f;
        compose_11_six_6.addSlot(compose_11_six_6_s5);

        PhotoSlot compose_11_six_6_s6 = new PhotoSlot();
        compose_11_six_6_s6.enabled = true;
        compose_11_six_6_s6.position = new Point(SIZE_200 + 36, SIZE_200 + 45);
        compose_11_six_6_s6.rotation = 0.05f;
        compose_11_six_6_s6.scale = 0.5f;
        compose_11_six_6.addSlot(compose_11_six_6_s6);
        compose11Layouts.add(compose_11_six_6);

        // Matches freesevenframe_rect_1: seven scale-0.6 slots in rows of two, three and two at y
        // = 46, 138 and 240. Index 33, first of the seven-slot layouts at indexes 33 to 38.
        LayoutItem compose_11_seven_1 = new LayoutItem();
        compose_11_seven_1.setName("freeseven1");
        PhotoSlot compose_11_seven_1_s1 = new PhotoSlot();
        compose_11_seven_1_s1.position = new Point(92, 46);
        compose_11_seven_1_s1.enabled = true;
        compose_11_seven_1_s1.rotation = 0.2f;
        compose_11_seven_1_s1.scale = 0.6f;
        compose_11_seven_1.addSlot(compose_11_seven_1_s1);

        PhotoSlot compose_11_seven_1_s2 = new PhotoSlot();
        compose_11_seven_1_s2.enabled = true;
        compose_11_seven_1_s2.position = new Point(SIZE_200 + 14, 46);
        compose_11_seven_1_s2.rotation = 0f;
        compose_11_seven_1_s2.scale = 0.6f;
        compose_11_seven_1.addSlot(compose_11_seven_1_s2);

        PhotoSlot compose_11_seven_1_s3 = new PhotoSlot();
        compose_11_seven_1_s3.enabled = true;
        compose_11_seven_1_s3.position = new Point(61, SIZE_106 + 32);
        compose_11_seven_1_s3.rotation = -0.1f;
        compose_11_seven_1_s3.scale = 0.6f;
        compose_11_seven_1.addSlot(compose_11_seven_1_s3);

        PhotoSlot compose_11_seven_1_s4 = new PhotoSlot();
        compose_11_seven_1_s4.enabled = true;
        compose_11_seven_1_s4.position = new Point(SIZE_150 + 3, SIZE_106 + 32);
        compose_11_seven_1_s4.rotation = 0f;
        compose_11_seven_1_s4.scale = 0.6f;
        compose_11_seven_1.addSlot(compose_11_seven_1_s4);

        PhotoSlot compose_11_seven_1_s5 = new PhotoSlot();
        compose_11_seven_1_s5.enabled = true;
        // +SIZE_200 + 45 evaluates to 245; the unary plus does nothing.
        compose_11_seven_1_s5.position = new Point(+SIZE_200 + 45, SIZE_106 + 32);
        compose_11_seven_1_s5.rotation = 0f;
        compose_11_seven_1_s5.scale = 0.6f;
        compose_11_seven_1.addSlot(compose_11_seven_1_s5);

        PhotoSlot compose_11_seven_1_s6 = new PhotoSlot();
        compose_11_seven_1_s6.enabled = true;
        compose_11_seven_1_s6.position = new Point(92, SIZE_200 + 40);
        compose_11_seven_1_s6.rotation = 0.1f;
        compose_11_seven_1_s6.scale = 0.6f;
        compose_11_seven_1.addSlot(compose_11_seven_1_s6);


        PhotoSlot compose_11_seven_1_s7 = new PhotoSlot();
        compose_11_seven_1_s7.enabled = true;
        compose_11_seven_1_s7.position = new Point(SIZE_200, SIZE_200 + 40);
        compose_11_seven_1_s7.rotation = 0f;
        compose_11_seven_1_s7.scale = 0.6f;
        compose_11_seven_1.addSlot(compose_11_seven_1_s7);
        compose11Layouts.add(compose_11_seven_1);

        // Matches freesevenframe_rect_2: a scale-0.9 slot at (153,153) between scale-0.6 rows at y
        // = 50 and 250, each with x = 60, 153 and 240. Index 34.
        LayoutItem compose_11_seven_2 = new LayoutItem();
        compose_11_seven_2.setName("freeseven2");
        PhotoSlot compose_11_seven_2_s1 = new PhotoSlot();
        compose_11_seven_2_s1.position = new Point(153, 153);
        compose_11_seven_2_s1.enabled = true;
        compose_11_seven_2_s1.rotation = 0f;
        compose_11_seven_2_s1.scale = 0.9f;
        compose_11_seven_2.addSlot(compose_11_seven_2_s1);

        PhotoSlot compose_11_seven_2_s2 = new PhotoSlot();
        compose_11_seven_2_s2.enabled = true;
        compose_11_seven_2_s2.position = new Point(60, 50);
        compose_11_seven_2_s2.rotation = -0.1f;
        compose_11_seven_2_s2.scale = 0.6f;
        compose_11_seven_2.addSlot(compose_11_seven_2_s2);

        PhotoSlot compose_11_seven_2_s3 = new PhotoSlot();
        compose_11_seven_2_s3.enabled = true;
        compose_11_seven_2_s3.position = new Point(SIZE_200 - 47, 50);
        compose_11_seven_2_s3.rotation = 0f;
        compose_11_seven_2_s3.scale = 0.6f;
        compose_11_seven_2.addSlot(compose_11_seven_2_s3);

        PhotoSlot compose_11_seven_2_s4 = new PhotoSlot();
        compose_11_seven_2_s4.enabled = true;
        compose_11_seven_2_s4.position = new Point(SIZE_200 + 40, 50);
        compose_11_seven_2_s4.rotation = 0.1f;
        compose_11_seven_2_s4.scale = 0.6f;
        compose_11_seven_2.addSlot(compose_11_seven_2_s4);

        PhotoSlot compose_11_seven_2_s5 = new PhotoSlot();
        compose_11_seven_2_s5.enabled = true;
        compose_11_seven_2_s5.position = new Point(60, SIZE_200 + 50);
        compose_11_seven_2_s5.rotation = -0.1f;
        compose_11_seven_2_s5.scale = 0.6f;
        compose_11_seven_2.addSlot(compose_11_seven_2_s5);


        PhotoSlot compose_11_seven_2_s6 = new PhotoSlot();
        compose_11_seven_2_s6.enabled = true;
        compose_11_seven_2_s6.position = new Point(SIZE_200 - 47, SIZE_200 + 50);
        compose_11_seven_2_s6.rotation = 0.1f;
        compose_11_seven_2_s6.scale = 0.6f;
        compose_11_seven_2.addSlot(compose_11_seven_2_s6);

        PhotoSlot compose_11_seven_2_s7 = new PhotoSlot();
        compose_11_seven_2_s7.enabled = true;
        compose_11_seven_2_s7.position = new Point(SIZE_200 + 40, SIZE_200 + 50);
        compose_11_seven_2_s7.rotation = 0f;
        compose_11_seven_2_s7.scale = 0.6f;
        compose_11_seven_2.addSlot(compose_11_seven_2_s7);
        compose11Layouts.add(compose_11_seven_2);

        // Matches freesevenframe_rect_3: a scale-1.2 slot at (153,153), scale-0.4 slots at x = 50
        // and 250 on the same y, and scale-0.6 slots at x = 65 or 240 and y = 55 or 245, rotated
        // 0.2 or -0.2. Index 35.
        LayoutItem compose_11_seven_3 = new LayoutItem();
        compose_11_seven_3.setName("freeseven3");
        PhotoSlot compose_11_seven_3_s1 = new PhotoSlot();
        compose_11_seven_3_s1.position = new Point(SIZE_200 - 47, 153);
        compose_11_seven_3_s1.enabled = true;
        compose_11_seven_3_s1.rotation = 0f;
        compose_11_seven_3_s1.scale = 1.2f;
        compose_11_seven_3.addSlot(compose_11_seven_3_s1);

        PhotoSlot compose_11_seven_3_s2 = new PhotoSlot();
        compose_11_seven_3_s2.enabled = true;
        compose_11_seven_3_s2.position = new Point(50, 153);
        compose_11_seven_3_s2.rotation = 0f;
        compose_11_seven_3_s2.scale = 0.4f;
        compose_11_seven_3.addSlot(compose_11_seven_3_s2);

        PhotoSlot compose_11_seven_3_s3 = new PhotoSlot();
        compose_11_seven_3_s3.enabled = true;
        compose_11_seven_3_s3.position = new Point(SIZE_200 + 50, 153);
        compose_11_seven_3_s3.rotation = 0f;
        compose_11_seven_3_s3.scale = 0.4f;
        compose_11_seven_3.addSlot(compose_11_seven_3_s3);

        PhotoSlot compose_11_seven_3_s4 = new PhotoSlot();
        compose_11_seven_3_s4.enabled = true;
        compose_11_seven_3_s4.position = new Point(65, 55);
        compose_11_seven_3_s4.rotation = -0.2f;
        compose_11_seven_3_s4.scale = 0.6f;
        compose_11_seven_3.addSlot(compose_11_seven_3_s4);


        PhotoSlot compose_11_seven_3_s5 = new PhotoSlot();
        compose_11_seven_3_s5.enabled = true;
        compose_11_seven_3_s5.position = new Point(SIZE_200 + 40, 55);
        compose_11_seven_3_s5.rotation = 0.2f;
        compose_11_seven_3_s5.scale = 0.6f;
        compose_11_seven_3.addSlot(compose_11_seven_3_s5);

        PhotoSlot compose_11_seven_3_s6 = new PhotoSlot();
        compose_11_seven_3_s6.enabled = true;
        compose_11_seven_3_s6.position = new Point(65, SIZE_200 + 45);
        compose_11_seven_3_s6.rotation = 0.2f;
        compose_11_seven_3_s6.scale = 0.6f;
        compose_11_seven_3.addSlot(compose_11_seven_3_s6);

        PhotoSlot compose_11_seven_3_s7 = new PhotoSlot();
        compose_11_seven_3_s7.enabled = true;
        compose_11_seven_3_s7.position = new Point(SIZE_200 + 40, SIZE_200 + 45);
        compose_11_seven_3_s7.rotation = -0.2f;
        compose_11_seven_3_s7.scale = 0.6f;
        compose_11_seven_3.addSlot(compose_11_seven_3_s7);
        compose11Layouts.add(compose_11_seven_3);

        // Matches freesevenframe_rect_4: no slot is rotated. Scale-0.8 slots sit at (95,61),
        // (80,153) and (95,230), and scale-0.6 slots alternate between x = 230 and 199. Index 36.
        LayoutItem compose_11_seven_4 = new LayoutItem();
        compose_11_seven_4.setName("freeseven4");

        PhotoSlot compose_11_seven_4_s1 = new PhotoSlot();
        compose_11_seven_4_s1.position = new Point(95, 61);
        compose_11_seven_4_s1.enabled = true;
        compose_11_seven_4_s1.rotation = 0f;
        compose_11_seven_4_s1.scale = 0.8f;
        compose_11_seven_4.addSlot(compose_11_seven_4_s1);

        PhotoSlot compose_11_seven_4_s2 = new PhotoSlot();
        compose_11_seven_4_s2.enabled = true;
        compose_11_seven_4_s2.position = new Point(80, 153);
        compose_11_seven_4_s2.rotation = 0f;
        compose_11_seven_4_s2.scale = 0.8f;
        compose_11_seven_4.addSlot(compose_11_seven_4_s2);

        PhotoSlot compose_11_seven_4_s3 = new PhotoSlot();
        compose_11_seven_4_s3.enabled = true;
        compose_11_seven_4_s3.position = new Point(95, SIZE_200 + 30);
        compose_11_seven_4_s3.rotation = 0f;
        compose_11_seven_4_s3.scale = 0.8f;
        compose_11_seven_4.addSlot(compose_11_seven_4_s3);

        PhotoSlot compose_11_seven_4_s4 = new PhotoSlot();
        compose_11_seven_4_s4.enabled = true;
        compose_11_seven_4_s4.position = new Point(SIZE_206 + 24, 46);
        compose_11_seven_4_s4.rotation = 0f;
        compose_11_seven_4_s4.scale = 0.6f;
        compose_11_seven_4.addSlot(compose_11_seven_4_s4);


        PhotoSlot compose_11_seven_4_s5 = new PhotoSlot();
        compose_11_seven_4_s5.enabled = true;
        compose_11_seven_4_s5.position = new Point(SIZE_200 - 1, 107);
        compose_11_seven_4_s5.rotation = 0f;
        compose_11_seven_4_s5.scale = 0.6f;
        compose_11_seven_4.addSlot(compose_11_seven_4_s5);

        PhotoSlot compose_11_seven_4_s6 = new PhotoSlot();
        compose_11_seven_4_s6.enabled = true;
        compose_11_seven_4_s6.position = new Point(SIZE_200 + 30, 168);
        compose_11_seven_4_s6.rotation = 0f;
        compose_11_seven_4_s6.scale = 0.6f;
        compose_11_seven_4.addSlot(compose_11_seven_4_s6);

        PhotoSlot compose_11_seven_4_s7 = new PhotoSlot();
        compose_11_seven_4_s7.enabled = true;
        compose_11_seven_4_s7.position = new Point(SIZE_200 - 1, SIZE_200 + 40);
        compose_11_seven_4_s7.rotation = 0f;
        compose_11_seven_4_s7.scale = 0.6f;
        compose_11_seven_4.addSlot(compose_11_seven_4_s7);
        compose11Layouts.add(compose_11_seven_4);

        // Matches freesevenframe_rect_5: four scale-0.5 slots at x = 70 stepping 61 on y from 61
        // to 244, with rotations alternating -0.2 and 0.2, then three scale-0.7 slots at x = 199.
        // Index 37.
        LayoutItem compose_11_seven_5 = new LayoutItem();
        compose_11_seven_5.setName("freeseven5");
        PhotoSlot compose_11_seven_5_s1 = new PhotoSlot();
        compose_11_seven_5_s1.position = new Point(70, 61);
        compose_11_seven_5_s1.enabled = true;
        compose_11_seven_5_s1.rotation = -0.2f;
        compose_11_seven_5_s1.scale = 0.5f;
        compose_11_seven_5.addSlot(compose_11_seven_5_s1);

        PhotoSlot compose_11_seven_5_s2 = new PhotoSlot();
        compose_11_seven_5_s2.enabled = true;
        compose_11_seven_5_s2.position = new Point(70, SIZE_106 + 16);
        compose_11_seven_5_s2.rotation = 0.2f;
        compose_11_seven_5_s2.scale = 0.5f;
        compose_11_seven_5.addSlot(compose_11_seven_5_s2);

        PhotoSlot compose_11_seven_5_s3 = new PhotoSlot();
        compose_11_seven_5_s3.enabled = true;
        compose_11_seven_5_s3.position = new Point(70, 183);
        compose_11_seven_5_s3.rotation = -0.2f;
        compose_11_seven_5_s3.scale = 0.5f;
        compose_11_seven_5.addSlot(compose_11_seven_5_s3);

        PhotoSlot compose_11_seven_5_s4 = new PhotoSlot();
        compose_11_seven_5_s4.enabled = true;
        compose_11_seven_5_s4.position = new Point(70, SIZE_200 + 44);
        compose_11_seven_5_s4.rotation = 0.2f;
        compose_11_seven_5_s4.scale = 0.5f;
        compose_11_seven_5.addSlot(compose_11_seven_5_s4);


        PhotoSlot compose_11_seven_5_s5 = new PhotoSlot();
        compose_11_seven_5_s5.enabled = true;
        compose_11_seven_5_s5.position = new Point(SIZE_200 - 1, 61);
        compose_11_seven_5_s5.rotation = 0.1f;
        compose_11_seven_5_s5.scale = 0.7f;
        compose_11_seven_5.addSlot(compose_11_seven_5_s5);

        PhotoSlot compose_11_seven_5_s6 = new PhotoSlot();
        compose_11_seven_5_s6.enabled = true;
        compose_11_seven_5_s6.position = new Point(SIZE_200 - 1, SIZE_150 + 3);
        compose_11_seven_5_s6.rotation = 0f;
        compose_11_seven_5_s6.scale = 0.7f;
        compose_11_seven_5.addSlot(compose_11_seven_5_s6);

        PhotoSlot compose_11_seven_5_s7 = new PhotoSlot();
        compose_11_seven_5_s7.enabled = true;
        compose_11_seven_5_s7.position = new Point(SIZE_200 - 1, SIZE_200 + 44);
        compose_11_seven_5_s7.rotation = -0.1f;
        compose_11_seven_5_s7.scale = 0.7f;
        compose_11_seven_5.addSlot(compose_11_seven_5_s7);
        compose11Layouts.add(compose_11_seven_5);

        // Matches freesevenframe_rect_6: a scale-1.1 slot at (100,90), scale-0.5 slots at (230,45)
        // and (230,130), and a scale-0.6 row at y = 224 rotated -0.3, -0.1, 0.1 and 0.3. Last
        // seven-slot layout, index 38.
        LayoutItem compose_11_seven_6 = new LayoutItem();
        compose_11_seven_6.setName("freeseven6");

        PhotoSlot compose_11_seven_6_s1 = new PhotoSlot();
        compose_11_seven_6_s1.position = new Point(100, 90);
        compose_11_seven_6_s1.enabled = true;
        compose_11_seven_6_s1.rotation = 0f;
        compose_11_seven_6_s1.scale = 1.1f;
        compose_11_seven_6.addSlot(compose_11_seven_6_s1);

        PhotoSlot compose_11_seven_6_s2 = new PhotoSlot();
        compose_11_seven_6_s2.enabled = true;
        compose_11_seven_6_s2.position = new Point(SIZE_200 + 30, 45);
        compose_11_seven_6_s2.rotation = 0f;
        compose_11_seven_6_s2.scale = 0.5f;
        compose_11_seven_6.addSlot(compose_11_seven_6_s2);

        PhotoSlot compose_11_seven_6_s3 = new PhotoSlot();
        compose_11_seven_6_s3.enabled = true;
        compose_11_seven_6_s3.position = new Point(SIZE_200 + 30, SIZE_106 + 24);
        compose_11_seven_6_s3.rotation = 0f;
        compose_11_seven_6_s3.scale = 0.5f;
        compose_11_seven_6.addSlot(compose_11_seven_6_s3);

        PhotoSlot compose_11_seven_6_s4 = new PhotoSlot();
        compose_11_seven_6_s4.enabled = true;
        compose_11_seven_6_s4.position = new Point(50, SIZE_206 + 18);
        compose_11_seven_6_s4.rotation = -0.3f;
        compose_11_seven_6_s4.scale = 0.6f;
        compose_11_seven_6.addSlot(compose_11_seven_6_s4);

        PhotoSlot compose_11_seven_6_s5 = new PhotoSlot();
        compose_11_seven_6_s5.enabled = true;
        compose_11_seven_6_s5.position= new Point(SIZE_106 + 14, SIZE_200 + 24);
        compose_11_seven_6_s5.rotation = -0.1f;
        compose_11_seven_6_s5.scale = 0.6f;
        compose_11_seven_6.addSlot(compose_11_seven_6_s5);

        PhotoSlot compose_11_seven_6_s6 = new PhotoSlot();
        compose_11_seven_6_s6.enabled = true;
        compose_11_seven_6_s6.position = new Point(SIZE_200 - 20, SIZE_200 + 24);
        compose_11_seven_6_s6.rotation = 0.1f;
        compose_11_seven_6_s6.scale = 0.6f;
        compose_11_seven_6.addSlot(compose_11_seven_6_s6);

        PhotoSlot compose_11_seven_6_s7 = new PhotoSlot();
        compose_11_seven_6_s7.enabled = true;
        compose_11_seven_6_s7.position = new Point(SIZE_200 + 40, SIZE_200 + 24);
        compose_11_seven_6_s7.rotation = 0.3f;
        compose_11_seven_6_s7.scale = 0.6f;
        compose_11_seven_6.addSlot(compose_11_seven_6_s7);
        compose11Layouts.add(compose_11_seven_6);


        // Matches freeeightframe_rect_1: scale-0.8 slots at x = 92 or 214 and y = 61 or 235, and a
        // scale-0.4 row at y = 153 with x = 61, 122, 183 and 245. Index 39, first of the
        // eight-slot layouts at indexes 39 to 44.
        LayoutItem compose_11_eight_1 = new LayoutItem();
        compose_11_eight_1.setName("freeeight1");

        PhotoSlot compose_11_eight_1_s1 = new PhotoSlot();
        compose_11_eight_1_s1.position = new Point(92, 61);
        compose_11_eight_1_s1.enabled = true;
        compose_11_eight_1_s1.rotation = 0f;
        compose_11_eight_1_s1.scale = 0.8f;
        compose_11_eight_1.addSlot(compose_11_eight_1_s1);

        PhotoSlot compose_11_eight_1_s2 = new PhotoSlot();
        compose_11_eight_1_s2.enabled = true;
        compose_11_eight_1_s2.position = new Point(SIZE_206 + 8, 61);
        compose_11_eight_1_s2.rotation = 0f;
        compose_11_eight_1_s2.scale = 0.8f;
        compose_11_eight_1.addSlot(compose_11_eight_1_s2);

        PhotoSlot compose_11_eight_1_s3 = new PhotoSlot();
        compose_11_eight_1_s3.enabled = true;
        compose_11_eight_1_s3.position = new Point(92, SIZE_200 + 35);
        compose_11_eight_1_s3.rotation = -0.1f;
        compose_11_eight_1_s3.scale = 0.8f;
        compose_11_eight_1.addSlot(compose_11_eight_1_s3);

        PhotoSlot compose_11_eight_1_s4 = new PhotoSlot();
        compose_11_eight_1_s4.enabled = true;
        compose_11_eight_1_s4.position = new Point(SIZE_206 + 8, SIZE_200 + 35);
        compose_11_eight_1_s4.rotation = 0.1f;
        compose_11_eight_1_s4.scale = 0.8f;
        compose_11_eight_1.addSlot(compose_11_eight_1_s4);


        PhotoSlot compose_11_eight_1_s5 = new PhotoSlot();
        compose_11_eight_1_s5.enabled = true;
        compose_11_eight_1_s5.position = new Point(61, SIZE_200 - 47);
        compose_11_eight_1_s5.rotation = 0f;
        compose_11_eight_1_s5.scale = 0.4f;
        compose_11_eight_1.addSlot(compose_11_eight_1_s5);

        PhotoSlot compose_11_eight_1_s6 = new PhotoSlot();
        compose_11_eight_1_s6.enabled = true;
        compose_11_eight_1_s6.position = new Point(SIZE_102 + 20, SIZE_200 - 47);
        compose_11_eight_1_s6.rotation = 0.05f;
        compose_11_eight_1_s6.scale = 0.4f;
        compose_11_eight_1.addSlot(compose_11_eight_1_s6);

        PhotoSlot compose_11_eight_1_s7 = new PhotoSlot();
        compose_11_eight_1_s7.enabled = true;
        compose_11_eight_1_s7.position = new Point(SIZE_200 - 17, SIZE_200 - 47);
        compose_11_eight_1_s7.rotation = -0.05f;
        compose_11_eight_1_s7.scale = 0.4f;
        compose_11_eight_1.addSlot(compose_11_eight_1_s7);

        PhotoSlot compose_11_eight_1_s8 = new PhotoSlot();
        compose_11_eight_1_s8.enabled = true;
        // The leading plus is a no-op; the x is 245.
        compose_11_eight_1_s8.position = new Point(+SIZE_206 + 39, SIZE_200 - 47);
        compose_11_eight_1_s8.rotation = 0f;
        compose_11_eight_1_s8.scale = 0.4f;
        compose_11_eight_1.addSlot(compose_11_eight_1_s8);
        compose11Layouts.add(compose_11_eight_1);

        // Matches freeeightframe_rect_2: a scale-1.0 slot at (107,76), scale-0.4 slots at
        // (245,47), (245,110) and along the row y = 183, then scale-0.6 slots at (76,260) and
        // (230,260). Index 40.
        LayoutItem compose_11_eight_2 = new LayoutItem();
        compose_11_eight_2.setName("freeeight2");
        PhotoSlot compose_11_eight_2_s1 = new PhotoSlot();
        compose_11_eight_2_s1.position = new Point(107, 76);
        compose_11_eight_2_s1.enabled = true;
        compose_11_eight_2_s1.rotation = 0f;
        compose_11_eight_2_s1.scale = 1.0f;
        compose_11_eight_2.addSlot(compose_11_eight_2_s1);

        PhotoSlot compose_11_eight_2_s2 = new PhotoSlot();
        compose_11_eight_2_s2.enabled = true;
        compose_11_eight_2_s2.position = new Point(SIZE_200 + 45, 47);
        compose_11_eight_2_s2.rotation = 0.2f;
        compose_11_eight_2_s2.scale = 0.4f;
        compose_11_eight_2.addSlot(compose_11_eight_2_s2);

        PhotoSlot compose_11_eight_2_s3 = new PhotoSlot();
        compose_11_eight_2_s3.enabled = true;
        compose_11_eight_2_s3.position = new Point(SIZE_200 + 45, 110);
        compose_11_eight_2_s3.rotation = -0.2f;
        compose_11_eight_2_s3.scale = 0.4f;
        compose_11_eight_2.addSlot(compose_11_eight_2_s3);


        PhotoSlot compose_11_eight_2_s4 = new PhotoSlot();
        compose_11_eight_2_s4.enabled = true;
        compose_11_eight_2_s4.position = new Point(61, SIZE_150 + 33);
        compose_11_eight_2_s4.rotation = 0f;
        compose_11_eight_2_s4.scale = 0.4f;
        compose_11_eight_2.addSlot(compose_11_eight_2_s4);

        PhotoSlot compose_11_eight_2_s5 = new PhotoSlot();
        compose_11_eight_2_s5.enabled = true;
        compose_11_eight_2_s5.position = new Point(SIZE_200 - 47, SIZE_150 + 33);
        compose_11_eight_2_s5.rotation = 0f;
        compose_11_eight_2_s5.scale = 0.4f;
        compose_11_eight_2.addSlot(compose_11_eight_2_s5);

        PhotoSlot compose_11_eight_2_s6 = new PhotoSlot();
        compose_11_eight_2_s6.enabled = true;
        compose_11_eight_2_s6.position = new Point(SIZE_200 + 45, SIZE_150 + 33);
        compose_11_eight_2_s6.rotation = 0f;
        compose_11_eight_2_s6.scale = 0.4f;
        compose_11_eight_2.addSlot(compose_11_eight_2_s6);

        PhotoSlot compose_11_eight_2_s7 = new PhotoSlot();
        compose_11_eight_2_s7.enabled = true;
        compose_11_eight_2_s7.position = new Point(76, SIZE_200 + 60);
        compose_11_eight_2_s7.rotation = -0.1f;
        compose_11_eight_2_s7.scale = 0.6f;
        compose_11_eight_2.addSlot(compose_11_eight_2_s7);

        PhotoSlot compose_11_eight_2_s8 = new PhotoSlot();
        compose_11_eight_2_s8.enabled = true;
        compose_11_eight_2_s8.position = new Point(SIZE_200 + 30, SIZE_200 + 60);
        compose_11_eight_2_s8.rotation = 0.1f;
        compose_11_eight_2_s8.scale = 0.6f;
        compose_11_eight_2.addSlot(compose_11_eight_2_s8);
        compose11Layouts.add(compose_11_eight_2);

        // Matches freeeightframe_rect_3: eight unrotated scale-0.6 slots in pairs on y = 46, 107,
        // 199 and 260. Index 41.
        LayoutItem compose_11_eight_3 = new LayoutItem();
        compose_11_eight_3.setName("freeeight3");
        PhotoSlot compose_11_eight_3_s1 = new PhotoSlot();
        compose_11_eight_3_s1.position = new Point(107, 46);
        compose_11_eight_3_s1.enabled = true;
        compose_11_eight_3_s1.rotation = 0f;
        compose_11_eight_3_s1.scale = 0.6f;
        compose_11_eight_3.addSlot(compose_11_eight_3_s1);

        PhotoSlot compose_11_eight_3_s2 = new PhotoSlot();
        compose_11_eight_3_s2.enabled = true;
        compose_11_eight_3_s2.position = new Point(SIZE_200 + 30, 46);
        compose_11_eight_3_s2.rotation = 0f;
        compose_11_eight_3_s2.scale = 0.6f;
        compose_11_eight_3.addSlot(compose_11_eight_3_s2);

        PhotoSlot compose_11_eight_3_s3 = new PhotoSlot();
        compose_11_eight_3_s3.enabled = true;
        compose_11_eight_3_s3.position = new Point(76, 107);
        compose_11_eight_3_s3.rotation = 0f;
        compose_11_eight_3_s3.scale = 0.6f;
        compose_11_eight_3.addSlot(compose_11_eight_3_s3);

        PhotoSlot compose_11_eight_3_s4 = new PhotoSlot();
        compose_11_eight_3_s4.enabled = true;
        compose_11_eight_3_s4.position = new Point(SIZE_200 - 1, SIZE_106 + 1);
        compose_11_eight_3_s4.rotation = 0f;
        compose_11_eight_3_s4.scale = 0.6f;
        compose_11_eight_3.addSlot(compose_11_eight_3_s4);


        PhotoSlot compose_11_eight_3_s5 = new PhotoSlot();
        compose_11_eight_3_s5.enabled = true;
        compose_11_eight_3_s5.position = new Point(107, SIZE_200 - 1);
        compose_11_eight_3_s5.rotation = 0f;
        compose_11_eight_3_s5.scale = 0.6f;
        compose_11_eight_3.addSlot(compose_11_eight_3_s5);

        PhotoSlot compose_11_eight_3_s6 = new PhotoSlot();
        compose_11_eight_3_s6.enabled = true;
        compose_11_eight_3_s6.position = new Point(SIZE_200 + 30, SIZE_200 - 1);
        compose_11_eight_3_s6.rotation = 0f;
        compose_11_eight_3_s6.scale = 0.6f;
        compose_11_eight_3.addSlot(compose_11_eight_3_s6);

        PhotoSlot compose_11_eight_3_s7 = new PhotoSlot();
        compose_11_eight_3_s7.enabled = true;
        compose_11_eight_3_s7.position = new Point(76, SIZE_200 + 60);
        compose_11_eight_3_s7.rotation = 0f;
        compose_11_eight_3_s7.scale = 0.6f;
        compose_11_eight_3.addSlot(compose_11_eight_3_s7);

        PhotoSlot compose_11_eight_3_s8 = new PhotoSlot();
        compose_11_eight_3_s8.enabled = true;
        compose_11_eight_3_s8.position = new Point(SIZE_200 + 30, SIZE_200 + 60);
        compose_11_eight_3_s8.rotation = 0f;
        compose_11_eight_3_s8.scale = 0.6f;
        compose_11_eight_3.addSlot(compose_11_eight_3_s8);
        compose11Layouts.add(compose_11_eight_3);

        // Matches freeeightframe_rect_4: scale-0.8 columns at x = 60 and 240 on y = 75, 150 and
        // 225, plus unrotated slots at (153,100) and (153,200). Index 42.
        LayoutItem compose_11_eight_4 = new LayoutItem();
        compose_11_eight_4.setName("freeeight4");

        PhotoSlot compose_11_eight_4_s1 = new PhotoSlot();
        compose_11_eight_4_s1.position = new Point(60, 75);
        compose_11_eight_4_s1.enabled = true;
        compose_11_eight_4_s1.rotation = 0.1f;
        compose_11_eight_4_s1.scale = 0.8f;
        compose_11_eight_4.addSlot(compose_11_eight_4_s1);

        PhotoSlot compose_11_eight_4_s2 = new PhotoSlot();
        compose_11_eight_4_s2.enabled = true;
        compose_11_eight_4_s2.position = new Point(60, SIZE_150);
        compose_11_eight_4_s2.rotation = -0.15f;
        compose_11_eight_4_s2.scale = 0.8f;
        compose_11_eight_4.addSlot(compose_11_eight_4_s2);

        PhotoSlot compose_11_eight_4_s3 = new PhotoSlot();
        compose_11_eight_4_s3.enabled = true;
        compose_11_eight_4_s3.position = new Point(60, SIZE_200 + 25);
        compose_11_eight_4_s3.rotation = 0.12f;
        compose_11_eight_4_s3.scale = 0.8f;
        compose_11_eight_4.addSlot(compose_11_eight_4_s3);

        PhotoSlot compose_11_eight_4_s4 = new PhotoSlot();
        compose_11_eight_4_s4.enabled = true;
        compose_11_eight_4_s4.position = new Point(SIZE_206 + 34, 75);
        compose_11_eight_4_s4.rotation = -0.1f;
        compose_11_eight_4_s4.scale = 0.8f;
        compose_11_eight_4.addSlot(compose_11_eight_4_s4);

        PhotoSlot compose_11_eight_4_s5 = new PhotoSlot();
        compose_11_eight_4_s5.enabled = true;
        compose_11_eight_4_s5.position = new Point(SIZE_206 + 34, SIZE_150);
        compose_11_eight_4_s5.rotation = 0.1f;
        compose_11_eight_4_s5.scale = 0.8f;
        compose_11_eight_4.addSlot(compose_11_eight_4_s5);

        PhotoSlot compose_11_eight_4_s6 = new PhotoSlot();
        compose_11_eight_4_s6.enabled = true;
        compose_11_eight_4_s6.position = new Point(SIZE_206 + 34, SIZE_200 + 25);
        compose_11_eight_4_s6.rotation = 0.1f;
        compose_11_eight_4_s6.scale = 0.8f;
        compose_11_eight_4.addSlot(compose_11_eight_4_s6);

        PhotoSlot compose_11_eight_4_s7 = new PhotoSlot();
        compose_11_eight_4_s7.enabled = true;
        compose_11_eight_4_s7.position = new Point(153, SIZE_106 - 6);
        compose_11_eight_4_s7.rotation = 0f;
        compose_11_eight_4_s7.scale = 0.8f;
        compose_11_eight_4.addSlot(compose_11_eight_4_s7);

        PhotoSlot compose_11_eight_4_s8 = new PhotoSlot();
        compose_11_eight_4_s8.enabled = true;
        compose_11_eight_4_s8.position = new Point(153, SIZE_200);
        compose_11_eight_4_s8.rotation = 0f;
        compose_11_eight_4_s8.scale = 0.8f;
        compose_11_eight_4.addSlot(compose_11_eight_4_s8);
        compose11Layouts.add(compose_11_eight_4);

        // Matches freeeightframe_rect_5: a scale-0.9 slot at (153,153), a first row at y = 50 with
        // scales 0.4, 0.5, 0.5 and 0.4, and a scale-0.6 row at y = 250. Index 43.
        LayoutItem compose_11_eight_5 = new LayoutItem();
        compose_11_eight_5.setName("freeeight5");

        PhotoSlot compose_11_eight_5_s1 = new PhotoSlot();
        compose_11_eight_5_s1.position = new Point(153, 153);
        compose_11_eight_5_s1.enabled = true;
        compose_11_eight_5_s1.rotation = 0f;
        compose_11_eight_5_s1.scale = 0.9f;
        compose_11_eight_5.addSlot(compose_11_eight_5_s1);

        PhotoSlot compose_11_eight_5_s2 = new PhotoSlot();
        compose_11_eight_5_s2.enabled = true;
        compose_11_eight_5_s2.position = new Point(50, 50);
        compose_11_eight_5_s2.rotation = -0.1f;
        compose_11_eight_5_s2.scale = 0.4f;
        compose_11_eight_5.addSlot(compose_11_eight_5_s2);

        PhotoSlot compose_11_eight_5_s3 = new PhotoSlot();
        compose_11_eight_5_s3.enabled = true;
        compose_11_eight_5_s3.position = new Point(SIZE_106 + 14, 50);
        compose_11_eight_5_s3.rotation = -0.1f;
        compose_11_eight_5_s3.scale = 0.5f;
        compose_11_eight_5.addSlot(compose_11_eight_5_s3);

        PhotoSlot compose_11_eight_5_s4 = new PhotoSlot();
        compose_11_eight_5_s4.enabled = true;
        compose_11_eight_5_s4.position = new Point(SIZE_200 - 20, 50);
        compose_11_eight_5_s4.rotation = 0f;
        compose_11_eight_5_s4.scale = 0.5f;
        compose_11_eight_5.addSlot(compose_11_eight_5_s4);


        PhotoSlot compose_11_eight_5_s5 = new PhotoSlot();
        compose_11_eight_5_s5.enabled = true;
        compose_11_eight_5_s5.position = new Point(SIZE_206 + 44, 50);
        compose_11_eight_5_s5.rotation = 0.1f;
        compose_11_eight_5_s5.scale = 0.4f;
        compose_11_eight_5.addSlot(compose_11_eight_5_s5);

        PhotoSlot compose_11_eight_5_s6 = new PhotoSlot();
        compose_11_eight_5_s6.enabled = true;
        compose_11_eight_5_s6.position = new Point(60, SIZE_206 + 44);
        compose_11_eight_5_s6.rotation = -0.1f;
        compose_11_eight_5_s6.scale = 0.6f;
        compose_11_eight_5.addSlot(compose_11_eight_5_s6);

        PhotoSlot compose_11_eight_5_s7 = new PhotoSlot();
        compose_11_eight_5_s7.enabled = true;
        compose_11_eight_5_s7.position = new Point(153, SIZE_206 + 44);
        compose_11_eight_5_s7.rotation = 0.1f;
        compose_11_eight_5_s7.scale = 0.6f;
        compose_11_eight_5.addSlot(compose_11_eight_5_s7);

        PhotoSlot compose_11_eight_5_s8 = new PhotoSlot();
        compose_11_eight_5_s8.enabled = true;
        compose_11_eight_5_s8.position = new Point(SIZE_200 + 40, SIZE_206 + 44);
        compose_11_eight_5_s8.rotation = 0f;
        compose_11_eight_5_s8.scale = 0.6f;
        compose_11_eight_5.addSlot(compose_11_eight_5_s8);
        compose11Layouts.add(compose_11_eight_5);

        // Matches freeeightframe_rect_6: a scale-1.0 slot at (200,76), scale-0.6 slots at (70,47)
        // and (70,110), the pair at y = 260, then the scale-0.4 row at y = 183. Last eight-slot
        // layout, index 44.
        LayoutItem compose_11_eight_6 = new LayoutItem();
        compose_11_eight_6.setName("freeeight6");

        PhotoSlot compose_11_eight_6_s1 = new PhotoSlot();
        compose_11_eight_6_s1.position = new Point(SIZE_200, 76);
        compose_11_eight_6_s1.enabled = true;
        compose_11_eight_6_s1.rotation = 0f;
        compose_11_eight_6_s1.scale = 1.0f;
        compose_11_eight_6.addSlot(compose_11_eight_6_s1);

        PhotoSlot compose_11_eight_6_s2 = new PhotoSlot();
        compose_11_eight_6_s2.enabled = true;
        compose_11_eight_6_s2.position = new Point(70, 47);
        compose_11_eight_6_s2.rotation = 0.2f;
        compose_11_eight_6_s2.scale = 0.6f;
        compose_11_eight_6.addSlot(compose_11_eight_6_s2);

        PhotoSlot compose_11_eight_6_s3 = new PhotoSlot();
        compose_11_eight_6_s3.enabled = true;
        compose_11_eight_6_s3.position = new Point(70, 110);
        compose_11_eight_6_s3.rotation = -0.2f;
        compose_11_eight_6_s3.scale = 0.6f;
        compose_11_eight_6.addSlot(compose_11_eight_6_s3);

        PhotoSlot compose_11_eight_6_s4 = new PhotoSlot();
        compose_11_eight_6_s4.enabled = true;
        compose_11_eight_6_s4.position = new Point(SIZE_106 - 30, SIZE_200 + 60);
        compose_11_eight_6_s4.rotation = -0.1f;
        compose_11_eight_6_s4.scale = 0.6f;
        compose_11_eight_6.addSlot(compose_11_eight_6_s4);

        PhotoSlot compose_11_eight_6_s5 = new PhotoSlot();
        compose_11_eight_6_s5.enabled = true;
        compose_11_eight_6_s5.position = new Point(SIZE_200 + 30, SIZE_200 + 60);
        compose_11_eight_6_s5.rotation = 0.1f;
        compose_11_eight_6_s5.scale = 0.6f;
        compose_11_eight_6.addSlot(compose_11_eight_6_s5);

        PhotoSlot compose_11_eight_6_s6 = new PhotoSlot();
        compose_11_eight_6_s6.enabled = true;
        compose_11_eight_6_s6.position = new Point(61, SIZE_150 + 33);
        compose_11_eight_6_s6.rotation = 0f;
        compose_11_eight_6_s6.scale = 0.4f;
        compose_11_eight_6.addSlot(compose_11_eight_6_s6);

        PhotoSlot compose_11_eight_6_s7 = new PhotoSlot();
        compose_11_eight_6_s7.enabled = true;
        compose_11_eight_6_s7.position = new Point(SIZE_200 - 47, SIZE_150 + 33);
        compose_11_eight_6_s7.rotation = 0f;
        compose_11_eight_6_s7.scale = 0.4f;
        compose_11_eight_6.addSlot(compose_11_eight_6_s7);

        PhotoSlot compose_11_eight_6_s8 = new PhotoSlot();
        compose_11_eight_6_s8.enabled = true;
        compose_11_eight_6_s8.position = new Point(SIZE_200 + 45, SIZE_150 + 33);
        compose_11_eight_6_s8.rotation = 0f;
        compose_11_eight_6_s8.scale = 0.4f;
        compose_11_eight_6.addSlot(compose_11_eight_6_s8);
        compose11Layouts.add(compose_11_eight_6);

        // Matches freenineframe_rect_1: a scale-0.9 slot at (153,153) first, scale-0.5 neighbours
        // at x = 55 and 245 on y = 153, then scale-0.6 rows at y = 46 and 245. Index 45, first of
        // the nine-slot layouts at indexes 45 to 50.
        LayoutItem compose_11_nine_1 = new LayoutItem();
        compose_11_nine_1.setName("freenine1");
        PhotoSlot compose_11_nine_1_s1 = new PhotoSlot();
        compose_11_nine_1_s1.position = new Point(SIZE_200 - 47, SIZE_150 + 3);
        compose_11_nine_1_s1.enabled = true;
        compose_11_nine_1_s1.rotation = 0f;
        compose_11_nine_1_s1.scale = 0.9f;
        compose_11_nine_1.addSlot(compose_11_nine_1_s1);

        PhotoSlot compose_11_nine_1_s2 = new PhotoSlot();
        compose_11_nine_1_s2.enabled = true;
        compose_11_nine_1_s2.position = new Point(55, SIZE_150 + 3);
        compose_11_nine_1_s2.rotation = 0.15f;
        compose_11_nine_1_s2.scale = 0.5f;
        compose_11_nine_1.addSlot(compose_11_nine_1_s2);

        PhotoSlot compose_11_nine_1_s3 = new PhotoSlot();
        compose_11_nine_1_s3.enabled = true;
        compose_11_nine_1_s3.position = new Point(SIZE_200 + 45, SIZE_150 + 3);
        compose_11_nine_1_s3.rotation = -0.05f;
        compose_11_nine_1_s3.scale = 0.5f;
        compose_11_nine_1.addSlot(compose_11_nine_1_s3);

        PhotoSlot compose_11_nine_1_s4 = new PhotoSlot();
        compose_11_nine_1_s4.enabled = true;
        compose_11_nine_1_s4.position = new Point(60, 46);
        compose_11_nine_1_s4.rotation = 0.1f;
        compose_11_nine_1_s4.scale = 0.6f;
        compose_11_nine_1.addSlot(compose_11_nine_1_s4);


        PhotoSlot compose_11_nine_1_s5 = new PhotoSlot();
        compose_11_nine_1_s5.enabled = true;
        compose_11_nine_1_s5.position = new Point(SIZE_200 - 47, 46);
        compose_11_nine_1_s5.rotation = -0.05f;
        compose_11_nine_1_s5.scale = 0.6f;
        compose_11_nine_1.addSlot(compose_11_nine_1_s5);

        PhotoSlot compose_11_nine_1_s6 = new PhotoSlot();
        compose_11_nine_1_s6.enabled = true;
        compose_11_nine_1_s6.position = new Point(SIZE_200 + 45, 46);
        compose_11_nine_1_s6.rotation = -0.1f;
        compose_11_nine_1_s6.scale = 0.6f;
        compose_11_nine_1.addSlot(compose_11_nine_1_s6);

        PhotoSlot compose_11_nine_1_s7 = new PhotoSlot();
        compose_11_nine_1_s7.enabled = true;
        compose_11_nine_1_s7.position = new Point(60, SIZE_200 + 45);
        compose_11_nine_1_s7.rotation = -0.2f;
        compose_11_nine_1_s7.scale = 0.6f;
        compose_11_nine_1.addSlot(compose_11_nine_1_s7);

        PhotoSlot compose_11_nine_1_s8 = new PhotoSlot();
        compose_11_nine_1_s8.enabled = true;
        compose_11_nine_1_s8.position = new Point(SIZE_200 - 47, SIZE_200 + 45);
        compose_11_nine_1_s8.rotation = 0f;
        compose_11_nine_1_s8.scale = 0.6f;
        compose_11_nine_1.addSlot(compose_11_nine_1_s8);

        PhotoSlot compose_11_nine_1_s9 = new PhotoSlot();
        compose_11_nine_1_s9.enabled = true;
        compose_11_nine_1_s9.position = new Point(SIZE_200 + 45, SIZE_200 + 45);
        compose_11_nine_1_s9.rotation = 0.1f;
        compose_11_nine_1_s9.scale = 0.6f;
        compose_11_nine_1.addSlot(compose_11_nine_1_s9);
        compose11Layouts.add(compose_11_nine_1);

        // Matches freenineframe_rect_2: a scale-1.1 slot at (153,153), then eight unrotated
        // scale-0.5 slots ordered along y = 35 to 40 by rising x, to (250,250), and back along y =
        // 260 to 264 by falling x. Index 46.
        LayoutItem compose_11_nine_2 = new LayoutItem();
        compose_11_nine_2.setName("freenine2");
        PhotoSlot compose_11_nine_2_s1 = new PhotoSlot();
        compose_11_nine_2_s1.position = new Point(SIZE_200 - 47, SIZE_150 + 3);
        compose_11_nine_2_s1.enabled = true;
        compose_11_nine_2_s1.rotation = 0f;
        compose_11_nine_2_s1.scale = 1.1f;
        compose_11_nine_2.addSlot(compose_11_nine_2_s1);


        PhotoSlot compose_11_nine_2_s2 = new PhotoSlot();
        compose_11_nine_2_s2.enabled = true;
        compose_11_nine_2_s2.position = new Point(45, 40);
        compose_11_nine_2_s2.rotation = 0f;
        compose_11_nine_2_s2.scale = 0.5f;
        compose_11_nine_2.addSlot(compose_11_nine_2_s2);

        PhotoSlot compose_11_nine_2_s3 = new PhotoSlot();
        compose_11_nine_2_s3.enabled = true;
        compose_11_nine_2_s3.position = new Point(SIZE_106 + 4, 35);
        compose_11_nine_2_s3.rotation = 0f;
        compose_11_nine_2_s3.scale = 0.5f;
        compose_11_nine_2.addSlot(compose_11_nine_2_s3);


        PhotoSlot compose_11_nine_2_s4 = new PhotoSlot();
        compose_11_nine_2_s4.enabled = true;
        compose_11_nine_2_s4.position = new Point(SIZE_200 - 22, 40);
        compose_11_nine_2_s4.rotation = 0f;
        compose_11_nine_2_s4.scale = 0.5f;
        compose_11_nine_2.addSlot(compose_11_nine_2_s4);

        PhotoSlot compose_11_nine_2_s5 = new PhotoSlot();
        compose_11_nine_2_s5.enabled = true;
        compose_11_nine_2_s5.position = new Point(SIZE_200 + 50, 35);
        compose_11_nine_2_s5.rotation = 0f;
        compose_11_nine_2_s5.scale = 0.5f;
        compose_11_nine_2.addSlot(compose_11_nine_2_s5);

        PhotoSlot compose_11_nine_2_s6 = new PhotoSlot();
        compose_11_nine_2_s6.enabled = true;
        compose_11_nine_2_s6.position = new Point(SIZE_200 + 50, SIZE_200 + 50);
        compose_11_nine_2_s6.rotation = 0f;
        compose_11_nine_2_s6.scale = 0.5f;
        compose_11_nine_2.addSlot(compose_11_nine_2_s6);

        PhotoSlot compose_11_nine_2_s7 = new PhotoSlot();
        compose_11_nine_2_s7.enabled = true;
        compose_11_nine_2_s7.position = new Point(SIZE_150 + 33, SIZE_200 + 64);
        compose_11_nine_2_s7.rotation = 0f;
        compose_11_nine_2_s7.scale = 0.5f;
        compose_11_nine_2.addSlot(compose_11_nine_2_s7);


        PhotoSlot compose_11_nine_2_s8 = new PhotoSlot();
        compose_11_nine_2_s8.enabled = true;
        compose_11_nine_2_s8.position = new Point(SIZE_106 + 14, SIZE_200 + 62);
        compose_11_nine_2_s8.rotation = 0f;
        compose_11_nine_2_s8.scale = 0.5f;
        compose_11_nine_2.addSlot(compose_11_nine_2_s8);

        PhotoSlot compose_11_nine_2_s9 = new PhotoSlot();
        compose_11_nine_2_s9.enabled = true;
        compose_11_nine_2_s9.position = new Point(52, SIZE_200 + 60);
        compose_11_nine_2_s9.rotation = 0f;
        compose_11_nine_2_s9.scale = 0.5f;
        compose_11_nine_2.addSlot(compose_11_nine_2_s9);
        compose11Layouts.add(compose_11_nine_2);

        // Matches freenineframe_rect_3: scale-0.8 slots at (72,62) and (72,160), a scale-0.6 block
        // at x = 168 or 260 and y = 55 or 140, and a scale-0.6 row at y = 235. Index 47.
        LayoutItem compose_11_nine_3 = new LayoutItem();
        compose_11_nine_3.setName("freenine3");
        PhotoSlot compose_11_nine_3_s1 = new PhotoSlot();
        compose_11_nine_3_s1.position = new Point(72, 62);
        compose_11_nine_3_s1.enabled = true;
        compose_11_nine_3_s1.rotation = 0f;
        compose_11_nine_3_s1.scale = 0.8f;
        compose_11_nine_3.addSlot(compose_11_nine_3_s1);

        PhotoSlot compose_11_nine_3_s2 = new PhotoSlot();
        compose_11_nine_3_s2.enabled = true;
        compose_11_nine_3_s2.position = new Point(72, 160);
        compose_11_nine_3_s2.rotation = 0f;
        compose_11_nine_3_s2.scale = 0.8f;
        compose_11_nine_3.addSlot(compose_11_nine_3_s2);


        PhotoSlot compose_11_nine_3_s3 = new PhotoSlot();
        compose_11_nine_3_s3.enabled = true;
        compose_11_nine_3_s3.position = new Point(SIZE_150 + 18, 55);
        compose_11_nine_3_s3.rotation = 0f;
        compose_11_nine_3_s3.scale = 0.6f;
        compose_11_nine_3.addSlot(compose_11_nine_3_s3);

        PhotoSlot compose_11_nine_3_s4 = new PhotoSlot();
        compose_11_nine_3_s4.enabled = true;
        compose_11_nine_3_s4.position = new Point(SIZE_206 + 54, 55);
        compose_11_nine_3_s4.rotation = 0f;
        compose_11_nine_3_s4.scale = 0.6f;
        compose_11_nine_3.addSlot(compose_11_nine_3_s4);

        PhotoSlot compose_11_nine_3_s5 = new PhotoSlot();
        compose_11_nine_3_s5.enabled = true;
        compose_11_nine_3_s5.position = new Point(SIZE_150 + 18, SIZE_106 + 34);
        compose_11_nine_3_s5.rotation = 0f;
        compose_11_nine_3_s5.scale = 0.6f;
        compose_11_nine_3.addSlot(compose_11_nine_3_s5);

        PhotoSlot compose_11_nine_3_s6 = new PhotoSlot();
        compose_11_nine_3_s6.enabled = true;
        compose_11_nine_3_s6.position = new Point(SIZE_206 + 54, SIZE_106 + 34);
        compose_11_nine_3_s6.rotation = 0f;
        compose_11_nine_3_s6.scale = 0.6f;
        compose_11_nine_3.addSlot(compose_11_nine_3_s6);

        PhotoSlot compose_11_nine_3_s7 = new PhotoSlot();
        compose_11_nine_3_s7.enabled = true;
        compose_11_nine_3_s7.position = new Point(61, SIZE_200 + 35);
        compose_11_nine_3_s7.rotation = -0.2f;
        compose_11_nine_3_s7.scale = 0.6f;
        compose_11_nine_3.addSlot(compose_11_nine_3_s7);

        PhotoSlot compose_11_nine_3_s8 = new PhotoSlot();
        compose_11_nine_3_s8.enabled = true;
        compose_11_nine_3_s8.position = new Point(SIZE_200 - 47, SIZE_200 + 35);
        compose_11_nine_3_s8.rotation = 0f;
        compose_11_nine_3_s8.scale = 0.6f;
        compose_11_nine_3.addSlot(compose_11_nine_3_s8);

        PhotoSlot compose_11_nine_3_s9 = new PhotoSlot();
        compose_11_nine_3_s9.enabled = true;
        // The unary plus is a no-op: the x is 245.
        compose_11_nine_3_s9.position = new Point(+SIZE_200 + 45, SIZE_200 + 35);
        compose_11_nine_3_s9.rotation = 0.2f;
        compose_11_nine_3_s9.scale = 0.6f;
        compose_11_nine_3.addSlot(compose_11_nine_3_s9);
        compose11Layouts.add(compose_11_nine_3);

        // Matches freenineframe_rect_4: a scale-1.0 slot at (80,90), a scale-0.5 block at x = 183
        // or 255 and y = 45 or 130, and the scale-0.6 row at y = 224 rotated from -0.3 to 0.3 in
        // steps of 0.2. Index 48.
        LayoutItem compose_11_nine_4 = new LayoutItem();
        compose_11_nine_4.setName("freenine4");

        PhotoSlot compose_11_nine_4_s1 = new PhotoSlot();
        compose_11_nine_4_s1.position = new Point(80, 90);
        compose_11_nine_4_s1.enabled = true;
        compose_11_nine_4_s1.rotation = 0f;
        compose_11_nine_4_s1.scale = 1.0f;
        compose_11_nine_4.addSlot(compose_11_nine_4_s1);

        PhotoSlot compose_11_nine_4_s2 = new PhotoSlot();
        compose_11_nine_4_s2.enabled = true;
        compose_11_nine_4_s2.position = new Point(183, 45);
        compose_11_nine_4_s2.rotation = 0f;
        compose_11_nine_4_s2.scale = 0.5f;
        compose_11_nine_4.addSlot(compose_11_nine_4_s2);

        PhotoSlot compose_11_nine_4_s3 = new PhotoSlot();
        compose_11_nine_4_s3.enabled = true;
        compose_11_nine_4_s3.position = new Point(SIZE_200 + 55, 45);
        compose_11_nine_4_s3.rotation = 0f;
        compose_11_nine_4_s3.scale = 0.5f;
        compose_11_nine_4.addSlot(compose_11_nine_4_s3);


        PhotoSlot compose_11_nine_4_s4 = new PhotoSlot();
        compose_11_nine_4_s4.enabled = true;
        compose_11_nine_4_s4.position = new Point(183, SIZE_106 + 24);
        compose_11_nine_4_s4.rotation = 0f;
        compose_11_nine_4_s4.scale = 0.5f;
        compose_11_nine_4.addSlot(compose_11_nine_4_s4);

        PhotoSlot compose_11_nine_4_s5 = new PhotoSlot();
        compose_11_nine_4_s5.enabled = true;
        compose_11_nine_4_s5.position = new Point(SIZE_200 + 55, SIZE_106 + 24);
        compose_11_nine_4_s5.rotation = 0f;
        compose_11_nine_4_s5.scale = 0.5f;
        compose_11_nine_4.addSlot(compose_11_nine_4_s5);

        PhotoSlot compose_11_nine_4_s6 = new PhotoSlot();
        compose_11_nine_4_s6.enabled = true;
        compose_11_nine_4_s6.position = new Point(50, SIZE_200 + 24);
        compose_11_nine_4_s6.rotation = -0.3f;
        compose_11_nine_4_s6.scale = 0.6f;
        compose_11_nine_4.addSlot(compose_11_nine_4_s6);

        PhotoSlot compose_11_nine_4_s7 = new PhotoSlot();
        compose_11_nine_4_s7.enabled = true;
        compose_11_nine_4_s7.position = new Point(SIZE_106 + 14, SIZE_200 + 24);
        compose_11_nine_4_s7.rotation = -0.1f;
        compose_11_nine_4_s7.scale = 0.6f;
        compose_11_nine_4.addSlot(compose_11_nine_4_s7);

        PhotoSlot compose_11_nine_4_s8 = new PhotoSlot();
        compose_11_nine_4_s8.enabled = true;
        compose_11_nine_4_s8.position = new Point(SIZE_200 - 20, SIZE_200 + 24);
        compose_11_nine_4_s8.rotation = 0.1f;
        compose_11_nine_4_s8.scale = 0.6f;
        compose_11_nine_4.addSlot(compose_11_nine_4_s8);

        PhotoSlot compose_11_nine_4_s9 = new PhotoSlot();
        compose_11_nine_4_s9.enabled = true;
        compose_11_nine_4_s9.position = new Point(SIZE_206 + 34, SIZE_200 + 24);
        compose_11_nine_4_s9.rotation = 0.3f;
        compose_11_nine_4_s9.scale = 0.6f;
        compose_11_nine_4.addSlot(compose_11_nine_4_s9);
        compose11Layouts.add(compose_11_nine_4);

        // Matches freenineframe_rect_5, with no rotation. A scale-1.0 slot sits at (115,91),
        // followed by eight scale-0.5 slots on y = 61, 122, 183 and 244: x = 234 for the first
        // two, and x = 71, 153 and 234 for each of the last two rows. Index 49.
        LayoutItem compose_11_nine_5 = new LayoutItem();
        compose_11_nine_5.setName("freenine5");

        PhotoSlot compose_11_nine_5_s1 = new PhotoSlot();
        compose_11_nine_5_s1.position = new Point(115, 91);
        compose_11_nine_5_s1.enabled = true;
        compose_11_nine_5_s1.rotation = 0f;
        compose_11_nine_5_s1.scale = 1.0f;
        compose_11_nine_5.addSlot(compose_11_nine_5_s1);

        PhotoSlot compose_11_nine_5_s2 = new PhotoSlot();
        compose_11_nine_5_s2.enabled = true;
        compose_11_nine_5_s2.position = new Point(SIZE_206 + 28, 61);
        compose_11_nine_5_s2.rotation = 0f;
        compose_11_nine_5_s2.scale = 0.5f;
        compose_11_nine_5.addSlot(compose_11_nine_5_s2);

        PhotoSlot compose_11_nine_5_s3 = new PhotoSlot();
        compose_11_nine_5_s3.enabled = true;
        compose_11_nine_5_s3.position = new Point(SIZE_206 + 28, SIZE_106 + 16);
        compose_11_nine_5_s3.rotation = 0f;
        compose_11_nine_5_s3.scale = 0.5f;
        compose_11_nine_5.addSlot(compose_11_nine_5_s3);

        PhotoSlot compose_11_nine_5_s4 = new PhotoSlot();
        compose_11_nine_5_s4.enabled = true;
        compose_11_nine_5_s4.position = new Point(71, SIZE_150 + 33);
        compose_11_nine_5_s4.rotation = 0f;
        compose_11_nine_5_s4.scale = 0.5f;
        compose_11_nine_5.addSlot(compose_11_nine_5_s4);

        PhotoSlot compose_11_nine_5_s5 = new PhotoSlot();
        compose_11_nine_5_s5.enabled = true;
        compose_11_nine_5_s5.position = new Point(153, SIZE_150 + 33);
        compose_11_nine_5_s5.rotation = 0f;
        compose_11_nine_5_s5.scale = 0.5f;
        compose_11_nine_5.addSlot(compose_11_nine_5_s5);

        PhotoSlot compose_11_nine_5_s6 = new PhotoSlot();
        compose_11_nine_5_s6.enabled = true;
        compose_11_nine_5_s6.position = new Point(SIZE_206 + 28, SIZE_150 + 33);
        compose_11_nine_5_s6.rotation = 0f;
        compose_11_nine_5_s6.scale = 0.5f;
        compose_11_nine_5.addSlot(compose_11_nine_5_s6);

        PhotoSlot compose_11_nine_5_s7 = new PhotoSlot();
        compose_11_nine_5_s7.enabled = true;
        compose_11_nine_5_s7.position = new Point(71, SIZE_200 + 44);
        compose_11_nine_5_s7.rotation = 0f;
        compose_11_nine_5_s7.scale = 0.5f;
        compose_11_nine_5.addSlot(compose_11_nine_5_s7);

        PhotoSlot compose_11_nine_5_s8 = new PhotoSlot();
        compose_11_nine_5_s8.enabled = true;
        compose_11_nine_5_s8.position = new Point(153, SIZE_200 + 44);
        compose_11_nine_5_s8.rotation = 0f;
        compose_11_nine_5_s8.scale = 0.5f;
        compose_11_nine_5.addSlot(compose_11_nine_5_s8);

        PhotoSlot compose_11_nine_5_s9 = new PhotoSlot();
        compose_11_nine_5_s9.enabled = true;
        compose_11_nine_5_s9.position = new Point(SIZE_206 + 28, SIZE_200 + 44);
        compose_11_nine_5_s9.rotation = 0f;
        compose_11_nine_5_s9.scale = 0.5f;
        compose_11_nine_5.addSlot(compose_11_nine_5_s9);
        compose11Layouts.add(compose_11_nine_5);

        // Matches freenineframe_6: a scale-1.0 slot at (226,216), a scale-0.5 block at x = 51 or
        // 123 and y = 176 or 261, and a scale-0.6 row at y = 82. Last item, index 50. After this
        // call compose11Layouts holds 51 entries, so getLayouts will not rebuild it.
        LayoutItem compose_11_nine_6 = new LayoutItem();
        compose_11_nine_6.setName("freenine6");

        PhotoSlot compose_11_nine_6_s1 = new PhotoSlot();
        compose_11_nine_6_s1.position = new Point(226, 216);
        compose_11_nine_6_s1.enabled = true;
        compose_11_nine_6_s1.rotation = 0f;
        compose_11_nine_6_s1.scale = 1.0f;
        compose_11_nine_6.addSlot(compose_11_nine_6_s1);

        PhotoSlot compose_11_nine_6_s2 = new PhotoSlot();
        compose_11_nine_6_s2.enabled = true;
        compose_11_nine_6_s2.position = new Point(123, 261);
        compose_11_nine_6_s2.rotation = 0f;
        compose_11_nine_6_s2.scale = 0.5f;
        compose_11_nine_6.addSlot(compose_11_nine_6_s2);

        PhotoSlot compose_11_nine_6_s3 = new PhotoSlot();
        compose_11_nine_6_s3.enabled = true;
        compose_11_nine_6_s3.position = new Point(51, 261);
        compose_11_nine_6_s3.rotation = 0f;
        compose_11_nine_6_s3.scale = 0.5f;
        compose_11_nine_6.addSlot(compose_11_nine_6_s3);

        PhotoSlot compose_11_nine_6_s4 = new PhotoSlot();
        compose_11_nine_6_s4.enabled = true;
        compose_11_nine_6_s4.position = new Point(SIZE_106 + 17, 176);
        compose_11_nine_6_s4.rotation = 0f;
        compose_11_nine_6_s4.scale = 0.5f;
        compose_11_nine_6.addSlot(compose_11_nine_6_s4);

        PhotoSlot compose_11_nine_6_s5 = new PhotoSlot();
        compose_11_nine_6_s5.enabled = true;
        compose_11_nine_6_s5.position = new Point(51, 176);
        compose_11_nine_6_s5.rotation = 0f;
        compose_11_nine_6_s5.scale = 0.5f;
        compose_11_nine_6.addSlot(compose_11_nine_6_s5);

        PhotoSlot compose_11_nine_6_s6 = new PhotoSlot();
        compose_11_nine_6_s6.enabled = true;
        compose_11_nine_6_s6.position = new Point(50, 82);
        compose_11_nine_6_s6.rotation = -0.3f;
        compose_11_nine_6_s6.scale = 0.6f;
        compose_11_nine_6.addSlot(compose_11_nine_6_s6);

        PhotoSlot compose_11_nine_6_s7 = new PhotoSlot();
        compose_11_nine_6_s7.enabled = true;
        compose_11_nine_6_s7.position = new Point(SIZE_106 + 14, 82);
        compose_11_nine_6_s7.rotation = -0.1f;
        compose_11_nine_6_s7.scale = 0.6f;
        compose_11_nine_6.addSlot(compose_11_nine_6_s7);

        PhotoSlot compose_11_nine_6_s8 = new PhotoSlot();
        compose_11_nine_6_s8.enabled = true;
        compose_11_nine_6_s8.position = new Point(SIZE_200 - 20, 82);
        compose_11_nine_6_s8.rotation = 0.1f;
        compose_11_nine_6_s8.scale = 0.6f;
        compose_11_nine_6.addSlot(compose_11_nine_6_s8);

        PhotoSlot compose_11_nine_6_s9 = new PhotoSlot();
        compose_11_nine_6_s9.enabled = true;
        compose_11_nine_6_s9.position = new Point(SIZE_206 + 34, 82);
        compose_11_nine_6_s9.rotation = 0.3f;
        compose_11_nine_6_s9.scale = 0.6f;
        compose_11_nine_6.addSlot(compose_11_nine_6_s9);
        compose11Layouts.add(compose_11_nine_6);
    }

    /**
     * Selects which catalog getLayouts returns. Each constant has its own cache field and builder,
     * and getLayouts returns an empty list for any other value, so a constant added here gets no
     * layouts until getLayouts has a branch and builder for it.
     */
    public enum ComposeType {
        COMPOSE_11,
        COMPOSE_43;
    }
}
