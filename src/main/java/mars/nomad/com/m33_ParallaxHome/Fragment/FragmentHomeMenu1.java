/*
 * Shows a single banner page. The factory stores a string in the arguments, onCreate reads it back
 * into mItem, and onCreateView inflates the layout, looks up the banner ImageView and sets a fixed
 * drawable on it. Each step catches its own exceptions and passes them to ErrorController instead
 * of throwing, so a failed step leaves the page partly built rather than crashing.
 */
package mars.nomad.com.m33_ParallaxHome.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import mars.nomad.com.m0_commonview.BaseView.BaseFragment;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m33_ParallaxHome.R;

public class FragmentHomeMenu1 extends BaseFragment {

    private String mItem;
    private ImageView imageViewBannerImg;

    /**
     * Passes the value through the arguments Bundle, which the framework keeps when it recreates
     * the fragment, rather than through a constructor. The key "item" must match the one read in
     * onCreate.
     */
    public static FragmentHomeMenu1 newInstance(String item) {
        FragmentHomeMenu1 fragment = new FragmentHomeMenu1();
        try {
            Bundle args = new Bundle();
            args.putString("item", item);
            fragment.setArguments(args);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Arguments are absent when the fragment was created without newInstance, and mItem
            // then stays null.
            if (getArguments() != null) {
                mItem = getArguments().getString("item");
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_menu_1, container, false);
        // initView must run before loadImage, because loadImage uses imageViewBannerImg. If the
        // lookup finds no view, the field stays null and loadImage's call throws, which its catch
        // reports.
        initView(view);
        setEvent();
        loadImage();

        return view;
    }

    @Override
    protected void initView(View view) {
        try {
            imageViewBannerImg = view.findViewById(R.id.imageViewBannerImg);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    @Override
    protected void setEvent() {

    }

    private void loadImage() {
        try {
            imageViewBannerImg.setImageResource(R.drawable.img_sample_main_view_pager_android);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

}
