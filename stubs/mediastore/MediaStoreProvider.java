/*
 * Stand-in for Android's media store, which Robolectric lacks: a provider for the authority "media"
 * that answers a query from the files under external storage. Registered by the start and the tests
 * (Robolectric.setupContentProvider), not by the app's manifest.
 */
package mediastore;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.CursorWrapper;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.net.URLConnection;

public class MediaStoreProvider extends ContentProvider {
    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Each query builds a fresh in-memory table of every file under external storage and
        // ignores the URI. Audio, image and file collections therefore all return everything,
        // unlike Android's media store.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, title TEXT, mime_type TEXT,"
                + " date_modified INTEGER)");
        addFiles(db, Environment.getExternalStorageDirectory());
        return new CursorWrapper(db.query("files", projection, selection, selectionArgs, null, null, sortOrder)) {
            @Override
            public void close() {
                super.close();
                db.close();
            }
        };
    }

    private static void addFiles(SQLiteDatabase db, File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                addFiles(db, file);
                continue;
            }
            String name = file.getName();
            int dot = name.lastIndexOf('.');
            db.execSQL("INSERT INTO files (_data, title, mime_type, date_modified) VALUES (?, ?, ?, ?)",
                    new Object[]{file.getAbsolutePath(), dot > 0 ? name.substring(0, dot) : name,
                            URLConnection.guessContentTypeFromName(name), file.lastModified() / 1000});
        }
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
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
