/*
 * Shows a swipeable pager of gallery items, either pictures or videos, starting at a chosen item.
 * In onCreate, initView creates the ViewModel and binds the views, and setEvent wires the back
 * button and the page-change title update. getData then lets the ViewModel read the launching
 * intent, and loadData finally installs the pager adapter and jumps to the starting page. The
 * ViewModel owns the item list, the start position, the gallery type and the adapter. The title
 * text above the pager follows the current page's title and is hidden when there is none.
 */
package mars.nomad.com.m30_parallaxcommon.GalleryDetail;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.nomad.mars.l5_commoncallback.CommonCallback;
import com.nomad.mars.l5_commoncallback.SingleClickListener;
import com.nomad.mars.l6_abstract.AbstractPageChangeListener;

import mars.nomad.com.l4_util.String.StringChecker;
import mars.nomad.com.m0_commonview.BaseView.BaseActivity;
import mars.nomad.com.m0_commonview.R;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m30_parallaxcommon.GalleryDetail.DataModel.GalleryDetail;
import mars.nomad.com.m30_parallaxcommon.GalleryDetail.MVVM.GalleryDetailViewModel;

public class ActivityGalleryDetail extends BaseActivity {
    private ImageButton imageButtonBack;
    private TextView textViewTitle;
    private ViewPager viewPagerGallery;
    private TextView textViewMainTitle;
    private GalleryDetailViewModel mVmodel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
        setEvent();
        // When the intent is rejected, a toast is shown and finish() is called. finish() does not
        // return from onCreate, so the status bar setup and loadData still run in this call.
        getData();
        setDarkStatusBar(getWindow().getDecorView(), this);
        setStatusBarColor(R.color.colorBlack);

        loadData();
    }

    @Override
    protected void initView() {
        try {
            // mContext is set here because the base class and the later steps use it as this
            // activity's context.
            mContext = this;
            // The ViewModel is scoped to this activity, so it is retained across configuration
            // changes along with the data it read from the intent.
            mVmodel = ViewModelProviders.of(this).get(GalleryDetailViewModel.class);

            setContentView(mars.nomad.com.m30_parallaxcommon.R.layout.activity_gallery_detail);

            imageButtonBack = (ImageButton) findViewById(mars.nomad.com.m30_parallaxcommon.R.id.imageButtonBack);
            textViewTitle = (TextView) findViewById(mars.nomad.com.m30_parallaxcommon.R.id.textViewTitle);
            viewPagerGallery = (ViewPager) findViewById(mars.nomad.com.m30_parallaxcommon.R.id.viewPagerGallery);
            textViewMainTitle = (TextView) findViewById(mars.nomad.com.m30_parallaxcommon.R.id.textViewMainTitle);
        }catch(Exception e){
            ErrorController.showError(e);
        }
    }

    @Override
    protected void setEvent() {
        try {
            imageButtonBack.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    onBackPressed();
                }
            }));

            // Each page the user settles on refreshes the title text for that position.
            viewPagerGallery.addOnPageChangeListener(new AbstractPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    textTitleSetting(position);
                }
            });
        }catch(Exception e){
            ErrorController.showError(e);
        }
    }

    private void getData() {
        try {
            boolean getData = mVmodel.getData(getIntent());
            if(!getData){
                ErrorController.showToast(getActivity(), "올바른 데이터를 받지 못했습니다.");
                finish();
            }
        }catch(Exception e){
            ErrorController.showError(e);
        }
    }

    private void loadData() {
        try {
            viewPagerGallery.setAdapter(mVmodel.getVpAdapter(getSupportFragmentManager()));
            // post defers the jump until the pager has handled its new adapter. The title is also
            // set directly because ViewPager fires onPageSelected only when the item changes. For
            // example, when the start position is 0, setCurrentItem(0) fires no event, and without
            // this call the title would stay unset.
            viewPagerGallery.post(new Runnable() {
                @Override
                public void run() {
                    viewPagerGallery.setCurrentItem(mVmodel.getPosition());
                    textTitleSetting(mVmodel.getPosition());
                }
            });

            // The type is compared case-insensitively with GalleryDetail.imageType. Any other
            // value, including an unknown one, gets the "Video Gallery" heading.
            if(mVmodel.getMainType().equalsIgnoreCase(GalleryDetail.imageType)) {
                textViewMainTitle.setText("Picture Gallery");
            }else{
                textViewMainTitle.setText("Video Gallery");
            }
        }catch(Exception e){
            ErrorController.showError(e);
        }
    }

    private void textTitleSetting(int position) {
        try {
            // The title is shown only when it passes StringChecker.isStringNotNull. Otherwise it
            // is set to GONE, so the empty text takes up no space in the layout.
            if(StringChecker.isStringNotNull(mVmodel.getAdapter().getTitle(position))){
                textViewTitle.setVisibility(View.VISIBLE);
                textViewTitle.setText(mVmodel.getAdapter().getTitle(position));
            }else{
                textViewTitle.setVisibility(View.GONE);
            }
        }catch(Exception e){
            ErrorController.showError(e);
        }
    }
}
