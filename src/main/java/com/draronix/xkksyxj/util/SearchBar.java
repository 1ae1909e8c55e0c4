/*
 * The constructor inflates the bar's layout into itself and wires the clear icon and a text
 * watcher. Callers style the bar through the setters and read the trimmed text with getRequestKey.
 * One OnEditTextDataChanged is held at a time and may be set or replaced at any point, while
 * editor actions go straight from the field to the given listener.
 */
package com.draronix.xkksyxj.util;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draronix.xkksyxj.R;

/**
 * Search box: a search icon, the text field and a clear icon shown while there is text. Text
 * changes and editor actions are handed to the listeners. When a click listener is set the whole
 * bar acts as a button and the field takes no input.
 */
public class SearchBar extends FrameLayout {
    private final LinearLayout layout;
    private final EditText editText;
    private final ImageView clearIv;
    private OnEditTextDataChanged onEditTextDataChanged;

    public SearchBar(Context context) {
        this(context, null);
    }

    public SearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot true makes the layout's views children of this FrameLayout, so the
        // findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.search_bar_layout, this, true);
        layout = findViewById(R.id.search_bar_layout);
        editText = findViewById(R.id.search_bar_edit);
        clearIv = findViewById(R.id.search_bar_clear_iv);
        // Clearing goes through setText, so the watcher below runs, hides the icon and reports
        // onTextIsEmpty.
        clearIv.setOnClickListener(v -> editText.setText(""));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The icon follows every change; before the first change it keeps whatever
                // visibility the layout gives it.
                clearIv.setVisibility(s.length() == 0 ? GONE : VISIBLE);
                // A null listener is allowed; the icon still updates.
                if (onEditTextDataChanged == null) {
                    return;
                }
                if (s.length() == 0) {
                    onEditTextDataChanged.onTextIsEmpty();
                } else {
                    onEditTextDataChanged.onTextChanged();
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true takes every touch away from the children, so the field gets no focus and
        // the bar's own click handling runs. With no click listener, touches reach the field as
        // usual.
        return hasOnClickListeners();
    }

    public void setHint(String hint) {
        editText.setHint(hint);
    }

    public void setHintTextColor(int color) {
        editText.setHintTextColor(color);
    }

    public void setTextColor(int color) {
        editText.setTextColor(color);
    }

    /** Sets the drawable resource used as the box background. */
    public void setLayoutStyle(int drawableRes) {
        layout.setBackgroundResource(drawableRes);
    }

    public String getRequestKey() {
        // Trimmed, so a query of only spaces gives an empty key.
        return editText.getText().toString().trim();
    }

    public void setOnEditorActionListener(OnEditorActionListener listener) {
        // The wrapper always returns true, so every action counts as handled and the field's
        // default action handling does not run; the listener must not be null.
        editText.setOnEditorActionListener((v, actionId, event) -> {
            listener.onEditorAction(v, actionId, event);
            return true;
        });
    }

    public void setOnEditTextDataChanged(OnEditTextDataChanged listener) {
        onEditTextDataChanged = listener;
    }

    public interface OnEditorActionListener {
        void onEditorAction(TextView textView, int actionId, KeyEvent event);
    }

    public interface OnEditTextDataChanged {
        void onTextIsEmpty();

        void onTextChanged();
    }
}
