/*
 * Holds the update package's address in a static field that can be reassigned.
 */
package com.dralatro.epay.update;

public class UpdateConfig {

    /** The update's address: ApkDownloader fetches it. */
    public static String apkUrl = "http://service.example/Download/app_epay.apk";
}
