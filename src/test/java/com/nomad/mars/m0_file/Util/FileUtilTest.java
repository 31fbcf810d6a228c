/*
 * Writes a 3000 by 2000 blue JPEG to the cache folder and asks FileUtil.createThumbnail for a
 * thumbnail bounded at 1200. It then decodes only the result's bounds to check its size and
 * format. The callback's result is read straight after the call, so the test expects it to have
 * run before createThumbnail returns.
 */
package com.nomad.mars.m0_file.Util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.nomad.mars.m0_file.DataModel.P12ThumbContainer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

/** Pictures are uploaded as a thumbnail no longer than the given size. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FileUtilTest {

    @Test
    public void thumbnailShrinksThePictureKeepingItsShape() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Bitmap picture = Bitmap.createBitmap(3000, 2000, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        File source = new File(context.getCacheDir(), "picture.jpg");
        FileOutputStream out = new FileOutputStream(source);
        picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();

        // A one-slot array lets the anonymous callback hand its result out.
        final P12ThumbContainer[] made = new P12ThumbContainer[1];
        FileUtil.createThumbnail(1200, source.getAbsolutePath(), context, new FileUtil.ThumbCallback() {
            @Override
            public void onThumbnailCreated(P12ThumbContainer container) {
                made[0] = container;
            }

            @Override
            public void onFailure(String message) {
                // Any failure fails the test at once with the reported message.
                throw new AssertionError(message);
            }
        });

        assertNotNull(made[0]);
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // Bounds-only decoding reads the width and height without loading the pixels.
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(made[0].getFile().getAbsolutePath(), bounds);
        // The longer side, 3000, scales to 1200, a factor of 0.4, so 2000 becomes 800 and the 3:2
        // shape holds.
        assertEquals(1200, bounds.outWidth);
        assertEquals(800, bounds.outHeight);
        // A JPEG starts with the SOI marker FF D8.
        FileInputStream in = new FileInputStream(made[0].getFile());
        assertEquals(0xFF, in.read());
        assertEquals(0xD8, in.read());
        in.close();
    }
}
