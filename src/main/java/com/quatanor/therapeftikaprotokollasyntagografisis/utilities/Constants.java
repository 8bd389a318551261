/*
 * Shared constants: a results label and a logging switch that code may change at run time.
 */
package com.quatanor.therapeftikaprotokollasyntagografisis.utilities;

public class Constants {

    public static final String RESULTS = "Results";

    public static boolean LOGGING = true;
}
