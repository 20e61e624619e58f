package com.unity3d.myads;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.JsonSyntaxException;
import com.mojang.minecraftpe.MainActivity;
import com.zenvovel.ads.ZenvovelSdk;
import com.zenvovel.ads.consent.ConsentManager;

import kotlin.Unit;

/**
 * The background step returns an empty string; the ad config is built with fixed values in
 * onPostExecute on the UI thread.
 */
public class JsonTask extends AsyncTask<String, String, String> {

    private boolean isInitialized = false;
    private Context mContext;

    private static AdInter timer;
    private static final String TAG = "JsonTask";


    public JsonTask(Context context) {
        this.mContext = context;
    }

    @Override
    public String doInBackground(String... params) {
        return "";
    }



    /**
     * Overriding a method for transferring data to the UI interface
     *
     * @param json Data in JSON format
     */

    @Override
    public void onPostExecute(String json) {

        Helper.adData = new AddConfig(true, true,15, 30, "YOUR_AD_UNIT_ID_1", "YOUR_AD_UNIT_ID_2");

        timer = new AdInter(Helper.mActivity);
        ((MainActivity) Helper.mActivity).setListener(timer);
        timer.start();

        // The guard is per task instance and is set only inside the init callback.
        if(!isInitialized){

                ZenvovelSdk.initialize(Helper.mActivity, "YOUR_ZENVOVEL_APP_KEY", () -> {
                    ConsentManager.requestIfRequired(Helper.mActivity);
                    isInitialized = true;
                    Log.e("Zenvovel", "Init success");
                    // Ad scheduling starts only after SDK initialization completes.
                    AdInters.loadDelay();
                    return Unit.INSTANCE;
                });

            }

        super.onPostExecute(json);
    }

    public static AdInter getTimer() {
            return timer;
    }


    private boolean isJson(String line) {

        boolean valid = false;
        com.google.gson.Gson gson = new com.google.gson.Gson();
        try {
            Object parsed = gson.fromJson(line, Object.class);
            // This is true only when the input parses to something other than a bare string. For
            // example, "{}" and "[1]" give true, "\"abc\"" gives false, and a syntax error, an
            // empty input or "null" (parsed to null) gives false.
            valid = parsed != null && !parsed.getClass().equals(String.class);
        } catch (JsonSyntaxException ex) {
            valid = false;
        }

        return valid;

    }


}
