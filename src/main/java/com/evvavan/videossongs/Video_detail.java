/*
 * Reads the video's texts and id from the extras and shows them. All favourite work goes through
 * AddtoFavourit, keyed on yid. The favourite button toggles the stored state and then relabels
 * itself from a fresh lookup. The play button passes only yid on to youtube_play. A banner is
 * requested at the end of onCreate.
 */
package com.evvavan.videossongs;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvavan.videossongs.Classes.AddtoFavourit;
import com.squareup.picasso.Picasso;

/**
 * One video: its title, duration, description and thumbnail from the extras, a button that adds
 * it to or removes it from the favourites, and one that plays it.
 */
public class Video_detail extends AppCompatActivity {

    AddtoFavourit addtoFavourit;
    Button btn_fav;
    String title, duration, desc, yid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_detail);
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        duration = intent.getStringExtra("duration");
        desc = intent.getStringExtra("desc");
        // A missing extra gives null. The play test passes only yid, so the three texts show empty
        // there.
        yid = intent.getStringExtra("yid");

        ((TextView) findViewById(R.id.video_title)).setText(title);
        ((TextView) findViewById(R.id.video_duration)).setText(duration);
        ((TextView) findViewById(R.id.video_description)).setText(desc);
        // Favourites carry no thumbnail; a null path leaves the view empty.
        Picasso.get().load(intent.getStringExtra("img_v")).into((ImageView) findViewById(R.id.video_thumb));

        addtoFavourit = new AddtoFavourit(getApplicationContext());
        btn_fav = (Button) findViewById(R.id.btn_fav);
        // The button is labelled before the first click, so a video already saved opens with the
        // remove label.
        showFavourite();
        btn_fav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check matches on yid alone. The tests show that removeToFav then deletes
                // every saved copy of that id.
                if (addtoFavourit.isFavourite(yid)) {
                    addtoFavourit.removeToFav(yid);
                } else {
                    addtoFavourit.addToFav(title, yid, duration, desc);
                }
                // The label is read back from the store rather than flipped, so it always matches
                // what was saved.
                showFavourite();
            }
        });

        findViewById(R.id.btn_play).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent play = new Intent(Video_detail.this, youtube_play.class);
                play.putExtra("yid", yid);
                startActivity(play);
            }
        });

        Method.Disply_Fb_admob_Bnr(this, getWindow().getDecorView());
    }

    private void showFavourite() {
        btn_fav.setText(addtoFavourit.isFavourite(yid) ? R.string.remove_favourite : R.string.add_favourite);
    }
}
