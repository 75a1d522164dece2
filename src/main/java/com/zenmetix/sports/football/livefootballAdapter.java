/*
 * Fills each row of a live-matches list from livefootballModel entries and opens the match detail
 * screen when a row is tapped. onCreateViewHolder inflates a row, the Viewholder looks up its
 * views once, and onBindViewHolder copies one model's teams, score, status, countdown and logos
 * into them. Taps share state with the splash screen through the static splash.mInterstitialAd. If
 * an ad is loaded, it is shown first and the detail screen opens once the ad closes or fails to
 * show, and then a new ad starts loading. With no ad ready, the detail screen opens at once.
 */
package com.zenmetix.sports.football;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.tsuryo.androidcountdown.Counter;
import com.tsuryo.androidcountdown.TimeUnits;

import java.util.ArrayList;
import java.util.Objects;

public class livefootballAdapter extends RecyclerView.Adapter<livefootballAdapter.Viewholder> {


    String societyname;
    private Context context;

    /**
     * Held by reference, not copied, so the owner of the list must notify the adapter after
     * changing it to keep getItemCount and binding in step.
     */
    private ArrayList<livefootballModel> livefootballModelArrayList;


    /**
     * The context is used for Glide, for starting activities and for loading ads, and a tap casts
     * it to Activity to show the ad, so it needs to be an Activity.
     */
    public livefootballAdapter(Context context, ArrayList<livefootballModel> livefootballModelArrayList) {
        this.context = context;
        this.livefootballModelArrayList = livefootballModelArrayList;
    }

    @NonNull
    @Override
    public livefootballAdapter.Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.liverecycler_list, parent, false);


        return new livefootballAdapter.Viewholder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull livefootballAdapter.Viewholder holder, int position) {

        // Runs again each time a recycled row is reused, so every view that depends on the model,
        // visibility included, is set on each bind.
        final livefootballModel model = livefootballModelArrayList.get(position);

        holder.team1.setText(model.getTeam1());
        holder.team2.setText(model.getTeam2());
        // The two goal values are joined with " : ", so 2 and 1 show as "2 : 1".
        holder.goals.setText(model.getTeam1goals() + " : " + model.getTeam2goals());
        holder.status.setText(model.getStatus());

        // The countdown shows only when a time is present and the status is not exactly "FT".
        // Objects.equals also accepts a null status, which counts as not finished. A null time or
        // an "FT" status takes the else branch.
        if (model.getTime() != null && !Objects.equals(model.getStatus(), "FT")) {
            // A recycled row may have hidden it for a finished match.
            holder.time.setVisibility(View.VISIBLE);
            // A time of exactly "00:00:00" becomes "24:00:00" on the same date, so for date D the
            // counter gets "DT24:00:00". Other times are used as given: 18:30:00 gives
            // "DT18:30:00". Both branches then set the same text description, day as the largest
            // unit and size 30.
            if (model.getTime().equals("00:00:00")) {
                String inputtime = model.getDate() + "T" + "24:00:00";

                Log.i("inputtime", inputtime);
                holder.time.setDate(inputtime);
                holder.time.setIsShowingTextDesc(true);
                holder.time.setMaxTimeUnit(TimeUnits.DAY);
                holder.time.setTextSize(30);
            } else {
                String inputtime = model.getDate() + "T" + model.getTime();
                Log.i("inputtime", inputtime);
                holder.time.setDate(inputtime);
                holder.time.setIsShowingTextDesc(true);
                holder.time.setMaxTimeUnit(TimeUnits.DAY);
                holder.time.setTextSize(30);
            }

            // The listener only logs each tick and does not touch any view. A new one is set on
            // every bind.
            holder.time.setListener(new Counter.Listener() {
                @Override
                public void onTick(long l) {

                }

                @Override
                public void onTick(long days, long hours, long minutes, long seconds) {

                    Log.d("contertime", "onTick: Counter - "
                            + days + "d "
                            + hours + "h "
                            + minutes + "m "
                            + seconds + "s ");

                }
            });
        } else {
            // Finished matches and rows without a time hide the counter entirely, so it takes no
            // space in the row.
            holder.time.setVisibility(View.GONE);
        }


        holder.match_number.setText(model.getMatch_number());
        holder.group.setText(model.getGroup());

        // Glide loads whatever team1logo() and team2logo() return, cropped to fill each ImageView.
        Glide.with(context)
                .load(model.team1logo())
                .centerCrop()
                .into(holder.team1logo);
        Glide.with(context)
                .load(model.team2logo())
                .centerCrop()
                .into(holder.team2logo);

        // The listener captures this bind's model, so a tap opens the match the row was last bound
        // to.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Null means no ad is ready: none has loaded yet, or the last one was used and its
                // replacement is still loading or failed.
                if (splash.mInterstitialAd != null) {
                    splash.mInterstitialAd.show((Activity) context);

                    splash.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdClicked() {
                            // Called when a click is recorded for an ad.
                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {


                            // These five extras are all the detail screen receives. The no-ad
                            // branch below repeats the same block, so a key changed or added in
                            // one place must match in the other.
                            Intent intent = new Intent(context, football_detail.class);

                            intent.putExtra("fixture_id", model.getId());
                            intent.putExtra("team1", model.getTeam1());
                            intent.putExtra("team2", model.getTeam2());
                            intent.putExtra("team1logo", model.team1logo());
                            intent.putExtra("team2logo", model.team2logo());

                            context.startActivity(intent);

                            // The used ad is cleared before reloading, so it can't be shown twice.
                            // Until the new load succeeds, taps go straight to the detail screen.
                            splash.mInterstitialAd = null;

                            AdRequest adRequest = new AdRequest.Builder().build();
                            // Uses the same ad unit resource as the splash screen. The result
                            // lands in the shared static field for whichever screen is tapped
                            // next.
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

                        // When the ad cannot be shown, the reference is cleared and the detail
                        // screen opens as if the ad were closed.
                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when ad fails to show.
                            splash.mInterstitialAd = null;
                            // Reusing the dismissal path means a failed show also opens the detail
                            // screen and starts a fresh load.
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

                    context.startActivity(intent);
                }


            }
        });


    }

    @Override
    public int getItemCount() {
        // The row count follows the list size, so an empty list shows no rows.
        return livefootballModelArrayList.size();
    }

    /**
     * Caches the row's views so binding doesn't search the layout again. date, nolivetext and
     * stadium are never looked up here and stay null.
     */
    public class Viewholder extends RecyclerView.ViewHolder {

        TextView team1;
        TextView team2;
        TextView date;
        CardView nolivetext;
        ImageView team1logo;
        ImageView team2logo;
        TextView match_number;
        TextView stadium;
        TextView temprature;
        TextView status;
        TextView group;
        TextView goals;
        Counter time;


        public Viewholder(@NonNull View itemView) {
            super(itemView);

            team1 = itemView.findViewById(R.id.team1);
            team2 = itemView.findViewById(R.id.team2);
            team1logo = itemView.findViewById(R.id.team1logo);
            team2logo = itemView.findViewById(R.id.team2logo);
            temprature = itemView.findViewById(R.id.temprature);
            goals = itemView.findViewById(R.id.goals);
            match_number = itemView.findViewById(R.id.match_no);
            status = itemView.findViewById(R.id.status);
            group = itemView.findViewById(R.id.group);
            time = itemView.findViewById(R.id.counter);


        }
    }
}
