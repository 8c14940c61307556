/*
 * Shows a one-column list of child entries for the eMenu received as the "nesne" extra. It reads
 * the list's location from that menu's getMenu_api and fetches a JSON array with a Volley GET.
 * Each array element becomes a new eMenu that carries the parent's two api values plus the
 * element's id and title. The eMenuDetayAdapter is attached only after the whole array has been
 * read, and a network error shows a toast and leaves the list empty.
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
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;

import org.json.JSONArray;

public class BursEgitimDetayActivity extends AppCompatActivity {

    private RecyclerView menuRV;
    private  eMenuDetayAdapter adapter;
    private TextView textBaslik;
    private Button btnBack;
    private eMenu gelenmenu;

    private ArrayList<eMenu> anaMenuArrayList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_burs_egitim_detay);
        // The extra must hold an eMenu. If it is missing, getSerializableExtra returns null and
        // the getMenu_ad call below throws.
        gelenmenu = (eMenu) getIntent().getSerializableExtra("nesne");

        textBaslik = findViewById(R.id.txtBaslikDetayBE);
        textBaslik.setText(gelenmenu.getMenu_ad());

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
        // One span in vertical orientation gives a single column.
        menuRV.setLayoutManager(new StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.VERTICAL));

        final String urlString = gelenmenu.getMenu_api();
        System.out.println(urlString);

        // A fresh list is created here, so the entries built from this response go into a list of
        // their own.
        anaMenuArrayList = new ArrayList<>();

        StringRequest request = new StringRequest(Request.Method.GET, urlString, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {

                    JSONArray jsonArray = new JSONArray(response);
                    System.out.println(jsonArray.toString());
                    for (int i = 0; i < jsonArray.length(); i++)
                    {
                        String menu_id = jsonArray.getJSONObject(i).getString("id");
                        String baslik = jsonArray.getJSONObject(i).getString("baslik");
                        // The per-element flag is read only when the parent's getMenu_uyeozel() is
                        // 1. Otherwise every child gets 0, and elements need no "uyegerekli" key.
                        String uyegerekli = "0";

                        if (gelenmenu.getMenu_uyeozel() == 1)
                        {
                            uyegerekli = jsonArray.getJSONObject(i).getString("uyegerekli");
                        }

                        // A flag that is not a number makes parseInt throw, and control goes to
                        // the catch below.
                        int menu_uyeozel = Integer.parseInt(uyegerekli);

                        eMenu menu = new eMenu(baslik, menu_uyeozel,gelenmenu.getMenu_api(),gelenmenu.getMenu_api_detay(),menu_id);
                        anaMenuArrayList.add(menu);
                        System.out.println(menu_id+" : " + baslik);
                    }

                    // Reached only when every element parses. Any exception in the loop, such as a
                    // missing "id" or "baslik" key, skips this step, so no adapter is set and the
                    // error is only printed.
                    adapter = new eMenuDetayAdapter(BursEgitimDetayActivity.this,anaMenuArrayList);
                    menuRV.setAdapter(adapter);

                } catch (Throwable t) {
                    System.out.println(t.toString());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(getApplicationContext(), R.string.bilgi_alinamadi, Toast.LENGTH_LONG).show();
            }
        });
        RequestQueue requestQueue = IstekKuyrugu.al(this);
        requestQueue.add(request);
    }
}
