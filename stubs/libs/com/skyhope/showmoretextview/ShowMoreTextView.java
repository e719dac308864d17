// Stand-in for the ShowMoreTextView library (not served by any registry): a TextView that, once
// laid out, cuts its text to the set number of lines and ends it with the "show more" text; a
// tap shows the whole text ending with the "show less" text, and another tap cuts it again.
package com.skyhope.showmoretextview;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

public class ShowMoreTextView extends TextView {

    private CharSequence fullText;
    private int showingLine;
    private String showMoreText;
    private String showLessText;
    private int showMoreColor;
    private int showLessColor;
    private boolean expanded;
    private boolean cut;
    private boolean pending;

    public ShowMoreTextView(Context context) {
        this(context, null);
    }

    public ShowMoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        showingLine = Integer.MAX_VALUE;
        showMoreText = "Show more";
        showLessText = "Show less";
        showMoreColor = getCurrentTextColor();
        showLessColor = getCurrentTextColor();
        setOnClickListener(v -> {
            if (cut) {
                expanded = !expanded;
                apply();
            }
        });
    }

    public void setShowingLine(int lines) {
        showingLine = lines;
    }

    public void addShowMoreText(String text) {
        showMoreText = text;
    }

    public void addShowLessText(String text) {
        showLessText = text;
    }

    public void setShowMoreColor(int color) {
        showMoreColor = color;
    }

    public void setShowLessTextColor(int color) {
        showLessColor = color;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        fullText = text;
        expanded = false;
        cut = false;
        pending = true;
        super.setText(text, type);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (pending && getLayout() != null) {
            pending = false;
            cut = getLayout().getLineCount() > showingLine;
            if (cut) {
                post(this::apply);
            }
        }
    }

    private void apply() {
        SpannableStringBuilder shown = new SpannableStringBuilder();
        String toggle;
        int color;
        if (expanded) {
            shown.append(fullText).append(' ');
            toggle = showLessText;
            color = showLessColor;
        } else {
            int end = getLayout().getLineEnd(showingLine - 1);
            shown.append(fullText.subSequence(0, Math.max(0, end - showMoreText.length() - 4))).append("... ");
            toggle = showMoreText;
            color = showMoreColor;
        }
        int start = shown.length();
        shown.append(toggle);
        shown.setSpan(new ForegroundColorSpan(color), start, shown.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        super.setText(shown, BufferType.SPANNABLE);
    }
}
