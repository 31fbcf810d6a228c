/*
 * Form for writing a new inquiry. It shows the stored user's name, counts the content characters,
 * and sends the title and content through OneToOneViewModel. The callback passed to newInstance
 * travels in the fragment arguments and is handed to the view model in onCreate. After a
 * successful send the fields are cleared and the keyboard is closed, while a failure only shows
 * the returned message.
 */
package mars.nomad.com.m38_parallaxmore.OneToOne.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.nomad.mars.l5_commoncallback.CommonCallback;
import com.nomad.mars.l5_commoncallback.SingleClickListener;
import com.nomad.mars.l6_abstract.AbstractTextWatcher;

import mars.nomad.com.l4_util.Behavior.BehaviorUtil;
import mars.nomad.com.m0_commonview.BaseView.BaseFragment;
import mars.nomad.com.m0_database.Convenience.MyInfoDb;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m38_parallaxmore.OneToOne.MVVM.OneToOneViewModel;
import mars.nomad.com.m38_parallaxmore.R;

public class FragmentOneToOneWrite extends BaseFragment {
    //View
    private TextView textViewName;
    private EditText editTextTitle;
    private EditText editTextContents;
    private TextView textViewTextCount;
    private TextView textViewOK;

    //ViewModel
    private OneToOneViewModel mVmodel;

    /**
     * putParcelable requires the callback to be Parcelable. Keeping it in the arguments lets it be
     * read back in onCreate, including after the fragment is recreated.
     */
    public static FragmentOneToOneWrite newInstance(OneToOneViewModel.IOneToOneCallback callback) {
        FragmentOneToOneWrite fragment = new FragmentOneToOneWrite();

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
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // initView repeats this guarded lookup, so whichever runs first creates the view model
            // and the other reuses it.
            if (mVmodel == null) {
                mVmodel = ViewModelProviders.of(this).get(OneToOneViewModel.class);
            }

            if (getArguments() != null) {
                OneToOneViewModel.IOneToOneCallback callback = getArguments().getParcelable("callback");
                // Set on this fragment's own view model instance, which is the one that later
                // handles sendData.
                mVmodel.setCallback(callback);
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_one_to_one_write, container, false);
        initView(view);
        setEvent();
        initData();

        return view;
    }

    @Override
    protected void initView(View view) {
        try {
            if (mVmodel == null) {
                mVmodel = ViewModelProviders.of(this).get(OneToOneViewModel.class);
            }
            textViewName = view.findViewById(R.id.textViewName);
            editTextTitle = view.findViewById(R.id.editTextTitle);
            editTextContents = view.findViewById(R.id.editTextContents);
            textViewTextCount = view.findViewById(R.id.textViewTextCount);
            textViewOK = view.findViewById(R.id.textViewOK);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    @Override
    protected void setEvent() {
        try {
            textViewOK.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    //내 1:1문의 보내기
                    mVmodel.sendData(editTextTitle.getText().toString(), editTextContents.getText().toString(), new CommonCallback.SingleObjectCallback<Boolean>() {
                        @Override
                        public void onSuccess(Boolean data) {
                            ErrorController.showToast(getActivity(), "작성되었습니다.");

                            //키보드 닫기
                            BehaviorUtil.hideKeyboard(editTextTitle, getContext());
                            BehaviorUtil.hideKeyboard(editTextContents, getContext());

                            //Edittext 초기화
                            editTextTitle.setText("");
                            editTextContents.setText("");
                        }

                        @Override
                        public void onFailed(String msg) {
                            ErrorController.showToast(getActivity(), msg);
                        }
                    });
                }
            }));

            editTextContents.addTextChangedListener(new AbstractTextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Shows the current character count against 2000. For example, 15 typed
                    // characters show "15 / 2000".
                    textViewTextCount.setText(s.toString().length() + " / 2000");
                }
            });
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    private void initData() {
        try {
            //내 이름 조회
            textViewName.setText(MyInfoDb.getInstance().getMe().getUm_nm());
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
