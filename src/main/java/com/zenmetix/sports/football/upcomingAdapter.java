/*
 * Fills each row of an upcoming-matches list from upcomingListModel entries, with teams, kickoff
 * time and date as plain text, group and both logos, and opens the match detail screen on tap.
 * onCreateViewHolder inflates a row, the Viewholder caches its views and onBindViewHolder copies
 * one model into them. Taps share the static splash.mInterstitialAd with the splash screen. A
 * ready ad is shown first, the detail screen opens once the ad closes or fails to show, and then a
 * new ad is loaded. With no ad, the detail screen opens at once.
 */
package com.zenmetix.sports.football;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.ArrayList;

public class upcomingAdapter extends RecyclerView.Adapter<upcomingAdapter.Viewholder> {

    String societyname;
    private Context context;
    /**
     * Held by reference, not copied, so the adapter must be notified after the owner changes the
     * list.
     */
    private ArrayList<upcomingListModel> upcomingListModelArrayList;

    /**
     * The context loads logos, starts activities and loads ads, and a tap casts it to Activity to
     * show the ad, so it needs to be an Activity.
     */
    public upcomingAdapter(Context context, ArrayList<upcomingListModel> upcomingListModelArrayList) {
        this.context = context;
        this.upcomingListModelArrayList = upcomingListModelArrayList;
    }

    @NonNull
    @Override
    public upcomingAdapter.Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_list, parent, false);
        return new upcomingAdapter.Viewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull upcomingAdapter.Viewholder holder, int position) {
        final upcomingListModel model = upcomingListModelArrayList.get(position);
        holder.team1.setText(model.getTeam1());
        holder.team2.setText(model.getTeam2());
        // Time and date are shown exactly as the model holds them, with no parsing or countdown.
        holder.time.setText(model.getTime());
        holder.date.setText(model.getDate());
        holder.group.setText(model.getGroup());
        Glide.with(context).load(model.team1logo()).centerCrop().into(holder.team1logo);
        Glide.with(context).load(model.team2logo()).centerCrop().into(holder.team2logo);

        // Captures this bind's model, so a tap opens the match the row was last bound to.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Null means no ad is ready, either because none has loaded or because the last
                // one was used and its replacement hasn't arrived.
                if (splash.mInterstitialAd != null) {
                    splash.mInterstitialAd.show((Activity) context);

                    splash.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdClicked() {
                            // Called when a click is recorded for an ad.
                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Six extras, group included, are all the detail screen receives. The
                            // no-ad branch below repeats this block, so keys must stay the same in
                            // both.
                            Intent intent = new Intent(context, football_detail.class);
                            intent.putExtra("fixture_id", model.getId());
                            intent.putExtra("team1", model.getTeam1());
                            intent.putExtra("team2", model.getTeam2());
                            intent.putExtra("team1logo", model.team1logo());
                            intent.putExtra("team2logo", model.team2logo());
                            intent.putExtra("group", model.getGroup());
                            context.startActivity(intent);

                            // The used ad is cleared before reloading so it can't be shown twice.
                            // Until the new load succeeds, taps open the detail screen directly.
                            splash.mInterstitialAd = null;

                            AdRequest adRequest = new AdRequest.Builder().build();
                            // Loads with the same ad unit resource as the splash screen, and the
                            // shared field gets the result for the next tap on any screen.
                            InterstitialAd.load(context, context.getString(R.string.interstitial), adRequest,
                                    new InterstitialAdLoadCallback() {
                                        @Override
                                        public void onAdLoaded(InterstitialAd interstitialAd) {
                                            // The mInterstitialAd reference will be null until
                                            // an ad is loaded.
                                            splash.mInterstitialAd = interstitialAd;
                                        }

                                        @Override
                                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                            // Handle the error
                                            splash.mInterstitialAd = null;
                                        }
                                    });
                        }

                        // A failed show clears the reference and opens the detail screen as if the
                        // ad were closed.
                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when ad fails to show.
                            splash.mInterstitialAd = null;
                            // Reusing the dismissal path means a failed show also opens the detail
                            // screen and starts a new load.
                            onAdDismissedFullScreenContent();
                        }

                        @Override
                        public void onAdImpression() {
                            // Called when an impression is recorded for an ad.
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {

                        }
                    });


                } else {

                    Intent intent = new Intent(context, football_detail.class);
                    intent.putExtra("fixture_id", model.getId());
                    intent.putExtra("team1", model.getTeam1());
                    intent.putExtra("team2", model.getTeam2());
                    intent.putExtra("team1logo", model.team1logo());
                    intent.putExtra("team2logo", model.team2logo());
                    intent.putExtra("group", model.getGroup());
                    context.startActivity(intent);
                }


            }
        });

    }

    @Override
    public int getItemCount() {
        // The row count follows the list size, so an empty list shows no rows.
        return upcomingListModelArrayList.size();
    }

    /**
     * Caches the seven row views found once per inflated row, so binding doesn't search the layout
     * again.
     */
    public class Viewholder extends RecyclerView.ViewHolder {

        TextView team1;
        TextView team2;
        TextView time;
        TextView date;
        TextView group;
        ImageView team1logo;
        ImageView team2logo;


        public Viewholder(@NonNull View itemView) {
            super(itemView);

            team1 = itemView.findViewById(R.id.team1);
            team2 = itemView.findViewById(R.id.team2);
            team1logo = itemView.findViewById(R.id.team1logo);
            team2logo = itemView.findViewById(R.id.team2logo);
            time = itemView.findViewById(R.id.time);
            date = itemView.findViewById(R.id.date);
            group = itemView.findViewById(R.id.group);


        }
    }
}
