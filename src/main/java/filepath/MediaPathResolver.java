/*
 * Looks up a content uri's file path through the content resolver, reading only the _data column
 * of the first matching row.
 */
package filepath;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

public final class MediaPathResolver {
    /**
     * Returns the "_data" column (the file path) of the first row the query finds, or null.
     */
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{"_data"}, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                // getColumnIndexOrThrow throws IllegalArgumentException when the result lacks a
                // _data column.
                return cursor.getString(cursor.getColumnIndexOrThrow("_data"));
            }
            return null;
        } finally {
            // Closes the cursor on every exit, including the return above and any thrown error.
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
