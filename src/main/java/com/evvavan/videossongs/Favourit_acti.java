/*
 * Screen that lists the videos returned by AddtoFavourit.getAll through a ListAdapter, falling
 * back to the notfound view when there are none. Tapping a row reads six strings back out of that
 * row's TextViews and passes them as extras to Video_detail, then asks Method to show an
 * interstitial ad. SpinnerControl only shows the progress bar and hides the list, does no
 * background work, then reverses both. The adapter's cursor is released when the screen is
 * destroyed.
 */
package com.evvavan.videossongs;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.evvavan.videossongs.Classes.AddtoFavourit;
import com.evvavan.videossongs.Classes.ListAdapter;
import com.evvavan.videossongs.Classes.SharedPrefernces;

public class Favourit_acti extends AppCompatActivity {

    AddtoFavourit addtoFavourit;
    View empty;
    ProgressBar progressBar;
    SharedPrefernces sp;
    Intent intent;
    ListView lv;
    private ListAdapter customAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_videos_list);
        Toolbar toolBar = (Toolbar) findViewById(R.id.toolBar);
        toolBar.setTitle("Favourit Video List");
        setSupportActionBar(toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        sp = new SharedPrefernces(this);

        progressBar = (ProgressBar) findViewById(R.id.simpleProgressBar);
        lv = (ListView) findViewById(R.id.listView);
        empty = findViewById(R.id.notfound);
        // With zero rows the ListView hides itself and the notfound view is shown in its place.
        lv.setEmptyView(empty);
        addtoFavourit = new AddtoFavourit(getApplicationContext());


        try {

            // The data is fetched once here; an exception from getAll, the adapter or the listener
            // setup shows as a toast and leaves customAdapter null.
            customAdapter = new ListAdapter(getApplicationContext(), addtoFavourit.getAll());
            lv.setAdapter(customAdapter);
            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {

                    // Values come from the tapped row's own views rather than from the adapter, so
                    // the extras are exactly the strings the row displays.
                    String strTitle = ((TextView) view.findViewById(R.id.txtTitle)).getText().toString();
                    String strDur = ((TextView) view.findViewById(R.id.txtDur)).getText().toString();
                    String strDesc = ((TextView) view.findViewById(R.id.txtDesc)).getText().toString();
                    String strType = ((TextView) view.findViewById(R.id.txtType)).getText().toString();
                    String strYId = ((TextView) view.findViewById(R.id.txtYId)).getText().toString();
                    String strTrackUrl = ((TextView) view.findViewById(R.id.txtUrl)).getText().toString();

                    intent = new Intent(getApplicationContext(), Video_detail.class);
                    intent.putExtra("title", strTitle);
                    intent.putExtra("duration", strDur);
                    intent.putExtra("desc", strDesc);
                    intent.putExtra("vtype", strType);
                    intent.putExtra("yid", strYId);
                    intent.putExtra("url", strTrackUrl);
                    startActivity(intent);
                    // Whether an ad actually shows depends on splash.ads_status and the
                    // MainListView timer flags checked inside this call.
                    Method.Disply_Fb_admob_Inter( Favourit_acti.this);
                }
            });
            // Started after the adapter is already set, so it only toggles visibility around an
            // already populated list.
            new SpinnerControl().execute();
        } catch (Exception error) {
            Toast.makeText(this, "" + error, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        // The list's cursor is closed with the screen.
        if (customAdapter != null) {
            // Guarded because customAdapter stays null when onCreate's try block failed before
            // creating it.
            customAdapter.changeCursor(null);
        }
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation behaves exactly like Back.
        onBackPressed();
        return true;
    }

    /**
     * onPreExecute and onPostExecute run on the UI thread, so the progress bar and list visibility
     * change only there.
     */
    public class SpinnerControl extends AsyncTask<String, Integer, Boolean> {
        protected void onPreExecute() {
            progressBar.setVisibility(View.VISIBLE);
            lv.setVisibility(View.GONE);
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(String... params) {
            // The null result reaches onPostExecute and is not used.
            return null;
        }

        protected void onPostExecute(Boolean b) {
            progressBar.setVisibility(View.GONE);
            lv.setVisibility(View.VISIBLE);
            super.onPostExecute(b);
        }
    }

}
