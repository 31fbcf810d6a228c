/*
 * Five notification switches (all, room creation, open reply, art and group) are shown here, each
 * as an On and an Off layout of which the selected one marks the current state. onCreate finds the
 * views and the AlarmViewModel, attaches the click handlers, and then paints the starting state
 * from the flags that ParallaxUtil reports. A click shows the loader and asks the view model to
 * set a category index from 0 to 4 to 1 (on) or 0 (off). The pair's selection changes only in the
 * success callback; a failure stops the loader and shows the returned message as a toast.
 * Categories 1 to 4 first check mVmodel.isSendable(), while the all-alarm pair does not.
 */
package mars.nomad.com.m38_parallaxmore.Alarm;

import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.lifecycle.ViewModelProviders;

import com.nomad.mars.l5_commoncallback.CommonCallback;
import com.nomad.mars.l5_commoncallback.SingleClickListener;

import mars.nomad.com.m0_commonview.BaseView.BaseActivity;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m30_parallaxcommon.Util.ParallaxUtil;
import mars.nomad.com.m38_parallaxmore.Alarm.MVVM.AlarmViewModel;
import mars.nomad.com.m38_parallaxmore.R;

public class ActivityAlarm extends BaseActivity {

    /**
     * Bound once in initView; every click handler and initData reach the views through these
     * fields.
     */
    private ImageButton imageButtonBack;
    /**
     * The five categories are stored as On/Off pairs, and setOnOff keeps exactly one layout of a
     * pair selected.
     */
    private RelativeLayout relativeLayoutAllAlarmOn, relativeLayoutAllAlarmOff;
    private RelativeLayout relativeLayoutRoomCreateAlarmOn, relativeLayoutRoomCreateAlarmOff;
    private RelativeLayout relativeLayoutOpenReplyAlarmOn, relativeLayoutOpenReplyAlarmOff;
    private RelativeLayout relativeLayoutArtAlarmOn, relativeLayoutArtAlarmOff;
    private RelativeLayout relativeLayoutGroupAlarmOn, relativeLayoutGroupAlarmOff;

    /**
     * ViewModelProviders.of(this) scopes the view model to this activity, so the same instance is
     * returned across configuration changes.
     */
    private AlarmViewModel mVmodel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The three calls depend on their order: setEvent attaches listeners to the fields that
        // initView fills, and initData sets selection on those same views.
        super.onCreate(savedInstanceState);
        initView();
        setEvent();
        // initData runs only here, so the displayed state comes from ParallaxUtil once, when the
        // activity is created.
        initData();
    }

    @Override
    protected void initView() {
        try {
            // mContext is inherited from BaseActivity and is pointed at this activity before any
            // other setup step.
            mContext = this;

            mVmodel = ViewModelProviders.of(this).get(AlarmViewModel.class);
            // The layout must be inflated before the findViewById calls below, because those
            // lookups only resolve against the content view.
            setContentView(R.layout.activity_alarm);

            imageButtonBack = findViewById(R.id.imageButtonBack);
            relativeLayoutAllAlarmOn = findViewById(R.id.relativeLayoutAllAlarmOn);
            relativeLayoutAllAlarmOff = findViewById(R.id.relativeLayoutAllAlarmOff);
            relativeLayoutRoomCreateAlarmOn = findViewById(R.id.relativeLayoutRoomCreateAlarmOn);
            relativeLayoutRoomCreateAlarmOff = findViewById(R.id.relativeLayoutRoomCreateAlarmOff);
            relativeLayoutOpenReplyAlarmOn = findViewById(R.id.relativeLayoutOpenReplyAlarmOn);
            relativeLayoutOpenReplyAlarmOff = findViewById(R.id.relativeLayoutOpenReplyAlarmOff);
            relativeLayoutArtAlarmOn = findViewById(R.id.relativeLayoutArtAlarmOn);
            relativeLayoutArtAlarmOff = findViewById(R.id.relativeLayoutArtAlarmOff);
            relativeLayoutGroupAlarmOn = findViewById(R.id.relativeLayoutGroupAlarmOn);
            relativeLayoutGroupAlarmOff = findViewById(R.id.relativeLayoutGroupAlarmOff);
        } catch (Exception e) {
            // An exception anywhere in this block is reported and not rethrown, so any field after
            // the failing line stays unassigned.
            ErrorController.showError(e);
        }
    }

    @Override
    protected void setEvent() {
        try {
            // The back button has no network step; it goes straight to the activity's normal back
            // handling.
            imageButtonBack.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    onBackPressed();
                }
            }));

            // 전체 알람 켜기
            relativeLayoutAllAlarmOn.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {

                    // The loader is shown before the request and is stopped in both callbacks, so
                    // no result path leaves it running.
                    startLoading();
                    // Category 0 is the all-alarm switch and 1 means on. Unlike the other
                    // categories, this pair calls the view model without an isSendable() check.
                    mVmodel.setAlarmOnOff(0, 1, new CommonCallback.SingleObjectCallback<Boolean>() {
                        @Override
                        public void onSuccess(Boolean result) {

                            // Reaching onSuccess is enough to mark the pair on, because the
                            // Boolean result is not read.
                            stopLoading();
                            // Only the all-alarm pair is repainted here; the other four pairs keep
                            // whatever selection they already had.
                            setOnOff(relativeLayoutAllAlarmOn, relativeLayoutAllAlarmOff, true);
                        }

                        @Override
                        public void onFailed(String message) {

                            // On failure the selection is not touched, so the screen keeps showing
                            // the state from before the click.
                            stopLoading();
                            ErrorController.showToast(getActivity(), message);
                        }
                    });
                }
            }));

            // 전체 알람 끄기
            relativeLayoutAllAlarmOff.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {

                    startLoading();
                    // The value 0 turns category 0 off; the call and callbacks otherwise mirror
                    // the On handler.
                    mVmodel.setAlarmOnOff(0, 0, new CommonCallback.SingleObjectCallback<Boolean>() {
                        @Override
                        public void onSuccess(Boolean result) {

                            stopLoading();
                            // Passing false selects the Off layout and clears the On layout.
                            setOnOff(relativeLayoutAllAlarmOn, relativeLayoutAllAlarmOff, false);
                        }

                        @Override
                        public void onFailed(String message) {

                            stopLoading();
                            ErrorController.showToast(getActivity(), message);
                        }
                    });
                }
            }));

            // 방 생성 알림 켜기
            relativeLayoutRoomCreateAlarmOn.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {

                    // When the view model reports it cannot send, the click is dropped silently,
                    // with no loader and no toast.
                    if (!mVmodel.isSendable()) {
                        return;
                    }

                    startLoading();
                    // Category 1 is room creation; the first argument picks the category and the
                    // second picks on (1) or off (0).
                    mVmodel.setAlarmOnOff(1, 1, new CommonCallback.SingleObjectCallback<Boolean>() {
                        @Override
                        public void onSuccess(Boolean result) {

                            stopLoading();
                            setOnOff(relativeLayoutRoomCreateAlarmOn, relativeLayoutRoomCreateAlarmOff, true);
                        }

                        @Override
                        public void onFailed(String message) {

                            stopLoading();
                            ErrorController.showToast(getActivity(), message);
                        }
                    });
                }
            }));

            // 방 생성 알림 끄기
            relativeLayoutRoomCreateAlarmOff.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {

                    if (!mVmodel.isSendable()) {
                        return;
                    }

                    startLoading();
                    // Same request as the room-creation On handler, with 0 as the state value.
                    mVmodel.setAlarmOnOff(1, 0, new CommonCallback.SingleObjectCallback<Boolean>() {
                        @Override
                        public void onSuccess(Boolean result) {

                            stopLoading();
                            setOnOff(relativeLayoutRoomCreateAlarmOn, relativeLayoutRoomCreateAlarmOff, false);
                        }

                        @Override
                        public void onFailed(String message) {

                            stopLoading();
                            ErrorController.showToast(getActivity(), message);
                        }
                    });
                }
            }));

            // 공개 답글 알림 켜기
            relativeLayoutOpenReplyAlarmOn.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {

                    if (!mVmodel.isSendable()) {
                        return;
                    }

                    startLoading();
                    // Category 2 is the open-reply switch.
                    mVmodel.setAlarmOnOff(2, 1, new CommonCallback.SingleObjectCallback<Boolean>() {
                        @Override
                        public void onSuccess(Boolean result) {

                            stopLoading();
                            setOnOff(relativeLayoutOpenReplyAlarmOn, relativeLayoutOpenReplyAlarmOff, true);
                        }

                        @Override
                        public void onFailed(String message) {

                            stopLoading();
                            ErrorController.showToast(getActivity(), message);
                        }
                    });
                }
            }));

            // 공개 답글 알림 끄기
            relativeLayoutOpenReplyAlarmOff.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {

                    if (!mVmodel.isSendable()) {
                        return;
                    }

                    startLoading();
                    // Category 2 with state 0 turns open-reply alerts off.
                    mVmodel.setAlarmOnOff(2, 0, new CommonCallback.SingleObjectCallback<Boolean>() {
                        @Override
                        public void onSuccess(Boolean result) {

                            stopLoading();
                            setOnOff(relativeLayoutOpenReplyAlarmOn, relativeLayoutOpenReplyAlarmOff, false);
                        }

                        @Override
                        public void onFailed(String message) {

                            stopLoading();
                            ErrorController.showToast(getActivity(), message);
                        }
                    });
                }
            }));

            // 작품 알림 켜기
            relativeLayoutArtAlarmOn.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {

                    if (!mVmodel.isSendable()) {
                        return;
                    }

                    startLoading();
                    // Category 3 is the art switch.
                    mVmodel.setAlarmOnOff(3, 1, new CommonCallback.SingleObjectCallback<Boolean>() {
                        @Override
                        public void onSuccess(Boolean result) {

                            stopLoading();
                            setOnOff(relativeLayoutArtAlarmOn, relativeLayoutArtAlarmOff, true);
                        }

                        @Override
                        public void onFailed(String message) {

                            stopLoading();
                            ErrorController.showToast(getActivity(), message);
                        }
                    });
                }
            }));

            // 작품 알림 끄기
            relativeLayoutArtAlarmOff.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {

                    if (!mVmodel.isSendable()) {
                        return;
                    }

                    startLoading();
                    // Category 3 with state 0 turns art alerts off.
                    mVmodel.setAlarmOnOff(3, 0, new CommonCallback.SingleObjectCallback<Boolean>() {
                        @Override
                        public void onSuccess(Boolean result) {

                            stopLoading();
                            setOnOff(relativeLayoutArtAlarmOn, relativeLayoutArtAlarmOff, false);
                        }

                        @Override
                        public void onFailed(String message) {

                            stopLoading();
                            ErrorController.showToast(getActivity(), message);
                        }
                    });
                }
            }));

            // 그룹 알림 켜기
            relativeLayoutGroupAlarmOn.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {

                    if (!mVmodel.isSendable()) {
                        return;
                    }

                    startLoading();
                    // Category 4 is the group switch.
                    mVmodel.setAlarmOnOff(4, 1, new CommonCallback.SingleObjectCallback<Boolean>() {
                        @Override
                        public void onSuccess(Boolean result) {

                            stopLoading();
                            setOnOff(relativeLayoutGroupAlarmOn, relativeLayoutGroupAlarmOff, true);
                        }

                        @Override
                        public void onFailed(String message) {

                            stopLoading();
                            ErrorController.showToast(getActivity(), message);
                        }
                    });
                }
            }));

            // 그룹 알림 끄기
            relativeLayoutGroupAlarmOff.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {

                    if (!mVmodel.isSendable()) {
                        return;
                    }

                    startLoading();
                    // Category 4 with state 0 turns group alerts off.
                    mVmodel.setAlarmOnOff(4, 0, new CommonCallback.SingleObjectCallback<Boolean>() {
                        @Override
                        public void onSuccess(Boolean result) {

                            stopLoading();
                            // As with every category, only this pair's layouts change, and only
                            // after the server call succeeds.
                            setOnOff(relativeLayoutGroupAlarmOn, relativeLayoutGroupAlarmOff, false);
                        }

                        @Override
                        public void onFailed(String message) {

                            stopLoading();
                            ErrorController.showToast(getActivity(), message);
                        }
                    });
                }
            }));
        } catch (Exception e) {
            // A failure while attaching listeners is reported here, and every listener attached
            // before the failing line stays active.
            ErrorController.showError(e);
        }
    }

    /**
     * Paints all five pairs from ParallaxUtil's stored flags without calling the view model, so
     * the first screen shows local state only.
     */
    private void initData() {
        try {
            // Each line maps one category to its pair, in the same 0 to 4 order the click handlers
            // use.
            setOnOff(relativeLayoutAllAlarmOn, relativeLayoutAllAlarmOff, ParallaxUtil.isAllAlarm());
            setOnOff(relativeLayoutRoomCreateAlarmOn, relativeLayoutRoomCreateAlarmOff, ParallaxUtil.isOpenRoomCreateAlarm());
            setOnOff(relativeLayoutOpenReplyAlarmOn, relativeLayoutOpenReplyAlarmOff, ParallaxUtil.isOpenReplyAlarm());
            setOnOff(relativeLayoutArtAlarmOn, relativeLayoutArtAlarmOff, ParallaxUtil.isArtAlarm());
            setOnOff(relativeLayoutGroupAlarmOn, relativeLayoutGroupAlarmOff, ParallaxUtil.isGroupAlarm());
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Selects exactly one layout of the pair. For example, isOn=false leaves onLayout unselected
     * and offLayout selected, and calling it twice with the same value changes nothing.
     */
    private void setOnOff(RelativeLayout onLayout, RelativeLayout offLayout, boolean isOn) {
        try {
            // Both layouts are written on every call, so the pair never ends up with both or
            // neither selected.
            if (isOn) {
                onLayout.setSelected(true);
                offLayout.setSelected(false);
            } else {
                onLayout.setSelected(false);
                offLayout.setSelected(true);
            }
        } catch (Exception e) {
            // Any exception here is caught and reported, for example when a layout passed in is
            // null, so a missing view does not end the caller's callback.
            ErrorController.showError(e);
        }
    }
}
