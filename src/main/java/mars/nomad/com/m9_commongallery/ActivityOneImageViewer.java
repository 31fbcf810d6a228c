/*
 * Shows one picture. initView finds the PhotoView, then setEvent loads the "url" extra into it, so
 * initView must run first; there are no other events.
 */
package mars.nomad.com.m9_commongallery;

import android.os.Bundle;

import mars.nomad.com.m0_commonview.BaseView.BaseActivity;
import mars.nomad.com.m0_imageloader.ImageLoader;
import mars.nomad.com.m0_logger.ErrorController;
import uk.co.senab.photoview.PhotoView;

/**
 * Shows one picture (extra "url", a web address or file path) full screen, with pinch zoom.
 */
public class ActivityOneImageViewer extends BaseActivity {

    private PhotoView PhotoViewImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        setEvent();
        // Dark status-bar styling, with a black bar colour around the picture.
        setDarkStatusBar(getWindow().getDecorView(), this);
        setStatusBarColor(mars.nomad.com.m0_commonview.R.color.colorBlack);
    }

    @Override
    protected void initView() {
        try {
            mContext = this;
            setContentView(R.layout.activity_one_image_viewer);

            PhotoViewImage = findViewById(R.id.PhotoViewImage);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    @Override
    protected void setEvent() {
        try {
            // Loaded once per creation; the screen reads no other extras.
            ImageLoader.loadImageWithDefaultPFitCenter(this, PhotoViewImage, getIntent().getStringExtra("url"));
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }
}
