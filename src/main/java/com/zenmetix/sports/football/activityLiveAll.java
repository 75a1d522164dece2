/*
 * Shows football fixtures with their scores, venue, status, weather and kick-off time in the
 * device's time zone. onCreate loads a banner ad and calls liveRequest. If that reply's data array
 * is empty, it calls noliveRequest, which asks for the wider livescores list instead. Both
 * handlers parse each fixture in the same way into a livefootballModel and skip any fixture whose
 * keys or date cannot be read. They then attach a livefootballAdapter and show the RecyclerView.
 * In this flow the fallback is sent from the live request's reply, so the two requests run one
 * after the other.
 */
package com.zenmetix.sports.football;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class activityLiveAll extends AppCompatActivity {
/**
 * status, the team names and logos, tempraturetext, date and time are scratch fields for the
 * fixture being parsed, and each loop pass overwrites them. noliveRequest uses local variables for
 * the converted time and date instead of the time and date fields.
 */
String status;
String league_id;
String localteam,visitorteam;
String team1logo;
String team2logo;
String tempraturetext;
String date;
String time;
RecyclerView recyclerView;
String id;
ImageButton back;
/**
 * Both request handlers append to this list, and neither clears it. Only one of them fills it per
 * onCreate, since noliveRequest runs only when liveRequest's reply had no fixtures.
 */
ArrayList<livefootballModel> livefootballModelArrayList=new ArrayList<>();

private AdView mAdView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_all);

        recyclerView=findViewById(R.id.liveallfootballrecycler);
        back=findViewById(R.id.backbutton);

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // The live request goes first. The fallback depends on its result, so no other request is
        // started here.
        liveRequest();


                back.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBackPressed();
                    }
                });

    }

    /**
     * Fallback for when no match is live. It parses the same fields as liveRequest, with the
     * kick-off shifted to the device time zone.
     */
    public  void noliveRequest(){
        // Uses the same embedded includes as liveRequest, so both handlers can read venue, group
        // and team data in the same way.
        String noliveRequest="https://soccer.sportmonks.com/api/v2.0/livescores?api_token="+getString(R.string.api_token)+"&include=localTeam,visitorTeam,venue,group";
        // A queue for this single request; either listener stops it when the request ends.
        RequestQueue requestQueue = Volley.newRequestQueue(activityLiveAll.this);
        JsonObjectRequest noliveRequest1 = new JsonObjectRequest(Request.Method.GET, noliveRequest, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                requestQueue.stop();

                try {

                    JSONArray jsonArray = response.getJSONArray("data");
                    Log.i("livedata", String.valueOf(jsonArray));
                    for (int i=0;i<jsonArray.length();i++) try {
                        Log.i("livedata", String.valueOf(response));

                        JSONObject object = jsonArray.getJSONObject(i);
                        Log.i("liveheadings", String.valueOf(object));
                        String id=object.getString("id");
                        // details is passed on as text, because getString returns any value in its
                        // string form.
                        String details= object.getString("details");

                        // scores holds both teams' current goal counts as strings. A fixture
                        // without scores, or without either count, is skipped.
                        JSONObject score=object.getJSONObject("scores");
                        String localteam_score = score.getString("localteam_score");
                        String visitorteam_score = score.getString("visitorteam_score");

                        // The venue must be embedded with its data object. A fixture with no venue
                        // throws here and is left out.
                        JSONObject venue= object.getJSONObject("venue");
                        JSONObject venueobject= venue.getJSONObject("data");
                        String venuename=venueobject.getString("name");

                        JSONObject jsonObjectstatus = object.getJSONObject("time");
                        status= jsonObjectstatus.getString("status");

                        JSONObject group = object.getJSONObject("group");
                        JSONObject object2=group.getJSONObject("data");
                        String groupname=object2.getString("name");

                        // starting_at must match yyyy-MM-dd HH:mm:ss. A value in any other format
                        // raises ParseException and leaves the fixture out.
                        String startingtime = object.getJSONObject("time").getJSONObject("starting_at").getString("time");
                        String startingdate = object.getJSONObject("time").getJSONObject("starting_at").getString("date");
                        // Convert the UTC kick-off time to the device's time zone
                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
                        // Locale.ENGLISH keeps the parsed and printed digits in ASCII whatever the
                        // device language, so the pattern matches the text from the reply.
                        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                        Date myDate = dateFormat.parse(startingdate + " " + startingtime);
                        // Parsing in UTC and then formatting in the default zone shifts the date
                        // and the time. For example, "18:00:00" on a device at UTC+2 becomes
                        // "20:00:00", and "23:00:00" becomes "01:00:00" on the next day.
                        dateFormat.setTimeZone(TimeZone.getDefault());
                        // The output pattern has exactly one space, between the date and the time.
                        // The split therefore yields two parts: local[0] is the date and local[1]
                        // is the time.
                        String[] local = dateFormat.format(myDate).split(" ");
                        startingdate = local[0];
                        String localtime = local[1];
                        Log.i("timedata", localtime);

                        // getString gives a JSON null as the text "null", so a fixture with no
                        // weather report shows "Not Available". Otherwise the value must be an
                        // object that holds temperature.temp, or the fixture is skipped.
                        String temprature= object.getString("weather_report");
                        if (temprature.contains("null")){
                            tempraturetext= "Not Available";
                        }else {
                            JSONObject weather = object.getJSONObject("weather_report");
                            JSONObject temp = weather.getJSONObject("temperature");
                            String temprature2=temp.getString("temp");
                            // Appends a degree sign to the reported number, so a temp of 24 is
                            // shown as "24°". No unit letter is added.
                            tempraturetext=temprature2+'\u00B0';
                        }

                        // localTeam and visitorTeam must each be embedded with a data object that
                        // holds name and logo_path. If either is missing, the fixture is dropped.
                        JSONObject local1 = object.getJSONObject("localTeam");
                        JSONObject visitorteam2=object.getJSONObject("visitorTeam");

                        JSONObject localteamobject=local1.getJSONObject("data");
                        JSONObject visitorteamobject=visitorteam2.getJSONObject("data");
                        localteam=localteamobject.getString("name");
                        visitorteam=visitorteamobject.getString("name");
                        team1logo= localteamobject.getString("logo_path");
                        team2logo=visitorteamobject.getString("logo_path");

                        // Passes the converted time together with the converted date.
                        livefootballModelArrayList.add(new livefootballModel(id,localteam,visitorteam,team1logo,team2logo,localtime,startingdate,localteam_score,visitorteam_score,venuename,status, tempraturetext, details,groupname));
                    } catch (JSONException | ParseException e) {
                        // A fixture that fails is logged and skipped, and the loop goes on with
                        // the next one.
                        e.printStackTrace();
                    }

                    livefootballAdapter adapter=new livefootballAdapter(activityLiveAll.this, livefootballModelArrayList);
                    LinearLayoutManager manager=new LinearLayoutManager(activityLiveAll.this,LinearLayoutManager.VERTICAL,false);
                    recyclerView.setLayoutManager(manager);
                    // The adapter is attached even when the list is empty, and the RecyclerView
                    // then shows no rows.
                    recyclerView.setAdapter(adapter);
                    // The RecyclerView is made visible here and in liveRequest, each time after
                    // its adapter is set.
                    recyclerView.setVisibility(View.VISIBLE);



                } catch (JSONException e) {
                    // Reached when data is missing or is not an array. The list is then left
                    // without an adapter, and no message is shown.
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                requestQueue.stop();
                // Network and HTTP failures show this message, and no further request is tried
                // from here.
                Toast.makeText(activityLiveAll.this, "Fail to get data..", Toast.LENGTH_SHORT).show();
            }
        });
        requestQueue.add(noliveRequest1);
    }

    public  void liveRequest(){
        // An empty data array in this request's reply is what starts the fallback below.
        String livematchestoday="https://soccer.sportmonks.com/api/v2.0/livescores/now?api_token="+getString(R.string.api_token)+"&include=localTeam,visitorTeam,venue,group";

        RequestQueue requestQueue = Volley.newRequestQueue(activityLiveAll.this);
        JsonObjectRequest livematchestoday1 = new JsonObjectRequest(Request.Method.GET, livematchestoday, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                requestQueue.stop();

                try {

                    JSONArray jsonArray = response.getJSONArray("data");
                    Log.i("livedata", String.valueOf(jsonArray));
                    // An empty array is not treated as a failure. It routes to noliveRequest, and
                    // only this branch builds the list from the live reply.
                    if (jsonArray.length()!=0) {
                        for (int i = 0; i < jsonArray.length(); i++) try {
                            Log.i("livedata", String.valueOf(response));

                            JSONObject object = jsonArray.getJSONObject(i);
                            Log.i("liveheadings", String.valueOf(object));
                            String id = object.getString("id");
                            String details = object.getString("details");

                            JSONObject score = object.getJSONObject("scores");
                            String localteam_score = score.getString("localteam_score");
                            String visitorteam_score = score.getString("visitorteam_score");

                            JSONObject venue = object.getJSONObject("venue");
                            JSONObject venueobject = venue.getJSONObject("data");
                            String venuename = venueobject.getString("name");

                            JSONObject jsonObjectstatus = object.getJSONObject("time");
                            status = jsonObjectstatus.getString("status");
                            // Kick-off as sent in UTC, converted to the device zone as in
                            // noliveRequest.
                            JSONObject startingat = jsonObjectstatus.getJSONObject("starting_at");
                            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
                            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                            // The date and time strings are joined with one space to match the
                            // parser pattern. A value in another format throws ParseException and
                            // drops the fixture.
                            Date myDate = dateFormat.parse(startingat.getString("date") + " " + startingat.getString("time"));
                            dateFormat.setTimeZone(TimeZone.getDefault());
                            String[] local = dateFormat.format(myDate).split(" ");
                            date = local[0];
                            // Unlike noliveRequest, this stores the converted date and time in the
                            // date and time fields before they are passed to the model.
                            time = local[1];

                            JSONObject group = object.getJSONObject("group");
                            JSONObject object2 = group.getJSONObject("data");
                            String groupname = object2.getString("name");

                            String temprature = object.getString("weather_report");
                            // This follows the same weather rule as noliveRequest: a JSON null
                            // gives "Not Available", and otherwise temperature.temp is shown with
                            // a degree sign.
                            if (temprature.contains("null")) {
                                tempraturetext = "Not Available";
                            } else {
                                JSONObject weather = object.getJSONObject("weather_report");
                                JSONObject temp = weather.getJSONObject("temperature");
                                String temprature2 = temp.getString("temp");
                                tempraturetext = temprature2 + '\u00B0';
                            }

                            JSONObject local1 = object.getJSONObject("localTeam");
                            JSONObject visitorteam2 = object.getJSONObject("visitorTeam");

                            JSONObject localteamobject = local1.getJSONObject("data");
                            JSONObject visitorteamobject = visitorteam2.getJSONObject("data");
                            localteam = localteamobject.getString("name");
                            visitorteam = visitorteamobject.getString("name");
                            team1logo = localteamobject.getString("logo_path");
                            team2logo = visitorteamobject.getString("logo_path");

                            // The argument order must match livefootballModel's constructor. time
                            // comes before date, as in noliveRequest.
                            livefootballModelArrayList.add(new livefootballModel(id, localteam, visitorteam, team1logo, team2logo, time, date, localteam_score, visitorteam_score, venuename, status, tempraturetext, details, groupname));


                        } catch (JSONException | ParseException e) {
                            e.printStackTrace();
                        }

                        livefootballAdapter adapter = new livefootballAdapter(activityLiveAll.this, livefootballModelArrayList);
                        LinearLayoutManager manager = new LinearLayoutManager(activityLiveAll.this, LinearLayoutManager.VERTICAL, false);
                        recyclerView.setLayoutManager(manager);
                        recyclerView.setAdapter(adapter);
                        recyclerView.setVisibility(View.VISIBLE);
                    }

                    else {

                    // No match is live right now, so fall back to the general livescores list
                    noliveRequest();
                }





                } catch (JSONException e) {
                    // Reached when data is missing, in which case neither the live list nor the
                    // fallback is shown.
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                requestQueue.stop();
                // A failed live request shows this message and does not try the fallback.
                Toast.makeText(activityLiveAll.this, "Fail to get data..", Toast.LENGTH_SHORT).show();
            }
        });
        requestQueue.add(livematchestoday1);
    }
}
