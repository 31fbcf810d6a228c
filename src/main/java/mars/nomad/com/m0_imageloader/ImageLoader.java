/*
 * Static helpers that each clear an ImageView, build Glide request options and start a load,
 * catching any exception and logging it through ILErrorController instead of throwing. Most
 * loaders key their cache entries with the shared mSigString, so calling updateSigString makes
 * later loads miss earlier cached copies; the thumbnail and profile loaders use no signature. The
 * Activity variants load with submit() and a listener that places the bitmap on the UI thread and
 * then starts the activity's postponed enter transition. The remaining variants hand the view to
 * Glide with into(). The profile helpers build a URL from a user sequence, and getDpToPixel
 * converts dp to pixels.
 */
package mars.nomad.com.m0_imageloader;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.signature.ObjectKey;

import mars.nomad.com.m0_imageloader.ErrorController.ILErrorController;

public class ImageLoader {
    /**
     * Cache signature shared by the signature-based loaders; it stays null until updateSigString
     * first runs, and changing it gives every later load a new cache key.
     */
    private static String mSigString;

    public interface ImageLoaderCallback {
        void onSuccess(Bitmap bitmap);
        void onFailed(String message);
    }

    /**
     * Stores the current epoch time in milliseconds as a decimal string; two calls within the same
     * millisecond produce the same signature and so refresh nothing.
     */
    public static void updateSigString() {
        mSigString = System.currentTimeMillis() + "";
    }

    /**
     * Loads into the view with Glide's default handling, keeping the memory cache but keying
     * entries with the current signature so an updateSigString call forces a fresh fetch.
     */
    public static void loadImageWithDefaultP(Context context, ImageView imgView, String target) {
        try {
            ILErrorController.showMessage("[loadImageWithDefault] : " + target + " - - - ");
            // Clearing first cancels any request still bound to this view and drops its old image,
            // so a reused view does not flash a stale picture.
            Glide.with(context).clear(imgView);
            RequestOptions options = new RequestOptions()
                    .signature(new ObjectKey(mSigString))
                    .skipMemoryCache(false)
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .priority(Priority.HIGH);

            // Returning false from both callbacks lets Glide go on with its own handling, so the
            // drawable is still set into the view.
            Glide.with(context).load(target).apply(options)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object o, Target<Drawable> target, boolean b) {
                            return false;
                        }
                        @Override
                        public boolean onResourceReady(Drawable resource, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                            return false;
                        }
                    })
                    .into(imgView);
        } catch (Exception e) {
            ILErrorController.showError(e);
        }
    }

    /**
     * Loads only from Glide's memory or disk cache and never from the network; if the image is not
     * cached the request fails, and the listener still starts the postponed transition.
     */
    public static void loadImageWithDefaultPWithOption(Activity context, ImageView imgView, String target) {
        try {
            ILErrorController.showMessage("[loadImageWithDefault] : " + target + " - - - ");
            Glide.with(context).clear(imgView);
            RequestOptions options = new RequestOptions()
                    .dontAnimate()
                    .dontTransform()
                    .signature(new ObjectKey(mSigString))
                    .skipMemoryCache(false)
                    .onlyRetrieveFromCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .priority(Priority.HIGH);

            // submit() returns a future that is not kept, and no view target is bound, so the
            // bitmap reaches the view only through the listener below.
            Glide.with(context).asBitmap().load(target)
                    .apply(options)
                    .listener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object o,
                                                    Target<Bitmap> target, boolean b) {
                            // The postponed enter transition is started on failure as well as on
                            // success, so the screen never waits on an image that will not arrive.
                            // submit() answers on Glide's worker thread; views are touched on the UI
                            // thread.
                            context.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    context.startPostponedEnterTransition();
                                }
                            });
                            ILErrorController.showError(e);
                            return false;
                        }
                        @Override
                        public boolean onResourceReady(final Bitmap resource, Object o,
                                                       Target<Bitmap> target,
                                                       DataSource dataSource, boolean b) {
                            context.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        imgView.setImageBitmap(resource);
                                        context.startPostponedEnterTransition();
                                    } catch (Exception e) {
                                        ILErrorController.showError(e);
                                    }
                                }
                            });

                            // Returning true marks the resource as handled by this listener.
                            return true;
                        }
                    })
                    .submit();
        } catch (Exception e) {
            ILErrorController.showError(e);
        }
    }

    /**
     * Loads the bitmap, then resizes the view's height so the image keeps its aspect ratio at the
     * given width, which should be in pixels, for example from getDpToPixel.
     */
    public static void loadImageWithDefaultPWithWidth(Activity context, ImageView imgView, String target, int width) {
        try {
            ILErrorController.showMessage("[loadImageWithDefault] : " + target + " - - - ");
            Glide.with(context).clear(imgView);
            RequestOptions options = new RequestOptions()
                    .dontAnimate()
                    .dontTransform()
                    .signature(new ObjectKey(mSigString))
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .priority(Priority.HIGH);

            Glide.with(context).asBitmap().load(target)
                    .apply(options)
                    .listener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object o,
                                                    Target<Bitmap> target, boolean b) {
                            // submit() answers on Glide's worker thread; views are touched on the UI
                            // thread.
                            context.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    context.startPostponedEnterTransition();
                                }
                            });
                            // There is no view target, so on failure the view keeps whatever it
                            // showed after the clear and only the transition is started.
                            return false;
                        }
                        @Override
                        public boolean onResourceReady(final Bitmap resource, Object o,
                                                       Target<Bitmap> target,
                                                       DataSource dataSource, boolean b) {
                            context.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {

                                        int targetWidth = width;
                                        int imgWidth = resource.getWidth();
                                        int imgHeight = resource.getHeight();
                                        // Computed in double and then truncated; for example width
                                        // 1080 with an 800 x 600 bitmap gives 1080 * 600 / 800 =
                                        // 810.
                                        int targetHeight = (int) ((double) targetWidth * imgHeight / imgWidth);

                                        // Only the height is changed; the width stays as the
                                        // layout sets it, and any exception here, including one
                                        // from missing layout params, is caught and logged below.
                                        ViewGroup.LayoutParams layoutParams = imgView.getLayoutParams();
                                        layoutParams.height = targetHeight;
                                        imgView.setLayoutParams(layoutParams);

                                        imgView.setImageBitmap(resource);
                                        // The transition starts after the view has its final size
                                        // and image, so the shared-element animation measures the
                                        // right bounds.
                                        context.startPostponedEnterTransition();
                                    } catch (Exception e) {
                                        ILErrorController.showError(e);
                                    }
                                }
                            });

                            return true;
                        }
                    })
                    .submit();
        } catch (Exception e) {
            ILErrorController.showError(e);
        }
    }

    /**
     * Lets Glide set the drawable through into(), keeping its default animation and memory
     * caching; the listener only starts the postponed transition.
     */
    public static void loadImageWithDefaultPWithOptionWithoutTransform(Activity context, ImageView imgView, String target) {
        try {
            ILErrorController.showMessage("[loadImageWithDefault] : " + target + " - - - ");
            Glide.with(context).clear(imgView);
            RequestOptions options = new RequestOptions()
                    .dontTransform()
                    .signature(new ObjectKey(mSigString))
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .priority(Priority.HIGH);

            Glide.with(context).load(target)
                    .apply(options)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object o,
                                                    Target<Drawable> target, boolean b) {
                            try {
                                // A fixed marker in the log separates this failure from the other
                                // loaders' errors.
                                ILErrorController.showMessage("FROM POINT");
                                ILErrorController.showError(e);
                                // Called directly with no runOnUiThread, since Glide reports
                                // into() requests on the main thread.
                                context.startPostponedEnterTransition();
                            } catch (Exception ex) {
                                ILErrorController.showError(ex);
                            }

                            return false;
                        }
                        @Override
                        public boolean onResourceReady(Drawable resource, Object o,
                                                       Target<Drawable> target,
                                                       DataSource dataSource, boolean b) {
                            try {
                                context.startPostponedEnterTransition();
                            } catch (Exception e) {
                                ILErrorController.showError(e);
                            }

                            // False lets Glide still place the drawable into the view after the
                            // transition has been started.
                            return false;
                        }
                    })
                    .into(imgView);
        } catch (Exception e) {
            ILErrorController.showError(e);
        }
    }

    /**
     * 로컬에 저장된 썸네일 이미지를 로딩하는 메소드
     */
    public static void loadLocalThumbImage(ImageView imageView, Context context, String totalThumbnailPath) {
        // Loads a local file with center crop; there is no signature, so its cache key is the path
        // alone and updateSigString does not refresh it.
        try {
            // Runs before the path is read, so the scale type is changed even when a null path
            // then throws and nothing loads.
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            String totalThumbnailUrl = totalThumbnailPath;
            if (!totalThumbnailPath.startsWith("file://")) {
                totalThumbnailUrl = "file://" + totalThumbnailUrl;
            }

            ILErrorController.showMessage("load thumbnail path : " + totalThumbnailUrl);

            Glide.with(context).clear(imageView);
            RequestOptions options = new RequestOptions()
                    .dontAnimate()
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .priority(Priority.HIGH);

            Glide.with(context).load(totalThumbnailUrl).apply(options).into(imageView);
        } catch (Exception e) {
            ILErrorController.showError(e);
        }
    }

    /**
     * Loads a user's profile picture center-cropped from the address built by getProfileUrlPath,
     * without the shared signature.
     */
    public static void loadProfileByUserSeq(Context context, ImageView imgView, String userSeq) {
        try {
            String profile_path = getProfileUrlPath(userSeq);
            ILErrorController.showMessage("[loadProfileByUserSeq] : " + profile_path);
            Glide.with(context).clear(imgView);
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .priority(Priority.HIGH);
            Glide.with(context).load(profile_path).apply(options).into(imgView);
        } catch (Exception e) {
            ILErrorController.showError(e);
        }
    }


    /**
     * Appends the user sequence and .jpg to a fixed base address, so "42" ends in /usrimg/42.jpg,
     * and a null userSeq becomes the text "null" in the address.
     */
    public static String getProfileUrlPath(String userSeq) {
        String path = "";
        try {
            path = "http://www.gallery.example//art/usrimg/" + userSeq + ".jpg";
        } catch (Exception e) {
            ILErrorController.showError(e);
        }
        return path;
    }



    /**
     * dp 값을 픽셀 값으로 변환한다.
     * @param context
     * @param imageDp
     */
    public static int getDpToPixel(Context context, int imageDp) {
        // Starts at 0 so that a failure, such as a null context, returns 0 pixels.
        float heightDp = 0;
        try {
            // Scales the dp value by the display density; 100 dp at density 2.0 gives 200.0.
            heightDp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, imageDp, context.getResources().getDisplayMetrics());
        } catch (Exception e) {
            ILErrorController.showError(e);
        }
        // The cast truncates toward zero, so 150.75 becomes 150.
        return (int) heightDp;
    }

    /**
     * Same request as loadImageWithDefaultP but scaled with fitCenter, which shrinks or grows the
     * image to fit inside the view while keeping its aspect ratio.
     */
    public static void loadImageWithDefaultPFitCenter(Context context, ImageView imgView, String target) {
        try {
            ILErrorController.showMessage("[loadImageWithDefault] : " + target + " - - - ");
            Glide.with(context).clear(imgView);
            RequestOptions options = new RequestOptions()
                    .signature(new ObjectKey(mSigString))
                    .fitCenter()
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .priority(Priority.HIGH);

            Glide.with(context).load(target).apply(options).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object o, Target<Drawable> target, boolean b) {
                    return false;
                }
                @Override
                public boolean onResourceReady(Drawable resource, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                    return false;
                }
            })
                    .into(imgView);
        } catch (Exception e) {
            ILErrorController.showError(e);
        }
    }

    /**
     * dontTransform stops Glide from applying the crop or fit it would otherwise derive from the
     * ImageView's scale type, so the decoded image is shown as is.
     */
    public static void loadImageWithDefaultPNoCrop(Context context, ImageView imgView, String target) {
        try {
            ILErrorController.showMessage("[loadImageWithDefault] : " + target + " - - - ");
            Glide.with(context).clear(imgView);
            RequestOptions options = new RequestOptions()
                    .signature(new ObjectKey(mSigString))
                    .dontAnimate()
                    .dontTransform()
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .priority(Priority.HIGH);

            Glide.with(context).load(target).apply(options)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object o, Target<Drawable> target, boolean b) {
                            return false;
                        }
                        @Override
                        public boolean onResourceReady(Drawable resource, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                            return false;
                        }
                    })
                    .into(imgView);
        } catch (Exception e) {
            ILErrorController.showError(e);
        }
    }


}
