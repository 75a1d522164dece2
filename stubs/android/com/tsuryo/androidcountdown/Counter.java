// Stand-in for the android-countdown library (not served): a text view that counts down each
// second to a date and time read in the device zone, and stops at zero.
package com.tsuryo.androidcountdown;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class Counter extends TextView {

    public interface Listener {
        void onTick(long millisLeft);

        void onTick(long days, long hours, long minutes, long seconds);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::tick;
    private long end;
    private boolean showingTextDesc;
    private TimeUnits maxTimeUnit = TimeUnits.DAY;
    private Listener listener;

    public Counter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Counts down to "yyyy-MM-ddTHH:mm:ss", read leniently so that T24:00:00 ends that day. */
    public void setDate(String date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
        format.setLenient(true);
        try {
            Date parsed = format.parse(date);
            end = parsed.getTime();
        } catch (ParseException e) {
            end = 0;
        }
        handler.removeCallbacks(tick);
        tick();
    }

    public void setIsShowingTextDesc(boolean showingTextDesc) {
        this.showingTextDesc = showingTextDesc;
        show(left());
    }

    public void setMaxTimeUnit(TimeUnits maxTimeUnit) {
        this.maxTimeUnit = maxTimeUnit;
        show(left());
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    private long left() {
        return Math.max(0, end - System.currentTimeMillis());
    }

    private void tick() {
        long left = left();
        long[] values = show(left);
        if (listener != null) {
            listener.onTick(left);
            listener.onTick(values[0], values[1], values[2], values[3]);
        }
        if (left > 0) {
            handler.postDelayed(tick, Math.min(1000, left));
        }
    }

    private long[] show(long left) {
        long days = TimeUnit.MILLISECONDS.toDays(left);
        long hours = TimeUnit.MILLISECONDS.toHours(left) % 24;
        long minutes = TimeUnit.MILLISECONDS.toMinutes(left) % 60;
        long seconds = TimeUnit.MILLISECONDS.toSeconds(left) % 60;
        // units above the largest one shown are carried into it
        if (maxTimeUnit.compareTo(TimeUnits.HOUR) >= 0) { hours += days * 24; days = 0; }
        if (maxTimeUnit.compareTo(TimeUnits.MINUTE) >= 0) { minutes += hours * 60; hours = 0; }
        if (maxTimeUnit == TimeUnits.SECOND) { seconds += minutes * 60; minutes = 0; }
        StringBuilder text = new StringBuilder();
        long[] values = {days, hours, minutes, seconds};
        String[] units = {"d", "h", "m", "s"};
        for (int i = maxTimeUnit.ordinal(); i < values.length; i++) {
            if (text.length() > 0) text.append(showingTextDesc ? " " : ":");
            text.append(showingTextDesc ? values[i] + units[i] : String.format(Locale.ENGLISH, "%02d", values[i]));
        }
        setText(text);
        return values;
    }
}
