/*
 * Groups the callback interfaces through which work reports back: a bare action, one result or a
 * failure text, a list, two results, a selection, and dialog variants that add loading start and
 * stop and a message to show. BasicAdapterPagerCallback is an abstract Parcelable whose subclasses
 * supply the loading hooks.
 */
package com.nomad.mars.l5_commoncallback;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The callback types shared by every module.
 */
public class CommonCallback {

    public interface SingleActionCallback {
        void onAction();
    }

    public interface SingleObjectCallback<T> {
        void onSuccess(T result);

        void onFailed(String fault);
    }

    public interface SingleObjectActionCallback<T> {
        void onAction(T item);
    }

    public interface SingleSelectionCallback<T> {
        void onSelection(T item);
    }

    public interface ListCallback<T> {
        void onSuccess(List<T> result);

        void onFailed(String fault);
    }

    public interface DoubleObjectCallback<T, U> {
        void onSuccess(T first, U second);

        void onFailed(String fault);
    }

    public interface BasicDialogCallback {
        void onStartLoading();

        void onStopLoading();

        void onShowDialog(String message);
    }

    public interface DialogSingleActionCallback extends BasicDialogCallback {
        void onAction();
    }

    public interface DialogSingleObjectActionCallback<T> extends BasicDialogCallback {
        void onAction(T item);
    }

    /**
     * Parcelable so it can travel in a fragment's arguments. Nothing is written to the parcel.
     */
    public static abstract class BasicAdapterPagerCallback implements Parcelable {

        @Override
        public int describeContents() {
            // 0 means the parcel carries no file descriptors.
            return 0;
        }

        /**
         * The parcel stays empty, so no field of a subclass is written into it.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {

        }

        public abstract void onStartLoading();

        public abstract void onStopLoading();
    }
}
