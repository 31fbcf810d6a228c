/*
 * Start and stop of touch tracking are ignored, so subclasses implement only onProgressChanged.
 */
package com.nomad.mars.l6_abstract;

import android.widget.SeekBar;

public abstract class AbstractOnSeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
