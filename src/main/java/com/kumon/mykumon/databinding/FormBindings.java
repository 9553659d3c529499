/*
 * Static helpers that the binding classes share. They move text between views and observable
 * values without feedback loops, and they wire clicks and visibility.
 */
package com.kumon.mykumon.databinding;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

final class FormBindings {
    interface TextSetter { void set(String value); }

    private FormBindings() {}

    static void setText(TextView view, CharSequence value) {
        CharSequence text = value == null ? "" : value;
        // Text equal to what is already shown is not set again. The cursor stays in place, and a
        // model-to-view push does not re-fire text watchers.
        if (!TextUtils.equals(view.getText(), text)) view.setText(text);
    }

    static void setTextIfChanged(TextView view, String text) {
        // Unlike setText, a null value leaves the current text as it is instead of clearing it.
        if (text != null) setText(view, text);
    }

    static void setIfChanged(MutableLiveData<String> target, String value) {
        // value must not be null. Observers are notified only when the value actually differs.
        if (!value.equals(target.getValue())) target.setValue(value);
    }

    static void setIfChanged(ObservableField<String> target, String value) {
        if (!value.equals(target.get())) target.set(value);
    }

    static void onTextChanged(TextView view, TextSetter setter) {
        view.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            // Runs after every change, including programmatic setText calls.
            @Override public void afterTextChanged(Editable s) { setter.set(s.toString()); }
        });
    }

    static void setClick(View.OnClickListener listener, View... views) {
        for (View view : views) if (view != null) view.setOnClickListener(listener);
    }

    static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
