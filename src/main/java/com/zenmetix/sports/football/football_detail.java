/*
 * Shows one fixture from the extras of the row that opened it, then asks the fixtures endpoint for
 * that fixture's local and visitor team ids. The fixture id, team names and team ids live in
 * public static fields, so they outlive this instance, and the highlights tab reads the id from
 * there. The pager adapter is set only inside the success callback, after both team ids are
 * stored, so no tab is built before they are set.
 */
package com.zenmetix.sports.football;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Detail screen of one fixture: both teams with their logos, the group when one is sent, and four
 * tabs (both squads, commentary and highlights). The tabs read the fixture and team ids from the
 * static fields below, so the pager is attached only once the fixture's team ids have arrived.
 */
public class football_detail extends AppCompatActivity {
    /**
     * Static, so all detail screens share one copy: opening another fixture overwrites id, and the
     * team ids keep their last fetched values until the next response replaces them.
     */
    public static String id, team1, team2, localteam_id, visitorteam_id;
    TextView team1text, team2text, grouptext;
    ImageView team1logo, team2logo;
    ImageButton back;
    ViewPager viewPager;
    TabLayout tabLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_football_detail);

        team1text = findViewById(R.id.team1);
        team2text = findViewById(R.id.team2);
        grouptext = findViewById(R.id.group);
        team1logo = findViewById(R.id.team1logo);
        team2logo = findViewById(R.id.team2logo);
        back = findViewById(R.id.backbutton);
        viewPager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.tabs);

        // The extras the live and upcoming adapters send; only upcoming rows send a group.
        Intent intent = getIntent();
        // A missing extra gives null, and a null id goes into the request URL as the text "null"
        // through string concatenation.
        id = intent.getStringExtra("fixture_id");
        team1 = intent.getStringExtra("team1");
        team2 = intent.getStringExtra("team2");
        String group = intent.getStringExtra("group");

        team1text.setText(team1);
        team2text.setText(team2);
        Glide.with(this).load(intent.getStringExtra("team1logo")).centerCrop().into(team1logo);
        Glide.with(this).load(intent.getStringExtra("team2logo")).centerCrop().into(team2logo);
        // The label is made visible only when a group extra is sent; otherwise it keeps the
        // layout's visibility, which DetailTest expects to be GONE.
        if (group != null) {
            grouptext.setText(group);
            grouptext.setVisibility(View.VISIBLE);
        }

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts as the system back key, and DetailTest expects the screen to be finishing
                // afterwards.
                onBackPressed();
            }
        });

        // The pager stays without an adapter, and so without tabs, until this request answers
        // successfully.
        fixtureRequest();
    }

    /**
     * Fetches the fixture for its local and visitor team ids, then attaches the tabs.
     */
    public void fixtureRequest() {
        String url = "https://soccer.sportmonks.com/api/v2.0/fixtures/" + id + "?api_token=" + getString(R.string.api_token);
        // A new queue on each call; each callback stops it once its single request has answered.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        JsonObjectRequest objectRequest = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        requestQueue.stop();
                        try {
                            JSONObject data = response.getJSONObject("data");
                            // getString turns a numeric JSON value into text, so a served 1 reads
                            // back as "1", as DetailTest checks.
                            localteam_id = data.getString("localteam_id");
                            visitorteam_id = data.getString("visitorteam_id");
                            Log.i("fixtureteams", localteam_id + " " + visitorteam_id);

                            // Set only after both ids are stored, because building the tabs
                            // creates the fragments that read them. If data or either id is
                            // missing, a JSONException skips this step, the trace is printed, and
                            // the pager keeps no adapter.
                            viewPager.setAdapter(new FootbalViewPagerAdapter(getSupportFragmentManager()));
                            tabLayout.setupWithViewPager(viewPager);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                requestQueue.stop();
                // On failure the pager gets no adapter, so only the header from the extras is
                // shown.
                Toast.makeText(football_detail.this, "Fail to get data..", Toast.LENGTH_SHORT).show();
            }
        });
        requestQueue.add(objectRequest);
    }
}
