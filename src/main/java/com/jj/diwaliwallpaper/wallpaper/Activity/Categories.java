/*
 * Fetches the wallpaper list over HTTP and shows it in a pager with a single tab. A connectivity
 * BroadcastReceiver, registered in onCreate and removed in onDestroy, starts a LoadData task each
 * time a broadcast reports a connected network. The task downloads a JSON array from
 * ConstantFlag.serverURL on a background thread and turns each entry's id into a "<id>.jpg"
 * DailyPopular. Back on the UI thread it stores the list in the static popularimage and then
 * builds the pager. DisplayImage, ThreeFragment and FullScreenView read the statics popularimage
 * and adsClass, so those hold whatever the latest instance or load put there.
 */
package com.jj.diwaliwallpaper.wallpaper.Activity;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.jj.diwaliwallpaper.wallpaper.Adapter.ViewPagerAdapter;
import com.jj.diwaliwallpaper.wallpaper.ConstantFlag;
import com.jj.diwaliwallpaper.wallpaper.Model.ConnectivityReceiver;
import com.jj.diwaliwallpaper.wallpaper.Model.DailyPopular;
import com.jj.diwaliwallpaper.wallpaper.PermissionActivity;
import com.jj.diwaliwallpaper.wallpaper.Utils.AdsClass;
import com.mobile.app.football.wallpaper.R;

import java.io.IOException;
import java.util.ArrayList;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public  class   Categories extends PermissionActivity {
    private static final String TAG = "Categories";
    /**
     * Null until the first LoadData finishes; each onPostExecute replaces it with a new list
     * rather than changing the old one.
     */
    public static ArrayList<DailyPopular> popularimage;
    ViewPagerAdapter adapter;
    @Nullable  LinearLayout layout;
    @Nullable ViewPager viewPager;
    @Nullable
    TabLayout tabLayout;
    public static Toolbar mToolbar;
    boolean isConnected;
    /**
     * Shared ad helper; the other screens build their own only when this is still null.
     */
    public static AdsClass adsClass;
    int tabviewpos;
    @Nullable
    ImageView moreapp;
    @Nullable LinearLayout nativeFacebookadd;
    private boolean isFinish = false;
    public static int width,height;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

         width = getWindowManager().getDefaultDisplay().getWidth();
         height = getWindowManager().getDefaultDisplay().getHeight();

        // LoadData is started only from this receiver, so the list and tabs appear only after a
        // broadcast reports a connected network; this must stay paired with the unregisterReceiver
        // call in onDestroy.
        this.registerReceiver(mConnReceiver,
                new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.categories_view);

        setView(findViewById(R.id.linearlayout));
        checkPermission();

        isConnected = ConnectivityReceiver.isConnected();


        moreapp = findViewById(R.id.moreapp);
        moreapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                moreapplication();
            }
        });
        mToolbar = findViewById(R.id.searchtoolbar);
        nativeFacebookadd = findViewById(R.id.llad);
        // The fullscreen ad is only loaded here; later screens call showFbInterstitial on this
        // same instance.
        adsClass = new AdsClass(this);
        adsClass.loadFacebookFullscreenAds();
        adsClass.loadFacebookNativeAd(nativeFacebookadd);
        setSupportActionBar(mToolbar);
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(mConnReceiver);
        super.onDestroy();
    }


    /**
     * Builds a fresh adapter holding one ThreeFragment titled "POPULAR"; it runs after each
     * completed load, so each load replaces the pager's page.
     */
    private void setupViewPager(ViewPager viewPager) {
        adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new ThreeFragment(), "POPULAR");
        viewPager.setAdapter(adapter);
    }
    /**
     * args[0] is the URL to fetch; an AsyncTask runs only once, so each load needs a new instance.
     */
    private class LoadData extends AsyncTask<String,Void,Void> {

        ProgressDialog pdLoading = new ProgressDialog(Categories.this);
        /**
         * One client per task; its connection manager is shut down after the single request,
         * whether the request succeeded or threw.
         */
        HttpClient Client = new DefaultHttpClient();
        String Content;
        String Error = null;
        String key;
        String key1;
        // Handed to popularimage on the UI thread that reads it.
        ArrayList<DailyPopular> list = popularimage;


        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            pdLoading.setMessage("Loading...");
            // Not cancelable, so the user waits until onPostExecute or onCancelled dismisses it.
            pdLoading.setCancelable(false);
            pdLoading.show();
        }

        @Override
        public Void doInBackground(String... args) {
            try {
                HttpGet httpget = new HttpGet(args[0]);
                ResponseHandler<String> responseHandler = new BasicResponseHandler();
                // BasicResponseHandler returns the body as a string and throws
                // HttpResponseException, a ClientProtocolException, for any status of 300 or
                // above, so an error status lands in the first catch.
                Content = Client.execute(httpget, responseHandler);

            } catch (ClientProtocolException e) {
                Error = e.getMessage();
                // cancel(true) means onCancelled runs instead of onPostExecute, so on a network
                // failure the dialog goes and the tabs are not built.
                cancel(true);
            } catch (IOException e) {
                Error = e.getMessage();
                cancel(true);
            }
            Client.getConnectionManager().shutdown();

            // Content is null only if execute threw; the task is then already cancelled, and list
            // keeps the reference it started with.
            if (Content == null) {
                return null;
            }

            try {
                // Expects a top-level array of objects that each hold "id"; for example
                // [{"id":"42"},{"id":"7"}] gives "42.jpg" then "7.jpg", in server order.
                JSONArray a = new JSONArray(Content);
                // A new list is filled instead of the shared one, so popularimage is not changed
                // from this background thread.
                list = new ArrayList<>();
                for (int i = 0; i < a.length(); i++) {
                    DailyPopular dailyPopular = new DailyPopular();
                    JSONObject o = a.getJSONObject(i);

                    String id = o.getString("id");
                    String filename = id+".jpg";

                    dailyPopular.setDailypopular(filename);
                    list.add(dailyPopular);

                }
            } catch (JSONException e1) {
                // Bad JSON or an entry without "id" stops the loop; list keeps the entries parsed
                // before it and onPostExecute still publishes them, so a failure on the first
                // entry yields an empty list.
                e1.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void Result) {
            pdLoading.dismiss();
            // Set before setupViewPager so the new ThreeFragment reads the fresh list when it
            // builds its view.
            popularimage = list;
                    layout = findViewById(R.id.linearlayout);

                    // Get the ViewPager and set it's PagerAdapter so that it can
                    // display items
                    viewPager = findViewById(R.id.viewpager);

                    // Give the TabLayout the ViewPager
                    tabLayout = findViewById(R.id.tabs_view);
                    setupViewPager(viewPager);
                    tabLayout.setupWithViewPager(viewPager);

        }

        @Override
        protected void onCancelled() {
            // Only the dialog is dismissed; popularimage and the tabs keep their previous state.
            pdLoading.dismiss();
        }
    }

    //BroadcastReceiver for checking internet connection
    private BroadcastReceiver mConnReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean noConnectivity = intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false);
            String reason = intent.getStringExtra(ConnectivityManager.EXTRA_REASON);
            boolean isFailover = intent.getBooleanExtra(ConnectivityManager.EXTRA_IS_FAILOVER, false);

            NetworkInfo currentNetworkInfo = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
            NetworkInfo otherNetworkInfo = intent.getParcelableExtra(ConnectivityManager.EXTRA_OTHER_NETWORK_INFO);

            // Every reconnect downloads the list again and rebuilds the pager; a broadcast without
            // a connected network only shows a toast.
            if (currentNetworkInfo.isConnected()) {
                new LoadData().execute(ConstantFlag.serverURL);
            } else {
                Toast.makeText(getApplicationContext(), "Please Check Your Network Connection", Toast.LENGTH_LONG).show();
            }
        }


    };
}
