/*
 * Lets the user choose between a data mode and a Wi-Fi mode, stored as a setting whose
 * NETWORK_STATE is 0 for data and 1 for Wi-Fi. onCreate finds the views, wires the clicks and then
 * reads the stored setting to mark the current choice. If nothing is stored yet, a default of 0 is
 * written. Each tap saves a new setting while a loading indicator shows, and flips the two rows'
 * selected state.
 */
package mars.nomad.com.m38_parallaxmore.Network;

import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.nomad.mars.l5_commoncallback.CommonCallback;
import com.nomad.mars.l5_commoncallback.SingleClickListener;

import java.util.List;

import mars.nomad.com.l8_room.RDBCallback;
import mars.nomad.com.m0_commonview.BaseView.BaseActivity;
import mars.nomad.com.m0_database.Parallax.Network.NsNetworkSetting;
import mars.nomad.com.m0_database.Parallax.Network.NsNetworkSettingRepository;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m38_parallaxmore.R;

public class ActivityDataNetwork extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: setEvent and initData both use the fields that initView fills, and
        // would hit nulls if run first.
        initView();
        setEvent();
        initData();
    }

    @Override
    protected void initView() {

        try {
            mContext = this;
            setContentView(R.layout.activity_data_network);

            imageButtonBack             = findViewById(R.id.imageButtonBack);
            relativeLayoutData          = findViewById(R.id.relativeLayoutData);
            relativeLayoutWifi          = findViewById(R.id.relativeLayoutWifi);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    private ImageButton imageButtonBack;
    private RelativeLayout relativeLayoutData;
    private RelativeLayout relativeLayoutWifi;

    @Override
    protected void setEvent() {
        try {

            imageButtonBack.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    onBackPressed();
                }
            }));

            relativeLayoutData.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    // The selection changes immediately after the save is started, without waiting
                    // for the write to finish.
                    saveState(0);
                    relativeLayoutData.setSelected(true);
                    relativeLayoutWifi.setSelected(false);
                }
            }));

            relativeLayoutWifi.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    saveState(1);
                    relativeLayoutData.setSelected(false);
                    relativeLayoutWifi.setSelected(true);
                }
            }));
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    private void initData() {
        try {
            // The read is asynchronous, so the rows show no selection until this callback runs.
            NsNetworkSettingRepository.getInstance().findAll(new RDBCallback.QueryCallback<List<NsNetworkSetting>>() {
                @Override
                public void onSuccess(List<NsNetworkSetting> list) {

                    try {

                        NsNetworkSetting setting;

                        // A null or empty result writes a default of 0 and shows the data row as
                        // selected without waiting for that write to complete.
                        if (list == null || list.size() <= 0) {
                            setting = new NsNetworkSetting();
                            setting.setNETWORK_STATE(0);
                            NsNetworkSettingRepository.getInstance().wipeAndSave(setting, new RDBCallback.QueryCallback() {
                                        @Override
                                        public void onSuccess(Object data) {
                                        }
                                    });
                        } else {
                            // Only the first row is read; saves in this screen go through
                            // wipeAndSave, which by its name replaces what was stored.
                            setting = list.get(0);
                        }
                        // Any value other than 0 is shown as Wi-Fi.
                        if (setting.getNETWORK_STATE() == 0) {
                            relativeLayoutData.setSelected(true);
                            relativeLayoutWifi.setSelected(false);
                        } else {
                            relativeLayoutData.setSelected(false);
                            relativeLayoutWifi.setSelected(true);
                        }
                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }
                }
            });

        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    private void saveState(int state) {
        try {
            // The indicator started here is stopped only in the save's success callback.
            startLoading();
            // A fresh setting object is saved, not a modified copy of the one read in initData.
            NsNetworkSetting setting = new NsNetworkSetting();
            setting.setNETWORK_STATE(state);
            NsNetworkSettingRepository.getInstance().wipeAndSave(setting, new RDBCallback.QueryCallback() {
                        @Override
                        public void onSuccess(Object data) {
                                stopLoading();
                        }
                    });
        } catch (Exception e) {
            ErrorController.showError(e);
        }

    }
}
