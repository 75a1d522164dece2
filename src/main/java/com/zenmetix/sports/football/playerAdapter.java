/*
 * Shows a list of players, one row each with the player's name and goal count. onCreateViewHolder
 * inflates a row, the Viewholder finds its two text views, and onBindViewHolder copies one
 * playerModel into them. Rows have no tap handling.
 */
package com.zenmetix.sports.football;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class playerAdapter extends RecyclerView.Adapter<playerAdapter.Viewholder> {



    private Context context;

    private ArrayList<playerModel> playerModelArrayList;


    public playerAdapter(Context context, ArrayList<playerModel> playerModelArrayList) {
        this.context = context;
        this.playerModelArrayList = playerModelArrayList;
    }

    @NonNull
    @Override
    public playerAdapter.Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.palyer_adpter, parent, false);


        return new playerAdapter.Viewholder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull playerAdapter.Viewholder holder, int position) {

        // Runs again for recycled rows, so both texts are overwritten on every bind.
        final playerModel model = playerModelArrayList.get(position);
        holder.name.setText(model.getName());
        holder.goals.setText(model.getGoals());



    }

    @Override
    public int getItemCount() {
        // The row count is the list size. The list is kept by reference, so changing it needs a
        // notify call on the adapter.
        return playerModelArrayList.size();
    }

    /**
     * Only name and goals are looked up from the row; time, date and the two logo fields stay
     * null.
     */
    public class Viewholder extends RecyclerView.ViewHolder {

       TextView name,goals;
        TextView time;
        TextView date;
        ImageView team1logo;
        ImageView team2logo;






        public Viewholder(@NonNull View itemView) {
            super(itemView);

            name = itemView.findViewById(R.id.name);
            goals = itemView.findViewById(R.id.goals);





        }
    }
}
