package com.garratia.commen.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.garratia.commen.R;

/**
 * Toast that shows its text in a custom inflated layout. The constructor keeps the layout's
 * TextView, which both setText overrides write to. makeText builds one centered with short
 * duration but does not show it, so callers must call show().
 */
public class ToastUtil extends Toast {
    LayoutInflater inflater = null;
    private TextView messageView=null;

    @SuppressLint("WrongConstant")
    public ToastUtil(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);

        // With a null root, the layout's root layout parameters are not applied; the inflated view
        // becomes the toast's own view.
        View view = inflater.inflate(R.layout.toast_layout, null);

        messageView = (TextView) view.findViewById(R.id.toast_message);

        this.setView(view);
    }

    @Override
    public void setText(CharSequence s) {
        messageView.setText(s);

    }

    @Override
    public void setText(int resId) {
        messageView.setText(resId);

    }

    @Override
    public void show() {
        super.show();
    }
    public static ToastUtil makeText(Context context, CharSequence text){
        ToastUtil result = new ToastUtil(context);
        result.setText(text);
        result.setGravity(Gravity.CENTER, 0,0);
        result.setDuration(Toast.LENGTH_SHORT);
        return  result;
    }
}
