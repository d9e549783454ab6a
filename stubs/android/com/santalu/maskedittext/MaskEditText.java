// Stand-in for com.santalu.maskedittext.MaskEditText, used because the library is not served.
// An EditText that formats typed digits with the met_mask attribute: '#' takes one digit, other
// mask characters are inserted literally; non-digits and digits beyond the mask are dropped.
package com.santalu.maskedittext;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

public class MaskEditText extends EditText {

    private String mask;
    private boolean formatting;

    public MaskEditText(Context context) {
        super(context);
        init();
    }

    public MaskEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, com.tortarel.R.styleable.MaskEditText);
        try {
            mask = a.getString(com.tortarel.R.styleable.MaskEditText_met_mask);
        } finally {
            a.recycle();
        }
        init();
    }

    private void init() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (formatting || mask == null || mask.isEmpty()) {
                    return;
                }
                String formatted = format(s.toString());
                if (formatted.equals(s.toString())) {
                    return;
                }
                formatting = true;
                try {
                    s.replace(0, s.length(), formatted);
                    setSelection(s.length());
                } finally {
                    formatting = false;
                }
            }
        });
    }

    // Rebuilds the text from its digits. A literal is only written when a digit follows it, so
    // deleting the last digit also removes the literals before it and backspace never gets stuck.
    private String format(String text) {
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c >= '0' && c <= '9') {
                digits.append(c);
            }
        }
        StringBuilder out = new StringBuilder();
        StringBuilder pendingLiterals = new StringBuilder();
        int next = 0;
        for (int i = 0; i < mask.length() && next < digits.length(); i++) {
            char m = mask.charAt(i);
            if (m == '#') {
                out.append(pendingLiterals).append(digits.charAt(next++));
                pendingLiterals.setLength(0);
            } else {
                pendingLiterals.append(m);
            }
        }
        return out.toString();
    }
}
