// Stand-in for the Android host's media provider (authority "media"), which Robolectric lacks.
// The launcher and the tests register it, e.g.
// Robolectric.buildContentProvider(MediaStoreProvider.class).create("media").
package androidhost;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.Locale;

/**
 * Answers MediaStore.Files queries (content://media/<volume>/file) over the files under the
 * external storage directory: each query scans the tree into an in-memory SQLite table and runs
 * the query's projection, selection, arguments and sort order on it.
 */
public class MediaStoreProvider extends ContentProvider {
    private static final String TABLE = "files";

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Only the Files table is served: any other URI, such as images or audio, gives null here,
        // unlike the Android media provider.
        if (!"file".equals(uri.getLastPathSegment())) {
            return null;
        }
        SQLiteDatabase db = SQLiteDatabase.create(null);
        try {
            db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT,"
                    + " title TEXT, date_added INTEGER, date_modified INTEGER, _size INTEGER, mime_type TEXT)");
            db.beginTransaction();
            try {
                scan(db, Environment.getExternalStorageDirectory());
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
            // Copied out so that the database can be closed here.
            try (Cursor cursor = db.query(TABLE, projection, selection, selectionArgs, null, null, sortOrder)) {
                MatrixCursor result = new MatrixCursor(cursor.getColumnNames());
                while (cursor.moveToNext()) {
                    Object[] row = new Object[cursor.getColumnCount()];
                    for (int i = 0; i < row.length; i++) {
                        int type = cursor.getType(i);
                        row[i] = type == Cursor.FIELD_TYPE_INTEGER ? (Object) cursor.getLong(i)
                                : type == Cursor.FIELD_TYPE_NULL ? null : cursor.getString(i);
                    }
                    result.addRow(row);
                }
                return result;
            }
        } finally {
            db.close();
        }
    }

    private void scan(SQLiteDatabase db, File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                scan(db, file);
                continue;
            }
            String name = file.getName();
            int dot = name.lastIndexOf('.');
            ContentValues values = new ContentValues();
            values.put("_data", file.getAbsolutePath());
            values.put("_display_name", name);
            values.put("title", dot > 0 ? name.substring(0, dot) : name);
            // date_added is the modification time here, not the time the provider first saw the
            // file.
            values.put("date_added", file.lastModified() / 1000);
            values.put("date_modified", file.lastModified() / 1000);
            values.put("_size", file.length());
            String extension = dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
            values.put("mime_type", MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension));
            db.insert(TABLE, null, values);
        }
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Writes do nothing here: insert gives null, and delete and update report 0 rows, unlike
        // the Android provider.
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
