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

/**
 * Shows the commentary for the fixture whose id is in football_detail.id, in the order the API
 * returns it.
 */
public class commentaryFragment extends Fragment {
/**
 * The list is a field. Each response empties it before it adds the fetched entries, since a new
 * view fetches them again.
 */
ArrayList<commentaryModel> commentaryModelArrayList=new ArrayList<>();
RecyclerView recyclerView;
String commentary;
String minutes;
String tag;
Boolean goal;

    public commentaryFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view=inflater.inflate(R.layout.commentary_fragment,container,false);

        recyclerView=view.findViewById(R.id.commentaryrecycler);

        // football_detail.id is read once, when the view is created, so it must already be set by
        // then.
        String commentaryrequest="https://soccer.sportmonks.com/api/v2.0/commentaries/fixture/"+football_detail.id+"?api_token="+getString(R.string.api_token);


        RequestQueue requestQueue = Volley.newRequestQueue(getContext());
        // The logged URL leaves out the api_token parameter.
        Log.i("here", "https://soccer.sportmonks.com/api/v2.0/commentaries/fixture/"+football_detail.id);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, commentaryrequest, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                requestQueue.stop();
                // The user may have left the screen before the answer came.
                if (getContext() == null) return;
                try {
                    JSONArray array=response.getJSONArray("data");
                    Log.i("playerdata", String.valueOf(array));

                    commentaryModelArrayList.clear();
                    for (int i=0;i<array.length();i++) try {
                        JSONObject object1=array.getJSONObject(i);
                        Log.i("commantarydetail", String.valueOf(object1));
                        // getBoolean accepts true or false, or their string forms. A missing or
                        // other value throws and leaves that entry out.
                        goal=object1.getBoolean("goal");
                        commentary=object1.getString("comment");
                        // The minute is kept as text and is shown without any conversion.
                        minutes=object1.getString("minute");
                        // The argument order is comment text, goal flag, then minute, matching the
                        // model's constructor.
                        commentaryModelArrayList.add(new commentaryModel(commentary,goal,minutes));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // The adapter is set only after every entry is read. A JSONException outside
                    // the entries leaves the list without an adapter.
                    commentaryAdapter adapter=new commentaryAdapter(getContext(), commentaryModelArrayList);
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
                if (getContext() == null) return;
                Toast.makeText(getContext(), "Fail to get data..", Toast.LENGTH_SHORT).show();
            }
        });
        requestQueue.add(jsonObjectRequest);

        return view;
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }
}
