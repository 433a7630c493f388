/*
 * Holds a static level counter, and initLevels has an empty body.
 */
package com.aldavan.animalsounds.core;

public class GameManager {

    public static int currentLevel = 0;

    public static void initLevels() {
       
    }

}
