/*
 * Button that builds its own rounded background and text colors as state lists for the disabled,
 * pressed and default states. The constructor applies them only where the XML tag did not set
 * android:background or android:textColor. Each setter stores a color or stroke value and rebuilds
 * the matching list, so calling a setter later overrides values given in XML. The pressed and
 * normal backgrounds share the same stroke, as does the disabled background.
 */
package com.garratia.commen.widget.statebutton;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class StateButton extends AppCompatButton {
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    /**
     * The disabled colors are fixed; no setter changes them.
     */
    private static final int UNABLE_BACKGROUND = Color.parseColor("#BEC1C8");
    private static final int UNABLE_TEXT = Color.parseColor("#F2F2F2");

    private int normalBackgroundColor = Color.parseColor("#FF603F");
    private int pressedBackgroundColor = Color.parseColor("#D9482A");
    private int normalTextColor = Color.WHITE;
    private int pressedTextColor = Color.WHITE;
    private int normalStrokeWidth = 0;
    private int normalStrokeColor = Color.TRANSPARENT;
    /**
     * Corner radius in pixels, shared by every shape that updateBackground builds.
     */
    private float radius;

    public StateButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The radius is 5 dp converted to pixels, so at density 3 it is 15 px.
        radius = 5 * context.getResources().getDisplayMetrics().density;
        // Reads the raw attribute in the android namespace of the XML tag only. A background that
        // comes from a style is not seen here, so it is replaced.
        if (attrs == null || attrs.getAttributeValue(ANDROID_NS, "background") == null) {
            updateBackground();
        }
        if (attrs == null || attrs.getAttributeValue(ANDROID_NS, "textColor") == null) {
            updateTextColor();
        }
    }

    public void setNormalBackgroundColor(int color) {
        normalBackgroundColor = color;
        updateBackground();
    }

    public void setPressedBackgroundColor(int color) {
        pressedBackgroundColor = color;
        updateBackground();
    }

    public void setNormalStrokeWidth(int width) {
        normalStrokeWidth = width;
        updateBackground();
    }

    public void setNormalStrokeColor(int color) {
        normalStrokeColor = color;
        updateBackground();
    }

    public void setNormalTextColor(int color) {
        normalTextColor = color;
        updateTextColor();
    }

    public void setPressedTextColor(int color) {
        pressedTextColor = color;
        updateTextColor();
    }

    /**
     * Builds a fresh shape on each call, so no drawable is shared between states or rebuilds.
     */
    private GradientDrawable shape(int color, int strokeWidth, int strokeColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(radius);
        drawable.setColor(color);
        drawable.setStroke(strokeWidth, strokeColor);
        return drawable;
    }

    private void updateBackground() {
        StateListDrawable states = new StateListDrawable();
        // StateListDrawable uses the first entry that matches. Disabled is checked before pressed,
        // so a disabled button never shows the pressed shape. The empty state set comes last and
        // matches everything else.
        states.addState(new int[]{-android.R.attr.state_enabled}, shape(UNABLE_BACKGROUND, normalStrokeWidth, normalStrokeColor));
        states.addState(new int[]{android.R.attr.state_pressed}, shape(pressedBackgroundColor, normalStrokeWidth, normalStrokeColor));
        states.addState(new int[]{}, shape(normalBackgroundColor, normalStrokeWidth, normalStrokeColor));
        setBackground(states);
    }

    private void updateTextColor() {
        // ColorStateList also uses the first match, in the same order: disabled, pressed, default.
        // The three arrays must line up index by index.
        int[][] states = {{-android.R.attr.state_enabled}, {android.R.attr.state_pressed}, {}};
        int[] colors = {UNABLE_TEXT, pressedTextColor, normalTextColor};
        setTextColor(new ColorStateList(states, colors));
    }
}
