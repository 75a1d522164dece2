/*
 * Lists the football fixtures in a fixed date range written into the request URL, each with both
 * team names and logos, kick-off time and date, and the group name. onCreate sets up the layout,
 * loads a banner ad and sends one GET request. When the reply arrives, each fixture in data is
 * read into an upcomingListModel, and the finished list is shown through an upcomingAdapter. The
 * kick-off time and date are passed on exactly as the reply gives them, with no time-zone change.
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

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UpcomingAll extends AppCompatActivity {
/**
 * Holds the fixtures parsed from the single reply. Nothing clears it, and each activity instance
 * sends the request once, from onCreate.
 */
ArrayList<upcomingListModel> upcomingDataList=new ArrayList<>();
RecyclerView recyclerView, liverecyclerview;
String status;
String league_id;
/**
 * These fields are scratch space for the fixture being read. Each loop pass overwrites them before
 * its model is built, so only the values handed to the constructor matter.
 */
String localteam,visitorteam;
String team1logo;
String team2logo;
String tempraturetext;
String date;
String time, id;
ImageButton back;
private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.actvity_upcoming_all);

        recyclerView=findViewById(R.id.upcomingdetailsrecycler);
        back=findViewById(R.id.backbutton);

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // The include list asks for localTeam, visitorTeam and group to be embedded in each
        // fixture, which is what the handler reads. Without them, every fixture would throw and be
        // skipped.
        String FootballUpcoming="https://soccer.sportmonks.com/api/v2.0/fixtures/between/2022-11-20/2022-12-01?api_token="+getString(R.string.api_token)+"&include=localTeam,visitorTeam,group";

        // A queue for this request alone; both listeners stop it when the request ends.
        RequestQueue requestQueue = Volley.newRequestQueue(UpcomingAll.this);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, FootballUpcoming, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                requestQueue.stop();
                try {

                    JSONArray jsonArray = response.getJSONArray("data");
                    for (int i=0;i<jsonArray.length();i++) try {

                        JSONObject object = jsonArray.getJSONObject(i);
                        Log.i("headings", object.getString("league_id"));
                        // time holds both the status and a starting_at object with separate date
                        // and time strings.
                        JSONObject jsonObject = object.getJSONObject("time");
                        status= jsonObject.getString("status");
                        league_id= object.getString("league_id");
                        id=object.getString("id");
                        // Every fixture must carry a group object. getJSONObject throws on a
                        // missing or null value, and that one fixture is then left out.
                        JSONObject group = object.getJSONObject("group");
                        JSONObject object2=group.getJSONObject("data");
                        String groupname=object2.getString("name");
                        time = jsonObject.getJSONObject("starting_at").getString("time");
                        date = jsonObject.getJSONObject("starting_at").getString("date");


                        JSONObject local1 = object.getJSONObject("localTeam");
                        JSONObject visitorteam2=object.getJSONObject("visitorTeam");

                        JSONObject localteamobject=local1.getJSONObject("data");
                        JSONObject visitorteamobject=visitorteam2.getJSONObject("data");
                        // name and logo_path come from each team's embedded data object. A missing
                        // key in either team drops the whole fixture.
                        localteam=localteamobject.getString("name");
                        visitorteam=visitorteamobject.getString("name");
                        team1logo= localteamobject.getString("logo_path");
                        team2logo=visitorteamobject.getString("logo_path");
                        Log.i("logo",team1logo+team2logo);

                        // The argument order must match upcomingListModel's constructor: id, home
                        // team, away team, the two logos, time, date and group name.
                        upcomingDataList.add(new upcomingListModel(id,localteam,visitorteam,team1logo,team2logo,time,date,groupname));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // The adapter is set only after all fixtures are read. A JSONException outside
                    // the fixtures leaves the list without an adapter.
                    upcomingAdapter adapter=new upcomingAdapter(UpcomingAll.this, upcomingDataList);
                    LinearLayoutManager manager=new LinearLayoutManager(UpcomingAll.this,LinearLayoutManager.VERTICAL,false);
                    recyclerView.setLayoutManager(manager);
                    recyclerView.setAdapter(adapter);

                } catch (JSONException e) {
                    e.printStackTrace();
                }



            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                requestQueue.stop();
                // Network and HTTP failures show this message; a malformed reply is only logged.
                Toast.makeText(UpcomingAll.this, "Fail to get data..", Toast.LENGTH_SHORT).show();
            }
        });
        requestQueue.add(jsonObjectRequest);


        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves the screen the same way the system back key does.
                onBackPressed();
            }
        });
    }
}
