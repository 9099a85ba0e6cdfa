package com.ixvera.shaobeilive.config;

/**
 * Values shared between screens while the app runs.
 */
public class Constants {

    /** The doctor whose live room is open; compared with the logged-in user's id. */
    public static String MAIN_USER_ID = "";

    /** live_type of the live being opened: 1 standard, 2 interactive. */
    public static int LIVE_TYPE;

    /** Set when the message tab is opened to show the contacts. */
    public static boolean IS_TO_FIREND;
}
