/*
 * Activity that only inflates the activity_login layout; no views are looked up or wired in code.
 */
package com.zenmetix.sports.football;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class Login extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
    }
}
