/*
 * Hosts the My Page screen as three tabs over a ViewPager with swiping locked, so pages change
 * only through tab taps or setCurrentItem. Tab taps and page-change events both go through
 * setViewSelected, which selects the matching header, colours its label red and turns the others
 * grey. loadList builds a fresh pager adapter whose callback forwards reload and loading requests
 * to the main view item's callback. It runs when the view is created and again on refreshUI.
 * initView must run before setEvent and loadList, because both read the lists and pager that
 * initView fills.
 */
package mars.nomad.com.m35_ParallaxMyPage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nomad.mars.l5_commoncallback.CommonCallback;
import com.nomad.mars.l5_commoncallback.SingleClickListener;
import com.nomad.mars.l6_abstract.AbstractPageChangeListener;

import java.util.ArrayList;
import java.util.List;

import mars.nomad.com.l4_util.Behavior.BehaviorUtil;
import mars.nomad.com.m0_commonview.BaseView.BaseMainFragment;
import mars.nomad.com.m0_commonview.View.ViewPager.LockableViewPager;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m35_ParallaxMyPage.Adapter.AdapterMyPagePager;

public class FragmentMyPageMain extends BaseMainFragment {

    private AdapterMyPagePager mAdapterPager;

    /**
     * These are parallel lists: index i in each holds tab i's header and label, and i is also the
     * pager page index.
     */
    private List<View> mBtnList = new ArrayList<>();
    private List<TextView> mTextList = new ArrayList<>();

    private TextView textViewTab1;
    private TextView textViewTab2;
    private TextView textViewTab3;

    private LockableViewPager viewPagerMyPage;
    private RelativeLayout relativeLayoutTab1;
    private RelativeLayout relativeLayoutTab2;
    private RelativeLayout relativeLayoutTab3;

    /**
     * Checked in onActivityResult, where an OK result with this code triggers a reload of items 0,
     * 1 and 2.
     */
    private static final int REQUEST_WITHDRAW_A_STEP = 19519;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_page_main, container, false);

        initView(view);
        setEvent();

        return view;
    }

    @Override
    protected void initView(View view) {
        try {
            relativeLayoutTab1 = view.findViewById(R.id.relativeLayoutTab1);
            textViewTab1 = view.findViewById(R.id.textViewTab1);

            relativeLayoutTab2 = view.findViewById(R.id.relativeLayoutTab2);
            textViewTab2 = view.findViewById(R.id.textViewTab2);

            relativeLayoutTab3 = view.findViewById(R.id.relativeLayoutTab3);
            textViewTab3 = view.findViewById(R.id.textViewTab3);

            viewPagerMyPage = view.findViewById(R.id.viewPagerMyPage);
            viewPagerMyPage.setSwipeLocked(true);

            // Clearing first keeps each list at exactly three entries if initView runs again for a
            // new view.
            mBtnList.clear();
            mTextList.clear();
            mBtnList.add(relativeLayoutTab1);
            mBtnList.add(relativeLayoutTab2);
            mBtnList.add(relativeLayoutTab3);

            mTextList.add(textViewTab1);
            mTextList.add(textViewTab2);
            mTextList.add(textViewTab3);

        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }


    @Override
    protected void setEvent() {
        try {


            for (int i = 0; i < mBtnList.size(); i++) {
                // finalI is an effectively final copy, so each anonymous listener keeps its own
                // tab index. A tap selects the header and then moves the pager, and the
                // page-change listener then applies the same selection again.
                final int finalI = i;
                mBtnList.get(i).setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                    @Override
                    public void onAction() {
                        try {
                            setViewSelected(finalI);
                            viewPagerMyPage.setCurrentItem(finalI);
                        } catch (Exception e) {
                            ErrorController.showError(e);
                        }
                    }
                }));
            }

            // Keeps the headers in step whenever the page changes through setCurrentItem.
            viewPagerMyPage.addOnPageChangeListener(new AbstractPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    try {
                        setViewSelected(position);
                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }
                }
            });



        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    @Override
    public void refreshUI(){
        try{
            loadList();
        }catch (Exception e){
            ErrorController.showError(e);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so the pager found in initView already exists when loadList
        // sets its adapter.
        loadList();
    }

    private void loadList() {
        try {
            // A new adapter is built on each call and replaces the previous one. Its callback
            // reads getMainViewItem().getCallback() only when a page calls it, so the main view
            // item must be set by then.
            mAdapterPager = new AdapterMyPagePager(getChildFragmentManager(), new MyPageCallback() {
                @Override
                public void onReload() {
                    getMainViewItem().getCallback().reloadNavigation();
                }

                @Override
                public void setLoading(boolean isLoading) {
                    getMainViewItem().getCallback().onLoading(isLoading);
                }
            });

            // With three pages and a limit of 3, every page stays retained while the user switches
            // tabs.
            viewPagerMyPage.setOffscreenPageLimit(3);
            viewPagerMyPage.setAdapter(mAdapterPager);
            // 첫번째 탭을 열어준다
            setViewSelected(0);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * For example, position 1 selects the second header through BehaviorUtil, turns the second
     * label red and greys labels 0 and 2. A position outside 0 to 2 leaves every label grey.
     */
    private void setViewSelected(int position) {
        try {
            BehaviorUtil.setViewSelected(mBtnList, position);

            for(int i = 0 ; i <mTextList.size();i++){
                if(i==position){
                    mTextList.get(i).setTextColor(getContext().getResources().getColor(mars.nomad.com.m30_parallaxcommon.R.color.colorParallaxRed));
                }else {
                    mTextList.get(i).setTextColor(getContext().getResources().getColor(mars.nomad.com.m30_parallaxcommon.R.color.colorParallaxTextColor99));
                }
            }

        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_WITHDRAW_A_STEP) {
            if (resultCode == Activity.RESULT_OK) {
                try {
                    // Reloads items 0, 1 and 2 through the main view item's callback. It runs only
                    // for REQUEST_WITHDRAW_A_STEP with RESULT_OK; other codes and results do
                    // nothing here.
                    getMainViewItem().getCallback().onReloadItems(0, 1, 2);
                } catch (Exception e) {
                    ErrorController.showError(e);
                }
            }
        }

    }


    @Override
    public boolean onBackPressed() {
        return false;
    }


    /**
     * Abstract callback that pages use to ask the host to reload or show loading. It implements
     * Parcelable with an empty writeToParcel, so none of its state is written to a parcel, and
     * subclasses supply onReload and setLoading.
     */
    public static abstract class MyPageCallback implements Parcelable {
        @Override
        public void writeToParcel(Parcel dest, int flags) {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public abstract void onReload();

        public abstract void setLoading(boolean isLoading);
    }

}
