/*
 * Builds fixed endpoint URLs by joining one base address with script names, so changing the base
 * moves every endpoint.
 */
package com.quatanor.therapeftikaprotokollasyntagografisis.utilities;

public class UtilitiesServer {

    /**
     * Must keep its trailing slash, because each endpoint appends a bare file name directly.
     */
    private static final String IP = "https://www.api-server.example/api/v1/";

    public static final String GET_INDEX_0 = IP + "index0.php";
    public static final String GET_INDEX_1 = IP + "index1.php";
    public static final String GET_INDEX_2 = IP + "index2.php";
    public static final String GET_INDEX_3 = IP + "index3.php";
    public static final String GET_INDEX_4 = IP + "index4.php";
    public static final String GET_INDEX_5 = IP + "index5.php";

    public static final String GET_INFO = IP + "info.php";

    public static final String GET_BLOG = IP + "blog.php";
}
