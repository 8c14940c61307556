/*
 * Shows a single-column list of headings fetched from a web endpoint and opens a detail screen for
 * the one the user taps. onCreate wires the back button to finish(), prepares the RecyclerView,
 * then queues a Volley GET through IstekKuyrugu.al(this). The response listener parses a JSON
 * array and builds one eMenu per element, storing the element's "id" in menu_func. Only after the
 * whole array is parsed does it attach an eMenuDetayAdapter. A network error shows a toast and
 * leaves the list empty.
 */
package com.tordalia.tgd;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;

import org.json.JSONArray;

public class YeterlilikActivity extends AppCompatActivity {
    private RecyclerView menuRV;
    private eMenuDetayAdapter adapter;
    private ArrayList<eMenu> anaMenuArrayList = new ArrayList<>();
    private Button btnBack;
    private eMenu gelenmenu;
    private TextView textBaslik;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yeterlilik);
        btnBack = findViewById(R.id.btnBackDetayBE);
        btnBack.setText("<");
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        menuRV = findViewById(R.id.menuRV);
        menuRV.setHasFixedSize(true);
        // A staggered grid with one span in the vertical direction lays the cards out as a plain
        // vertical list.
        menuRV.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        final String url = "http://api.example/wapis/apiyeterlilikbaslik.aspx";
        System.out.println(url);
        // Replaces the list from the field initializer; the response listener fills this new
        // instance.
        anaMenuArrayList = new ArrayList<>();

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {

                    JSONArray array = new JSONArray(response);
                    System.out.println(array.toString());
                    for (int i = 0; i < array.length(); i++) {

                        String menu_id = array.getJSONObject(i).getString("id");
                        String baslik = array.getJSONObject(i).getString("baslik");
                        // Flag 0 marks the entry as not member-only in eMenuDetayAdapter.
                        int menu_uyeozel = 0;
                        // The detail URL contains "apiyeterlilik", so a tap in eMenuDetayAdapter
                        // takes its "?yid=" branch: an id of "7" gives
                        // ".../apiyeterlilikdetay.aspx?yid=7".
                        String menu_api_detay = "http://api.example/wapis/apiyeterlilikdetay.aspx";
                        String menu_api = "http://api.example/wapis/apiyeterlilikbaslik.aspx";
                        // The fifth argument carries the element's id in menu_func, which
                        // eMenuDetayAdapter later appends to the detail URL.
                        eMenu anaMenu = new eMenu(baslik, menu_uyeozel, menu_api, menu_api_detay, menu_id);

                        anaMenuArrayList.add(anaMenu);

                        System.out.println(menu_id + " : " + baslik);
                    }

                    // The adapter is created only after the loop, so if an element fails to parse,
                    // the entries added before it are never shown.
                    adapter = new eMenuDetayAdapter(YeterlilikActivity.this, anaMenuArrayList);
                    menuRV.setAdapter(adapter);

                } catch (Throwable t) {
                    // Catches a response that is not a JSON array and an element missing "id" or
                    // "baslik". The failure is only printed, with no toast, and no adapter is
                    // attached.
                    System.out.println(t.toString());

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(getApplicationContext(), R.string.bilgi_alinamadi, Toast.LENGTH_LONG).show();
            }
        });
        // The request runs only once it is added to the queue. Volley delivers the callbacks later
        // on the main thread, after onCreate has returned.
        IstekKuyrugu.al(this).add(stringRequest);


    }
}
