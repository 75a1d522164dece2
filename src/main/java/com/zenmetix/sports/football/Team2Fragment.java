/*
 * Shows the squad of the visiting team of the match held in football_detail, as a list of player
 * names with their goal counts. onCreateView inflates the layout, reads the team ids from static
 * fields of football_detail, and sends one GET request on a new Volley queue. The reply arrives
 * later on the main thread. There it is parsed into playerModel entries, which a playerAdapter
 * shows in the RecyclerView. The ids must already be set in football_detail when this view is
 * created, since they are read only here.
 */
package com.zenmetix.sports.football;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;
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

public class Team2Fragment extends Fragment {
ArrayList<playerModel> playerModelArrayList = new ArrayList<>();

RecyclerView recyclerView;
String localteam_id;
String visitorteam_id;
/**
 * goals and name hold only the values of the entry being read, and each squad entry overwrites
 * them before its playerModel is built.
 */
String goals;
String name;
    public Team2Fragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view=inflater.inflate(R.layout.fragmentteam2,container,false);

        recyclerView=view.findViewById(R.id.playerrecycler);
        localteam_id=football_detail.localteam_id;
        visitorteam_id=football_detail.visitorteam_id;
        // Only the visiting team's id goes into the request. Including squad.player nests each
        // player's details inside the squad entries, which the handler reads as
        // data.squad.data[i].player.data.
        String playerrequest="https://soccer.sportmonks.com/api/v2.0/teams/"+visitorteam_id+"?api_token="+getString(R.string.api_token)+"&include=squad.player";

        // A fresh queue is made for each view, and both listeners stop it once the single request
        // finishes.
        RequestQueue requestQueue = Volley.newRequestQueue(getContext());
        JsonObjectRequest playerrequest1 = new JsonObjectRequest(Request.Method.GET, playerrequest, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                requestQueue.stop();
                // The user may have left the screen before the answer came.
                if (getContext() == null) return;

                try {
                    JSONObject object1=response.getJSONObject("data");
                    JSONObject object2=object1.getJSONObject("squad");
                    JSONArray jsonArray=object2.getJSONArray("data");

                    Log.i("playerdata", String.valueOf(jsonArray));
                    // A view made again fetches again, so the list is emptied first.
                    playerModelArrayList.clear();
                    for (int i=0;i<jsonArray.length();i++) try {

                        JSONObject object= jsonArray.getJSONObject(i);
                        String goal= object.getString("goals");
                        // getString gives a JSON null as the text "null", so a player with no
                        // goals recorded is shown with "0". Any goals text that contains "null" is
                        // treated the same way.
                        if (goal.contains("null")){
                            goals= String.valueOf(0);
                        }else {
                            goals=goal;
                        }
                        JSONObject object3=object.getJSONObject("player");
                        JSONObject object4=object3.getJSONObject("data");
                        // A player object without common_name throws here, and the inner catch
                        // skips that entry.
                        name=object4.getString("common_name");


                        Log.i("headings", object.getString("goals"));
                        playerModelArrayList.add(new playerModel(name,goals));
                    } catch (JSONException e) {
                        // A player with a missing key is left out.
                        e.printStackTrace();
                    }

                    // The adapter is attached only after every entry is read.
                    playerAdapter adapter=new playerAdapter(getContext(), playerModelArrayList);
                    LinearLayoutManager manager=new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false);
                    recyclerView.setLayoutManager(manager);
                    recyclerView.setAdapter(adapter);


                } catch (JSONException e) {
                    // Reached when data, squad or its data array is missing. The list then gets no
                    // adapter and stays empty, and no message is shown.
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                requestQueue.stop();
                if (getContext() == null) return;
                // Only a failed request shows this message; a reply that arrives but cannot be
                // parsed is only logged.
                Toast.makeText(getContext(), "Fail to get data..", Toast.LENGTH_SHORT).show();
            }
        });
        requestQueue.add(playerrequest1);
        return view;
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }
}
