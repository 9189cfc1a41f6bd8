/*
 * Runs once when the process starts. It stores the application context in a static field, installs
 * a configured h2.g builder as h2.H, and then reads two manifest meta-data strings. Those strings
 * go to h2.t together with two fields of that builder.
 */
package com.tellevik.descargarmusica;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import c.e.h2;

import java.util.Objects;

public class Aplication extends Application {
    @SuppressLint("StaticFieldLeak")
    public static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();

        appContext = this;

        h2.g builder = new h2.g(this, null);
        builder.e = h2.n.Notification;
        builder.d = true;
        Objects.requireNonNull(h2.H);
        h2.H = builder;
        // The builder's a field is used as the context for the meta-data lookup and is then
        // cleared on the builder.
        Context context = builder.a;
        builder.a = null;

        // Push setup is read from the manifest meta-data
        try {
            Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            String projectNumber = metaData.getString("onesignal_google_project_number");
            // Keeps everything after the first four characters. A value of four characters or
            // fewer, or null, passes through unchanged.
            String senderId = projectNumber != null && projectNumber.length() > 4 ? projectNumber.substring(4) : projectNumber;
            String appId = metaData.getString("onesignal_app_id");
            h2.g initBuilder = h2.H;
            h2.t(context, senderId, appId, initBuilder.b, initBuilder.c_4);
        } catch (Throwable e) {
            // Any failure, such as absent meta-data leaving metaData null, is only logged, so
            // startup continues.
            e.printStackTrace();
        }

    }
}
