/*
 * Keeps MediaStore image rows in one in-memory SQLite table, lost with the provider, unlike the
 * device's store, which keeps them on disk.
 */
package com.android.providers.media;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * Stand-in for the device's media store (authority "media"), which Robolectric lacks: the
 * MediaStore.Images rows the app writes and reads, kept in an in-memory SQLite database.
 * Like the device's, it fills a row's folder (bucket) name and modification date from its file.
 */
public class MediaProvider extends ContentProvider {

    private static final String IMAGES = "images";
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE " + IMAGES + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, title TEXT,"
                + " _size INTEGER, date_added INTEGER, date_modified INTEGER, description TEXT, mime_type TEXT,"
                + " bucket_display_name TEXT, orientation INTEGER)");
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        File file = new File(values.getAsString(MediaStore.Images.ImageColumns.DATA));
        if (!values.containsKey(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME)) {
            values.put(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME, file.getParentFile().getName());
        }
        if (!values.containsKey(MediaStore.Images.ImageColumns.DATE_MODIFIED)) {
            values.put(MediaStore.Images.ImageColumns.DATE_MODIFIED, file.lastModified() / 1000);
        }
        return ContentUris.withAppendedId(uri, db.insert(IMAGES, null, values));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // The uri is ignored here; the device's provider picks a table by it.
        return db.query(IMAGES, projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return db.update(IMAGES, values, selection, selectionArgs);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return db.delete(IMAGES, selection, selectionArgs);
    }

    @Override
    public String getType(Uri uri) {
        return "vnd.android.cursor.dir/image";
    }
}
