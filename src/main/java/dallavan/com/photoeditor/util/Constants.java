package dallavan.com.photoeditor.util;

/**
 * Shared string keys: a value changed here must still match every place that reads that argument.
 */
public class Constants {
    // the argument that carries the picked photo's file path to SquareFragment
    public static final String PHOTO_PATH = "photo_path";
}
