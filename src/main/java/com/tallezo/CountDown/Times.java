package com.tallezo.CountDown;

/**
 * The time left that CountDownListener.onTick receives.
 */
public class Times {
}
