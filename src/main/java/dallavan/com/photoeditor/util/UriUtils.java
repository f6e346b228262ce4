package dallavan.com.photoeditor.util;

import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;

import java.io.File;

public class UriUtils {

    // The file path of a storage-access tree: "primary:Pictures" -> <external storage>/Pictures,
    // "<volume id>:dir" -> /storage/<volume id>/dir.
    public static String getPath(Uri treeUri) {
        // The limit of 2 keeps any further colons inside the folder part.
        String[] split = DocumentsContract.getTreeDocumentId(treeUri).split(":", 2);
        // Only the primary volume maps to external storage; every other volume id is looked for
        // under /storage.
        String root = "primary".equalsIgnoreCase(split[0])
                ? Environment.getExternalStorageDirectory().getPath() : "/storage/" + split[0];
        // "primary:" or a bare "primary" gives the root itself, with no trailing separator.
        return split.length > 1 && !split[1].isEmpty() ? root + File.separator + split[1] : root;
    }
}
