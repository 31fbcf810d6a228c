/*
 * Runs a four-page swipeable tutorial over a background image fetched from the server, then
 * records that the tutorial is finished and opens the login screen. onCreate binds views and
 * listeners first and starts the background request last. The response or failure callback sets
 * the image and then builds the pager adapter, so paging only works once the network call returns.
 * Page changes update the four indicator dots, reset the adapter's neighbouring pages and start
 * the current page's animation, while the adapter calls back to fade in the Next or
 * never-see-again text. Skip and never-see-again both save a finished flag and leave only after
 * the save succeeds.
 */
package mars.nomad.com.m31_ParallaxInit;

import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nomad.mars.l5_commoncallback.CommonCallback;
import com.nomad.mars.l5_commoncallback.SingleClickListener;
import com.nomad.mars.l6_abstract.AbstractPageChangeListener;

import java.util.ArrayList;
import java.util.List;

import mars.nomad.com.l8_room.RDBCallback;
import mars.nomad.com.m0_commonview.BaseView.BaseActivity;
import mars.nomad.com.m0_commonview.View.ViewPager.LockableViewPager;
import mars.nomad.com.m0_database.Parallax.Tutorial.TutorialFinished;
import mars.nomad.com.m0_database.Parallax.Tutorial.TutorialFinishedRepository;
import mars.nomad.com.m0_http.RetrofitSender2;
import mars.nomad.com.m0_imageloader.ImageLoader;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m1_common.ActivityManager.ActivityManager;
import mars.nomad.com.m30_parallaxcommon.Http.xml.Tutorial;
import mars.nomad.com.m30_parallaxcommon.PApiModel;
import mars.nomad.com.m31_ParallaxInit.Adapter.AdapterTutorialPager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The page count is fixed at four in several places: the four dots, the last-page checks against 3
 * and the upper bounds of 4. Changing the number of tutorial pages means updating all of them
 * together.
 */
public class ActivityTutorial extends BaseActivity {
    private ImageButton imageButtonSkip;
    private TextView textViewNext;
    private TextView textViewNeverSeeAgain;
    private LockableViewPager viewPagerTutorial;
    private ImageView imageViewBackGround;
    /**
     * Null until loadViewPager runs from a network callback, yet the page listener calls it
     * directly.
     */
    private AdapterTutorialPager mAdapterPager;
    private ImageView imageViewDot1;
    private ImageView imageViewDot2;
    private ImageView imageViewDot3;
    private ImageView imageViewDot4;
    private LinearLayout linearLayoutCell;
    /**
     * Indicator dots in page order, so list index i marks pager position i.
     */
    private List<ImageView> mBtnList = new ArrayList<>();

    /**
     * One fade-in shared by the Next and never-see-again texts, created alongside the adapter in
     * loadViewPager.
     */
    private Animation fadeIn;

    public ActivityTutorial() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setNoStatusBar(getActivity());
        super.onCreate(savedInstanceState);
        initView();
        setEvent();
        setStatusBarWrapper();
        // Must stay last. The pager adapter is only built once this call completes, so
        // mAdapterPager stays null until a response or failure arrives.
        loadBackgroundData();
    }

    @Override
    protected void initView() {
        try {
            setContentView(R.layout.activity_tutorial);
            imageViewDot1 = this.findViewById(R.id.imageViewDot1);
            imageViewDot2 = this.findViewById(R.id.imageViewDot2);
            imageViewDot3 = this.findViewById(R.id.imageViewDot3);
            imageViewDot4 = this.findViewById(R.id.imageViewDot4);
            imageButtonSkip = this.findViewById(R.id.imageButtonSkip);
            textViewNext = this.findViewById(R.id.textViewNext);
            textViewNeverSeeAgain = this.findViewById(R.id.textViewNeverSeeAgain);
            viewPagerTutorial = this.findViewById(R.id.viewPagerTutorial);
            imageViewBackGround = this.findViewById(R.id.imageViewBackGround);
            linearLayoutCell = this.findViewById(R.id.linearLayoutCell);
            // Adding the dots in this order is what lets displayDot match each one to a pager
            // position.
            mBtnList.add(imageViewDot1);
            mBtnList.add(imageViewDot2);
            mBtnList.add(imageViewDot3);
            mBtnList.add(imageViewDot4);
            this.mContext = this;
            // Swiping stays enabled, so pages can change by gesture as well as by the Next text.
            this.viewPagerTutorial.setSwipeLocked(false);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    @Override
    protected void setEvent() {
        try {
            this.viewPagerTutorial.addOnPageChangeListener(new AbstractPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    try {
                        displayDot(position);
                        // On the last page (3) Next is removed. On any other page the
                        // never-see-again text is removed and Next becomes INVISIBLE, keeping its
                        // layout space until the adapter's callback fades it back in.
                        if (position == 3) {
                            textViewNext.setVisibility(View.GONE);
                        } else {
                            textViewNeverSeeAgain.setVisibility(View.GONE);
                            textViewNext.setVisibility(View.INVISIBLE);
                        }
                        // Resets the selected page and its neighbours before animating, and the
                        // bounds checks keep indexes within 0..3. For example, selecting page 3
                        // hides 3, skips 4 because 4 < 4 fails, hides 2, then animates 3.
                        mAdapterPager.hide(position);
                        if (position + 1 < 4)
                            mAdapterPager.hide(position + 1);
                        if (position - 1 >= 0)
                            mAdapterPager.hide(position - 1);
                        mAdapterPager.startAnimation(position);
                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }
                }
            });
            this.textViewNext.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    try {
                        // Advances one page unless already on the last. On page 3 the sum is 4, so
                        // the click does nothing and the never-see-again text is left as the way
                        // out.
                        if (viewPagerTutorial.getCurrentItem() + 1 < 4) {
                            viewPagerTutorial.setCurrentItem(viewPagerTutorial.getCurrentItem() + 1);
                        }
                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }
                }
            }));

            this.textViewNeverSeeAgain.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    try {
                        // Navigation happens only in the save's success callback, so the login
                        // screen opens and this activity finishes only after the finished flag is
                        // stored.
                        TutorialFinished tutorialFinished = new TutorialFinished();
                        tutorialFinished.setFinished(true);
                        TutorialFinishedRepository.getInstance().wipeAndSave(tutorialFinished, new RDBCallback.QueryCallback() {
                            @Override
                            public void onSuccess(Object response) {
                                ActivityManager.goActivityWithoutExtra(getActivity(), null, null, false, "ActivityLogin");
                                ActivityTutorial.this.finish();
                            }
                        });
                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }
                }
            }));

            this.imageButtonSkip.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    try {
                        // Skip stores the same finished flag before navigating, so the tutorial
                        // counts as done whether it is skipped or completed.
                        TutorialFinished tutorialFinished = new TutorialFinished();
                        tutorialFinished.setFinished(true);
                        TutorialFinishedRepository.getInstance().wipeAndSave(tutorialFinished, new RDBCallback.QueryCallback() {
                            @Override
                            public void onSuccess(Object response) {
                                ActivityManager.goActivityWithoutExtra(getActivity(), null, null, false, "ActivityLogin");
                                ActivityTutorial.this.finish();
                            }
                        });
                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }
                }
            }));
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Shows the checked drawable on the dot whose index equals the page and the plain drawable on
     * the rest. An index outside 0..3 leaves every dot plain.
     */
    private void displayDot(int index) {
        try {
            for (int i = 0; i < mBtnList.size(); i++) {
                if (index == i) {
                    mBtnList.get(i).setImageResource(R.drawable.round_inf_checked_android);
                } else {
                    mBtnList.get(i).setImageResource(R.drawable.round_inf_android);
                }
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Requests the tutorial XML and picks the background URL. Each callback path, whether a body,
     * a null body or a failure, ends in loadViewPager, so the pages are built either way.
     */
    private void loadBackgroundData() {
        try {
            Call<Tutorial> call = RetrofitSender2.initAndGetBaseEndPointXml(PApiModel.class).getTutorialBackground();
            call.enqueue(new Callback<Tutorial>() {
                @Override
                public void onResponse(Call<Tutorial> call, Response<Tutorial> response) {
                    try {
                        if (response.body() != null) {
                            // Stays empty unless some wrapper is named splash (case-insensitive)
                            // and has a non-null splash entry. The break makes the first such
                            // wrapper win.
                            String imgUrl = "";
                            for (Tutorial.wrapper w : response.body().getWrapper()) {
                                if (w.getName().equalsIgnoreCase("splash")) {
                                    if (w.getSplash() != null) {
                                        // The image address is the splash base URL joined directly
                                        // to the file name; no separator is added here.
                                        imgUrl = w.getSplash().getUrl() + w.getSplash().getImg_name();
                                        break;
                                    }
                                }
                            }
                            ImageLoader.loadImageWithDefaultP(getContext(), imageViewBackGround, imgUrl);
                        } else {
                            ErrorController.showMessage("Response Body Null");
                            ErrorController.showToast(getActivity(), "네트워크 에러가 발생했습니다.");
                        }
                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }
                    // Placed outside the try, so an exception while reading the body still lets
                    // the tutorial pages load.
                    loadViewPager();
                }

                @Override
                public void onFailure(Call<Tutorial> call, Throwable t) {
                    ErrorController.showError(t);
                    ErrorController.showToast(getActivity(), "네트워크 에러가 발생했습니다.");
                    // The pages are built even when the request fails, so the tutorial runs
                    // without the fetched background.
                    loadViewPager();
                }
            });
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    private void loadViewPager() {
        try {
            // Opacity goes from 0 to 1 over 250 ms, starting slowly and speeding up.
            fadeIn = new AlphaAnimation(0, 1);
            fadeIn.setInterpolator(new AccelerateInterpolator());
            fadeIn.setDuration(250);

            // The adapter invokes onNextBtnAnimation, and the pager's current item decides which
            // text is revealed.
            mAdapterPager = new AdapterTutorialPager(getSupportFragmentManager(), new AdapterTutorialPager.ITutorialAnimationCallback() {
                @Override
                public void onNextBtnAnimation() {
                    try {
                        ErrorController.showMessage("onNextBtnAnimation called");
                        if (viewPagerTutorial.getCurrentItem() == 3) {
                            // The visibility check stops repeated callbacks from restarting the
                            // fade on a text that is already shown.
                            if (textViewNeverSeeAgain.getVisibility() != View.VISIBLE) {
                                textViewNeverSeeAgain.startAnimation(fadeIn);
                                textViewNeverSeeAgain.setVisibility(View.VISIBLE);
                            }
                        } else {
                            if (textViewNext.getVisibility() != View.VISIBLE) {
                                textViewNext.startAnimation(fadeIn);
                                textViewNext.setVisibility(View.VISIBLE);
                            }
                        }
                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }
                }
            });
            // The tutorial pages appear only from here, once the adapter is attached.
            this.viewPagerTutorial.setAdapter(mAdapterPager);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }
}
