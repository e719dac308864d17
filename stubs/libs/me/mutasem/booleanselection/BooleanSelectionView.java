// Stand-in for the BooleanSelectionView library (not served by any registry): two side-by-side
// choices, labelled by the layout's android:textOn (choice 1) and android:textOff (choice 2).
// The chosen one is marked selected and fully opaque; a tap on a choice selects it and tells the
// listener its number (1 or 2) and label. setSelection selects without telling the listener.
package me.mutasem.booleanselection;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BooleanSelectionView extends LinearLayout {

    public interface SelectionListener {
        void onSelectionChanged(int selectionType, String selectedOptionText);
    }

    private final TextView[] options = new TextView[2];
    private SelectionListener listener;

    public BooleanSelectionView(Context context) {
        this(context, null);
    }

    public BooleanSelectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Sorted by attribute id, as obtainStyledAttributes requires: textOn comes before textOff.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.textOn, android.R.attr.textOff});
        CharSequence[] labels = {a.getText(0), a.getText(1)};
        a.recycle();
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < 2; i++) {
            final int selection = i + 1;
            TextView option = new TextView(context);
            option.setText(labels[i]);
            option.setGravity(Gravity.CENTER);
            option.setPadding(padding, padding, padding, padding);
            option.setOnClickListener(v -> {
                setSelection(selection);
                if (listener != null) {
                    listener.onSelectionChanged(selection, String.valueOf(options[selection - 1].getText()));
                }
            });
            options[i] = option;
            addView(option, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        setSelection(0);
    }

    public void setSelection(int selection) {
        for (int i = 0; i < 2; i++) {
            options[i].setSelected(i + 1 == selection);
            options[i].setAlpha(i + 1 == selection ? 1f : 0.5f);
        }
    }

    public void setSelectionListener(SelectionListener listener) {
        this.listener = listener;
    }
}
