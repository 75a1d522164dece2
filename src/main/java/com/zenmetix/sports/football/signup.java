/*
 * Displays the activity_signup layout and adds no behavior beyond inflating it.
 */
package com.zenmetix.sports.football;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class signup extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup);
    }
}
