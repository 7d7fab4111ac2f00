package com.ixvinex.background_eraser.Activity;

/**
 * Counts the back steps taken out of the editing screens.
 */
public class NavigationHelper {
    public static int backSteps;

    public static void onBack() {
        backSteps++;
    }
}
