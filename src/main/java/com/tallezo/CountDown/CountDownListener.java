package com.tallezo.CountDown;

/**
 * Basic blackbox of count down
 */
public interface CountDownListener {

    /**
     * On tick, times will change on tick
     * @param times the value of time
     */
    default void onTick(Times times){}

    /**
     * When countdown done, do function
     */
    void onFinish();

}
