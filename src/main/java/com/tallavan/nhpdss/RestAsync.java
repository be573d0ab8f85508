package com.tallavan.nhpdss;

import android.os.AsyncTask;

import com.tallavan.nhpdss.RigRegistration.HttpHandler;

/**
 * Calls a REST service in the background and returns its response.
 */
public class RestAsync  extends AsyncTask<String, String, String> {

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(String... strings) {
        System.out.println("===============================async");
        HttpHandler sh = new HttpHandler();
        // Making a request to url and getting response
        System.out.println("=====strings[0]======"+strings[0]);
        // Runs off the UI thread. Only strings[0], the URL, is read, and makeServiceCall's
        // response becomes the task result.
        String jsonStr = sh.makeServiceCall(strings[0]);

        System.out.println("arcgisservice1==>" + strings[0]);

        return jsonStr;
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
    }

}
