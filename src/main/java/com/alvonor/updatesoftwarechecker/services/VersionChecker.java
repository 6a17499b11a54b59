package com.alvonor.updatesoftwarechecker.services;

import android.os.AsyncTask;
import android.util.Log;

import com.alvonor.updatesoftwarechecker.Utility.AppController;

import java.io.IOException;
import java.util.Iterator;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Looks up one package's store listing off the main thread and returns the version text shown
 * there, or a not-found marker.
 */
public class VersionChecker extends AsyncTask<String, String, String> {

    /**
     * The store's details page address, before the package name. The system property
     * "store.url", read on each lookup, points it elsewhere, such as at a local stand-in store.
     */
    public static final String STORE_URL = "https://play.google.com/store/apps/details?id=";

    @Override
    protected String doInBackground(String... packageName) {
        try {
            // Only the first argument is read, so a call with no arguments throws. The timeout is
            // in milliseconds: 30000 allows 30 seconds.
            Connection connect = Jsoup.connect(System.getProperty("store.url", STORE_URL) + packageName[0] + "&hl=en").timeout(30000)
                    .userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6;")
                    .referrer("http://www.google.com");
            Connection.Response response = connect.response();
            if (response.statusCode() != 404) {
                Document newDocument = connect.get();
                Elements versionLabels = newDocument.getElementsContainingOwnText("Current Version");

                Iterator<Element> labels = versionLabels.iterator();

                Log.i("doInBackground",  "doInBackground: " + versionLabels.size());

                // Only the first "Current Version" label is inspected; its sibling holds the version text
                if (labels.hasNext()) {
                    Element element = labels.next();
                    Elements siblingElements = element.siblingElements();

                    if (siblingElements.size() != 0) {
                        Iterator<Element> iterator = siblingElements.iterator();
                        if (iterator.hasNext()) {
                            return iterator.next().text();
                        }
                    }
                }
                // Reached when no "Current Version" label exists or the first label has no
                // siblings; the caller skips this marker like a missing page.
                return AppController.notFound;
            } else {
                return AppController.notFound;
            }
        } catch (IOException e) {
            // Network failures, timeouts and error statuses raised by get() all end here.
            e.printStackTrace();
            return AppController.notFound;
        }

    }


}
