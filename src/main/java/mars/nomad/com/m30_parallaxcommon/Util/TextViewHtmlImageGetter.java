/*
 * Supplies Html.fromHtml with one placeholder per image and fills it in once Glide delivers the
 * picture. getDrawable returns the placeholder at once. onResourceReady then sizes the loaded
 * drawable, stores it in the placeholder and sets the text again so the spans are measured anew.
 */
package mars.nomad.com.m30_parallaxcommon.Util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import mars.nomad.com.m0_logger.ErrorController;

/**
 * Loads the images of Html.fromHtml into the given TextView. Each &lt;img&gt; gets an empty
 * drawable at once; when the image arrives it is fitted to the TextView's width and the text is
 * set again so the layout makes room for it.
 */
public class TextViewHtmlImageGetter implements Html.ImageGetter {
    private Context mContext;
    private TextView mTextView;

    public TextViewHtmlImageGetter(Context context, TextView textView) {
        this.mContext = context;
        this.mTextView = textView;
    }

    @Override
    public Drawable getDrawable(String source) {
        // Handed back before loading ends; its bounds start empty, so the image takes no room
        // until it arrives.
        final UrlDrawable urlDrawable = new UrlDrawable();
        try {
            Glide.with(mContext).load(source).into(new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    try {
                        int width = resource.getIntrinsicWidth();
                        int height = resource.getIntrinsicHeight();
                        // Width inside the padding. It is zero or less before the TextView is laid
                        // out, and then the image keeps its own size.
                        int maxWidth = mTextView.getWidth() - mTextView.getPaddingLeft() - mTextView.getPaddingRight();
                        if (maxWidth > 0 && width > maxWidth) {
                            // Height is scaled with the old width to keep the aspect ratio:
                            // 800x600 fitted into 400 gives 600*400/800 = 300, by integer
                            // division.
                            height = height * maxWidth / width;
                            width = maxWidth;
                        }
                        resource.setBounds(0, 0, width, height);
                        // The text measures the placeholder, not the wrapped image, so both get
                        // the same bounds.
                        urlDrawable.setBounds(0, 0, width, height);
                        urlDrawable.drawable = resource;
                        // Setting the same text again makes the TextView lay out its image spans
                        // with the new size.
                        mTextView.setText(mTextView.getText());
                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }
            });
        } catch (Exception e) {
            ErrorController.showError(e);
        }
        return urlDrawable;
    }

    private static class UrlDrawable extends BitmapDrawable {
        private Drawable drawable;

        @Override
        public void draw(Canvas canvas) {
            // Draws nothing until an image has been stored.
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }
    }
}
