/*
 * Builds a navigation panel whose rows report clicks to one INavClickCallback supplied by the host
 * through setCallback. onCreateView inflates the layout, then initView binds the row views, then
 * setEvent attaches listeners, then loadNavigationData shows or hides rows by membership. The
 * membership value from MyInfoDb is checked again at click time on the user-info block, so a login
 * change is honoured even before the panel is redrawn. reloadNavigation re-runs only the data
 * step, so it depends on the views already bound by onCreateView. The app-setting row does not
 * call the host; it expands or collapses a local sub-menu whose rows then call the host.
 */
package mars.nomad.com.m32_ParallaxMain.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nomad.mars.l5_commoncallback.CommonCallback;
import com.nomad.mars.l5_commoncallback.SingleClickListener;

import de.hdodenhof.circleimageview.CircleImageView;

import mars.nomad.com.l4_util.Behavior.BehaviorUtil;
import mars.nomad.com.m0_commonview.BaseView.BaseFragment;
import mars.nomad.com.m0_database.Convenience.MyInfoDb;
import mars.nomad.com.m0_imageloader.ImageLoader;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m32_ParallaxMain.R;
import mars.nomad.com.m32_ParallaxMain.View.ViewNavagationMenu;

public class FragmentNavigation extends BaseFragment {

    private LinearLayout linearLayoutUserInfo;
    private CircleImageView imageViewNavigationProfile;
    private TextView textViewNavUserName;
    private TextView textViewNavMoveToMyPage;
    private ViewNavagationMenu layoutFaq;
    private ViewNavagationMenu layoutOneOnOne;
    private ViewNavagationMenu layoutEvent;
    private ViewNavagationMenu layoutTerms;
    private ViewNavagationMenu layoutBusinessInfo;
    private ViewNavagationMenu layoutAppSetting;
    private LinearLayout linearLayoutSubMenu;
    private LinearLayout linearLayoutSubAlaramSetting;
    private LinearLayout linearLayoutSubDataNetwork;
    private LinearLayout linearLayoutSubVersionSetting;
    private ViewNavagationMenu layoutLogout;
    private ViewNavagationMenu layoutWithdraw;

    private ImageButton imageButtonClose;

    /**
     * Null until setCallback runs; every listener checks it, so clicks before a callback is set
     * are dropped silently.
     */
    private INavClickCallback mCallback;

    /**
     * One method per panel action; apart from the user-info block, which chooses between
     * onClickUserProfile and onClickLogin, each view triggers exactly one of these.
     */
    public interface INavClickCallback {
        void onClickUserProfile();

        void onCloseNavigation();

        void onClickLogin();

        void onClickFaq();

        void onClickOneOnOne();

        void onClickEvent();

        void onClickTerms();

        void onClickBusinessInfo();

        void onClickAlarmSetting();

        void onClickDataNetwork();

        void onClickVersion();

        void onClickLogout();

        void onClickWithdraw();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // initView must come first, because setEvent and loadNavigationData both dereference the
        // fields it assigns from this inflated layout.
        View v = inflater.inflate(R.layout.fragment_navigation, container, false);

        initView(v);
        setEvent();
        loadNavigationData();

        return v;
    }

    @Override
    protected void initView(View v) {
        // A wrong view type in the layout throws ClassCastException here; the catch reports it and
        // every field after that point stays null.
        try {
            imageButtonClose = (ImageButton) v.findViewById(R.id.imageButtonClose);
            linearLayoutUserInfo = (LinearLayout) v.findViewById(R.id.linearLayoutUserInfo);
            imageViewNavigationProfile = (CircleImageView) v.findViewById(R.id.imageViewNavigationProfile);
            textViewNavUserName = (TextView) v.findViewById(R.id.textViewNavUserName);
            textViewNavMoveToMyPage = (TextView) v.findViewById(R.id.textViewNavMoveToMyPage);
            layoutFaq = (ViewNavagationMenu) v.findViewById(R.id.layoutFaq);
            layoutOneOnOne = (ViewNavagationMenu) v.findViewById(R.id.layoutOneOnOne);
            layoutEvent = (ViewNavagationMenu) v.findViewById(R.id.layoutEvent);
            layoutTerms = (ViewNavagationMenu) v.findViewById(R.id.layoutTerms);
            layoutBusinessInfo = (ViewNavagationMenu) v.findViewById(R.id.layoutBusinessInfo);
            layoutAppSetting = (ViewNavagationMenu) v.findViewById(R.id.layoutAppSetting);
            linearLayoutSubMenu = (LinearLayout) v.findViewById(R.id.linearLayoutSubMenu);
            linearLayoutSubAlaramSetting = (LinearLayout) v.findViewById(R.id.linearLayoutSubAlaramSetting);
            linearLayoutSubDataNetwork = (LinearLayout) v.findViewById(R.id.linearLayoutSubDataNetwork);
            linearLayoutSubVersionSetting = (LinearLayout) v.findViewById(R.id.linearLayoutSubVersionSetting);
            layoutLogout = (ViewNavagationMenu) v.findViewById(R.id.layoutLogout);
            layoutWithdraw = (ViewNavagationMenu) v.findViewById(R.id.layoutWithdraw);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    @Override
    protected void setEvent() {
        // All registrations share one try block, so an exception on one view (for example a null
        // field left by initView) skips every listener after it.
        try {
            linearLayoutUserInfo.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    if (mCallback != null) {
                        try {
                            // Decided on each click rather than at bind time: membership "1" (any
                            // case) opens the profile, any other value asks for login; an
                            // exception from the MyInfoDb chain is reported and neither callback
                            // runs.
                            if (MyInfoDb.getInstance().getMe().getMembership().equalsIgnoreCase("1")) {
                                mCallback.onClickUserProfile();
                            } else {
                                mCallback.onClickLogin();
                            }
                        } catch (Exception e) {
                            ErrorController.showError(e);
                        }
                    }
                }
            }));

            imageButtonClose.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    if (mCallback != null) {
                        mCallback.onCloseNavigation();
                    }
                }
            }));

            layoutFaq.setMenuClickListener(new ViewNavagationMenu.INavMenuClickCallback() {
                @Override
                public void goToMenu() {
                    if (mCallback != null) {
                        mCallback.onClickFaq();
                    }
                }
            });

            layoutOneOnOne.setMenuClickListener(new ViewNavagationMenu.INavMenuClickCallback() {
                @Override
                public void goToMenu() {
                    if (mCallback != null) {
                        mCallback.onClickOneOnOne();
                    }
                }
            });

            layoutEvent.setMenuClickListener(new ViewNavagationMenu.INavMenuClickCallback() {
                @Override
                public void goToMenu() {
                    if (mCallback != null) {
                        mCallback.onClickEvent();
                    }
                }
            });

            layoutTerms.setMenuClickListener(new ViewNavagationMenu.INavMenuClickCallback() {
                @Override
                public void goToMenu() {
                    if (mCallback != null) {
                        mCallback.onClickTerms();
                    }
                }
            });

            layoutBusinessInfo.setMenuClickListener(new ViewNavagationMenu.INavMenuClickCallback() {
                @Override
                public void goToMenu() {
                    if (mCallback != null) {
                        mCallback.onClickBusinessInfo();
                    }
                }
            });

            // Uses the openable callback type so the row can expand; openMenu is only called when
            // this row is configured as openable, otherwise the row's click runs the empty
            // goToMenu and nothing happens.
            layoutAppSetting.setMenuClickListener(new ViewNavagationMenu.INavOpenMenuClickCallback() {
                @Override
                public void goToMenu() {

                }

                @Override
                public void openMenu(boolean isOpen) {
                    try {
                        // Sets the sub-menu container's visibility from the row's new selected
                        // state, so alternate clicks show and hide the alarm, data-network and
                        // version rows.
                        linearLayoutSubMenu.setVisibility(BehaviorUtil.booleanToVisibility(isOpen));
                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }
                }
            });

            // The sub-menu rows are plain LinearLayouts, not ViewNavagationMenu, so they take
            // ordinary click listeners wrapped in SingleClickListener.
            linearLayoutSubAlaramSetting.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    if (mCallback != null) {
                        mCallback.onClickAlarmSetting();
                    }
                }
            }));

            linearLayoutSubDataNetwork.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    if (mCallback != null) {
                        mCallback.onClickDataNetwork();
                    }
                }
            }));

            linearLayoutSubVersionSetting.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    if (mCallback != null) {
                        mCallback.onClickVersion();
                    }
                }
            }));

            layoutLogout.setMenuClickListener(new ViewNavagationMenu.INavMenuClickCallback() {
                @Override
                public void goToMenu() {
                    if (mCallback != null) {
                        mCallback.onClickLogout();
                    }
                }
            });

            layoutWithdraw.setMenuClickListener(new ViewNavagationMenu.INavMenuClickCallback() {
                @Override
                public void goToMenu() {
                    if (mCallback != null) {
                        mCallback.onClickWithdraw();
                    }
                }
            });
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    private void loadNavigationData() {
        try {
            // Example: membership "1" shows the one-on-one and logout rows and loads the profile
            // picture; "0" or any other value hides both rows. The withdraw row is set to GONE in
            // both branches.
            if (MyInfoDb.getInstance().getMe().getMembership().equalsIgnoreCase("1")) {
                layoutOneOnOne.setVisibility(View.VISIBLE);
                layoutLogout.setVisibility(View.VISIBLE);
                layoutWithdraw.setVisibility(View.GONE);

                textViewNavMoveToMyPage.setText("마이페이지 이동하기");
                // Only this branch loads the profile image; on the other branch the image view is
                // left as it was.
                ImageLoader.loadImageWithDefaultP(getContext(), imageViewNavigationProfile, MyInfoDb.getInstance().getMe().getProfile());
            } else {
                layoutOneOnOne.setVisibility(View.GONE);
                layoutLogout.setVisibility(View.GONE);
                layoutWithdraw.setVisibility(View.GONE);

                textViewNavMoveToMyPage.setText("로그인하기");
            }

            // Read from getMemberInfo, not getMe, for both branches; if it throws, the visibility
            // and label changes above are already applied and stay.
            textViewNavUserName.setText(MyInfoDb.getInstance().getMemberInfo().getUm_nm());
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    @Override
    public boolean onBackPressed() {
        // Returns false in every case and does no other work.
        return false;
    }

    /**
     * Can be set before or after the view exists, since every listener reads the field when
     * clicked, not when registered.
     */
    public void setCallback(INavClickCallback mCallback) {
        this.mCallback = mCallback;
    }

    /**
     * Call only after onCreateView; before that the view fields are null, the resulting exception
     * is passed to ErrorController and nothing is updated.
     */
    public void reloadNavigation() {
        loadNavigationData();
    }
}
