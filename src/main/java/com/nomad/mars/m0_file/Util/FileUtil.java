/*
 * Image and path helpers. createThumbnail decodes an image in two passes, bounds first and then at
 * a power-of-two sample size, scales it down to the exact limit, saves a JPEG and reports through
 * ThumbCallback. getPath resolves file and content Uris, and getExtension splits a file name.
 * createThumbnail and getPath catch any exception and log it through ErrorController.
 */
package com.nomad.mars.m0_file.Util;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import com.nomad.mars.m0_file.DataModel.P12ThumbContainer;

import java.io.File;
import java.io.FileOutputStream;

import mars.nomad.com.m0_logger.ErrorController;

public class FileUtil {

    public interface ThumbCallback {
        void onThumbnailCreated(P12ThumbContainer container);

        void onFailure(String message);
    }

    /**
     * Writes a JPEG copy of the image at path whose longer side is at most maxSize pixels (a
     * smaller image keeps its size) into the app's files dir, and hands it to the callback.
     */
    public static void createThumbnail(int maxSize, String path, Context context, ThumbCallback callback) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Reads only the size into options, without allocating pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            // A non-positive size means the file could not be decoded as an image.
            if (options.outWidth <= 0 || options.outHeight <= 0) {
                callback.onFailure("이미지를 읽을 수 없습니다.");
                return;
            }

            // Decode at the largest power-of-two reduction that still keeps maxSize.
            int sample = 1;
            // For maxSize 1000 and a 4000x3000 image: 2000 and 1000 both pass, 500 does not, so
            // sample is 4 and the decode gives 1000x750, which needs no further scaling.
            while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= maxSize) {
                sample *= 2;
            }
            // Fresh options, so inJustDecodeBounds is off and pixels are decoded.
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);

            // A null decode throws here and ends in onFailure through the catch.
            int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
            if (longer > maxSize) {
                // A 1500-pixel-wide decode with maxSize 1000 scales by about 0.667 to 1000 wide.
                float scale = (float) maxSize / longer;
                bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                        Math.round(bitmap.getHeight() * scale), true);
            }

            // The name comes from the current millisecond, so each call writes a new file.
            File thumb = new File(context.getFilesDir(), "thumb_" + System.currentTimeMillis() + ".jpg");
            FileOutputStream out = new FileOutputStream(thumb);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } finally {
                out.close();
            }

            callback.onThumbnailCreated(new P12ThumbContainer(thumb));
        } catch (Exception e) {
            ErrorController.showError(e);
            callback.onFailure("이미지를 처리하지 못했습니다.");
        }
    }

    /**
     * The file system path behind a file:// or content:// Uri, or null.
     */
    public static String getPath(Context context, Uri uri) {
        String path = null;
        try {
            // equalsIgnoreCase is false for a null scheme, so such a Uri returns null.
            if ("file".equalsIgnoreCase(uri.getScheme())) {
                path = uri.getPath();
            } else if ("content".equalsIgnoreCase(uri.getScheme())) {
                // Asks for the DATA column and reads the first row only; no row leaves path null.
                Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        path = cursor.getString(0);
                    }
                    cursor.close();
                }
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
        return path;
    }

    /**
     * "a/b/c.mp4" gives "mp4"; "" when the name has no extension.
     */
    public static String getExtension(String path) {
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        // The extension is taken from the name alone, so "a.b/c" gives "" and ".hidden" gives
        // "hidden".
        return dot < 0 ? "" : name.substring(dot + 1);
    }
}
