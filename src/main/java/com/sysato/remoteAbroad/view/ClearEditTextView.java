/*
 * Keeps a path-drawn cross in the right compound drawable slot and shows or hides it from three
 * places: the constructor, text changes and focus changes. Each shows it only with focus and
 * non-empty text. Touch handling treats an up event inside the right drawable's strip as a tap on
 * the icon. The other three drawable slots are kept as they are.
 */
package com.sysato.remoteAbroad.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * EditText with a clear icon at the right end. The icon shows while the field has focus and
 * text; tapping it empties the field.
 */
public class ClearEditTextView extends AppCompatEditText {
    private Drawable mClearDrawable;

    public ClearEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A grey cross drawn from a path, so no drawable resource is needed.
        Path path = new Path();
        path.moveTo(2, 2);
        path.lineTo(8, 8);
        path.moveTo(8, 2);
        path.lineTo(2, 8);
        // PathShape scales its 10 by 10 unit space to the bounds, so the cross spans units 2 to 8,
        // which is 60% of the 18 dp icon.
        ShapeDrawable cross = new ShapeDrawable(new PathShape(path, 10, 10));
        cross.getPaint().setColor(Color.GRAY);
        cross.getPaint().setStyle(Paint.Style.STROKE);
        cross.getPaint().setStrokeWidth(1.2f);
        int size = (int) (18 * getResources().getDisplayMetrics().density);
        // setCompoundDrawables uses the drawable's own bounds rather than intrinsic sizes, so the
        // bounds must be set here.
        cross.setBounds(0, 0, size, size);
        mClearDrawable = cross;
        setClearIconVisible(hasFocus() && length() > 0);
    }

    private void setClearIconVisible(boolean visible) {
        if (mClearDrawable == null) {
            // onTextChanged runs inside the super constructor, before the icon exists.
            return;
        }
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(drawables[0], drawables[1], visible ? mClearDrawable : null, drawables[3]);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        setClearIconVisible(hasFocus() && text.length() > 0);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        setClearIconVisible(focused && length() > 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The strip from total right padding to plain right padding holds the drawable and its
        // drawable padding. With width 300, total right padding 40 and right padding 10, x from
        // 260 to 290 counts as a tap on the icon.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getTotalPaddingRight()
                && event.getX() <= getWidth() - getPaddingRight()) {
            // Emptying the text fires onTextChanged, which hides the icon. The event still reaches
            // super, so focus and the cursor behave as usual.
            setText("");
        }
        return super.onTouchEvent(event);
    }
}
