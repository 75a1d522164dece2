/*
 * Loads the local team's squad from the sportmonks API with Volley and shows each player's name
 * and goal count in a vertical RecyclerView. The team ids come from static fields of
 * football_detail when the view is created, so those must be set before this fragment is shown.
 * The request runs asynchronously: the view is returned empty and filled once the response is
 * parsed. Both callbacks stop the queue and do nothing more if the fragment is no longer attached.
 */
package com.zenmetix.sports.football;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Team1Fragment extends Fragment {
    /**
     * Passed straight to the adapter, so the rows shown are the entries of this list.
     */
    ArrayList<playerModel>playerModelArrayList = new ArrayList<>();
    RecyclerView recyclerView;
    String localteam_id;
    String visitorteam_id;
    /**
     * goals and name hold the values of the entry being parsed and are overwritten on each loop
     * pass.
     */
    String goals;
    String name;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootview = inflater.inflate(R.layout.fragmentteam1, container, false);
        recyclerView = rootview.findViewById(R.id.playerrecycler);
        localteam_id = football_detail.localteam_id;
        visitorteam_id = football_detail.visitorteam_id;

        // With localteam_id "85" the path ends in teams/85, and include=squad.player asks for each
        // squad entry to carry its nested player object.
        String mURL = "https://soccer.sportmonks.com/api/v2.0/teams/"+localteam_id+"?api_token="+getString(R.string.api_token)+"&include=squad.player";
        // A new queue is made for each created view and handles this single request.
        RequestQueue queue = Volley.newRequestQueue(getContext());
        Log.i("localteamid",localteam_id);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, mURL, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Stops the queue's dispatch threads once the one request has answered.
                        queue.stop();
                        // The user may have left the screen before the answer came.
                        if (getContext() == null) return;

                        try {
                            // Expects data.squad.data to be an array; if any of these keys is
                            // missing, the outer catch runs and nothing is shown.
                            JSONObject data = response.getJSONObject("data");
                            JSONObject local = data.getJSONObject("squad");
                            JSONArray array_response = local.getJSONArray("data");
                            Log.i("playerdata", String.valueOf(array_response));
                            String count;

                            // A view made again fetches again, so the list is emptied first.
                            playerModelArrayList.clear();

                            // A missing key in an entry throws JSONException, which leaves that
                            // player out.
                            for(int i=0;i<array_response.length();i++) try {
                                JSONObject index = array_response.getJSONObject(i);
                                count = index.getString("goals");

                                // getString returns the text "null" for a JSON null, so a player
                                // with no goals shows 0; a value "3" is kept as "3".
                                if(count.contains("null")){
                                    goals = String.valueOf(0);
                                }
                                else {
                                    goals = count;
                                }

                                // The display name comes from player.data.common_name inside each
                                // squad entry.
                                JSONObject results = index.getJSONObject("player");
                                JSONObject results2 = results.getJSONObject("data");
                                 name = results2.getString("common_name");

                                Log.i("headings",index.getString("goals"));

                                playerModelArrayList.add(new playerModel(name,goals));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                              // The adapter is attached only after every entry is read, so all
                              // rows appear at once.
                              playerAdapter adapter = new playerAdapter(getContext(),playerModelArrayList);
                                LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
                                // Setting a new layout manager and adapter replaces whatever the
                                // list showed before.
                                recyclerView.setLayoutManager(layoutManager);
                                recyclerView.setAdapter(adapter);
                            }

                         catch (JSONException e) {
                            // Only the outer structure failing lands here; the list and view stay
                            // as they were.
                            e.printStackTrace();
                        }


                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Mirrors the success path: stop the queue, skip if detached, then show a short
                // message.
                queue.stop();
                if (getContext() == null) return;
                Toast.makeText(getContext(), "Fail to get data..", Toast.LENGTH_SHORT).show();
            }
        });
        // Adding starts the request; its response arrives after this method has returned.
        queue.add(jsonObjectRequest);

        return rootview;
    }
}
