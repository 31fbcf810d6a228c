/*
 * Displays the signed-in user's profile page and drives its edits. onCreateView inflates the
 * layout, then initView obtains the view model and views, and setEvent wires the taps. loadData
 * then fills in the name, member type, introduction and like count from the locally stored login
 * user and member info, and hands both to the view model. Profile-image changes, introduction
 * edits and a successful return from the profile-edit screen all end in loadData(true), which also
 * notifies the page callback. Camera and album results arrive through onActivityResult and go to
 * the view model before the page reloads.
 */
package mars.nomad.com.m35_ParallaxMyPage.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.nomad.mars.l5_commoncallback.CommonCallback;
import com.nomad.mars.l5_commoncallback.SingleClickListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import mars.nomad.com.l4_util.String.StringChecker;
import mars.nomad.com.l4_util.String.StringProcesser;
import mars.nomad.com.m0_database.Convenience.MyInfoDb;
import mars.nomad.com.m0_database.Parallax.LoginUser.LoginUser;
import mars.nomad.com.m0_database.Parallax.Member.PMemberInfo;
import mars.nomad.com.m0_imageloader.ImageLoader;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m1_common.ActivityManager.ActivityManager;
import mars.nomad.com.m20_commondialog.AdapterCommonGenericDialog;
import mars.nomad.com.m20_commondialog.CommonGenericDialog;
import mars.nomad.com.m20_commondialog.CommonInputDialog;
import mars.nomad.com.m30_parallaxcommon.ActivityManagerParallax;
import mars.nomad.com.m35_ParallaxMyPage.Dialog.DialogParallaxInputMyPageDialog;
import mars.nomad.com.m35_ParallaxMyPage.Fragment.MVVM.MyInfoViewModel;
import mars.nomad.com.m35_ParallaxMyPage.FragmentMyPageMain;
import mars.nomad.com.m35_ParallaxMyPage.R;
import mars.nomad.com.m9_commongallery.DataModel.AlbumDataModel;

public class FragmentMyInfo extends BaseMyPageFragment {

    /**
     * Set in initView. The click handlers read the user and member info that loadData stores into
     * it, so they depend on loadData having run.
     */
    private MyInfoViewModel mVmodel;

    //callback
    private FragmentMyPageMain.MyPageCallback callback;

    /**
     * The callback travels in the arguments bundle as a Parcelable, and onCreate reads it back
     * under the same "callback" key.
     */
    public static FragmentMyInfo newInstance(FragmentMyPageMain.MyPageCallback callback) {
        FragmentMyInfo fragment = new FragmentMyInfo();
        try {
            Bundle args = new Bundle();
            args.putParcelable("callback", callback);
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
            // If the arguments are missing, the exception is reported and callback stays null,
            // which loadData tolerates by skipping the notification.
            callback = getArguments().getParcelable("callback");
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    private CircleImageView imageViewProfile;
    private RelativeLayout relativeLayoutProfile;
    private TextView textViewUserName, textViewUserType, textViewIntro;
    private LinearLayout linearLayoutMyLike, linearLayoutBasket, linearLayoutBuyHistory;
    private TextView textViewModifyProfile, textViewDropOut, textViewLikeCnt, textViewBasket, textViewBuyList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_my_info, container, false);
        initView(rootView);
        setEvent();//이벤트도 등록
        // The first load passes false, so the page callback fires only on later reloads and not
        // when the view is first built.
        loadData(false);
        return rootView;
    }

    @Override
    protected void initView(View rootView) {
        try {
            // The view model is scoped to this fragment, so the click handlers, loadData and
            // onActivityResult all share the one instance.
            mVmodel = ViewModelProviders.of(this).get(MyInfoViewModel.class);
            imageViewProfile = rootView.findViewById(R.id.imageViewProfile);
            relativeLayoutProfile = rootView.findViewById(R.id.relativeLayoutProfile);
            textViewUserName = rootView.findViewById(R.id.textViewUserName);
            textViewUserType = rootView.findViewById(R.id.textViewUserType);
            textViewIntro = rootView.findViewById(R.id.textViewIntro);
            linearLayoutMyLike = rootView.findViewById(R.id.linearLayoutMyLike);
            linearLayoutBasket = rootView.findViewById(R.id.linearLayoutBasket);
            linearLayoutBuyHistory = rootView.findViewById(R.id.linearLayoutBuyHistory);
            textViewModifyProfile = rootView.findViewById(R.id.textViewModifyProfile);
            textViewDropOut = rootView.findViewById(R.id.textViewDropOut);
            textViewLikeCnt = rootView.findViewById(R.id.textViewLikeCnt);
            textViewBasket = rootView.findViewById(R.id.textViewBasket);
            textViewBuyList = rootView.findViewById(R.id.textViewBuyList);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    @Override
    protected void setEvent() {
        try {
            /*프로필 */
            relativeLayoutProfile.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    // The default-image option is listed only when the user currently has a
                    // profile image, while camera and album are always listed. The switch below
                    // matches options by their displayed text, so these labels and the case labels
                    // must stay identical.
                    List<String> Data = new ArrayList<>();
                    if (StringChecker.isStringNotNull(mVmodel.getMe().getProfile()))
                        Data.add("기본 이미지 변경");
                    Data.add("사진 촬영");
                    Data.add("앨범에서 사진 선택");
                    CommonGenericDialog<String> dialog = new CommonGenericDialog<>(getContext(), Data, new AdapterCommonGenericDialog.IGenericDialogCellDecorator<String>() {
                        @Override
                        public void onBindViewHolder(AdapterCommonGenericDialog.AdapterCommonGenericDialogViewHolder holder, String data) {
                            holder.textViewReport.setText(data);
                        }
                    }, new CommonCallback.SingleObjectActionCallback<String>() {
                        @Override
                        public void onAction(String s) {
                            /*기본 이미지 변경, 사진촬영, 앨범에서 사진 선택*/
                            switch (s) {
                                // Asks the view model to remove the stored profile image. Success
                                // reloads the page, and failure shows the error message as a
                                // toast.
                                case "기본 이미지 변경":
                                    mVmodel.removeImageData(new CommonCallback.SingleObjectCallback<Boolean>() {
                                        @Override
                                        public void onSuccess(Boolean aBoolean) {
                                            /*프로필 재로딩*/
                                            loadData(true);
                                        }

                                        @Override
                                        public void onFailed(String error) {
                                            ErrorController.showToast(getActivity(), error);
                                        }
                                    });
                                    break;
                                case "사진 촬영":
                                    // Camera and album both start from this fragment, and the
                                    // resulting image is processed in onActivityResult below.
                                    mVmodel.goCameraIntent(getActivity(), getFragment());
                                    break;
                                case "앨범에서 사진 선택":
                                    mVmodel.goGalleryIntent(getActivity(), getFragment());
                                    break;
                            }
                        }
                    });
                    dialog.show();
                }
            }));

            /*소개말 설정*/
            textViewIntro.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                // Opens the input dialog prefilled with the current introduction from the member
                // info that loadData stored. A null introduction leaves the field empty with its
                // hint.
                @Override
                public void onAction() {
                    /*다이얼로그 처리*/
                    DialogParallaxInputMyPageDialog dialog = new DialogParallaxInputMyPageDialog(getContext(), mVmodel.getpMemberInfo().getIntroduction(), new CommonCallback.SingleObjectActionCallback<String>() {
                        // Saves the confirmed text through the view model. An empty confirmation
                        // is sent as well, since neither the dialog nor this handler filters it.
                        @Override
                        public void onAction(String s) {
                            /*소개말 변경 처리*/
                            mVmodel.editIntroduce(s, new CommonCallback.SingleObjectCallback<Boolean>() {
                                @Override
                                public void onSuccess(Boolean aBoolean) {
                                    // Success shows a confirmation toast and reloads, which
                                    // redraws the introduction and notifies the page callback.
                                    ErrorController.showToast(getActivity(), "수정되었습니다.");
                                    loadData(true);
                                }

                                @Override
                                public void onFailed(String error) {
                                    ErrorController.showToast(getActivity(), error);
                                }
                            });
                        }
                    });
                    dialog.show();
                }
            }));

            /*프로필 수정*/
            textViewModifyProfile.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                // Requires the account password in an input dialog before opening the join screen
                // in modify mode.
                @Override
                public void onAction() {
                    /*비밀번호 확인 후 수정 화면으로 이동*/
                    CommonInputDialog dialog = new CommonInputDialog(getContext(), getString(mars.nomad.com.m30_parallaxcommon.R.string.app_name), "프로필 수정을 진행하기 위해서는 비밀번호를 입력해야 합니다.", "비밀번호를 입력해주세요", "#A@A#A!A", new CommonCallback.SingleSelectionCallback<String>() {
                        @Override
                        public void onSelection(String s) {
                            // An empty entry and a wrong entry each show a different alert. Only
                            // an exact, case-sensitive match with the locally stored login user's
                            // password opens the edit screen.
                            if (StringChecker.isStringNotNull(s)) {
                                if (s.equals(MyInfoDb.getInstance().getMe().getPassword())) {
                                    /*프로필 수정 처리*/
                                    ActivityManagerParallax.goActivityJoin(getActivity(), getFragment(), "com.nomad.mars.modify");
                                } else {
                                    showSimpleAlertDialog("비밀번호가 다릅니다.");
                                }
                            } else {
                                showSimpleAlertDialog("비밀번호를 입력해주세요.");
                            }
                        }
                    });
                    dialog.show();

                }
            }));

            /*장바구니*/
            linearLayoutBasket.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    showSimpleAlertDialog("준비 중입니다.");
                }
            }));

            /*구매이력*/
            linearLayoutBuyHistory.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    showSimpleAlertDialog("준비 중입니다.");
                }
            }));

            /*탈퇴*/
            textViewDropOut.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    // Opens the activity named ActivityWithdraw through the common activity
                    // manager, passing no extras.
                    ActivityManager.goActivityWithoutExtra(getActivity(), null, null, false, "ActivityWithdraw");
                }
            }));
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    private void loadData(boolean isReload) {
        try {
            /*콜백 추가*/
            if (isReload && callback != null) callback.onReload();

            // Both the login user and the member info come from the local store. Passing them to
            // the view model keeps the tap handlers reading the same values shown on screen.
            LoginUser user = MyInfoDb.getInstance().getMe();
            mVmodel.setLoginUser(user);
            //사진
            ImageLoader.loadImageWithDefaultP(getContext(), imageViewProfile, user.getProfile());
            //닉네임 , 구분, 소개, 좋아요이력, 장바구니, 구매이력
            PMemberInfo memberInfo = MyInfoDb.getInstance().getMemberInfo();
            mVmodel.setPMemberInfo(memberInfo);
            String userNm = memberInfo.getUm_nm();
            // For example, a member named Kim with nickname Jay shows as "Kim(Jay)", and with no
            // nickname only "Kim" appears.
            if (StringChecker.isStringNotNull(memberInfo.getUm_nic_nm())) userNm += "(" + memberInfo.getUm_nic_nm() + ")";
            // Any non-empty division other than "S", compared case-insensitively, gets the campus
            // label. "S", "s", an empty division or a null division gets the general-member label.
            if (StringChecker.isStringNotNull(memberInfo.getDivision()) && !memberInfo.getDivision().equalsIgnoreCase("S")) textViewUserType.setText("캠퍼스 회원");
            else textViewUserType.setText("일반회원");
            textViewUserName.setText(userNm);
            // Without an introduction, a prompt mentioning the 40-character limit is shown
            // instead; the input dialog's length filter enforces that limit.
            if (StringChecker.isStringNotNull(memberInfo.getIntroduction())) textViewIntro.setText(memberInfo.getIntroduction());
            else textViewIntro.setText("소개말을 작성하세요.\n(40자 이내)");
            // The like count goes through the shared number formatter before display.
            textViewLikeCnt.setText(StringProcesser.getFormattedNumber(memberInfo.getLike_cnt()));
            textViewBasket.setText("0");
            textViewBuyList.setText("0");
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Only a successful return from the join screen in modify mode reloads directly. Every
            // other result, including a cancelled edit, is handed to the view model.
            if (requestCode == ActivityManagerParallax.REQUEST_JOIN && resultCode == Activity.RESULT_OK) {
                loadData(true);
            } else {
                // The view model's success callback yields an album model, which createSendImage
                // then processes. A failure at either stage shows its message as a toast and
                // leaves the page unchanged.
                mVmodel.onActivityResult(requestCode, resultCode, data, getActivity(), new CommonCallback.SingleObjectCallback<AlbumDataModel>() {
                    @Override
                    public void onSuccess(AlbumDataModel model) {
                        /*start insert image*/
                        mVmodel.createSendImage(getContext(), model, new CommonCallback.SingleObjectCallback<Boolean>() {
                            @Override
                            public void onSuccess(Boolean aBoolean) {
                                // The page reloads only after createSendImage reports success, so
                                // the new profile image appears only once that step completes.
                                loadData(true);
                            }

                            @Override
                            public void onFailed(String error) {
                                ErrorController.showToast(getActivity(), error);
                            }
                        });
                    }

                    @Override
                    public void onFailed(String error) {
                        ErrorController.showToast(getActivity(), error);
                    }
                });
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    @Override
    public boolean onBackPressed() {
        /*백키 이벤트 확인*/
        return false;
    }
}
