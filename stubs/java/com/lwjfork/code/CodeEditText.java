// Stand-in for CodeEditText (com.lwjfork.code): an EditText for a short numeric code.
package com.lwjfork.code;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class CodeEditText extends EditText {
    public CodeEditText(Context context) {
        super(context);
    }

    public CodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
