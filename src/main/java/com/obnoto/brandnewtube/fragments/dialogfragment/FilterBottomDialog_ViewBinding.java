/*
 * Connects FilterBottomDialog to its inflated sheet. The constructor stores the five indicator
 * images and the root layout into the dialog, and attaches a click listener to each of the five
 * filter rows that calls the matching handler. The row views are kept in fields so that unbind can
 * detach their listeners and drop all references; unbind may run only once.
 */
package com.obnoto.brandnewtube.fragments.dialogfragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnoto.brandnewtube.R;

public class FilterBottomDialog_ViewBinding implements Unbinder {
    private FilterBottomDialog target;

    /**
     * Row references exist only for unbind; the handlers themselves are reached through target.
     */
    private View relativeAllTimeView;

    private View relativeTodayView;

    private View relativeThisWeekView;

    private View relativeThisMonthView;

    private View relativeThisYearView;

    /**
     * target is captured by the anonymous listeners below, which call the dialog's package-private
     * handlers from this same package.
     */
    public FilterBottomDialog_ViewBinding(final FilterBottomDialog target, View source) {
        this.target = target;

        target.imgAllTime = Utils.findRequiredViewAsType(source, R.id.imgAllTime, "field 'imgAllTime'", ImageView.class);
        target.imgToday = Utils.findRequiredViewAsType(source, R.id.imgToday, "field 'imgToday'", ImageView.class);
        target.imgThisWeek = Utils.findRequiredViewAsType(source, R.id.imgThisWeek, "field 'imgThisWeek'", ImageView.class);
        target.imgThisMonth = Utils.findRequiredViewAsType(source, R.id.imgThisMonth, "field 'imgThisMonth'", ImageView.class);
        target.imgThisYear = Utils.findRequiredViewAsType(source, R.id.imgThisYear, "field 'imgThisYear'", ImageView.class);
        target.linearMain = Utils.findRequiredViewAsType(source, R.id.linearMain, "field 'linearMain'", LinearLayout.class);
        View view;
        // The quoted method name is what the error reports when the row id is absent from the
        // layout.
        view = Utils.findRequiredView(source, R.id.relativeAllTime, "method 'onAllTimeClick'");
        relativeAllTimeView = view;
        // The debouncing listener ignores a tap that arrives before the main thread has finished
        // with the previous one, so a quick double tap does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAllTimeClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.relativeToday, "method 'onTodayClick'");
        relativeTodayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTodayClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.relativeThisWeek, "method 'onThisWeekClick'");
        relativeThisWeekView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onThisWeekClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.relativeThisMonth, "method 'onThisMonthClick'");
        relativeThisMonthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onThisMonthClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.relativeThisYear, "method 'onThisYearClick'");
        relativeThisYearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onThisYearClick();
            }
        });
    }

    @Override
    public void unbind() {
        FilterBottomDialog target = this.target;
        // A second call throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgAllTime = null;
        target.imgToday = null;
        target.imgThisWeek = null;
        target.imgThisMonth = null;
        target.imgThisYear = null;
        target.linearMain = null;

        // Detaching the listeners keeps the row views from holding the dialog through their click
        // callbacks after unbinding.
        relativeAllTimeView.setOnClickListener(null);
        relativeAllTimeView = null;
        relativeTodayView.setOnClickListener(null);
        relativeTodayView = null;
        relativeThisWeekView.setOnClickListener(null);
        relativeThisWeekView = null;
        relativeThisMonthView.setOnClickListener(null);
        relativeThisMonthView = null;
        relativeThisYearView.setOnClickListener(null);
        relativeThisYearView = null;
    }
}
