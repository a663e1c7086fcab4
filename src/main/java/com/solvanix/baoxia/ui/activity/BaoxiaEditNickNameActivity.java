/*
 * Lets the user edit a nickname and hand it back to the caller. The current name arrives as the
 * "name" extra. Tapping the title bar's right-hand text returns the entered text under "name" with
 * RESULT_OK and closes the screen, while empty input shows a toast and keeps the screen open. The
 * soft keyboard is requested 200 ms after setup.
 */
package com.solvanix.baoxia.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.garratia.commen.util.KeyboardUtil;
import com.solvanix.baoxia.R;
import com.solvanix.baoxia.basebaoxia.BaoxiaBaseActivity;

public class BaoxiaEditNickNameActivity extends BaoxiaBaseActivity {
    @BindView(R.id.name_edit)
    EditText nameEdit;
    @Override
    protected void initBundleData() {
        // A missing extra yields null, which leaves the field empty.
        nameEdit.setText(getIntent().getStringExtra("name"));

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBar.addRightText("保存");
        // Assumes the first right-hand item is the text just added, so the cast to TextView holds.
        TextView txt = (TextView) titleBar.getRightLayout(0);
        // Opaque ARGB color applied to the save text.
        txt.setTextColor(Color.parseColor("#FFFF603F"));
        titleBar.getRightLayout(0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = nameEdit.getText().toString();
                // Only an empty string is rejected; the text is not trimmed, so a name of spaces
                // passes.
                if (TextUtils.isEmpty(name)) {
                    showToast("请输入昵称");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("name", name);
                // The caller reads the new name from the result intent under the key "name".
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // Posting with a 200 ms delay runs the keyboard request later on the view's message queue,
        // after initView has returned.
        nameEdit.postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtil.showSoftInput(nameEdit);
            }
        }, 200);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_edit_nick_name_baoxia;
    }

    @Override
    protected String getTitleText() {
        return "更改昵称";
    }
}
