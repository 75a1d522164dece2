// Stand-in for the android-countdown library (not served): the largest unit a Counter shows.
package com.tsuryo.androidcountdown;

public enum TimeUnits {
    DAY, HOUR, MINUTE, SECOND
}
