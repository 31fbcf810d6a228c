/*
 * Runs a multi-step sign-up or profile-edit flow in a swipe-locked pager, so pages move only
 * through the adapter's prev and next callbacks. onCreate builds the views and wires the
 * listeners, then asks JoinViewModel to load data for the launching intent's action. The pager
 * adapter is created only after that load succeeds, and the view model's modify flag sets the
 * adapter's mode and whether the fourth progress dot is shown. Each page change updates the dots
 * and can start adapter work on the last two pages. Next on the last page submits through
 * modifyApi or joinApi, and leaving by back or close clears the view model's join data.
 */
package mars.nomad.com.m31_ParallaxInit;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProviders;

import com.nomad.mars.l5_commoncallback.CommonCallback;
import com.nomad.mars.l5_commoncallback.SingleClickListener;
import com.nomad.mars.l6_abstract.AbstractPageChangeListener;

import java.util.ArrayList;
import java.util.List;

import mars.nomad.com.m0_commonview.BaseView.BaseActivity;
import mars.nomad.com.m0_commonview.View.ViewPager.LockableViewPager;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m1_common.ActivityManager.ActivityManager;
import mars.nomad.com.m31_ParallaxInit.Adapter.AdapterJoinPager;
import mars.nomad.com.m31_ParallaxInit.mvvm.JoinViewModel;

public class ActivityJoin extends BaseActivity {

    private ImageButton imageButtonClose;
    private ImageView imageViewDot1;
    private ImageView imageViewDot2;
    private ImageView imageViewDot3;
    private ImageView imageViewDot4;
    private ImageView imageViewLine1;
    private ImageView imageViewLine4;

    private LockableViewPager viewPagerJoin;

    /**
     * Progress dots in page order, so list index i matches pager position i; filled in initView
     * and read by setDotSelection.
     */
    private List<ImageView> mBtnList = new ArrayList<>();
    private JoinViewModel mViewModel;
    /**
     * Stays null until getData succeeds and loadJoinViewPager builds it.
     */
    private AdapterJoinPager mAdapterJoinPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // initView must run before setEvent, because setEvent attaches listeners to the views and
        // pager that initView looks up.
        initView();

        setEvent();

        setLightStatusBar(getWindow().getDecorView(), this);
        setStatusBarColor(mars.nomad.com.m0_commonview.R.color.colorWhite);

        // Data loads last, after the listeners are in place; the pager has no adapter until this
        // load succeeds.
        getData();

    }

    @Override
    protected void initView() {

        try {

            setContentView(R.layout.activity_join);

            imageButtonClose = (ImageButton) findViewById(R.id.imageButtonClose);
            imageViewDot1 = (ImageView) findViewById(R.id.imageViewDot1);
            imageViewLine1 = (ImageView) findViewById(R.id.imageViewLine1);
            imageViewDot2 = (ImageView) findViewById(R.id.imageViewDot2);
            imageViewDot3 = (ImageView) findViewById(R.id.imageViewDot3);
            imageViewDot4 = (ImageView) findViewById(R.id.imageViewDot4);
            imageViewLine4 = (ImageView) findViewById(R.id.imageViewLine4);
            viewPagerJoin = (LockableViewPager) findViewById(R.id.viewPagerJoin);

            mBtnList.add(imageViewDot1);
            mBtnList.add(imageViewDot2);
            mBtnList.add(imageViewDot3);
            mBtnList.add(imageViewDot4);

            mContext = this;

            // With swiping locked, the user moves between pages only through the adapter
            // callbacks, which lets onClickNext decide when to submit instead of moving.
            viewPagerJoin.setSwipeLocked(true);
            // ViewModelProviders scopes the view model to this activity, so the same instance
            // survives configuration changes and keeps the entered data across pages.
            mViewModel = ViewModelProviders.of(this).get(JoinViewModel.class);

        } catch (Exception e) {
            ErrorController.showError(e);
        }

    }

    @Override
    protected void setEvent() {

        try {

            // The close button goes through onBackPressed, so it clears the join data the same way
            // the system back key does.
            imageButtonClose.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    onBackPressed();
                }
            }));

            viewPagerJoin.addOnPageChangeListener(new AbstractPageChangeListener() {

                @Override
                public void onPageSelected(int position) {

                    setDotSelection(position);

                    // With four pages, index 3 is the last page; with three, index 2 is. Landing
                    // there calls startQuery. The page just before it (index 2 of 4, or 1 of 3)
                    // calls setPageByAge. Any other count or position only updates the dots. This
                    // relies on mAdapterJoinPager, which loadJoinViewPager assigns before
                    // attaching it to the pager.
                    if ((mAdapterJoinPager.getCount() == 4 && position == 3)
                            || (mAdapterJoinPager.getCount() == 3 && position == 2)) {

                        mAdapterJoinPager.startQuery();

                    } else if ((mAdapterJoinPager.getCount() == 4 && position == 2)
                            || (mAdapterJoinPager.getCount() == 3 && position == 1)) {

                        mAdapterJoinPager.setPageByAge();

                    }

                }

            });

        } catch (Exception e) {
            ErrorController.showError(e);
        }

    }

    private void getData() {

        try {

            startLoading();

            // The launching intent's action goes to the view model, and the loading indicator
            // stays up until one of the callbacks below runs.
            mViewModel.getData(getIntent().getAction(), new CommonCallback.SingleObjectCallback() {

                @Override
                public void onSuccess(Object object) {

                    // In modify mode the fourth dot and its connecting line are hidden, so three
                    // dots are visible; mBtnList still holds all four.
                    if (mViewModel.isModify()) {
                        imageViewLine4.setVisibility(View.GONE);
                        imageViewDot4.setVisibility(View.GONE);
                    }

                    stopLoading();
                    loadJoinViewPager();

                }

                @Override
                public void onFailed(String message) {

                    ErrorController.showToast(getActivity(), message);
                    // A failed load closes the screen, since there is no data to build the pager
                    // from.
                    finish();

                }

            });

        } catch (Exception e) {
            ErrorController.showError(e);
        }

    }

    private void loadJoinViewPager() {

        try {

            // The modify flag is fixed when the adapter is built. The three callbacks let the
            // pages move the pager and drive this activity's loading indicator.
            mAdapterJoinPager = new AdapterJoinPager(getSupportFragmentManager(), mViewModel.isModify(), new AdapterJoinPager.IJoinProgressCallback() {

                @Override
                public void onClickPrev() {

                    try {

                        // On the first page (position 0) a prev request is ignored.
                        if (viewPagerJoin.getCurrentItem() - 1 >= 0) {
                            viewPagerJoin.setCurrentItem(viewPagerJoin.getCurrentItem() - 1);
                        }

                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }

                }

                @Override
                public void onClickNext() {

                    try {

                        // Example: with 4 pages on position 3, the check 3 + 1 < 4 fails, so
                        // instead of moving, the data is submitted.
                        if (viewPagerJoin.getCurrentItem() + 1 < viewPagerJoin.getAdapter().getCount()) {

                            viewPagerJoin.setCurrentItem(viewPagerJoin.getCurrentItem() + 1);

                        } else {

                            if (mViewModel.isModify()) {
                                modifyApi();
                            } else {
                                joinApi();
                            }

                        }

                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }

                }

                @Override
                public void setLoading(boolean bLoading) {

                    try {

                        if (bLoading) {
                            startLoading();
                        } else {
                            stopLoading();
                        }

                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }
                }

            });

            viewPagerJoin.setAdapter(mAdapterJoinPager);
            // ViewPager keeps up to 4 pages on each side of the current one, so with four pages or
            // fewer none is torn down while moving between them.
            viewPagerJoin.setOffscreenPageLimit(4);

            // onPageSelected does not fire for the initial page, so the first dot is set here.
            setDotSelection(0);

        } catch (Exception e) {
            ErrorController.showError(e);
        }

    }

    private void modifyApi() {

        try {

            startLoading();

            // Loading is stopped on both outcomes before any dialog appears.
            mViewModel.modifyApi(getContext(), new CommonCallback.SingleObjectCallback<Boolean>() {

                @Override
                public void onSuccess(Boolean isSuccess) {

                    stopLoading();

                    ErrorController.showMessage("Modify SUCCESS");


                    showSimpleAlertDialog("회원 수정이 완료되었습니다.", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            dialog.dismiss();

                            // RESULT_OK tells the launching activity that the edit was saved.
                            setResult(RESULT_OK);
                            finish();

                        }

                    });

                }

                @Override
                public void onFailed(String message) {

                    stopLoading();
                    showSimpleAlertDialog(message);

                }

            });

        } catch (Exception e) {
            ErrorController.showError(e);
        }

    }

    private void joinApi() {

        try {

            startLoading();

            mViewModel.joinApi(getContext(), new CommonCallback.SingleObjectCallback() {

                @Override
                public void onSuccess(Object object) {

                    stopLoading();

                    ErrorController.showMessage("JOIN SUCCESS");

                    showSimpleAlertDialog("회원 가입이 완료되었습니다.", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            dialog.dismiss();

                            // After a new join the login screen is opened, and finishAffinity
                            // closes this activity along with those below it in the task, so back
                            // cannot return to the join pages.
                            ActivityManager.goActivityWithoutExtra(getActivity(), null, null, false, "ActivityLogin");
                            finishAffinity();

                        }
                    });

                }

                @Override
                public void onFailed(String message) {

                    stopLoading();
                    ErrorController.showMessage("JOIN FAILED : " + message);
                    showSimpleAlertDialog(message);
                }

            });


        } catch (Exception e) {
            ErrorController.showError(e);
        }

    }

    /**
     * 진행상태를 나타내는 dot을 선택합니다.
     */
    private void setDotSelection(int position) {

        try {

            // Only the dot at position gets the checked drawable. A position outside 0..3 leaves
            // every dot unchecked.
            for (int i = 0; i < mBtnList.size(); i++) {

                if (i == position) {
                    mBtnList.get(i).setImageResource(R.drawable.round_checked_android);
                } else {
                    mBtnList.get(i).setImageResource(R.drawable.round_android);
                }

            }

        } catch (Exception e) {
            ErrorController.showError(e);
        }

    }

    @Override
    public void onBackPressed() {

        try {
            // The clear call is wrapped on its own, so a failure here still lets
            // super.onBackPressed close the screen.
            mViewModel.clearJoinData();
        } catch (Exception e) {
            ErrorController.showError(e);
        }

        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

    }

}
