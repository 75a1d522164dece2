/*
 * Shows a home screen with a horizontal strip of live football matches and a vertical list of
 * fixtures, each filled from a JSON web API through Volley, with banner and interstitial ads,
 * analytics and push setup around them. onCreate binds the views, starts liveRequest and
 * upcomingRequest, loads the ads, and wires the two "view all" buttons and pull-to-refresh. Each
 * request builds its own queue, turns the response's data array into model objects with kick-off
 * times moved from UTC to the device zone, and installs a new adapter. When the live array is
 * empty, liveRequest hands over to noliveRequest, which fills the same strip and list. Both
 * buttons share one interstitial held in a static field of splash: it is shown before the next
 * screen opens, and a replacement is loaded once it closes.
 */
package com.zenmetix.sports.football;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.onesignal.OneSignal;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class home extends AppCompatActivity {

    /**
     * Passed to OneSignal.setAppId in onCreate after initWithContext, so push registration uses
     * this id.
     */
    private static final String ONESIGNAL_APP_ID = "YOUR_ONESIGNAL_APP_ID";
    /**
     * These fields are overwritten by every parsed item in all three request handlers. Each
     * handler sets them from the item before it reads them.
     */
    String id, group, localteam, visitorteam, time, date, status,league_id,tempraturetext;
    /**
     * Bound in onCreate; each response and error handler calls setRefreshing(false) on it to stop
     * the pull-to-refresh spinner.
     */
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Crest image paths of the home and away teams, read from logo_path of the latest parsed item
     * and copied into its model.
     */
    String team1logo, team2logo;
    /**
     * Vertical list of fixtures filled by upcomingRequest.
     */
    RecyclerView recyclerView;
    private FirebaseAnalytics mFirebaseAnalytics;
    TextView liveallview;
    TextView upcomingview;
    /**
     * Loading spinner over the live strip, hidden only once a live or fallback response has built
     * an adapter.
     */
    SpinKitView livespin;
    SpinKitView upcomingspin;
    private AdView mAdView;
    /**
     * Card shown while there are no live rows; a handler hides it as soon as one item has parsed.
     */
    CardView nolivelayout;
    /**
     * Each response clears its list before it adds its items, and so does the refresh listener.
     */
    ArrayList<upcomingListModel> upcomingDataList = new ArrayList<>();
    /**
     * Shared by liveRequest and noliveRequest, which both clear it and fill it with
     * livefootballModel rows for the horizontal strip.
     */
    ArrayList<livefootballModel> livefootballModelArrayList = new ArrayList<>();
    RecyclerView liverecyclerview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        // getInstance is called on the activity each time onCreate runs.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        recyclerView = findViewById(R.id.upcomingfootball);
        liverecyclerview = findViewById(R.id.livefootball);
        upcomingview = findViewById(R.id.upcomingviewall);
        liveallview = findViewById(R.id.liveallview);
        livespin = findViewById(R.id.spin_kit);
        upcomingspin = findViewById(R.id.spin_upcoming);
        nolivelayout = findViewById(R.id.nolive_layout);

        Bundle params = new Bundle();
        // A select_content event with fixed item values is logged each time the screen is created.
        params.putString(FirebaseAnalytics.Param.ITEM_ID, "id");
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, "name");
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "image");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);

        // The first argument sets the logcat level to verbose, and the second turns off on-screen
        // alert messages for OneSignal logs.
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);

        // OneSignal Initialization
        OneSignal.initWithContext(this);
        OneSignal.setAppId(ONESIGNAL_APP_ID);

        // promptForPushNotifications will show the native Android notification permission prompt.
        OneSignal.promptForPushNotifications();


        //Calling The Request Function
        liveRequest();
        // The two requests run independently, and Volley delivers their responses on the main
        // thread in whichever order they arrive, so the two lists fill separately.
        upcomingRequest();


        // Load Ads into Banner_Ad
        mAdView = findViewById(R.id.adView);
        // A plain AdRequest with no targeting fills the banner in the layout.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Load Ads into Interstitial_Ad
        AdRequest adRequest1 = new AdRequest.Builder().build();
        // The loaded ad goes into splash's static slot, replacing any ad already held there, so
        // both buttons on this screen draw on the same ad.
        InterstitialAd.load(this,getString(R.string.interstitial), adRequest1,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        splash.mInterstitialAd = interstitialAd;
                    }
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        splash.mInterstitialAd = null;
                    }
                });


        // Opens activityLiveAll, with an interstitial first if one is ready.
        liveallview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (splash.mInterstitialAd != null) {
                    // The callback is attached right after show; the next screen is opened only
                    // from the dismiss or show-failure callback, so navigation waits for the ad.
                    splash.mInterstitialAd.show(home.this);
                    splash.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdShowedFullScreenContent() {

                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // The next screen opens only after the ad has closed, so the user
                            // lands there instead of on the home screen.
                            Intent intent = new Intent(home.this, activityLiveAll.class);
                            startActivity(intent);

                            // The slot is cleared so the shown ad is not shown again, then a fresh
                            // ad is requested; until it loads, both buttons take the no-ad path.
                            splash.mInterstitialAd = null;
                            AdRequest adRequest = new AdRequest.Builder().build();
                            InterstitialAd.load(home.this, getString(R.string.interstitial), adRequest,
                                    new InterstitialAdLoadCallback() {
                                        @Override
                                        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                                            splash.mInterstitialAd = interstitialAd;
                                        }
                                        @Override
                                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                            splash.mInterstitialAd = null;
                                        }
                                    });
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                            // The slot is dropped, and the screen opens as if the ad were closed.
                            splash.mInterstitialAd = null;
                            onAdDismissedFullScreenContent();
                        }

                        @Override
                        public void onAdImpression() {

                        }

                        @Override
                        public void onAdClicked() {

                        }

                    });
                }
                else {
                    // No ad is held, either because none has loaded yet or because the last one
                    // was used, so the screen opens at once.
                    Intent intent = new Intent(home.this, activityLiveAll.class);
                    startActivity(intent);
                }

            }
        });


        // Same flow as the live button, but it opens UpcomingAll.
        upcomingview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (splash.mInterstitialAd != null) {
                    splash.mInterstitialAd.show(home.this);
                    splash.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdShowedFullScreenContent() {

                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            Intent intent = new Intent(home.this, UpcomingAll.class);
                            startActivity(intent);

                            splash.mInterstitialAd = null;
                            AdRequest adRequest = new AdRequest.Builder().build();
                            InterstitialAd.load(home.this, getString(R.string.interstitial), adRequest,
                                    new InterstitialAdLoadCallback() {
                                        @Override
                                        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                                            splash.mInterstitialAd = interstitialAd;
                                        }
                                        @Override
                                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                            splash.mInterstitialAd = null;
                                        }
                                    });
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                            // Reusing the dismiss handler both opens UpcomingAll and starts
                            // loading a new ad, so a failed show does not block navigation.
                            splash.mInterstitialAd = null;
                            onAdDismissedFullScreenContent();
                        }

                        @Override
                        public void onAdImpression() {

                        }

                        @Override
                        public void onAdClicked() {

                        }

                    });
                }
                else {
                    // Taken when no interstitial is held, for example before the first load
                    // finishes or while a replacement is loading.
                    Intent intent = new Intent(home.this, UpcomingAll.class);
                    startActivity(intent);
                }





            }
        });





        swipeRefreshLayout = findViewById(R.id.swipeContainer);
        // Pull-to-refresh restarts both requests; each success handler ends the refresh animation,
        // and so does each error handler.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The lists empty at once; each handler clears its list again before it adds, so
                // overlapping refreshes do not append a second copy of each row.
                upcomingDataList.clear();
                livefootballModelArrayList.clear();
                upcomingRequest();
                liveRequest();
            }
        });
        // Scheme colors for animation
        swipeRefreshLayout.setColorSchemeResources(
                android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

    }



    //Function that gets the fixtures between two fixed dates from the api
    public void upcomingRequest() {
        // The API token comes from string resources, and the include parameter asks for nested
        // localTeam, visitorTeam and group objects; the parser reads each of these under a data
        // key.
        String url = "https://soccer.sportmonks.com/api/v2.0/fixtures/between/2022-11-20/2022-12-01?api_token=" + getString(R.string.api_token) + "&include=localTeam,visitorTeam,group";
        // A new queue is made on each call and stopped in whichever listener runs, since it
        // carries just this one request.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        // Define an object request to get the data from the api
        JsonObjectRequest objectRequest = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    public void onResponse(JSONObject response) {
                        // Stopping the queue here ends its worker threads; the response is already
                        // in hand, so parsing is unaffected.
                        requestQueue.stop();
                        // A JSONException or ParseException on an item leaves that item out; the
                        // others are still shown.
                        try {
                            // the data is comming in JsonArray
                            JSONArray array = response.getJSONArray("data");
                            // Clearing right before the loop means only this response's fixtures
                            // remain, even if a refresh started a second request meanwhile.
                            upcomingDataList.clear();
                            //Through a For Loop to get all data from api.
                            for (int i = 0; i < array.length(); i++) try {
                                JSONObject object = array.getJSONObject(i);
                                // getString throws if league_id is absent, so this log line can
                                // also leave the fixture out.
                                Log.i("headings",object.getString("league_id"));

                                // The time object holds status and a nested starting_at object
                                // with separate date and time strings.
                                JSONObject matchtime = object.getJSONObject("time");
                                status = matchtime.getString("status");
                                league_id = object.getString("league_id");
                                id = object.getString("id");
                                time = matchtime.getJSONObject("starting_at").getString("time");
                                date = matchtime.getJSONObject("starting_at").getString("date");

                                // Convert the UTC start time to the local time zone
                                SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
                                // Parsing with UTC reads the joined "date time" string as a UTC
                                // instant.
                                input.setTimeZone(TimeZone.getTimeZone("UTC"));
                                // The date is converted with the time. For example, "18:00:00" on a
                                // device at UTC+3 becomes "21:00:00", and "23:00:00" becomes
                                // "02:00:00" on the next day.
                                Date dt = input.parse(date + " " + time);
                                // Switching the same formatter to the device zone makes format
                                // print that instant as local wall-clock time in the same pattern.
                                input.setTimeZone(TimeZone.getDefault());
                                // The pattern has a single space, so splitting gives the date at
                                // index 0 and the time at index 1.
                                String[] local = input.format(dt).split(" ");
                                date = local[0];
                                time = local[1];
                                JSONObject localname = object.getJSONObject("localTeam");
                                JSONObject visitorname = object.getJSONObject("visitorTeam");
                                // Every fixture must carry a group with data.name. A fixture
                                // without one throws and is left out.
                                group = object.getJSONObject("group").getJSONObject("data").getString("name");
                                // Team names and logo paths come from the included team objects,
                                // each nested under data.
                                localteam = localname.getJSONObject("data").getString("name");
                                visitorteam = visitorname.getJSONObject("data").getString("name");
                                team1logo = localname.getJSONObject("data").getString("logo_path");
                                team2logo = visitorname.getJSONObject("data").getString("logo_path");
                                Log.i("logo",team1logo+team2logo);
                                // Arguments are id, home team, away team, home logo, away logo,
                                // local time, local date and group name, in that order.
                                upcomingListModel model = new upcomingListModel(id, localteam, visitorteam, team1logo, team2logo, time, date, group);
                                upcomingDataList.add(model);
                            } catch (JSONException | ParseException e) {
                                e.printStackTrace();
                            }
                            // this is comming from model class to show on the recycler view
                            upcomingAdapter adapter = new upcomingAdapter(home.this, upcomingDataList);
                            LinearLayoutManager layoutManager = new LinearLayoutManager(home.this, LinearLayoutManager.VERTICAL, false);
                            recyclerView.setLayoutManager(layoutManager);
                            recyclerView.setAdapter(adapter);
                            // The spinner hides and the list shows even when no item parsed,
                            // leaving an empty list.
                            upcomingspin.setVisibility(View.GONE);
                            swipeRefreshLayout.setRefreshing(false);

                            recyclerView.setVisibility(View.VISIBLE);

                        } catch (JSONException e) {
                            // Reached when the response has no data array; the adapter step is
                            // skipped, so the spinner and refresh indicator keep their state.
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the list and spinner stay as they were; only the refresh animation
                // stops and a short toast appears.
                requestQueue.stop();
                swipeRefreshLayout.setRefreshing(false);
                Toast.makeText(home.this, "Fail to get data..", Toast.LENGTH_SHORT).show();
            }
        });
        // this is the part that sends to the api and take data from api
        requestQueue.add(objectRequest);
    }

    public void liveRequest() {
        // Asks for matches in play now, with venue included as well as teams and group.
        String url = "https://soccer.sportmonks.com/api/v2.0/livescores/now?api_token=" + getString(R.string.api_token) + "&include=localTeam,visitorTeam,venue,group";
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        // Define an object request to get the data from the api
        JsonObjectRequest objectRequest = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    public void onResponse(JSONObject response) {
                        requestQueue.stop();
                        try {
                            // the data is comming in JsonArray
                            JSONArray array = response.getJSONArray("data");
                            Log.i("livedata", String.valueOf(array));

                            // A non-empty array fills the live strip here; an empty one passes the
                            // strip to noliveRequest, and this list is left for it to clear.
                            if(array.length() != 0)
                            //Through a For Loop to get all data from api.
                            {
                                livefootballModelArrayList.clear();
                                for (int i = 0; i < array.length(); i++) try {
                                Log.i("livedata", String.valueOf(response));
                                JSONObject object = array.getJSONObject(i);
                                Log.i("liveheadings", String.valueOf(object));
                                // This local id hides the field of the same name, so the field
                                // keeps its last value while the model gets this one.
                                String id = object.getString("id");

                                // details, scores and venue are read only here and go straight
                                // into the model.
                                String details = object.getString("details");
                                String localscore = object.getJSONObject("scores").getString("localteam_score");
                                String visiteuscore = object.getJSONObject("scores").getString("visitorteam_score");
                                String venuename = object.getJSONObject("venue").getJSONObject("data").getString("name");
                                status = object.getJSONObject("time").getString("status");
                                // Kick-off as sent in UTC, converted to the device zone as in
                                // upcomingRequest.
                                JSONObject startingat = object.getJSONObject("time").getJSONObject("starting_at");
                                SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
                                input.setTimeZone(TimeZone.getTimeZone("UTC"));
                                // Date and time are joined with a space to match the parser
                                // pattern, the same as in upcomingRequest.
                                Date dt = input.parse(startingat.getString("date") + " " + startingat.getString("time"));
                                input.setTimeZone(TimeZone.getDefault());
                                String[] local = input.format(dt).split(" ");
                                date = local[0];
                                time = local[1];
                                group = object.getJSONObject("group").getJSONObject("data").getString("name");
                                // getString gives the value's text, so a JSON null reads as "null"
                                // and yields "Not Available"; an object whose text contains "null"
                                // anywhere also takes this branch.
                                if (object.getString("weather_report").contains("null"))
                                {
                                    tempraturetext = "Not Available";
                                }
                                else
                                {
                                    String temprature = object.getJSONObject("weather_report").getJSONObject("temperature").getString("temp");
                                    // The degree sign is appended to the raw value, so "21"
                                    // becomes "21°".
                                    tempraturetext = temprature + "°";
                                }
                                JSONObject localname = object.getJSONObject("localTeam");
                                JSONObject visitorname = object.getJSONObject("visitorTeam");
                                localteam = localname.getJSONObject("data").getString("name");
                                visitorteam = visitorname.getJSONObject("data").getString("name");
                                team1logo = localname.getJSONObject("data").getString("logo_path");
                                team2logo = visitorname.getJSONObject("data").getString("logo_path");
                                // Runs once per parsed item; if every item fails, the no-live card
                                // keeps its visibility.
                                nolivelayout.setVisibility(View.GONE);
                                //Data sending to model class and putting the data to apapter to see it in recyclerview.
                                livefootballModel model = new livefootballModel(id, localteam, visitorteam, team1logo, team2logo,time,date, localscore, visiteuscore, venuename, status,tempraturetext,details,group);
                                livefootballModelArrayList.add(model);
                                } catch (JSONException | ParseException e) {
                                    e.printStackTrace();
                                }

                                // this is comming from model class to show on the recycler view
                                livefootballAdapter adapter = new livefootballAdapter(home.this, livefootballModelArrayList);
                                // The live strip scrolls horizontally, unlike the vertical fixture
                                // list.
                                LinearLayoutManager layoutManager = new LinearLayoutManager(home.this, LinearLayoutManager.HORIZONTAL, false);
                                liverecyclerview.setLayoutManager(layoutManager);
                                liverecyclerview.setAdapter(adapter);
                                livespin.setVisibility(View.GONE);
                                swipeRefreshLayout.setRefreshing(false);

                                liverecyclerview.setVisibility(View.VISIBLE);

                            }
                            else
                            {
                               // The fallback request fills livefootballModelArrayList itself and
                               // hides the live spinner when it answers.
                               noliveRequest();
                            }

                        } catch (JSONException e) {
                            // A response without a data array lands here, with no adapter set and
                            // the spinner left showing.
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                requestQueue.stop();
                swipeRefreshLayout.setRefreshing(false);
                Toast.makeText(home.this, "Fail to get data..", Toast.LENGTH_SHORT).show();
            }
        });
        // this is the part that sends to the api and take data from api
        requestQueue.add(objectRequest);
    }

    /**
     * Fallback for the live strip, called when the live request returns an empty array. Like
     * liveRequest, it reads each item's own start time and date.
     */
    public void noliveRequest() {
        // Same query as liveRequest but on the livescores endpoint without the now segment.
        String url = "https://soccer.sportmonks.com/api/v2.0/livescores?api_token=" + getString(R.string.api_token) + "&include=localTeam,visitorTeam,venue,group";
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        // Define an object request to get the data from the api
        JsonObjectRequest objectRequest = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    public void onResponse(JSONObject response) {
                        requestQueue.stop();
                        try {
                            // the data is comming in JsonArray
                            JSONArray array = response.getJSONArray("data");
                            Log.i("livedata", String.valueOf(array));

                            //Through a For Loop to get all data from api.
                            {
                                // This block has no length check, so an empty array still clears
                                // the list, installs an empty adapter, hides the spinner and
                                // leaves the no-live card as it was.
                                livefootballModelArrayList.clear();
                                for (int i = 0; i < array.length(); i++) try {
                                    Log.i("livedata", String.valueOf(response));
                                    JSONObject object = array.getJSONObject(i);
                                    Log.i("liveheadings", String.valueOf(object));
                                    // Each row's own values live in locals here; the shared fields
                                    // are still rewritten for status, group, date, teams and
                                    // logos.
                                    String id = object.getString("id");

                                    String details = object.getString("details");
                                    String localscore = object.getJSONObject("scores").getString("localteam_score");
                                    String visiteuscore = object.getJSONObject("scores").getString("visitorteam_score");
                                    String venuename = object.getJSONObject("venue").getJSONObject("data").getString("name");
                                    status = object.getJSONObject("time").getString("status");
                                    group = object.getJSONObject("group").getJSONObject("data").getString("name");
                                    // As in upcomingRequest, the UTC date and time shift together
                                    // to the device zone.
                                    String matchtime = object.getJSONObject("time").getJSONObject("starting_at").getString("time");
                                    date = object.getJSONObject("time").getJSONObject("starting_at").getString("date");

                                    // Convert the UTC start time to the local time zone
                                    SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
                                    input.setTimeZone(TimeZone.getTimeZone("UTC"));
                                    Date dt = input.parse(date + " " + matchtime);
                                    input.setTimeZone(TimeZone.getDefault());
                                    String[] local = input.format(dt).split(" ");
                                    date = local[0];
                                    // The converted time stays local and is the value passed to
                                    // the model.
                                    String localtime = local[1];
                                    Log.i("timedata",localtime);

                                    // The returned values are unused, but a missing key still
                                    // throws and leaves the item out.
                                    object.getString("localteam_id");
                                    object.getString("visitorteam_id");
                                    // Same weather rule as liveRequest: any value whose text
                                    // contains "null" shows "Not Available".
                                    if (object.getString("weather_report").contains("null")) {
                                        tempraturetext = "Not Available";
                                    } else {
                                        String temprature = object.getJSONObject("weather_report").getJSONObject("temperature").getString("temp");
                                        tempraturetext = temprature + "°";
                                    }
                                    JSONObject localname = object.getJSONObject("localTeam");
                                    JSONObject visitorname = object.getJSONObject("visitorTeam");
                                    localteam = localname.getJSONObject("data").getString("name");
                                    visitorteam = visitorname.getJSONObject("data").getString("name");
                                    team1logo = localname.getJSONObject("data").getString("logo_path");
                                    team2logo = visitorname.getJSONObject("data").getString("logo_path");
                                    // As in liveRequest, the no-live card is hidden once any item
                                    // parses.
                                    nolivelayout.setVisibility(View.GONE);
                                    //Data sending to model class and putting the data to apapter to see it in recyclerview.
                                    livefootballModel model = new livefootballModel(id, localteam, visitorteam, team1logo, team2logo,localtime,date, localscore, visiteuscore, venuename, status,tempraturetext,details,group);
                                    livefootballModelArrayList.add(model);
                                } catch (JSONException | ParseException e) {
                                    e.printStackTrace();
                                }

                                // this is comming from model class to show on the recycler view
                                livefootballAdapter adapter = new livefootballAdapter(home.this, livefootballModelArrayList);
                                LinearLayoutManager layoutManager = new LinearLayoutManager(home.this, LinearLayoutManager.HORIZONTAL, false);
                                liverecyclerview.setLayoutManager(layoutManager);
                                liverecyclerview.setAdapter(adapter);
                                livespin.setVisibility(View.GONE);
                                // The refresh animation stops here whether or not any row parsed.
                                swipeRefreshLayout.setRefreshing(false);

                                liverecyclerview.setVisibility(View.VISIBLE);

                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Same failure handling as the other requests: the refresh stops, a toast appears,
                // and the strip and spinner stay as they were.
                requestQueue.stop();
                swipeRefreshLayout.setRefreshing(false);
                Toast.makeText(home.this, "Fail to get data..", Toast.LENGTH_SHORT).show();
            }
        });
        // this is the part that sends to the api and take data from api
        requestQueue.add(objectRequest);
    }


    //Function to kill the app on Back Press
    @Override
    public void onBackPressed() {
        // The superclass call finishes this activity; finishAffinity then also finishes the
        // activities below it in the task that share its affinity, so back leaves the app instead
        // of going back to an earlier screen.
        super.onBackPressed();
        finishAffinity();
    }
}
