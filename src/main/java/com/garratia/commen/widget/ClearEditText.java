/*
 * Edit text that shows a clear icon at its end while it has focus and holds text, and empties
 * itself when that icon is tapped. Focus changes and every text edit call updateClearIcon. That
 * method keeps the left, top and bottom compound drawables and swaps only the right one.
 * onTouchEvent treats an up event within the icon's width from the right padding edge as a tap on
 * the icon.
 */
package com.garratia.commen.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

public class ClearEditText extends AppCompatEditText {
    private Drawable clearDrawable;

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        clearDrawable = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        // Sizes the icon at 1.2 times the text size, so 40 px text gives a 48 by 48 px icon.
        // setCompoundDrawables uses the bounds as set and does not measure the drawable.
        int size = (int) (getTextSize() * 1.2f);
        clearDrawable.setBounds(0, 0, size, size);
        // A later setOnFocusChangeListener call replaces this listener, and the icon then stops
        // following focus.
        setOnFocusChangeListener((v, hasFocus) -> updateClearIcon());
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateClearIcon();
            }
        });
        // Sets the initial state; a view that starts without focus shows no icon.
        updateClearIcon();
    }

    private void updateClearIcon() {
        boolean show = hasFocus() && getText() != null && getText().length() > 0;
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(drawables[0], drawables[1], show ? clearDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Hit-tests only while the icon is shown. For example, width 600, right padding 20 and an
        // icon 48 wide give iconStart 532, so an up event at x 532 or more clears the text and
        // consumes the event.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            int iconStart = getWidth() - getPaddingRight() - clearDrawable.getBounds().width();
            if (event.getX() >= iconStart) {
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
