/*
 * Keeps the full text in content and rebuilds what is shown on each change through show(). Long
 * text is cut to textMaxLength characters plus "..." and a clickable " See more", or shown whole
 * with " See less". Every setter calls show(), so changes appear at once, and setContent always
 * starts collapsed. Tapping the link flips expanded and calls show() again.
 */
package com.velvotro.utils;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

/**
 * A text view that shows long content cut at a maximum length with a "See more" link; tapping the link shows the whole
 * text with a "See less" link that cuts it again.
 */
public class SeeMoreTextView extends AppCompatTextView {
    private static final String SEE_MORE = " See more";
    private static final String SEE_LESS = " See less";
    /**
     * Text at or under this many characters is shown plainly, with no link.
     */
    private int textMaxLength = 250;
    /**
     * A color resource id, turned into a color only when the link is drawn.
     */
    private int seeMoreTextColor = android.R.color.holo_blue_dark;
    private String content = "";
    private boolean expanded;

    public SeeMoreTextView(Context context) {
        super(context);
    }

    public SeeMoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextMaxLength(int textMaxLength) {
        this.textMaxLength = textMaxLength;
        show();
    }

    public void setSeeMoreTextColor(int colorRes) {
        this.seeMoreTextColor = colorRes;
        show();
    }

    public void setContent(String content) {
        this.content = content == null ? "" : content;
        this.expanded = false;
        show();
    }

    private void show() {
        // For example, with a maximum of 250, a 250-character text shows plainly, while a
        // collapsed 300-character text shows 250 characters + "..." + " See more", 262 characters
        // in all.
        if (content.length() <= textMaxLength) {
            setText(content);
            return;
        }
        String shown = expanded ? content : content.substring(0, textMaxLength) + "...";
        String link = expanded ? SEE_LESS : SEE_MORE;
        // The clickable span covers only the link: from the end of the shown text to the end,
        // which is 253 to 262 in the example above.
        SpannableString text = new SpannableString(shown + link);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Flips between cut and full text and rebuilds the text.
                expanded = !expanded;
                show();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ContextCompat.getColor(getContext(), seeMoreTextColor));
                // The link is shown in the chosen color, without an underline.
                ds.setUnderlineText(false);
            }
        }, shown.length(), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(text);
        // Without LinkMovementMethod the clickable span would not receive taps.
        setMovementMethod(LinkMovementMethod.getInstance());
    }
}
