// Stand-in for CalendarView (com.haibin.calendarview): a month grid that keeps today, the selected day, the allowed
// range and the marked days. A tap selects a day (a day out of range is reported instead), a horizontal swipe turns the
// month; selections and month/year changes go to the listeners. Months are 1-based.
package com.haibin.calendarview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarView extends View {
    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    public interface OnYearViewChangeListener {
        void onYearViewChange(boolean isClose);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnWeekChangeListener {
        void onWeekChange(List<Calendar> weekCalendars);
    }

    /**
     * The week is fixed to start on Sunday, with these labels, and attrs goes only to View, while
     * CalendarView reads its week start, colors and sizes from XML attributes.
     */
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private Calendar today;
    private Calendar selected;
    private int shownYear, shownMonth;
    private String min = "19000101", max = "21001231";
    private final Map<String, Calendar> schemes = new HashMap<>();
    private OnCalendarSelectListener selectListener;
    private OnYearChangeListener yearListener;
    private OnMonthChangeListener monthListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float downX, downY;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        updateCurrentDate();
        selected = today;
        shownYear = today.getYear();
        shownMonth = today.getMonth();
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public int getCurYear() {
        return today.getYear();
    }

    public int getCurMonth() {
        return today.getMonth();
    }

    public int getCurDay() {
        return today.getDay();
    }

    /** Takes today's date from the clock again (after midnight). */
    public void updateCurrentDate() {
        java.util.Calendar now = java.util.Calendar.getInstance();
        today = Calendar.of(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1, now.get(java.util.Calendar.DAY_OF_MONTH));
        invalidate();
    }

    public Calendar getSelectedCalendar() {
        return selected;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        yearListener = listener;
    }

    /** There is no year view here, so this listener is never called. */
    public void setOnYearViewChangeListener(OnYearViewChangeListener listener) {
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthListener = listener;
    }

    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        min = Calendar.of(minYear, minMonth, minDay).toString();
        max = Calendar.of(maxYear, maxMonth, maxDay).toString();
        invalidate();
    }

    /** Marks the days of {@code schemeDates}, keyed by their text form. */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        // The given days are added to the marks already set, so earlier marks stay, while
        // CalendarView replaces its scheme map with the one passed in.
        schemes.putAll(schemeDates);
        invalidate();
    }

    public void clearSchemeDate() {
        schemes.clear();
        invalidate();
    }

    /** Shows the month of the day and selects it. */
    public void scrollToCalendar(int year, int month, int day) {
        select(Calendar.of(year, month, day), false);
    }

    private void select(Calendar day, boolean isClick) {
        String key = day.toString();
        if (key.compareTo(min) < 0 || key.compareTo(max) > 0) {
            if (selectListener != null) selectListener.onCalendarOutOfRange(day);
            return;
        }
        selected = day;
        showMonth(day.getYear(), day.getMonth());
        invalidate();
        if (selectListener != null) selectListener.onCalendarSelect(day, isClick);
    }

    private void showMonth(int year, int month) {
        if (year == shownYear && month == shownMonth) return;
        boolean yearChanged = year != shownYear;
        shownYear = year;
        shownMonth = month;
        invalidate();
        if (yearChanged && yearListener != null) yearListener.onYearChange(year);
        if (monthListener != null) monthListener.onMonthChange(year, month);
    }

    private java.util.Calendar firstOfShownMonth() {
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(shownYear, shownMonth - 1, 1);
        return first;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float dx = event.getX() - downX, cellWidth = getWidth() / 7f, cellHeight = getHeight() / 7f;
            if (Math.abs(dx) > cellWidth) {
                int month = shownMonth + (dx < 0 ? 1 : -1);
                // A swipe here can turn to months outside the range set by setRange, while
                // CalendarView's month pager holds only the months of that range.
                showMonth(shownYear + (month > 12 ? 1 : month < 1 ? -1 : 0), (month + 11) % 12 + 1);
            } else if (downY > cellHeight) {
                int cell = (int) ((downY - cellHeight) / cellHeight) * 7 + (int) (downX / cellWidth);
                int day = cell - (firstOfShownMonth().get(java.util.Calendar.DAY_OF_WEEK) - 1) + 1;
                if (day >= 1 && day <= firstOfShownMonth().getActualMaximum(java.util.Calendar.DAY_OF_MONTH)) {
                    select(Calendar.of(shownYear, shownMonth, day), true);
                }
            }
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellWidth = getWidth() / 7f, cellHeight = getHeight() / 7f;
        paint.setTextSize(cellHeight / 3);
        paint.setColor(Color.GRAY);
        for (int i = 0; i < 7; i++) canvas.drawText(WEEK[i], (i + 0.5f) * cellWidth, cellHeight * 0.6f, paint);
        java.util.Calendar first = firstOfShownMonth();
        int offset = first.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        for (int day = 1; day <= first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH); day++) {
            String key = Calendar.of(shownYear, shownMonth, day).toString();
            float x = ((offset + day - 1) % 7 + 0.5f) * cellWidth, y = ((offset + day - 1) / 7 + 1.5f) * cellHeight;
            if (key.equals(selected.toString())) {
                paint.setColor(0xFF1E88E5);
                canvas.drawCircle(x, y, Math.min(cellWidth, cellHeight) * 0.4f, paint);
            }
            Calendar marked = schemes.get(key);
            if (marked != null) {
                paint.setColor(marked.getSchemeColor() | 0xFF000000);
                canvas.drawCircle(x, y + cellHeight * 0.3f, cellHeight / 16, paint);
            }
            boolean inRange = key.compareTo(min) >= 0 && key.compareTo(max) <= 0;
            paint.setColor(key.equals(selected.toString()) ? Color.WHITE : key.equals(today.toString()) ? 0xFF1E88E5 : inRange ? Color.BLACK : Color.LTGRAY);
            canvas.drawText(String.valueOf(day), x, y + paint.getTextSize() / 3, paint);
        }
    }
}
