/*
 * Configures Glide when it initializes: it doubles the computed memory cache and bitmap pool
 * sizes, makes RGB_565 the default decode format, and sets a 200 MB disk cache in the app's
 * internal cache directory.
 */
package mars.nomad.com.m0_imageloader;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;

import mars.nomad.com.m0_imageloader.ErrorController.ILErrorController;

public class CommonGlideModule extends AppGlideModule {

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // The calculator sizes its defaults from the device's memory and screen; a default memory
        // cache of 20 MB, for example, becomes 40 MB after the 2.0 multiplier below.
        MemorySizeCalculator calculator = new MemorySizeCalculator.Builder(context).build();
        int defaultMemoryCacheSize = calculator.getMemoryCacheSize();
        int defaultBitmapPoolSize = calculator.getBitmapPoolSize();

        // Both sizes are in bytes, and the cast back to int drops any fraction left by the double
        // multiplication.
        builder.setMemoryCache(new LruResourceCache((int) (defaultMemoryCacheSize * 2.0)))
                .setBitmapPool(new LruBitmapPool((int) (defaultBitmapPoolSize * 2.0)));

        // Set the default bitmap type to RGB_565
        builder.setDefaultRequestOptions(
                new RequestOptions().format(DecodeFormat.PREFER_RGB_565)
        );

        // 200MB 내부 디스크 캐시
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, 200 * 1024 * 1024));

        // Logs a marker so the log shows when these options were applied.
        ILErrorController.showMessage("Nomad Glide Module");
    }

}
