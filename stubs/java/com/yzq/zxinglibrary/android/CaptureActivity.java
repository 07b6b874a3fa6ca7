// Stand-in for zxing-library's CaptureActivity (the QR scanner): the "scanned" text is typed into a field
// and returned with RESULT_OK in the extra "codedContent".
package com.yzq.zxinglibrary.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        EditText editText = new EditText(this);
        Button button = new Button(this);
        button.setText("确定");
        button.setOnClickListener(v -> {
            setResult(RESULT_OK, new Intent().putExtra("codedContent", editText.getText().toString()));
            finish();
        });
        layout.addView(editText);
        layout.addView(button);
        setContentView(layout);
    }
}
