/*
 * Binds commentaryModel entries to rows of a RecyclerView. Each row shows the comment text, the
 * minute followed by " Minutes", and an optional tag. onBindViewHolder picks the tag from the
 * model's goal flag and from words in the comment, and Viewholder looks up the three text views
 * once per row.
 */
package com.zenmetix.sports.football;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class commentaryAdapter extends RecyclerView.Adapter<commentaryAdapter.Viewholder> {
private Context context;
String societyname;
private ArrayList<commentaryModel> commentaryModelArrayList;

    public commentaryAdapter(Context context, ArrayList<commentaryModel> commentaryModelArrayList){
        this.context=context;
        this.commentaryModelArrayList=commentaryModelArrayList;
    }
    @NonNull
    @Override
    public commentaryAdapter.Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.commentary_list, parent, false);
        return new commentaryAdapter.Viewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull commentaryAdapter.Viewholder holder, int position) {
        // The list given to the constructor is read directly, so its size and order must stay in
        // step with what the RecyclerView was told.
        commentaryModel model = commentaryModelArrayList.get(position);
        holder.commentary.setText(model.getCommantary());
        holder.time.setText(model.getMinutes()+" Minutes");

        // The checks run in order, so a goal wins over the text checks: a goal comment that also
        // mentions "Corner" is tagged "GOAL". The text checks are case-sensitive, and "Fouled "
        // needs a trailing space.
        if (model.getGoal()){
            holder.tag.setVisibility(View.VISIBLE);
            holder.tag.setText("GOAL");
        }
        else if (model.getCommantary().contains("Corner")){
            holder.tag.setVisibility(View.VISIBLE);
            holder.tag.setText("Corner");
        }
        else if (model.getCommantary().contains("Fouled ")){
            holder.tag.setVisibility(View.VISIBLE);
            holder.tag.setText("Fouled");
        }
        else {
            // Rows are reused, so the tag must be hidden here. Otherwise a recycled row would keep
            // the tag of an earlier entry.
            holder.tag.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return commentaryModelArrayList.size();
    }

    public class Viewholder extends RecyclerView.ViewHolder {
        TextView tag,commentary,time;

        public Viewholder(@NonNull View itemView) {
            super(itemView);
            tag=itemView.findViewById(R.id.tag);
            commentary=itemView.findViewById(R.id.commentary);
            time=itemView.findViewById(R.id.time);
        }
    }
}
