package com.nomad.mars.l5_commoncallback;

/**
 * What the main screen's tabs and top bars ask of the main screen.
 */
public interface IMainActionCallback {

    void onLoadNavigation();

    void onClickMainFilter();

    void onReloadItems(Integer... positions);

    void onLoading(boolean isLoading);

    void reloadNavigation();
}
