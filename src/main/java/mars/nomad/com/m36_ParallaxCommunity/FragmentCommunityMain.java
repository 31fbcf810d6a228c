/*
 * Hosts three community pages in a pager with swiping locked, so only the three tab views change
 * pages. Each tab click marks its tab selected, moves the pager and passes the page index to the
 * top bar, and any page change stops media playback. onCreateView calls initView, setEvent and
 * loadViewPager in that order, because listeners and the adapter need the views found first. The
 * adapter's filter-update callback and openFilter both act on whatever page is current.
 */
package mars.nomad.com.m36_ParallaxCommunity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nomad.mars.l5_commoncallback.CommonCallback;
import com.nomad.mars.l5_commoncallback.SingleClickListener;
import com.nomad.mars.l6_abstract.AbstractPageChangeListener;

import java.util.ArrayList;
import java.util.List;

import mars.nomad.com.l4_util.Behavior.BehaviorUtil;
import mars.nomad.com.m0_commonview.BaseView.BaseMainFragment;
import mars.nomad.com.m0_commonview.View.ViewPager.LockableViewPager;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m36_ParallaxCommunity.Adapter.AdapterCommunityPager;
import mars.nomad.com.m36_ParallaxCommunity.View.LayoutCommuTabMenu;
import mars.nomad.com.m9_commongallery.Util.VideoControlUtil;

public class FragmentCommunityMain extends BaseMainFragment {
    private LockableViewPager viewPagerCommunity;
    private LayoutCommuTabMenu tabArtGallery, tabOpenLiteral, tabGroup;
    private AdapterCommunityPager mAdapterCommunityPager;
    /**
     * The order in this list gives indices 0, 1 and 2, which must match the pager positions and
     * the indices passed to doTopbarAction.
     */
    private List<View> mTabList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_community_main, container, false);

        initView(view);
        setEvent();
        loadViewPager();

        return view;
    }

    @Override
    protected void initView(View view) {
        try {
            tabArtGallery = view.findViewById(R.id.tabArtGallery);
            tabOpenLiteral = view.findViewById(R.id.tabOpenLiteral);
            tabGroup = view.findViewById(R.id.tabGroup);
            viewPagerCommunity = view.findViewById(R.id.viewPagerCommunity);

            // Clearing first keeps the list at three entries when onCreateView runs again for the
            // same fragment instance.
            mTabList.clear();
            mTabList.add(tabArtGallery);
            mTabList.add(tabOpenLiteral);
            mTabList.add(tabGroup);

            // With swiping locked, page changes come only from setCurrentItem calls in the tab
            // handlers.
            viewPagerCommunity.setSwipeLocked(true);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    @Override
    protected void setEvent() {
        try {
            tabArtGallery.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    try {
                        BehaviorUtil.setViewSelected(mTabList, 0);
                        viewPagerCommunity.setCurrentItem(0);
                        // getMainViewItem is set by ComponentCommunity; if it or its top bar is
                        // null, the exception is caught and the tab and pager have already
                        // switched.
                        getMainViewItem().getTopBar().doTopbarAction(0);
                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }
                }
            }));

            tabOpenLiteral.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    try {
                        BehaviorUtil.setViewSelected(mTabList, 1);
                        viewPagerCommunity.setCurrentItem(1);
                        getMainViewItem().getTopBar().doTopbarAction(1);
                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }
                }
            }));

            tabGroup.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    try {
                        BehaviorUtil.setViewSelected(mTabList, 2);
                        viewPagerCommunity.setCurrentItem(2);
                        getMainViewItem().getTopBar().doTopbarAction(2);
                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }
                }
            }));
            
            // onPageSelected also fires when setCurrentItem moves to a different page, so tab
            // clicks stop playback too; clicking the tab already shown does not.
            viewPagerCommunity.addOnPageChangeListener(new AbstractPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    try {
                        VideoControlUtil.getInstance().stopMediaPlay();
                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }
                }
            });
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }
    
    private void loadViewPager() {
        try {
            // Child fragment manager, because the pages are fragments nested inside this one.
            mAdapterCommunityPager = new AdapterCommunityPager(getChildFragmentManager(), new AdapterCommunityPager.ICommunityCallback() {
                @Override
                public void onUpdateFilter() {
                    try {
                        // When a page reports a filter change, the top bar is refreshed with the
                        // index of the page shown now.
                        getMainViewItem().getTopBar().doTopbarAction(viewPagerCommunity.getCurrentItem());
                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }
                }
            });
            viewPagerCommunity.setAdapter(mAdapterCommunityPager);
            // Marks the first tab, matching the pager's starting position 0.
            BehaviorUtil.setViewSelected(mTabList, 0);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    public void openFilter() {
        try {
            // Calling this before loadViewPager has run leaves the adapter null, and the exception
            // goes to ErrorController.
            mAdapterCommunityPager.openFilter(viewPagerCommunity.getCurrentItem());
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    @Override
    public void refreshUI() {}

    @Override
    public boolean onBackPressed() {
        // Returning false leaves the back press for the host to handle.
        return false;
    }
}
