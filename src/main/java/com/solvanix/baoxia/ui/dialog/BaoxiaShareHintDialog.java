/*
 * Shows a quantity picker for one stock item: minus and plus images step the count, the number
 * field can be typed into, and confirm passes the entered count to the caller's OnShareClick and
 * closes the dialog. Every change to the field's text runs through the TextWatcher installed in
 * initView, which keeps the number field in step with the text and clamps it between 1 and the
 * item's getNum(). ButterKnife.bind must follow setContentView so the bound views exist before
 * initView uses them.
 */
package com.solvanix.baoxia.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garratia.commen.widget.statebutton.StateButton;
import com.solvanix.baoxia.R;
import com.solvanix.baoxia.basebaoxia.BaoxiaBaseActivity;
import com.solvanix.baoxia.entity.BaoxiaStockBean;

public class BaoxiaShareHintDialog extends Dialog {
    @BindView(R.id.close_img)
    ImageView closeImg;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.jian_img)
    ImageView jianImg;
    @BindView(R.id.number_edit)
    EditText numberEdit;
    @BindView(R.id.jia_img)
    ImageView jiaImg;
    @BindView(R.id.confirm_btn)
    StateButton confirmBtn;
    @BindView(R.id.content_con)
    LinearLayout contentCon;
    private int number = 1;
    BaoxiaStockBean.DataBean dataBean;
    private BaoxiaBaseActivity baseActivity;
    private OnShareClick onShareClick;

    public BaoxiaShareHintDialog(BaoxiaBaseActivity context, BaoxiaStockBean.DataBean dataBean, OnShareClick onSelectClick) {
        super(context, R.style.CustomDialog);
        this.dataBean = dataBean;
        this.baseActivity = context;
        this.onShareClick = onSelectClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share_hint_baoxia);
        ButterKnife.bind(this);
        getWindow().setGravity(Gravity.CENTER);
        //设置弹出框的宽高
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        initView();
    }

    private void initView() {
        titleTv.setText(dataBean.getThing_name());
        numberEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field is left as it is while the user types; number keeps its last
                // value.
                if (TextUtils.isEmpty(s)) return;

                // setText below re-enters this method, so a clamp updates number in the nested
                // call: typing 0 rewrites the field to 1, the nested call parses 1, and number
                // ends as 1.
                number = Integer.parseInt(s.toString());
                if (number == 0) {
                    numberEdit.setText("1");
                    numberEdit.setSelection(numberEdit.getText().length());
                }
                // With getNum() 5, typing 12 rewrites the field to 5 and the nested call sets
                // number to 5; setSelection keeps the cursor after the last digit.
                if (number > dataBean.getNum()) {
                    numberEdit.setText(dataBean.getNum() + "");
                    numberEdit.setSelection(numberEdit.getText().length());
                }
                updateAllprice();
            }
        });
    }

    @OnClick({R.id.close_img, R.id.jian_img, R.id.jia_img, R.id.confirm_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close_img:
                dismiss();
                break;
            case R.id.jian_img:
                // From 1 this writes 0, which the watcher turns back into 1.
                if (number < 1) return;
                numberEdit.setText((--number) + "");
                updateAllprice();
                break;
            case R.id.jia_img:
                // The plus button stops at 999 or at the stock count, whichever is lower: with
                // getNum() 50, a tap at 50 does nothing.
                if (number > 998 || number >= dataBean.getNum()) return;
                numberEdit.setText((++number) + "");
                updateAllprice();
                break;
            case R.id.confirm_btn:
                // The text, not the number field, is what gets reported, so an empty field is
                // caught here instead of being parsed.
                if (TextUtils.isEmpty(numberEdit.getText().toString())) {
                    baseActivity.showToast("请输入数量");
                    return;
                }
                onShareClick.onShareClick(Integer.parseInt(numberEdit.getText().toString()));
                dismiss();
                break;
        }
    }

    private void updateAllprice() {
    }

    /**
     * Receives the confirmed count; it runs before the dialog dismisses.
     */
    public interface OnShareClick {
        void onShareClick(int number);
    }
}
