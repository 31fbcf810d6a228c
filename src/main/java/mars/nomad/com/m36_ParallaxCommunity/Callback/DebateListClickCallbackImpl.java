/*
 * Turns the taps a debate list raises on opinions and their sub-comments into menu, input,
 * confirmation or report dialogs, and then into calls on DebateDetailViewModel. The click handlers
 * first return silently when the view model reports the debate as ended; loading sub-comments is
 * never blocked this way. Edits and deletes run the view-model call between onStartLoading and
 * onStopLoading on the activity callback and mark the view model as changed. Opinion changes then
 * reload everything, while comment changes and likes only redraw one opinion row through
 * IUpdateListCallback. Failures reported by the view model appear as a plain alert built by
 * showSimpleAlertDialog.
 */
package mars.nomad.com.m36_ParallaxCommunity.Callback;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.nomad.mars.l5_commoncallback.CommonCallback;

import java.util.ArrayList;
import java.util.List;

import mars.nomad.com.l4_util.String.StringChecker;
import mars.nomad.com.m0_commonview.Dialog.NsAlertDialog;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m20_commondialog.AdapterCommonGenericDialog;
import mars.nomad.com.m20_commondialog.CommonGenericDialog;
import mars.nomad.com.m30_parallaxcommon.DataModel.Debate.DebateCommentDataModel;
import mars.nomad.com.m30_parallaxcommon.DataModel.Debate.DebateOpinionDataModel;
import mars.nomad.com.m30_parallaxcommon.Dialog.DialogDialogParallaxInputDialog;
import mars.nomad.com.m30_parallaxcommon.Dialog.DialogDialogParallaxReport;
import mars.nomad.com.m36_ParallaxCommunity.Adapter.Debate.AdapterDebatePager;
import mars.nomad.com.m36_ParallaxCommunity.Adapter.Debate.AdapterGeneralDebateList;
import mars.nomad.com.m36_ParallaxCommunity.mvvm.Debate.DebateDetailViewModel;

/**
 * The adapter calls these methods, and this class owns every dialog and view-model request that
 * follows from them.
 */
public class DebateListClickCallbackImpl implements AdapterGeneralDebateList.IDebateCommentCallback {
    /**
     * Hosts every dialog shown here; showSimpleAlertDialog handles a null value, but the menu and
     * input dialogs are built with it directly.
     */
    private Activity mContext;
    private DebateDetailViewModel mViewModel;
    /**
     * Drives the screen-wide loading indicator, and the full reload after an opinion is edited or
     * deleted.
     */
    private AdapterDebatePager.ADebatePagerCallback mActivityCallback;
    /**
     * Receives single-row refreshes, the cross-screen update after an opinion like, and the
     * request to start writing a sub-comment.
     */
    private IUpdateListCallback mUpdateListCallback;

    public DebateListClickCallbackImpl(Activity context,
                                       DebateDetailViewModel viewModel,
                                       AdapterDebatePager.ADebatePagerCallback activityCallback,
                                       IUpdateListCallback updateListCallback) {
        mContext = context;
        mViewModel = viewModel;
        mActivityCallback = activityCallback;
        mUpdateListCallback = updateListCallback;
    }

    @Override
    public void onClickMoreMe(DebateOpinionDataModel item) {
        // Exceptions thrown while the dialogs are being built go to ErrorController and do not
        // reach the adapter.
        try {

            // The ended check runs before the deleted check, so on an ended debate nothing is
            // shown, not even the deleted notice.
            if(mViewModel.isEnded()){
                return;
            }

            // del_yn is compared ignoring case, so both y and Y mark the item as deleted; a null
            // or empty flag counts as not deleted and the menu opens.
            if (StringChecker.isStringNotNull(item.getDel_yn()) && item.getDel_yn().equalsIgnoreCase("Y")) {
                showSimpleAlertDialog("삭제된 글입니다.");
                return;
            }

            // The list is final so the selection callback can compare the tapped label with
            // menu.get(0); a tap on the first entry edits, and any other label deletes.
            final List<String> menu = new ArrayList<>();
            menu.add("수정하기");
            menu.add("삭제하기");


            // The cell decorator only writes each label into textViewReport; the same decorator is
            // repeated for every menu in this class.
            new CommonGenericDialog<String>(mContext, menu, new AdapterCommonGenericDialog.IGenericDialogCellDecorator<String>() {
                @Override
                public void onBindViewHolder(AdapterCommonGenericDialog.AdapterCommonGenericDialogViewHolder holder, String data) {
                    holder.textViewReport.setText(data);
                }
            }, new CommonCallback.SingleObjectActionCallback<String>() {
                @Override
                public void onAction(String data) {
                    if (data.equalsIgnoreCase(menu.get(0))) {
                        // The input dialog is prefilled with the current opinion text, and the
                        // submitted text goes straight to modifyOpinion.
                        new DialogDialogParallaxInputDialog(mContext, "작성할 내용을 입력하세요.", "내용을 입력하세요.", item.getOpinion(), 200, new CommonCallback.SingleObjectActionCallback<String>() {
                            @Override
                            public void onAction(String data) {
                                // Loading starts before the request and is stopped in both
                                // onSuccess and onFailed.
                                mActivityCallback.onStartLoading();
                                mViewModel.modifyOpinion(item, data, new CommonCallback.SingleObjectCallback<DebateOpinionDataModel>() {
                                    @Override
                                    public void onSuccess(DebateOpinionDataModel data) {
                                        try {
                                            // The change flag is set before the full reload. An
                                            // edited opinion is refreshed by reloading everything,
                                            // not by patching its row.
                                            mViewModel.setHasChanged(true);
                                            mActivityCallback.onStopLoading();
                                            mActivityCallback.onReloadAll();
                                        } catch (Exception e) {
                                            ErrorController.showError(e);
                                        }
                                    }

                                    @Override
                                    public void onFailed(String errorMessage) {
                                        mActivityCallback.onStopLoading();
                                        showSimpleAlertDialog(errorMessage);
                                    }
                                });
                            }
                        }).show();
                    } else {
                        // Deletion needs confirmation. The listener dismisses the dialog itself
                        // before it starts the loading state and the request.
                        NsAlertDialog.showTwoChoiceDialog(mContext, "정말 의견을 삭제하시겠습니까", "삭제하기", "취소", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                mActivityCallback.onStartLoading();
                                mViewModel.deleteOpinion(item, new CommonCallback.SingleObjectCallback<DebateOpinionDataModel>() {
                                    @Override
                                    public void onSuccess(DebateOpinionDataModel data) {
                                        try {
                                            // As with an edit, a deleted opinion leads to a full
                                            // reload rather than to the removal of one row.
                                            mViewModel.setHasChanged(true);
                                            mActivityCallback.onStopLoading();
                                            mActivityCallback.onReloadAll();
                                        } catch (Exception e) {
                                            ErrorController.showError(e);
                                        }
                                    }

                                    @Override
                                    public void onFailed(String errorMessage) {
                                        mActivityCallback.onStopLoading();
                                        showSimpleAlertDialog(errorMessage);
                                    }
                                });
                            }
                        });
                    }
                }
            }).show();

        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Menu for another user's opinion, with report as its only entry. There is no del_yn check
     * here, so a deleted opinion still opens the report menu.
     */
    @Override
    public void onClickMoreOther(DebateOpinionDataModel item) {
        try {

            if(mViewModel.isEnded()){
                return;
            }

            final List<String> menu = new ArrayList<>();
            menu.add("신고");

            new CommonGenericDialog<String>(mContext, menu, new AdapterCommonGenericDialog.IGenericDialogCellDecorator<String>() {
                @Override
                public void onBindViewHolder(AdapterCommonGenericDialog.AdapterCommonGenericDialogViewHolder holder, String data) {
                    holder.textViewReport.setText(data);
                }
            }, new CommonCallback.SingleObjectActionCallback<String>() {
                @Override
                public void onAction(String data) {
                    try {
                        if(data.equalsIgnoreCase(menu.get(0))){
                            // The report dialog receives the opinion itself. Success needs no
                            // follow-up here, and only a failure is shown to the user.
                            new DialogDialogParallaxReport(mContext, item, new CommonCallback.SingleObjectCallback() {
                                @Override
                                public void onSuccess(Object data) {

                                }

                                @Override
                                public void onFailed(String errorMessage) {
                                    showSimpleAlertDialog(errorMessage);
                                }
                            }).show();
                        }
                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }
                }
            }).show();

        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Asks the screen to begin writing a reply to this opinion, after the same ended and deleted
     * checks as the owner menu.
     */
    @Override
    public void onClickWriteSubComment(DebateOpinionDataModel model) {
        try {

            if(mViewModel.isEnded()){
                return;
            }

            if (StringChecker.isStringNotNull(model.getDel_yn()) && model.getDel_yn().equalsIgnoreCase("Y")) {
                showSimpleAlertDialog("삭제된 글입니다.");
                return;
            }

            // Only the opinion is handed over; the screen handles the input and the submit.
            mUpdateListCallback.onStartWriteComment(model);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    @Override
    public void onLoadSubComment(DebateOpinionDataModel model, final boolean requestScroll) {
        try {
            mViewModel.loadSubComment(model, new CommonCallback.SingleObjectCallback<DebateOpinionDataModel>() {
                @Override
                public void onSuccess(DebateOpinionDataModel data) {
                    try {
                        // This is the one place where the update callback is checked for null
                        // before use.
                        if (mUpdateListCallback != null) {
                            mUpdateListCallback.onUpdateList(data, requestScroll);
                        }
                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }
                }

                @Override
                public void onFailed(String errorMessage) {
                    showSimpleAlertDialog(errorMessage);
                }
            });

        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Sends the like through processLikeOpinion and pushes the returned opinion both to its list
     * row and, through onUpdateOtherScreen, to other screens.
     */
    @Override
    public void onClickLike(DebateOpinionDataModel model) {
        try {

            if(mViewModel.isEnded()){
                return;
            }

            if (StringChecker.isStringNotNull(model.getDel_yn()) && model.getDel_yn().equalsIgnoreCase("Y")) {
                showSimpleAlertDialog("삭제된 글입니다.");
                return;
            }

            mViewModel.processLikeOpinion(model, new CommonCallback.SingleObjectCallback<DebateOpinionDataModel>() {
                @Override
                public void onSuccess(DebateOpinionDataModel data) {
                    mUpdateListCallback.onUpdateList(data, false);
                    mUpdateListCallback.onUpdateOtherScreen(data);
                }

                @Override
                public void onFailed(String errorMessage) {
                    showSimpleAlertDialog(errorMessage);
                }
            });

        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    @Override
    public void onClickSubCommentLike(final DebateOpinionDataModel parent, DebateCommentDataModel model) {
        try {

            if(mViewModel.isEnded()){
                return;
            }

            mViewModel.processLikeComment(parent, model, new CommonCallback.SingleObjectCallback<DebateCommentDataModel>() {
                @Override
                public void onSuccess(DebateCommentDataModel data) {
                    mUpdateListCallback.onUpdateList(parent, false);
                }

                @Override
                public void onFailed(String errorMessage) {
                    showSimpleAlertDialog(errorMessage);
                }
            });

        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    @Override
    public void onClickSubCommentMoreMe(final DebateOpinionDataModel parent, final DebateCommentDataModel item) {
        try {

            if(mViewModel.isEnded()){
                return;
            }

            if (StringChecker.isStringNotNull(item.getDel_yn()) && item.getDel_yn().equalsIgnoreCase("Y")) {
                showSimpleAlertDialog("삭제된 글입니다.");
                return;
            }

            final List<String> menu = new ArrayList<>();
            menu.add("수정하기");
            menu.add("삭제하기");


            new CommonGenericDialog<String>(mContext, menu, new AdapterCommonGenericDialog.IGenericDialogCellDecorator<String>() {
                @Override
                public void onBindViewHolder(AdapterCommonGenericDialog.AdapterCommonGenericDialogViewHolder holder, String data) {
                    holder.textViewReport.setText(data);
                }
            }, new CommonCallback.SingleObjectActionCallback<String>() {
                @Override
                public void onAction(String data) {
                    if (data.equalsIgnoreCase(menu.get(0))) {
                        // Prefilled with the comment's current text; the submitted text goes to
                        // modifyComment together with the parent.
                        new DialogDialogParallaxInputDialog(mContext, "작성할 내용을 입력하세요.", "내용을 입력하세요.", item.getComments(), 200, new CommonCallback.SingleObjectActionCallback<String>() {
                            @Override
                            public void onAction(String data) {
                                mActivityCallback.onStartLoading();
                                mViewModel.modifyComment(parent, item, data, new CommonCallback.SingleObjectCallback<DebateCommentDataModel>() {
                                    @Override
                                    public void onSuccess(DebateCommentDataModel data) {
                                        try {
                                            // A comment change redraws only its parent row instead
                                            // of reloading everything, and the row update runs
                                            // before loading is stopped.
                                            mViewModel.setHasChanged(true);
                                            mUpdateListCallback.onUpdateList(parent, false);
                                            mActivityCallback.onStopLoading();
                                        } catch (Exception e) {
                                            ErrorController.showError(e);
                                        }
                                    }

                                    @Override
                                    public void onFailed(String errorMessage) {
                                        mActivityCallback.onStopLoading();
                                        showSimpleAlertDialog(errorMessage);
                                    }
                                });
                            }
                        }).show();
                    } else {
                        // Confirmation before deletion, as for opinions; on success the parent row
                        // is redrawn the same way as after an edit.
                        NsAlertDialog.showTwoChoiceDialog(mContext, "정말 댓글을 삭제하시겠습니까", "삭제하기", "취소", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                mActivityCallback.onStartLoading();
                                mViewModel.deleteComment(parent, item, new CommonCallback.SingleObjectCallback<DebateCommentDataModel>() {
                                    @Override
                                    public void onSuccess(DebateCommentDataModel data) {
                                        try {
                                            mViewModel.setHasChanged(true);
                                            mUpdateListCallback.onUpdateList(parent, false);
                                            mActivityCallback.onStopLoading();
                                        } catch (Exception e) {
                                            ErrorController.showError(e);
                                        }
                                    }

                                    @Override
                                    public void onFailed(String errorMessage) {
                                        mActivityCallback.onStopLoading();
                                        showSimpleAlertDialog(errorMessage);
                                    }
                                });
                            }
                        });
                    }
                }
            }).show();

        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    @Override
    public void onClickSubCommentMoreOther(DebateOpinionDataModel model, DebateCommentDataModel item) {
        try {

            if(mViewModel.isEnded()){
                return;
            }

            final List<String> menu = new ArrayList<>();
            menu.add("신고");

            new CommonGenericDialog<String>(mContext, menu, new AdapterCommonGenericDialog.IGenericDialogCellDecorator<String>() {
                @Override
                public void onBindViewHolder(AdapterCommonGenericDialog.AdapterCommonGenericDialogViewHolder holder, String data) {
                    holder.textViewReport.setText(data);
                }
            }, new CommonCallback.SingleObjectActionCallback<String>() {
                @Override
                public void onAction(String data) {
                    try {
                        if(data.equalsIgnoreCase(menu.get(0))){
                            // As with an opinion report, success needs no action here and only a
                            // failure message is shown.
                            new DialogDialogParallaxReport(mContext, item, new CommonCallback.SingleObjectCallback() {
                                @Override
                                public void onSuccess(Object data) {

                                }

                                @Override
                                public void onFailed(String errorMessage) {
                                    showSimpleAlertDialog(errorMessage);
                                }
                            }).show();
                        }
                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }
                }
            }).show();

        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    @Override
    public void onRequestScroll(DebateOpinionDataModel model, int index) {

    }

    /**
     * Shows a message in a dialog with one confirm button; with a null listener the button just
     * closes the dialog. With no context it logs a message and shows nothing.
     */
    protected void showSimpleAlertDialog(String errorMessage) {
        try {
            if (mContext == null) {
                ErrorController.showMessage("[BaseFragment] showSimpleAlertDialog- context is null.");
                return;
            }

            // Every view-model failure in this class ends up here, so the text shown is whatever
            // errorMessage the view model passed to onFailed.
            AlertDialog dialog = new AlertDialog.Builder(mContext)
                    .setMessage(errorMessage)
                    .setPositiveButton("확인", null)
                    .create();

            if (mContext != null) {
                dialog.show();
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Row-level hooks the list owner implements. onUpdateList redraws one opinion row;
     * requestScroll comes from onLoadSubComment, and every other caller passes false.
     */
    public interface IUpdateListCallback {
        void onUpdateList(final DebateOpinionDataModel item, final boolean requestScroll);
        /**
         * Called only after a successful opinion like, with the opinion that processLikeOpinion
         * returned.
         */
        void onUpdateOtherScreen(final DebateOpinionDataModel item);
        /**
         * Called by onClickWriteSubComment once the ended and deleted checks have passed.
         */
        void onStartWriteComment(DebateOpinionDataModel item);
    }
}
