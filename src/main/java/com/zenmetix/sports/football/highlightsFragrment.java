/*
 * Builds the highlights tab: each time its view is made, it asks the fixtures endpoint for the
 * fixture in football_detail.id with highlights included. It turns each entry's location into a
 * highlightsModel and hands the list to a new highlightsAdapter in a vertical list. The list is a
 * field that outlives the view, so it is cleared before each refill.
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

/**
 * Shows the highlight clips of the fixture whose id is in football_detail.id, one video a row.
 */
public class highlightsFragrment extends Fragment {
/**
 * Lives as long as the fragment instance, across view re-creations; clearing it on each answer
 * keeps a second fetch from appending duplicates, which
 * tabsListEachEntryOnceWhenTheirViewsAreMadeAgain checks.
 */
ArrayList<highlightsModel> highlightsModelArrayList=new ArrayList<>();
RecyclerView recyclerView;

    public highlightsFragrment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.highlight_fragment,container,false);

        recyclerView=view.findViewById(R.id.highlightsrecycl);

        // The id is read from the detail screen's static field when the view is made, so the
        // request uses whichever fixture was stored last.
        String highlightsrequest="https://soccer.sportmonks.com/api/v2.0/fixtures/"+football_detail.id+"?api_token="+getString(R.string.api_token)+"&include=highlights";

        RequestQueue requestQueue = Volley.newRequestQueue(getContext());
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, highlightsrequest, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                requestQueue.stop();
                // The user may have left the screen before the answer came.
                if (getContext() == null) return;
                try {
                    // Expects data.highlights.data to be an array. If any level is missing, a
                    // JSONException is printed and the list gets no adapter.
                    JSONArray array=response.getJSONObject("data").getJSONObject("highlights").getJSONArray("data");
                    Log.i("highlightdata", String.valueOf(array));

                    highlightsModelArrayList.clear();
                    for (int i=0;i<array.length();i++){
                        // An entry without a location throws as well and ends the loop. The
                        // entries added before it stay in the field, but no adapter is set.
                        highlightsModelArrayList.add(new highlightsModel(array.getJSONObject(i).getString("location")));
                    }

                    // A new adapter and layout manager are attached on each successful answer, not
                    // when the view is made.
                    highlightsAdapter adapter=new highlightsAdapter(getContext(), highlightsModelArrayList);
                    LinearLayoutManager manager=new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false);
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
                // A detached fragment has no context, so the toast is skipped;
                // leavingBeforeTheTabsGetTheirAnswersShowsNoToast relies on this.
                if (getContext() == null) return;
                Toast.makeText(getContext(), "Fail to get data..", Toast.LENGTH_SHORT).show();
            }
        });
        requestQueue.add(jsonObjectRequest);

        return view;
    }
}
