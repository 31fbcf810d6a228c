/*
 * Hosts the main screen: a swipe-locked pager whose pages, top bars and bottom tab buttons all
 * come from one list of main-view items, plus a navigation drawer holding a navigation fragment.
 * onCreate runs a fixed sequence: bind views and view models, attach callbacks, build the items,
 * turn them into tabs and pager pages, install the drawer, then fetch notices. Each item receives
 * a MainViewCallback so its content can open the drawer, open the community filter, refresh pages,
 * toggle loading or reload the navigation. A page change updates the tab highlight and the
 * swapped-in top bar and stops media playback. Back presses close the drawer first, then need a
 * second press within 1.5 seconds to exit.
 */
package mars.nomad.com.m32_ParallaxMain;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.ViewModelProviders;

import com.nomad.mars.l5_commoncallback.CommonCallback;
import com.nomad.mars.l5_commoncallback.IMainActionCallback;
import com.nomad.mars.l6_abstract.AbstractPageChangeListener;

import java.util.ArrayList;
import java.util.List;

import mars.nomad.com.l4_util.Behavior.BehaviorUtil;
import mars.nomad.com.m0_commonview.BaseView.BaseActivity;
import mars.nomad.com.m0_commonview.BaseView.BaseMainFragment;
import mars.nomad.com.m0_commonview.Dialog.NsAlertDialog;
import mars.nomad.com.m0_commonview.MainView.AMainViewItem;
import mars.nomad.com.m0_commonview.View.ViewPager.LockableViewPager;
import mars.nomad.com.m0_commonview.View.ViewTabButtons;
import mars.nomad.com.m0_database.Parallax.Notice.Notice;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m1_common.ActivityManager.ActivityManager;
import mars.nomad.com.m1_common.ActivityManager.ActivityManagerCommon;
import mars.nomad.com.m1_common.Event.NsEventHandler;
import mars.nomad.com.m1_common.Value.FlagManager;
import mars.nomad.com.m30_parallaxcommon.Util.ParallaxUtil;
import mars.nomad.com.m30_parallaxcommon.mvvm.MainViewModel;
import mars.nomad.com.m30_parallaxcommon.mvvm.ParallaxCommonViewModel;
import mars.nomad.com.m32_ParallaxMain.Adapter.AdapterMainPager;
import mars.nomad.com.m32_ParallaxMain.Fragment.FragmentNavigation;
import mars.nomad.com.m33_ParallaxHome.ComponentHome;
import mars.nomad.com.m34_ParallaxLecture.ComponentLecture;
import mars.nomad.com.m35_ParallaxMyPage.ComponentMyPage;
import mars.nomad.com.m36_ParallaxCommunity.ComponentCommunity;
import mars.nomad.com.m36_ParallaxCommunity.FragmentCommunityMain;
import mars.nomad.com.m9_commongallery.Util.VideoControlUtil;

/**
 * 메인 페이지의 컨테이너 역할을 하는 ViewPager 컴포넌트이며, 실제 보여질 뷰는 ComponentXXX.java 로 부터 받아 옴.
 * */
public class ActivityMain extends BaseActivity {


    /**
     * One page per main-view item; swiping is locked in initView, so pages change only through tab
     * buttons or setCurrentItem calls.
     */
    private LockableViewPager viewPagerMain;
    /**
     * Holds exactly one child, the current item's top bar, replaced on every page change.
     */
    private FrameLayout frameLayoutTopBar;
    /**
     * Emptied and refilled by loadComponent with one equally weighted tab button per item.
     */
    private LinearLayout linearLayoutBottomMenu;
    private DrawerLayout drawerLayout;
    /**
     * Drawer child hosting fragmentNavigation; its gravity, which decides the drawer's edge, is
     * set at runtime in setTabNav.
     */
    private FrameLayout frameLayoutNav;
    /**
     * Content root that the push-style drawer shifts sideways while it slides.
     */
    private LinearLayout linearLayoutRoot;


    /**
     * Created in initView, given its callback in setEvent and attached to frameLayoutNav in
     * setTabNav, so it must exist before the other two run.
     */
    private FragmentNavigation fragmentNavigation;

    // ADAPTERS
    private AdapterMainPager mAdapterPager;

    // 메인 화면 각 탭(홈, 강의, 마이페이지, 커뮤니티) 아이템 목록
    private List<AMainViewItem> mViewItem = new ArrayList<>();
    /**
     * Kept in the same order as mViewItem, so a button's index equals its pager position and its
     * adapter position.
     */
    private List<View> mTabButtons = new ArrayList<>();

    // 뒤로가기 종료시 토스트 실행 여부 표시
    private boolean mCloseFlag = false;

    // VIEW MODEL
    private MainViewModel mViewModel;
    /**
     * Supplies the notice list shown by showNoti.
     */
    private ParallaxCommonViewModel mParallaxViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: initView creates fragmentNavigation and both view models, which setEvent
        // and later steps dereference; if initView fails, each later step fails inside its own
        // catch block instead.
        initView();
        setEvent();
        setStatusBarWrapper();

        // addComponents must run before loadComponent, which turns mViewItem into tabs and pages;
        // an empty list yields no tabs and an empty pager.
        addComponents();
        loadComponent();
        setTabNav();
        showNoti();
    }


    @Override
    protected void initView() {
        try {
            setContentView(R.layout.activity_main);

            frameLayoutTopBar = (FrameLayout)findViewById(R.id.frameLayoutTopBar);
            viewPagerMain = (LockableViewPager)findViewById(R.id.viewPagerMain);
            linearLayoutBottomMenu = (LinearLayout)findViewById(R.id.linearLayoutBottomMenu);
            drawerLayout = (DrawerLayout) findViewById(R.id.drawerLayout);
            frameLayoutNav = (FrameLayout) findViewById(R.id.frameLayoutNav);
            linearLayoutRoot = (LinearLayout)findViewById(R.id.linearLayoutRoot);

            // Set here because loadComponent builds tab buttons from mContext and the push drawer
            // listener casts it back to ActivityMain.
            mContext = this;

            // Scoped to this activity, so repeated lookups return the same instance for its
            // lifetime.
            mViewModel = ViewModelProviders.of(this).get(MainViewModel.class);
            mParallaxViewModel = ViewModelProviders.of(this).get(ParallaxCommonViewModel.class);

            fragmentNavigation = new FragmentNavigation();
            // With swiping locked, tab taps and navigation callbacks are the only ways between
            // pages.
            viewPagerMain.setSwipeLocked(true);

        } catch (Exception e){
            ErrorController.showError(e);
        }
    }

    @Override
    protected void setEvent() {
        try{
            fragmentNavigation.setCallback(new FragmentNavigation.INavClickCallback() {
                @Override
                public void onCloseNavigation() {
                    try{
                        drawerLayout.closeDrawer(frameLayoutNav);
                    } catch (Exception e){
                        ErrorController.showError(e);
                    }
                }

                @Override
                public void onClickUserProfile() {
                    try{
                        drawerLayout.closeDrawer(frameLayoutNav);
                        // Position 2 is the third item added in addComponents, the my-page
                        // component.
                        viewPagerMain.setCurrentItem(2);
                    } catch (Exception e){
                        ErrorController.showError(e);
                    }
                }

                @Override
                public void onClickLogin() {
                    try{
                        // Going to login and finishing this activity happen only inside the reset
                        // callback, so the user stays here until the reset reports back.
                        mViewModel.resetSavedPopup(new CommonCallback.SingleActionCallback() {
                            @Override
                            public void onAction() {
                                ActivityManager.goActivityWithoutExtra(getActivity(),null,null,false, "ActivityLogin");
                                finish();
                            }
                        });
                    } catch (Exception e){
                        ErrorController.showError(e);
                    }
                }

                @Override
                public void onClickFaq() {
                    ActivityManager.goSimpleActivity(getActivity(),"ActivityFAQ");
                }

                @Override
                public void onClickOneOnOne() {
                    ActivityManager.goSimpleActivity(getActivity(),"ActivityOneToOne");
                }

                @Override
                public void onClickEvent() {
                    ActivityManager.goActivityWithoutExtra(getActivity(),null,null,false,"ActivityEventList");
                }

                @Override
                public void onClickTerms() {
                    ActivityManagerCommon.goActivityCommonWebView(getActivity(),"http://www.terms-site.example/app_terms.html?t=app","이용약관",1);
                }

                @Override
                public void onClickBusinessInfo() {
                    ActivityManager.goActivityWithoutExtra(getActivity(),null,null,false,"ActivityCompanyInfo");
                }

                @Override
                public void onClickAlarmSetting() {
                    ActivityManager.goActivityWithoutExtra(getActivity(),null,null,false,"ActivityAlarm");
                }

                @Override
                public void onClickDataNetwork() {
                    ActivityManager.goSimpleActivity(getActivity(),"ActivityDataNetwork");
                }

                @Override
                public void onClickVersion() {
                    ActivityManager.goSimpleActivity(getActivity(),"ActivityVersion");
                }

                @Override
                public void onClickLogout() {
                    // Only the confirm button gets a listener here; the logout request starts only
                    // after that choice.
                    NsAlertDialog.showTwoChoiceDialog(getContext(),
                            "로그아웃 하시겠습니까?",
                            "로그아웃",
                            "취소",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    try {
                                        dialog.dismiss();
                                        // The loading indicator stays up until logout reports
                                        // back; both outcomes stop it.
                                        startLoading();
                                        mViewModel.logout(getContext(), new CommonCallback.SingleObjectCallback() {
                                            @Override
                                            public void onSuccess(Object responseObject) {
                                                stopLoading();
                                                // On success the loading screen opens and this
                                                // activity finishes, so it isn't kept behind the new
                                                // screen.
                                                ActivityManager.goActivityWithoutExtra(getActivity(), null, null, false, "ActivityLoading");
                                                finish();
                                            }

                                            @Override
                                            public void onFailed(String errorMessage) {
                                                stopLoading();
                                                // On failure the user stays on the main screen and
                                                // sees the returned message.
                                                showSimpleAlertDialog(errorMessage);
                                            }
                                        });
                                    } catch (Exception e){
                                        ErrorController.showError(e);
                                    }
                                }
                            });
                }

                @Override
                public void onClickWithdraw() {
                    try{
                        ActivityManager.goActivityWithoutExtra(getActivity(),null,null,false,"ActivityWithdraw");
                    } catch (Exception e){
                        ErrorController.showError(e);
                    }
                }

            });

            // With swiping locked, this fires for tab taps and programmatic setCurrentItem calls.
            viewPagerMain.addOnPageChangeListener(new AbstractPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    try{
                        // Keeps the tab highlight and the top bar in step with the shown page.
                        setMainViewLayout(position);

                        // Stops playback so media started on the page being left doesn't keep
                        // running.
                        VideoControlUtil.getInstance().stopMediaPlay();
                    } catch (Exception e){
                        ErrorController.showError(e);
                    }
                }

            });

        } catch (Exception e){
            ErrorController.showError(e);
        }
    }

    private void addComponents(){
        try{
            // Clearing first keeps repeated calls from adding duplicate items.
            if(mViewItem.size() != 0){
                mViewItem.clear();
            }
            // Insertion order fixes pager positions: 0 home, 1 lecture, 2 my page, 3 community;
            // the guest check in loadComponent and onClickUserProfile depend on these indices.
            ComponentHome componentHome = new ComponentHome();
            // Each component gets its own MainViewCallback, but all of them act on this activity's
            // shared fields.
            componentHome.setCallback(new MainViewCallback());
            mViewItem.add(componentHome);

            ComponentLecture componentLecture = new ComponentLecture();
            componentLecture.setCallback(new MainViewCallback());
            mViewItem.add(componentLecture);

            ComponentMyPage componentMyPage = new ComponentMyPage();
            componentMyPage.setCallback(new MainViewCallback());
            mViewItem.add(componentMyPage);

            ComponentCommunity componentCommunity = new ComponentCommunity();
            componentCommunity.setCallback(new MainViewCallback());
            mViewItem.add(componentCommunity);

        } catch (Exception e){
            ErrorController.showError(e);
        }
    }



    @Override
    protected void onStop() {
        super.onStop();
        try{

            // Playback is stopped whenever the activity stops, not only when pages change.
            VideoControlUtil.getInstance().stopMediaPlay();

        } catch (Exception e){
            ErrorController.showError(e);
        }
    }

    private void loadComponent() {
        try {
            // Emptying both first keeps buttons from piling up if this runs again.
            linearLayoutBottomMenu.removeAllViews();
            mTabButtons.clear();

            for(AMainViewItem item : mViewItem){
                // setItem runs for every item before any of its getters are used below.
                item.setItem(mContext);

                // Each item's fragment is registered with the event handler under its tag.
                NsEventHandler.getInstance().registerFragment(item.getTag(),item.getFragment());
            }

            // ADD TAB BUTTON
            for(AMainViewItem item : mViewItem){

                ViewTabButtons tabButton = new ViewTabButtons(mContext);
                tabButton.initValue(item.getTabButtonDrawable(),0, item.getTag());

                // Zero width with weight 1 splits the bar equally; with four items each button
                // gets a quarter of the width.
                LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(
                        0,
                        ViewGroup.LayoutParams.MATCH_PARENT
                );
                buttonParams.weight = 1;

                tabButton.setLayoutParams(buttonParams);
                mTabButtons.add(tabButton);
                linearLayoutBottomMenu.addView(tabButton);
            }

            // Listeners are attached in a second pass after all buttons exist; each click looks up
            // the button's current index in mTabButtons.
            for(View tabButton : mTabButtons){
                tabButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        try{
                            /**
                             * 게스트 회원의 경우 1, 2번 탭(강의, 마이페이지) 접근 제한
                             * */
                            int tabPos = mTabButtons.indexOf(tabButton);
                            // A guest tapping position 1 or 2 gets the join dialog and the page
                            // stays as it was; positions 0 and 3 open for everyone.
                            if((tabPos == 1 || tabPos == 2) && ParallaxUtil.isGuest()) {
                                ParallaxUtil.showJoinDialog(getActivity());
                                return;
                            }

                            // Same index as tabPos: the button's position in mTabButtons is its
                            // pager position.
                            int pos = mTabButtons.indexOf(tabButton);
                            viewPagerMain.setCurrentItem(pos);
                        } catch (Exception e){
                            ErrorController.showError(e);
                        }
                    }
                });
            }

            // Built on the same mViewItem list, so adapter positions match tab indices.
            mAdapterPager = new AdapterMainPager(getSupportFragmentManager(), mViewItem);

            // A limit of 5 exceeds the four pages, so every page, once created, is kept alive
            // instead of being rebuilt on each switch.
            viewPagerMain.setOffscreenPageLimit(5);
            viewPagerMain.setAdapter(mAdapterPager);

            if(mViewItem.size() > 0){
                viewPagerMain.setCurrentItem(0);
            }
            // Called directly because the fresh pager already sits at 0, so selecting 0 doesn't
            // trigger onPageSelected and the first highlight and top bar would otherwise be
            // missing.
            setMainViewLayout(0);

        } catch (Exception e){
            ErrorController.showError(e);
        }
    }

    private void setMainViewLayout(int pos){
        try{



            // Marks the button at pos as selected among mTabButtons.
            BehaviorUtil.setViewSelected(mTabButtons, pos);

            // The adapter is null until loadComponent creates it; if that failed earlier, only the
            // highlight is applied.
            if(mAdapterPager != null){
                AMainViewItem item = mAdapterPager.getDataFromPosition(pos);
                if(item != null){
                    try{
                        // Removing the old bar in its own try lets the new one still be added if
                        // removal throws.
                        frameLayoutTopBar.removeAllViews();
                    } catch (Exception e){
                        ErrorController.showError(e);
                    }

                    // After removal, the item's top bar becomes the container's only child.
                    frameLayoutTopBar.addView(item.getTopBar());
                }
            }
        } catch (Exception e){
            ErrorController.showError(e);
        }
    }

    private void setTabNav() {

        try {
            // MenuTabNav
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            // commitAllowingStateLoss lets the transaction run even after state has been saved, at
            // the cost that it may not survive a restore.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.frameLayoutNav, fragmentNavigation)
                    .commitAllowingStateLoss();

            // The drawer fills the whole screen in both directions.
            DrawerLayout.LayoutParams params = new DrawerLayout.LayoutParams(
                    DrawerLayout.LayoutParams.MATCH_PARENT, // width
                    DrawerLayout.LayoutParams.MATCH_PARENT // height
            );

            // DrawerLayout finds a drawer by its gravity, so this choice decides which edge the
            // drawer opens from and which way the push animation moves content.
            if(FlagManager.p13_navigation_Right_enabled){
                params.gravity = Gravity.RIGHT;
            } else {
                params.gravity = Gravity.LEFT;
            }
            frameLayoutNav.setLayoutParams(params);

            /** [메뉴 탭 설정 방식]
             * 왼쪽 서랍식 모션을 모든 컨텐츠를 밀어 Push 할 것인지, 아니면 Overlap 한 모양과 같이, 최상단 레이어 처리할 것인지에 대한 옵션.
             * */
            if(FlagManager.p13_navigation_push_enabled) {
                // Push mode: the main content slides along with the drawer.
                setdrawerLayoutPushAni();
            } else {
                // Overlap mode: the drawer is drawn over still content.
                setdrawerLayoutOverlapAni();
            }

        } catch (Exception e){
            ErrorController.showError(e);
        }
    }

    /**
     * 좌우 Drawer Navigation Layout 설정.
     * */
    private void setdrawerLayoutPushAni(){
        try {
            // ActionBarDrawerToggle is used as the drawer listener; its two string resources are
            // the open and close accessibility descriptions its constructor requires.
            drawerLayout.setDrawerListener(new ActionBarDrawerToggle((ActivityMain)mContext, drawerLayout,
                    mars.nomad.com.m1_common.R.string.app_name,
                    mars.nomad.com.m1_common.R.string.app_name){
                    @Override
                    public void onDrawerClosed(View drawerView) {
                        ((ActivityMain)mContext).supportInvalidateOptionsMenu();
                    }

                    @Override
                    public void onDrawerOpened(View drawerView) {
                        ((ActivityMain)mContext).supportInvalidateOptionsMenu();
                    }

                    @Override
                    public void onDrawerSlide(View drawerView, float slideOffset) {
                        super.onDrawerSlide(drawerView, slideOffset);
                        // slideOffset goes from 0 when closed to 1 when open; a 300 px wide drawer
                        // at 0.5 gives a shift of 150 px.
                        float moveRange = drawerView.getWidth() * slideOffset;

                        if(FlagManager.p13_navigation_Right_enabled){
                            // For a right-side drawer the shift is negated, so the content moves
                            // left, away from the incoming drawer.
                            moveRange = -moveRange;
                        }

                        // SIDE MENU 가 오는 속도에 따라, linear layout 포함한 main root 뷰를 x 축으로 공간을 넓히게..
                        linearLayoutRoot.setTranslationX(moveRange);
                        // Keeps the drawer above the shifted content and asks for a new layout so
                        // the change shows.
                        drawerLayout.bringChildToFront(drawerView);
                        drawerLayout.requestLayout();
                    }
                }
            );
        } catch (Exception e){
            ErrorController.showError(e);
        }
    }

    /**
     * 좌우 Drawer Navigation Layout 설정.
     * */
    private void setdrawerLayoutOverlapAni(){
        try{
            // Replaces any earlier listener with one that does nothing, so content stays put and
            // the drawer slides over it.
            drawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {
                @Override
                public void onDrawerSlide(View drawerView, float slideOffset) {

                }

                @Override
                public void onDrawerOpened(View drawerView) {
                }

                @Override
                public void onDrawerClosed(View drawerView) {
                }

                @Override
                public void onDrawerStateChanged(int newState) {
                }

            });

        } catch (Exception e){
            ErrorController.showError(e);
        }
    }

    /**
     * Each main component calls these methods to act on this activity: open the drawer, open the
     * community filter, refresh pages, show loading or reload the navigation.
     */
    public class MainViewCallback implements IMainActionCallback {

        @Override
        public void onLoadNavigation() {

            try{
                drawerLayout.openDrawer(frameLayoutNav);
            } catch (Exception e){
                ErrorController.showError(e);
            }
        }

        @Override
        public void onClickMainFilter() {

            try{
                for(AMainViewItem viewItem : mViewItem){

                    // Uses the first item tagged COMMUNITY, ignoring case, and casts its fragment;
                    // if no item has that tag, nothing happens.
                    if(viewItem.getTag().equalsIgnoreCase("COMMUNITY")){
                        ((FragmentCommunityMain)viewItem.getFragment()).openFilter();
                        return;
                    }

                }
            } catch (Exception e){
                ErrorController.showError(e);
            }
        }

        @Override
        public void onReloadItems(Integer... position) {

            try{
                for(int pos : position){

                    // Each given position's fragment from the adapter is refreshed; an exception
                    // for one position ends the loop, so later positions aren't refreshed.
                    BaseMainFragment fragment = (BaseMainFragment)mAdapterPager.getItem(pos);
                    if(fragment != null){
                        fragment.refreshUI();
                    }

                }
            } catch (Exception e){
                ErrorController.showError(e);
            }
        }

        @Override
        public void onLoading(boolean isLoading) {
            try{
                if(isLoading){
                    startLoading();
                } else {
                    stopLoading();
                }
            } catch (Exception e){
                ErrorController.showError(e);
            }
        }

        @Override
        public void reloadNavigation() {
            // Null check covers a call made if initView failed before creating the fragment.
            if(fragmentNavigation != null){
                fragmentNavigation.reloadNavigation();
            }
        }
    }

    @Override
    public void onBackPressed() {

        try{
            // An open drawer takes priority: back only closes it.
            if(drawerLayout.isDrawerOpen(frameLayoutNav)){
                drawerLayout.closeDrawer(frameLayoutNav);
            } else {
                // A second press while the flag is still set falls through to normal back handling
                // and leaves.
                if(mCloseFlag){
                    super.onBackPressed();
                } else {
                    // Clears the flag 1500 ms later: a press at 0 ms shows the toast, one at 1000
                    // ms exits, but one at 2000 ms shows the toast again.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                                mCloseFlag = false;
                        }
                    }, 1500);

                    // Set right away, so the next press counts as the second one until the delayed
                    // reset runs.
                    mCloseFlag = true;
                    ErrorController.showToast(mContext, "한번 더 누르시면 종료됩니다.");
                }
            }
        } catch (Exception e){
            ErrorController.showError(e);
        }
    }

    /**
     * 공지 사항 Alert 표시.
     * */
    private void showNoti(){
        try{

            // Fetched once per onCreate; a result opens the notices and a failure ends the app's
            // screens.
            mParallaxViewModel.getNotificationList(false, new CommonCallback.SingleObjectCallback<List<Notice>>() {
                @Override
                public void onSuccess(List<Notice> responseObject) {
                    // The closing callback is empty, so nothing follows after the notices are
                    // closed.
                    ParallaxUtil.openNotice(false, getActivity(), 0, responseObject, new CommonCallback.SingleActionCallback() {
                        @Override
                        public void onAction() {

                        }
                    });
                }

                @Override
                public void onFailed(String errorMessage) {
                    // If notices fail to load, dismissing the error calls finishAffinity, closing
                    // this activity and those below it in the task that share its affinity.
                    showSimpleAlertDialog(errorMessage, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finishAffinity();
                        }
                    });
                }
            });
        } catch (Exception e){
            ErrorController.showError(e);
        }
    }
}
