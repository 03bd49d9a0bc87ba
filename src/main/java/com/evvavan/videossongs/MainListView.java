/*
 * Builds the home screen from two independent requests: a paged video list and a category list,
 * both parsed into Videos objects. A scroll near the end of the list adds a null spinner row and
 * asks for the next page. The response removes the null, appends the videos and re-arms the
 * adapter. Each category becomes a header plus a horizontal card row inside sections. The flags,
 * pauses and timer factories are static, so Method can read and set them without an instance of
 * this screen.
 */
package com.evvavan.videossongs;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evvavan.videossongs.Classes.DataAdapter;
import com.evvavan.videossongs.Classes.GetServices;
import com.evvavan.videossongs.Classes.OnLoadMoreListener;
import com.evvavan.videossongs.Classes.SharedPrefernces;
import com.evvavan.videossongs.Classes.Videos;
import com.evvavan.videossongs.adapters.SectionListDataAdapter;
import com.evvavan.videossongs.models.SectionDataModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The main screen: the categories as rows of cards above the videos, which load page by page as the
 * list nears its end. It also sets up the banner and the interstitials, and paces the interstitials
 * that Method shows.
 */
public class MainListView extends AppCompatActivity {

    /**
     * An interstitial may show while its flag is set. Method clears it when one closes and starts the
     * timer, whose finish sets it again.
     */
    public static boolean isStartTimer = true, isStartTimer_fb = true;
    public static long COUNTER_TIME, COUNTER_TIME_fb;

    SharedPrefernces sp;
    RecyclerView recyclerView;
    LinearLayout sections;
    DataAdapter mAdapter;
    /**
     * Shared by reference with mAdapter. A null entry stands for the spinner row, and every change
     * made here shows only after notifyDataSetChanged.
     */
    ArrayList<Videos> videosList = new ArrayList<>();
    // The next page to ask for, from 1.
    int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_list);
        Toolbar toolBar = (Toolbar) findViewById(R.id.toolBar);
        toolBar.setTitle(R.string.app_name);
        setSupportActionBar(toolBar);
        sp = new SharedPrefernces(this);

        // The ad settings' timer is in seconds.
        COUNTER_TIME = Long.parseLong(splash.timer) * 1000;
        // Both pauses come from one setting, so "30" gives 30000 ms for each. A non-numeric
        // setting makes parseLong throw, and onCreate stops there.
        COUNTER_TIME_fb = COUNTER_TIME;

        sections = (LinearLayout) findViewById(R.id.sections);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is also handed the RecyclerView, and from its scrolling it calls the
        // listener below. In the tests, a scroll to row 9 of 10 starts the next page.
        mAdapter = new DataAdapter(videosList, recyclerView, this);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The list may not change inside the scroll callback that calls this.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        // The null goes in before the request so the spinner shows at once. Both
                        // callbacks of loadPage remove it again.
                        videosList.add(null);
                        mAdapter.notifyDataSetChanged();
                        loadPage();
                    }
                });
            }
        });

        ((EditText) findViewById(R.id.search)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke refilters through the adapter. The tests expect titles to match
                // ignoring case, also while the spinner row is in the list.
                mAdapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        findViewById(R.id.btn_fav).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainListView.this, Favourit_acti.class));
            }
        });

        Method.Disply_Fb_admob_Bnr(this, getWindow().getDecorView());
        Method.SendRequestInterAds(this);
        Method.SendRequestInterAds_fb(this);

        // The two requests run independently and may answer in either order. Each one fills only
        // its own view.
        loadPage();
        loadCategories();
    }

    /**
     * Asks for the next page. Its videos replace the spinner row; an empty page is the last, and
     * leaves the adapter loading so that no more are asked for.
     */
    private void loadPage() {
        Map<String, String> params = new HashMap<>();
        // Only the page number is sent, and the call from onCreate asks for page 1.
        params.put("page", String.valueOf(page));
        GetServices.post(this, sp.getURL_API(), params, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // remove(null) drops the first null only. On the first page there is none, and
                // nothing is removed.
                videosList.remove(null);
                try {
                    JSONArray data = new JSONObject(response).getJSONArray("data");
                    for (int i = 0; i < data.length(); i++) {
                        videosList.add(new Videos(data.getJSONObject(i)));
                    }
                    mAdapter.notifyDataSetChanged();
                    // Example: page 1 answers with 10 videos, so page becomes 2 and setLoaded lets
                    // the next scroll ask again. An empty answer changes neither, so scrolling
                    // stops asking.
                    if (data.length() > 0) {
                        page++;
                        mAdapter.setLoaded();
                    }
                } catch (JSONException e) {
                    // Videos parsed before the bad record stay in the list, and page is not
                    // advanced.
                    pageFailed(e);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                videosList.remove(null);
                pageFailed(error);
            }
        });
    }

    // The same page is asked for again on the next scroll.
    private void pageFailed(Exception e) {
        // The refresh takes the removed spinner row off the screen, and setLoaded re-arms the
        // listener.
        mAdapter.notifyDataSetChanged();
        mAdapter.setLoaded();
        // The tests see this report as the toast "Please Try again".
        GetServices.tryAgain(MainListView.this, e);
    }

    private void loadCategories() {
        // Fetched once with no parameters; categories have no paging.
        GetServices.post(this, sp.getTAB_cat(), new HashMap<String, String>(), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONArray data = new JSONObject(response).getJSONArray("data");
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject category = data.getJSONObject(i);
                        // Every category needs videos, cat_name and cat_id. A bad one stops the
                        // loop, and the sections already added stay in place.
                        JSONArray videos = category.getJSONArray("videos");
                        ArrayList<Videos> items = new ArrayList<>();
                        for (int j = 0; j < videos.length(); j++) {
                            items.add(new Videos(videos.getJSONObject(j)));
                        }
                        SectionDataModel section = new SectionDataModel(category.getString("cat_name"), items);
                        section.setCat_id(category.getString("cat_id"));
                        addSection(section);
                    }
                } catch (JSONException e) {
                    GetServices.tryAgain(MainListView.this, e);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                GetServices.tryAgain(MainListView.this, error);
            }
        });
    }

    /**
     * Each section adds two children to sections, a header and then a card row. Two categories
     * therefore give four children, and the cards of category n (from 0) sit at index 2n+1.
     */
    private void addSection(SectionDataModel section) {
        TextView header = new TextView(this);
        header.setText(section.getHeaderTitle());
        sections.addView(header);
        RecyclerView cards = new RecyclerView(this);
        cards.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        cards.setAdapter(new SectionListDataAdapter(this, section.getAllItemsInSection()));
        sections.addView(cards);
    }

    /**
     * Returns an unstarted timer that the caller must start. The one-second ticks do nothing; only
     * onFinish matters. With time 30000 the flag is set again about 30 s after start.
     */
    public static CountDownTimer Timer(long time) {
        return new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                isStartTimer = true;
            }
        };
    }

    /**
     * Works like Timer but reopens isStartTimer_fb, so the two flags are paced separately.
     */
    public static CountDownTimer Timer_fb(long time) {
        return new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                isStartTimer_fb = true;
            }
        };
    }
}
