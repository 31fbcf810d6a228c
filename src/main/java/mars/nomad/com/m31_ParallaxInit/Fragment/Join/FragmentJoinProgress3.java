/*
 * Third step of the join or member-modify flow, where the user chooses between student and normal
 * membership and supplies the data that choice needs. In student mode, three pickers run in order
 * (sido, then gungu, then campus), each loading its list through JoinProgress3ViewModel and
 * showing it in a CommonGenericDialog. In normal mode, the road address comes back from a search
 * activity through onActivityResult, and the detail address is typed into editTextAddress2.
 * checkNextButtonValidity reads ViewModel state and the selected flag of the two option tiles to
 * recolour the Next button and to gate saveProgress3. onCreateView must call initView before
 * setEvent and setModifyData, because both use the fields it assigns.
 */
package mars.nomad.com.m31_ParallaxInit.Fragment.Join;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.nomad.mars.l5_commoncallback.CommonCallback;
import com.nomad.mars.l5_commoncallback.SingleClickListener;
import com.nomad.mars.l6_abstract.AbstractTextWatcher;

import java.util.List;

import mars.nomad.com.l4_util.String.StringChecker;
import mars.nomad.com.m0_database.Parallax.Join.ParallaxJoin;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m20_commondialog.AdapterCommonGenericDialog;
import mars.nomad.com.m20_commondialog.CommonGenericDialog;
import mars.nomad.com.m30_parallaxcommon.ActivityManagerParallax;
import mars.nomad.com.m30_parallaxcommon.DataModel.PCampusDataModel;
import mars.nomad.com.m30_parallaxcommon.DataModel.PSidoDataModel;
import mars.nomad.com.m30_parallaxcommon.DataModel.RealAddressDataModel;
import mars.nomad.com.m31_ParallaxInit.Adapter.AdapterJoinPager;
import mars.nomad.com.m31_ParallaxInit.R;
import mars.nomad.com.m31_ParallaxInit.mvvm.JoinProgress3ViewModel;

/**
 * Pager page whose forward and back navigation goes through mCallback, which is not declared in
 * this class and which newInstance places in the arguments bundle.
 */
public class FragmentJoinProgress3 extends BaseJoinFragment {

    private TextView textViewTitle;

    /**
     * Student option tile. Its selected flag is the only record of which membership type is
     * chosen, and it is read when saving.
     */
    private RelativeLayout relativeLayoutStudent;
    private ImageView imageViewStudent;

    /**
     * Normal option tile. showStudentView and showNormalView always set its selected flag to the
     * opposite of the student tile's.
     */
    private RelativeLayout relativeLayoutNormal;
    private ImageView imageViewNormal;

    /**
     * Container for the three campus pickers, visible only in student mode.
     */
    private LinearLayout linearLayoutStudent;

    private TextView textViewStudentCampusArea;

    /**
     * Gungu picker. It becomes visible only after a sido is chosen, or when modify data is loaded.
     */
    private TextView textViewStudentCampusSido;

    /**
     * Campus picker. It becomes visible only after a gungu is chosen, or when modify data is
     * loaded.
     */
    private TextView textViewStudentCampusSelect;

    private LinearLayout linearLayoutNormal;

    /**
     * Shows the road address from the search result. Tapping it starts the address search
     * activity.
     */
    private TextView textViewNormalAddress1;
    /**
     * Detail address typed by the user. Each text change re-runs checkNextButtonValidity so the
     * Next button colour follows the input.
     */
    private EditText editTextAddress2;


    private TextView textViewPrev;
    private TextView textViewNext;

    /**
     * Scoped to this fragment through ViewModelProviders in initView. It holds the chosen sido,
     * gungu, campus and real address that the handlers below read back.
     */
    private JoinProgress3ViewModel mViewModel;

    /**
     * Stores the callback as a Parcelable under the key "mCallback". If anything throws, the error
     * is logged and null is returned, so a caller can receive null.
     */
    public static FragmentJoinProgress3 newInstance(AdapterJoinPager.IJoinProgressCallback callback) {
        FragmentJoinProgress3 instance = null;
        try {
            instance = new FragmentJoinProgress3();
            Bundle bundle = new Bundle();
            bundle.putParcelable("mCallback", callback);
            instance.setArguments(bundle);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_join_progress_3, container, false);
        initView(view);
        setEvent();
        // Runs last so that, in modify mode, stored join data overwrites the empty freshly
        // inflated fields.
        setModifyData();
        return view;
    }

    @Override
    protected void initView(View view) {
        try {
            textViewTitle = view.findViewById(R.id.textViewTitle);
            relativeLayoutStudent = view.findViewById(R.id.relativeLayoutStudent);
            imageViewStudent = view.findViewById(R.id.imageViewStudent);
            relativeLayoutNormal = view.findViewById(R.id.relativeLayoutNormal);
            imageViewNormal = view.findViewById(R.id.imageViewNormal);
            linearLayoutStudent = view.findViewById(R.id.linearLayoutStudent);
            textViewStudentCampusArea = view.findViewById(R.id.textViewStudentCampusArea);
            textViewStudentCampusSido = view.findViewById(R.id.textViewStudentCampusSido);
            textViewStudentCampusSelect = view.findViewById(R.id.textViewStudentCampusSelect);
            linearLayoutNormal = view.findViewById(R.id.linearLayoutNormal);
            textViewNormalAddress1 = view.findViewById(R.id.textViewNormalAddress1);
            editTextAddress2 = view.findViewById(R.id.editTextAddress2);
            textViewPrev = view.findViewById(R.id.textViewPrev);
            textViewNext = view.findViewById(R.id.textViewNext);
            // Obtained after the views. If any lookup above throws, this line is skipped and
            // mViewModel stays unset.
            mViewModel = ViewModelProviders.of(this).get(JoinProgress3ViewModel.class);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    @Override
    protected void setEvent() {
        try {
            relativeLayoutStudent.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    // The tap switches to student mode only when the ViewModel reports the user is
                    // inside the age range, or is modifying with auth as a student. Otherwise the
                    // tap is ignored and the current mode stays.
                    if ((mViewModel.isInsideAgeRange() || mViewModel.isModifyAuthAndStudents())) {
                        showStudentView();
                    }
                }
            }));

            relativeLayoutNormal.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    showNormalView();
                }
            }));

            textViewStudentCampusArea.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    showSidoDialog();
                }
            }));

            textViewStudentCampusSido.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    showGunguDialog();
                }
            }));

            textViewStudentCampusSelect.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    showCampusDialog();
                }
            }));

            textViewNormalAddress1.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    // Passes this fragment so the search result is delivered to onActivityResult
                    // below rather than to the activity alone.
                    ActivityManagerParallax.goActivitySearchAddress(getActivity(), getFragment());
                }
            }));

            textViewPrev.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    // No validation on going back; the pager callback decides what the previous
                    // page is.
                    mCallback.onClickPrev();
                }
            }));

            textViewNext.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    try {
                        // checkNextButtonValidity both recolours the button and returns whether
                        // the page is complete, so the grey button still receives taps and this
                        // check gates them.
                        if (checkNextButtonValidity()) {
                            // Sends the student flag, the road address text and the detail text.
                            // On success the pager advances through mCallback; on failure the
                            // ViewModel's message is shown in an alert.
                            mViewModel.saveProgress3(relativeLayoutStudent.isSelected(), textViewNormalAddress1.getText().toString(), editTextAddress2.getText().toString(), new CommonCallback.SingleObjectCallback() {
                                @Override
                                public void onSuccess(Object object) {
                                    mCallback.onClickNext();
                                }

                                @Override
                                public void onFailed(String msg) {
                                    showSimpleAlertDialog(msg);
                                }
                            });
                        } else {
                            // When the page is incomplete, only normal mode with an empty detail
                            // address produces an alert. Any other incomplete state leaves just
                            // the grey button as feedback.
                            if (relativeLayoutNormal.isSelected()) {
                                if (!StringChecker.isStringNotNull(editTextAddress2.getText().toString())) {
                                    showSimpleAlertDialog("주소를 입력해주세요.");
                                }
                            }
                        }
                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }
                }
            }));

            editTextAddress2.addTextChangedListener(new AbstractTextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    try {
                        // The return value is discarded; the call is made only for its effect on
                        // the button colour.
                        checkNextButtonValidity();
                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }
                }
            });
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Selects the student tile and deselects the normal one. The "dw" background marks the active
     * tile. It then shows the campus pickers and hides the address block, and picks the title by
     * modify mode.
     */
    private void showStudentView() {
        try {
            relativeLayoutStudent.setSelected(true);
            relativeLayoutNormal.setSelected(false);

            relativeLayoutStudent.setBackgroundResource(R.drawable.bx_stu_dw_android);
            relativeLayoutNormal.setBackgroundResource(R.drawable.bx_gen_android);

            linearLayoutStudent.setVisibility(View.VISIBLE);
            linearLayoutNormal.setVisibility(View.GONE);

            if (mViewModel.isModify()) {
                textViewTitle.setText("학원생 정보를 수정합니다.");
            } else {
                textViewTitle.setText("학원생으로 가입합니다.");
            }
            // The mode changed, so the completeness rule may now give a different answer.
            checkNextButtonValidity();
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Mirror of showStudentView. In modify mode it also reveals editTextAddress2, which otherwise
     * appears only after an address search result arrives.
     */
    private void showNormalView() {
        try {
            relativeLayoutStudent.setSelected(false);
            relativeLayoutNormal.setSelected(true);

            relativeLayoutStudent.setBackgroundResource(R.drawable.bx_gen_android);
            relativeLayoutNormal.setBackgroundResource(R.drawable.bx_stu_dw_android);

            linearLayoutStudent.setVisibility(View.GONE);
            linearLayoutNormal.setVisibility(View.VISIBLE);

            if (mViewModel.isModify()) {
                textViewTitle.setText("일반 회원정보를 수정합니다");
                // In modify mode an address already exists, so the detail field is shown without
                // waiting for a new search.
                editTextAddress2.setVisibility(View.VISIBLE);
            } else {
                textViewTitle.setText("일반 회원으로 가입합니다");
            }
            checkNextButtonValidity();
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Returns true and enables Next in two cases: inside the age range (or with modify auth) with
     * the student tile selected, or when the ViewModel's real address and its zip number are both
     * non-null. Example: inside range with student selected gives true even before any campus is
     * chosen. Outside range without modify auth, the address rule applies even if the student tile
     * is selected. Any exception returns false.
     */
    private boolean checkNextButtonValidity() {
        try {
            if(mViewModel.isInsideAgeRange() || mViewModel.isModifyAuth()) {
                if(relativeLayoutStudent.isSelected()) {
                    showNextButton(true);
                    return true;
                } else {
                    // The same address condition is evaluated twice, once to colour the button and
                    // once for the result.
                    showNextButton(mViewModel.getRealAddress() != null && mViewModel.getRealAddress().getZipNo() != null);
                    return mViewModel.getRealAddress() != null && mViewModel.getRealAddress().getZipNo() != null;
                }
            } else {
                showNextButton(mViewModel.getRealAddress() != null && mViewModel.getRealAddress().getZipNo() != null);
                return mViewModel.getRealAddress() != null && mViewModel.getRealAddress().getZipNo() != null;
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
        return false;
    }

    /**
     * Purely visual: sets the background drawable and text colour, taking the colours from two
     * other modules' resource classes. It does not enable or disable the view.
     */
    private void showNextButton(boolean state) {
        try {
            if (state) {
                textViewNext.setBackgroundResource(R.drawable.btn_sign_next_2_2_dw_android);
                textViewNext.setTextColor(getResources().getColor(mars.nomad.com.m0_commonview.R.color.colorWhite));
            } else {
                textViewNext.setBackgroundResource(R.drawable.btn_sign_next_2_2_android);
                textViewNext.setTextColor(getResources().getColor(mars.nomad.com.m30_parallaxcommon.R.color.colorParallaxTextColor99));
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Requests the sido list asynchronously and shows each item's getSido text. A ViewModel
     * failure message is shown as an alert instead of the dialog.
     */
    private void showSidoDialog() {
        try {
            mViewModel.getSidoList(new CommonCallback.SingleObjectCallback<List<PSidoDataModel>>() {
                @Override
                public void onSuccess(List<PSidoDataModel> list) {
                    try {
                        new CommonGenericDialog<>(getContext(), list, new AdapterCommonGenericDialog.IGenericDialogCellDecorator<PSidoDataModel>() {
                            @Override
                            public void onBindViewHolder(AdapterCommonGenericDialog.AdapterCommonGenericDialogViewHolder holder, PSidoDataModel item) {
                                holder.textViewReport.setText(item.getSido());
                            }
                        }, new CommonCallback.SingleObjectActionCallback<PSidoDataModel>() {
                            @Override
                            public void onAction(PSidoDataModel item) {
                                mViewModel.setSido(item);
                                // Gungu and campus depend on the sido, so both are cleared in the
                                // ViewModel whenever a new sido is picked.
                                mViewModel.setGungu(null);
                                mViewModel.setCampus(null);

                                setCampusTextView(textViewStudentCampusArea, item.getSido());
                                // The downstream text views are emptied and given the placeholder
                                // background so their display matches the cleared ViewModel state.
                                resetCampusTextView(textViewStudentCampusSido);
                                resetCampusTextView(textViewStudentCampusSelect);

                                // Reveals the next picker in the sequence once a sido exists.
                                textViewStudentCampusSido.setVisibility(View.VISIBLE);

                                checkNextButtonValidity();
                            }
                        }).show();
                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }
                }

                @Override
                public void onFailed(String msg) {
                    showSimpleAlertDialog(msg);
                }
            });
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Requires a sido. Without one, an alert asks the user to choose it first. Gungu entries share
     * the PSidoDataModel type and are labelled by getGungu.
     */
    private void showGunguDialog() {
        try {
            if (mViewModel.getSido() != null) {
                mViewModel.getGunguList(new CommonCallback.SingleObjectCallback<List<PSidoDataModel>>() {
                    @Override
                    public void onSuccess(List<PSidoDataModel> list) {
                        try {

                            new CommonGenericDialog<>(getContext(), list, new AdapterCommonGenericDialog.IGenericDialogCellDecorator<PSidoDataModel>() {
                                @Override
                                public void onBindViewHolder(AdapterCommonGenericDialog.AdapterCommonGenericDialogViewHolder holder, PSidoDataModel item) {
                                    holder.textViewReport.setText(item.getGungu());
                                }
                            }, new CommonCallback.SingleObjectActionCallback<PSidoDataModel>() {
                                @Override
                                public void onAction(PSidoDataModel item) {
                                    mViewModel.setGungu(item);
                                    // A new gungu invalidates the earlier campus choice, so only
                                    // the campus is cleared; the sido stays.
                                    mViewModel.setCampus(null);

                                    setCampusTextView(textViewStudentCampusSido, item.getGungu());
                                    resetCampusTextView(textViewStudentCampusSelect);

                                    textViewStudentCampusSelect.setVisibility(View.VISIBLE);

                                    checkNextButtonValidity();
                                }
                            }).show();
                        } catch (Exception e) {
                            ErrorController.showError(e);
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        showSimpleAlertDialog(msg);
                    }
                });
            } else {
                showSimpleAlertDialog("시/도를 선택하세요.");
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Requires a gungu. Without one, an alert asks the user to choose it first. On success,
     * campuses are listed by getCamp_nm.
     */
    private void showCampusDialog() {
        try {

            if (mViewModel.getGungu() != null) {
                mViewModel.getCampusList(new CommonCallback.SingleObjectCallback<List<PCampusDataModel>>() {
                    @Override
                    public void onSuccess(List<PCampusDataModel> list) {
                        try {

                            new CommonGenericDialog<>(getContext(), list, new AdapterCommonGenericDialog.IGenericDialogCellDecorator<PCampusDataModel>() {
                                @Override
                                public void onBindViewHolder(AdapterCommonGenericDialog.AdapterCommonGenericDialogViewHolder holder, PCampusDataModel item) {
                                    holder.textViewReport.setText(item.getCamp_nm());
                                }
                            }, new CommonCallback.SingleObjectActionCallback<PCampusDataModel>() {
                                @Override
                                public void onAction(PCampusDataModel item) {
                                    // The last step in the sequence, so there is nothing
                                    // downstream to reset.
                                    mViewModel.setCampus(item);

                                    setCampusTextView(textViewStudentCampusSelect, item.getCamp_nm());

                                    checkNextButtonValidity();
                                }
                            }).show();
                        } catch (Exception e) {
                            ErrorController.showError(e);
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        showSimpleAlertDialog(msg);
                    }
                });
            } else {
                showSimpleAlertDialog("군/구를 선택하세요.");
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Marks a picker as filled: sets the chosen text and the filled background.
     */
    private void setCampusTextView(TextView mTv, String txt) {
        try {
            mTv.setText(txt);
            mTv.setBackgroundResource(R.drawable.bx_inform2_android);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Returns a picker to its empty state: clears the text and restores the small placeholder
     * background.
     */
    private void resetCampusTextView(TextView mTv) {
        try {
            mTv.setText("");
            mTv.setBackgroundResource(R.drawable.bx_inform2_6_2small_android);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Passes every result to the ViewModel, which decides whether it is an address search result.
     * The callback receives the chosen RealAddressDataModel.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            mViewModel.onActivityResult(requestCode, resultCode, data, new CommonCallback.SingleObjectActionCallback<RealAddressDataModel>() {
                @Override
                public void onAction(RealAddressDataModel item) {
                    textViewNormalAddress1.setText(item.getRoadAddr());
                    // The detail field becomes usable only once a road address exists.
                    editTextAddress2.setVisibility(View.VISIBLE);
                    // The ViewModel now holds an address, possibly with a zip number, so the Next
                    // button is re-evaluated.
                    checkNextButtonValidity();
                }
            });
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Public entry point for choosing the initial mode. The ViewModel's age check calls back into
     * either showStudentView or showNormalView.
     */
    public void setPageByAge() {
        try {
            mViewModel.isInsideAgeRange(new JoinProgress3ViewModel.IAgeRangeCallback() {
                @Override
                public void insideAgeRange() {
                    showStudentView();
                }

                @Override
                public void outsideAgeRange() {
                    showNormalView();
                }
            });
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Fills all address and campus fields from an existing ParallaxJoin when the ViewModel reports
     * modify mode.
     */
    private void setModifyData() {
        try {
            mViewModel.getModifyJoinData(new JoinProgress3ViewModel.joinTypeCallback() {
                @Override
                public void onModify(ParallaxJoin join) {
                    textViewNormalAddress1.setText(join.getUm_addr1());
                    editTextAddress2.setText(join.getUm_addr2());
                    textViewStudentCampusArea.setText(join.getSido());
                    textViewStudentCampusSido.setText(join.getGungu());
                    textViewStudentCampusSelect.setText(join.getCamp_nm());
                    // Both later pickers are shown directly because their values already come from
                    // the stored join data.
                    textViewStudentCampusSido.setVisibility(View.VISIBLE);
                    textViewStudentCampusSelect.setVisibility(View.VISIBLE);
                    checkNextButtonValidity();
                }

                @Override
                public void onFalied(String msg) {

                }

                @Override
                public void onJoin() {

                }
            });
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Returns false without any further handling of the back press.
     */
    @Override
    public boolean onBackPressed() {
        return false;
    }
}
