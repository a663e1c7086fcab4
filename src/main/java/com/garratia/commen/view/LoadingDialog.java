/*
 * Untitled dialog that shows the commen_loading_dialog layout over a transparent window
 * background. Back-press cancellation is configurable and defaults to true, while a touch outside
 * the dialog never dismisses it.
 */
package com.garratia.commen.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import com.garratia.commen.R;

public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        this(context, true);
    }

    public LoadingDialog(Context context, boolean cancelable) {
        super(context);
        // requestWindowFeature must come before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.commen_loading_dialog);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(cancelable);
        setCanceledOnTouchOutside(false);
    }
}
