/*
 * Turns each highlightsModel into one row whose VideoView gets the clip's location as its URI and
 * a MediaController anchored to it. The list is held by reference, so getItemCount reports its
 * size at the moment of each call.
 */
package com.zenmetix.sports.football;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Binds each highlight clip to a video view with play controls.
 */
public class highlightsAdapter extends RecyclerView.Adapter<highlightsAdapter.Viewholder> {
private Context context;
private ArrayList<highlightsModel> highlightsModelArrayList;

    public highlightsAdapter(Context context, ArrayList<highlightsModel> highlightsModelArrayList){
        this.context=context;
        this.highlightsModelArrayList=highlightsModelArrayList;
    }
    @NonNull
    @Override
    public highlightsAdapter.Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.higlights_list, parent, false);
        return new highlightsAdapter.Viewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull highlightsAdapter.Viewholder holder, int position) {
        highlightsModel model = highlightsModelArrayList.get(position);
        // A new controller is made on every bind, so each rebind of a recycled row replaces the
        // row's controls.
        MediaController mediaController = new MediaController(context);
        mediaController.setAnchorView(holder.video);
        holder.video.setMediaController(mediaController);
        // Only sets the source; this call does not start playback.
        holder.video.setVideoURI(Uri.parse(model.getLocation()));
    }

    @Override
    public int getItemCount() {
        return highlightsModelArrayList.size();
    }

    public class Viewholder extends RecyclerView.ViewHolder {
        VideoView video;

        public Viewholder(@NonNull View itemView) {
            super(itemView);
            video=itemView.findViewById(R.id.andExoPlayerView);
        }
    }
}
