/*
 * Shared constants: the list endpoint plus request and status codes, with permission codes in the
 * 1000s and request and fetch codes in the 2000s.
 */
package com.jj.diwaliwallpaper.wallpaper;

public class ConstantFlag {
    /**
     * Endpoint that LoadData fetches; being a non-final static, any code can change it before the
     * next load.
     */
    public static String serverURL = "http://images.example/script/get_random_order.php";

    public static final int PERMISSION_REQUEST_CODE = 1000;
    public static final int PERMISSION_GRANTED = 1001;
    public static final int PERMISSION_DENIED = 1002;
    public static final int REQUEST_CODE = 2000;
    public static final int FETCH_STARTED = 2001;
    public static final int FETCH_COMPLETED = 2002;
    public static final int ERROR = 2005;
    public static int REQUEST_ID_SET_AS_WALLPAPER = 0;


}
