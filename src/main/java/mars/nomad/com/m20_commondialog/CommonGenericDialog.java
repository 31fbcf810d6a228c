/*
 * Dialog that shows a caller-supplied list in a vertical RecyclerView backed by
 * AdapterCommonGenericDialog. It reports the picked item through a single-object callback. The
 * constructor stores the list, decorator and callback before inflating, because initView and
 * setEvent read those fields. It calls setWindow, then initView, then setEvent, in that order. The
 * views must be looked up before setEvent, since the listeners attach to them.
 */
package mars.nomad.com.m20_commondialog;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nomad.mars.l5_commoncallback.CommonCallback;
import com.nomad.mars.l5_commoncallback.RecyclerViewClickListener;
import com.nomad.mars.l5_commoncallback.SingleClickListener;

import java.util.List;

import mars.nomad.com.m0_commonview.BaseView.BaseNsDialog;
import mars.nomad.com.m0_logger.ErrorController;

/**
 * List picker: one row per item, drawn by the caller's decorator. Tapping a row closes the dialog
 * and hands that item to the callback; the close button and back just close it.
 */
public class CommonGenericDialog<T> extends BaseNsDialog {

    private RecyclerView recyclerViewItems;
    private TextView buttonClose;

    private List<T> mList;
    private AdapterCommonGenericDialog.IGenericDialogCellDecorator<T> mDecorator;
    private CommonCallback.SingleObjectActionCallback<T> mCallback;

    public CommonGenericDialog(Context context, List<T> list,
                               AdapterCommonGenericDialog.IGenericDialogCellDecorator<T> decorator,
                               CommonCallback.SingleObjectActionCallback<T> callback) {
        super(context);
        mList = list;
        mDecorator = decorator;
        mCallback = callback;

        // The content view has to be set before initView, otherwise findViewById finds no
        // children.
        setContentView(R.layout.p0_common_list_dialog);
        setWindow();
        initView();
        setEvent();
    }

    @Override
    protected void initView() {
        try {
            recyclerViewItems = findViewById(R.id.recyclerViewItems);
            buttonClose = findViewById(R.id.buttonClose);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    @Override
    protected void setEvent() {
        try {
            // LinearLayoutManager defaults to vertical, so items stack one per row.
            recyclerViewItems.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerViewItems.setAdapter(new AdapterCommonGenericDialog<>(getContext(), mList, mDecorator, new RecyclerViewClickListener<T>() {
                @Override
                public void onItemClick(T item) {
                    try {
                        // Closed first, so an exception in the callback still leaves it closed.
                        dismiss();
                        // A null callback is allowed: the tap then only closes the dialog.
                        if (mCallback != null) {
                            mCallback.onAction(item);
                        }
                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }
                }
            }));

            buttonClose.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    // mCallback is not called here, so the caller hears only about picked items.
                    dismiss();
                }
            }));
        } catch (Exception e) {
            // If a lookup in initView came back null, the first call on that view throws here. The
            // dialog then shows without rows or a working close button.
            ErrorController.showError(e);
        }
    }
}
