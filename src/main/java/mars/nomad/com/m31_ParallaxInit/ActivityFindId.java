/*
 * Runs the find-ID flow as a pager whose pages report back to the activity through one
 * IFindIdProgressCallback. A page hands an email and phone to onClickFindId, which calls
 * FindIdViewModel.findId; a result moves the pager to page 1 with the found accounts stored in the
 * adapter, and a failure moves it to page 2. The other callbacks reset the flow, drive the shared
 * loading indicator, or leave for the password-finder, join or login screens, finishing this
 * activity each time so the screens replace each other rather than stack.
 */
package mars.nomad.com.m31_ParallaxInit;

import android.os.Bundle;
import android.widget.ImageButton;

import androidx.lifecycle.ViewModelProviders;

import com.nomad.mars.l5_commoncallback.CommonCallback;
import com.nomad.mars.l5_commoncallback.SingleClickListener;

import java.util.List;

import mars.nomad.com.m0_commonview.BaseView.BaseActivity;
import mars.nomad.com.m0_commonview.View.ViewPager.LockableViewPager;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m1_common.ActivityManager.ActivityManager;
import mars.nomad.com.m30_parallaxcommon.ActivityManagerParallax;
import mars.nomad.com.m30_parallaxcommon.DataModel.PFindIdDataModel;
import mars.nomad.com.m31_ParallaxInit.Adapter.AdapterFindIdPager;
import mars.nomad.com.m31_ParallaxInit.mvvm.FindIdViewModel;

// 아이디 찾기
public class ActivityFindId extends BaseActivity {

    private ImageButton imageButtonClose;
    private LockableViewPager viewPagerFindId;

    /**
     * Built in setViewPager and referenced from the callbacks that pages fire, to store and clear
     * search results.
     */
    private AdapterFindIdPager mAdapterFindId;

    private FindIdViewModel mViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        setEvent();
        // setViewPager runs after initView because it uses viewPagerFindId and mViewModel assigned
        // there.
        setViewPager();
        setStatusBarWrapper();
    }

    @Override
    protected void initView() {
        try {
            setContentView(R.layout.activity_find_id);
            
            imageButtonClose = (ImageButton) findViewById(R.id.imageButtonClose);
            viewPagerFindId = (LockableViewPager) findViewById(R.id.viewPagerFindId);
            
            mContext = this;
            mViewModel = ViewModelProviders.of(this).get(FindIdViewModel.class);

            // A limit of 3 keeps that many pages on each side of the current one alive, so pages
            // 0, 1 and 2 used by this flow are not recreated when the pager jumps between them.
            viewPagerFindId.setOffscreenPageLimit(3);
            viewPagerFindId.setSwipeLocked(true);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    @Override
    protected void setEvent() {
        try {
            imageButtonClose.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    finish();
                }
            }));
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    // 뷰 페이저 설정합니다.
    private void setViewPager() {
        try {
            mAdapterFindId = new AdapterFindIdPager(
                    getSupportFragmentManager(),
                    new AdapterFindIdPager.IFindIdProgressCallback() {
                        @Override
                        public void onClickFindId(String email, String phone) {
                            try {
                                // Loading starts before the request, and both findId callbacks
                                // stop it before switching pages.
                                startLoading();
                                mViewModel.findId(email, phone, new CommonCallback.SingleObjectCallback<List<PFindIdDataModel>>() {
                                    @Override
                                    public void onSuccess(List<PFindIdDataModel> result) {
                                        try {
                                            stopLoading();
                                            // Results go into the adapter before the pager moves,
                                            // so page 1 already holds the list when it is shown.
                                            mAdapterFindId.setUserSearchResult(result);
                                            viewPagerFindId.setCurrentItem(1);
                                        } catch (Exception e) {
                                            ErrorController.showError(e);
                                        }
                                    }

                                    @Override
                                    public void onFailed(String message) {
                                        try {
                                            stopLoading();
                                            // The failure message is not shown here; the failure
                                            // is signalled only by moving to page 2.
                                            viewPagerFindId.setCurrentItem(2);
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
                        public void onClickFindPw() {
                            try {
                                // The target is named by a class-name string and this activity
                                // then finishes; ActivityFindPw does the same when it opens
                                // ActivityFindId, so switching between the two does not stack
                                // them.
                                ActivityManager.goActivityWithoutExtra(getActivity(), null, null, false, "ActivityFindPw");
                                finish();
                            } catch (Exception e) {
                                ErrorController.showError(e);
                            }
                        }

                        @Override
                        public void onClickLogin() {
                            try {
                                // Login needs no new screen: finishing returns to whatever started
                                // this activity.
                                finish();
                            } catch (Exception e) {
                                ErrorController.showError(e);
                            }
                        }

                        @Override
                        public void onClickJoin() {
                            try {
                                // Join is opened through ActivityManagerParallax with a null
                                // second argument and a fixed string, then this screen closes.
                                ActivityManagerParallax.goActivityJoin(getActivity(), null, "com.nomad.mars.join");
                                finish();
                            } catch (Exception e) {
                                ErrorController.showError(e);
                            }
                        }

                        @Override
                        public void onClickDoAgain() {
                            try {
                                // Clearing the stored results before returning to page 0 means a
                                // repeated search starts with no old results on page 1.
                                mAdapterFindId.clear();
                                viewPagerFindId.setCurrentItem(0);
                            } catch (Exception e) {
                                ErrorController.showError(e);
                            }
                        }

                        @Override
                        public void setLoading(boolean isLoading) {
                            try {
                                // Lets a page toggle the activity's single loading indicator for
                                // work it runs itself.
                                if(isLoading) {
                                    startLoading();
                                } else {
                                    stopLoading();
                                }
                            } catch (Exception e) {
                                ErrorController.showError(e);
                            }
                        }
                    });
            // The adapter is attached last, once the callback that refers to mAdapterFindId and
            // viewPagerFindId is fully built.
            viewPagerFindId.setAdapter(mAdapterFindId);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }
}
