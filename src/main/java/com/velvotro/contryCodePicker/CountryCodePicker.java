package com.velvotro.contryCodePicker;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The phone country code beside a mobile number field: shows "+<code>" of the selected country (India, +91, until
 * another is set) and hands it to the screens that send the number.
 */
public class CountryCodePicker extends AppCompatTextView {
    private int selectedCode = 91;
    private boolean keyboardAutoPopOnSearch = true;

    public CountryCodePicker(Context context) {
        this(context, null);
    }

    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText(getSelectedCountryCodeWithPlus());
    }

    public String getSelectedCountryCodeWithPlus() {
        return "+" + selectedCode;
    }

    public void setCountryForPhoneCode(int phoneCode) {
        selectedCode = phoneCode;
        setText(getSelectedCountryCodeWithPlus());
    }

    public void setKeyboardAutoPopOnSearch(boolean keyboardAutoPopOnSearch) {
        this.keyboardAutoPopOnSearch = keyboardAutoPopOnSearch;
    }
}
