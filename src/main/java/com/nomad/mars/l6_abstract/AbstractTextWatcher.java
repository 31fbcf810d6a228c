/*
 * Empty before- and after-change hooks leave onTextChanged as the only method subclasses must
 * supply.
 */
package com.nomad.mars.l6_abstract;

import android.text.Editable;
import android.text.TextWatcher;

public abstract class AbstractTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
