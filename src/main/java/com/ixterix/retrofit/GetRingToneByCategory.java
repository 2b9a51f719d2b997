package com.ixterix.retrofit;

import java.util.List;

/**
 * The catalog's answer: whether it succeeded, a message, and the apps.
 */
public class GetRingToneByCategory {
    public boolean status;
    public String message;
    public List<Datum> data;

    public static class Datum {
        public String ringtone_name;
        public String ringtone_url;
        public String ringtone_image_url;
    }
}
