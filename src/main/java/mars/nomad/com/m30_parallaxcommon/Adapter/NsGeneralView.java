package mars.nomad.com.m30_parallaxcommon.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import java.util.List;

import mars.nomad.com.m0_logger.ErrorController;

/**
 * Row view of an NsGeneralListAdapter. It inflates initViewId() into itself and hands the inflated
 * view to initView at construction; each bind then runs setEvent and onBindData. Subclasses need a
 * public (Context) constructor, since the adapter builds one view per row from the prototype's
 * class.
 */
public abstract class NsGeneralView<T> extends LinearLayout {

    public NsGeneralView(Context context) {
        super(context);
        try {
            View view = LayoutInflater.from(context).inflate(initViewId(), this, false);
            addView(view);
            initView(view);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    public abstract int initViewId();

    public abstract void initView(View view);

    public abstract void setEvent(List<T> list, T item, NsGeneralClickListener<T> clickListener);

    public abstract void onBindData(List<T> list, T item);

    public void onBindViewHolder(List<T> list, T item, NsGeneralClickListener<T> clickListener) {
        setEvent(list, item, clickListener);
        onBindData(list, item);
    }
}
