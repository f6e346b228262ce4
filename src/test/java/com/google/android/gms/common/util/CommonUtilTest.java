package com.google.android.gms.common.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Set;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // these helpers need no app start
public class CommonUtilTest {
    private static final byte[] BYTES = {0x0A, (byte) 0xFF, 0x00, 0x3E};

    @Test
    public void hexAndBase64RoundTrip() {
        assertEquals("0AFF003E", HexUtils.toHexString(BYTES));
        assertEquals("0a:ff:00:3e", HexUtils.toLowerColonHexString(BYTES));
        assertArrayEquals(BYTES, HexUtils.fromHexString("0aff003e"));
        assertArrayEquals(BYTES, HexUtils.parseColonSeparatedHex(HexUtils.toColonHexString(BYTES)));
        assertEquals("0000: 0A FF 00 3E\n", HexDumpUtils.hexDump(BYTES, 0, 4, false));
        assertArrayEquals(BYTES, HexDumpUtils.parseHexBytes("0A FF 00 3E"));
        assertNull(HexDumpUtils.parseHexBytes("0A zz"));
        assertEquals("Cv8APg==\n", Base64Utils.encode(BYTES));
        assertEquals("Cv8APg", Base64Utils.encodeUrlSafeNoPadding(BYTES));
        assertArrayEquals(BYTES, Base64Utils.decode(Base64Utils.encode(BYTES)));
        assertArrayEquals(BYTES, Base64Utils.decodeUrlSafe(Base64Utils.encodeUrlSafe(BYTES)));
        assertArrayEquals(BYTES, Base64Utils.decodeUrlSafeNoPadding(Base64Utils.encodeUrlSafeNoPadding(BYTES)));
    }

    @Test
    public void jsonEscapeUnescapeAndEquivalence() throws Exception {
        String raw = "say \"hi\"/\n\\";
        String escaped = JsonUtils.escapeJsonString(raw);
        assertEquals("say \\\"hi\\\"\\/\\n\\\\", escaped);
        assertEquals(raw, JsonUtils.unescapeJsonString(escaped));
        assertEquals("caf\u00e9", JsonUtils.unescapeJsonString("caf\\u00e9"));
        assertTrue(JsonUtils.jsonStringsEquivalent("{\"a\":[1,{\"b\":2}],\"c\":null}", "{ \"c\":null, \"a\":[1, {\"b\":2}] }"));
        assertFalse(JsonUtils.jsonStringsEquivalent("[1,2]", "[2,1]"));
        assertFalse(JsonUtils.jsonStringsEquivalent("{\"a\":1}", "{\"a\":1,\"b\":1}"));
        HashMap<String, String> map = new LinkedHashMap<>();
        map.put("k", "v");
        map.put("n", null);
        StringBuilder sb = new StringBuilder();
        MapUtils.appendMapAsJson(sb, map);
        assertEquals("{\"k\":\"v\",\"n\":null}", sb.toString());
        map.put("say \"hi\"", "a\\b\n\u0001");
        sb = new StringBuilder();
        MapUtils.appendMapAsJson(sb, map);
        JSONObject json = new JSONObject(sb.toString());
        assertEquals(3, json.length());
        assertEquals("a\\b\n\u0001", json.getString("say \"hi\""));
    }

    @Test
    public void gmsVersionsParsedAndPackageChecked() {
        String version = "12.8.74 (040700-204998136)";
        assertEquals(40700, GmsVersionParser.parseVersionCode(version));
        assertEquals(204998136, GmsVersionParser.parseVersionId(version));
        assertEquals(4, GmsVersionParser.getMajorVersion("(eng-041205-x)"));
        assertEquals(12, GmsVersionParser.getMinorVersion("(eng-041205-x)"));
        assertEquals(5, GmsVersionParser.getPatchVersion("(eng-041205-x)"));
        assertEquals(-1, GmsVersionParser.parseVersionCode("no version"));
        assertEquals(12451, GmsVersionParser.scaleDownVersionCode(12451000));
        assertTrue(GmsVersions.isAtLeast11800000(12451000));
        assertFalse(GmsVersions.isAtLeast11800000(9800000));

        Context context = RuntimeEnvironment.getApplication();
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.client";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        info.applicationInfo.flags = ApplicationInfo.FLAG_STOPPED;
        info.applicationInfo.metaData = new Bundle();
        info.applicationInfo.metaData.putInt("com.google.android.gms.version", 12451000);
        Shadows.shadowOf(context.getPackageManager()).installPackage(info);
        assertEquals(12451000, ClientLibraryUtils.getClientVersion(context, "com.example.client"));
        assertTrue(ClientLibraryUtils.isPackageStopped(context, "com.example.client"));
        assertEquals(-1, ClientLibraryUtils.getClientVersion(context, "com.example.missing"));
        assertFalse(ClientLibraryUtils.isPackageStopped(context, "com.example.missing"));
    }

    @Test
    public void arrayAndCollectionHelpers() {
        Integer[] numbers = {1, 4, 2, 6, 3};
        assertEquals(2, ArrayUtils.rearrange(numbers, (Predicate<Integer>) n -> n % 2 == 0 && n > 2));
        assertArrayEquals(new Integer[] {4, 6}, Arrays.copyOf(numbers, 2));
        assertEquals(2, ArrayUtils.indexOf(new Long[] {5L, null, 1000L}, (Long) 1000L));
        assertTrue(ArrayUtils.equalsAnyOrder(new Object[] {"x", "y", "x"}, new Object[] {"x", "x", "y"}));
        assertFalse(ArrayUtils.equalsAnyOrder(new Object[] {"x", "y", "y"}, new Object[] {"x", "x", "y"}));
        assertArrayEquals(new int[] {1, 3}, ArrayUtils.removeAll(new int[] {1, 2, 3, 2}, new int[] {2}));
        assertArrayEquals(new String[] {"b", "c"}, ArrayUtils.removeAll(new String[] {"a", "b", "a", "c"}, new String[] {"a"}));
        assertEquals(Arrays.asList("a", "c"), CollectionUtils.withoutValue(Arrays.asList("a", "b", "c", "b"), "b"));
        assertEquals(Collections.singletonList("c"), CollectionUtils.withoutElements(Arrays.asList("a", "b", "c"), Arrays.asList("a", "b")));
        assertEquals(Collections.singletonMap("k", 1), CollectionUtils.mapOfKeyValueArrays(new String[] {"k"}, new Integer[] {1}));
        assertTrue(CollectionUtils.isEmpty(Collections.emptyList()));
        Set<String> ordered = CollectionUtils.mutableInOrderSetOfWithSize(0, new String[0]);
        ordered.add("b");
        ordered.add("a");
        assertEquals(Arrays.asList("b", "a"), new ArrayList<>(ordered));
    }

    @Test
    public void ioUtilsReadCopyAndTruncateFile() throws Exception {
        File file = File.createTempFile("ioutils", ".bin");
        byte[] gzip = {0x1f, (byte) 0x8b, 8, 0, 1, 2};
        Files.write(file.toPath(), gzip);
        assertArrayEquals(gzip, IoUtils.readFileBytes(file));
        assertTrue(IoUtils.isGzipData(gzip));
        assertFalse(IoUtils.isGzipData(BYTES));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        assertEquals(6, IoUtils.copyStream(new ByteArrayInputStream(gzip), out));
        assertArrayEquals(gzip, out.toByteArray());
        assertArrayEquals(gzip, IoUtils.readFully(new ByteArrayInputStream(gzip), true));
        IoUtils.truncateFileLocked(file);
        assertEquals(0, file.length());
        file.delete();
    }
}
