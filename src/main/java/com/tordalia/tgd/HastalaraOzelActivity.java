/*
 * Fetches a JSON array of patient-specific items from a web service and lists their titles in a
 * single-column RecyclerView through HastalaraOzelAdapter. onCreate sets up the back button and
 * the list, then queues a GET request. The response listener parses each element into an OzelHaber
 * and fills ozelHaberArrayList, and only then creates and attaches the adapter. A network failure
 * shows the bilgi_alinamadi toast, while a parsing failure is only printed.
 */
package com.tordalia.tgd;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;

import org.json.JSONArray;

public class HastalaraOzelActivity extends AppCompatActivity {
    private ArrayList<OzelHaber> ozelHaberArrayList = new ArrayList<>();
    private RecyclerView rvSearcha;
    private HastalaraOzelAdapter adapter;
    private Button btnBackHO;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hastalara_ozel);

        btnBackHO = findViewById(R.id.btnBackHO);
        btnBackHO.setText("<");
        btnBackHO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });


        rvSearcha = findViewById(R.id.rvHastaOzel);
        rvSearcha.setHasFixedSize(true);
        // One span in vertical orientation makes the staggered grid lay out as a plain vertical
        // list.
        rvSearcha.setLayoutManager(new StaggeredGridLayoutManager(1,  StaggeredGridLayoutManager.VERTICAL));

        System.out.println("http://mobile-api.example/wapis/apihastalaraozel.aspx");

        String url = "http://mobile-api.example/wapis/apihastalaraozel.aspx";
        // The request is asynchronous: onCreate returns before any data arrives, so the list stays
        // empty until onResponse attaches the adapter.
        StringRequest istek = new StringRequest(StringRequest.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                    try {
                        JSONArray jsonArray = new JSONArray(response);
                        System.out.println(jsonArray.toString());
                        for(int i=0; i<jsonArray.length(); i++){
                            String id = jsonArray.getJSONObject(i).getString("id");
                            String baslik = jsonArray.getJSONObject(i).getString("baslik");

                            // Each element must carry "id" and "baslik". An id of "15" becomes 15,
                            // but a missing key or an id such as "abc" throws, ends the loop and
                            // skips the adapter step, so no rows appear even if earlier elements
                            // were parsed.
                            int iid = Integer.parseInt(id);
                            OzelHaber ozelHaber = new OzelHaber(iid, baslik);
                            ozelHaberArrayList.add(ozelHaber);
                            System.out.println(id + " : " + baslik);
                        }
                        adapter = new HastalaraOzelAdapter(HastalaraOzelActivity.this, ozelHaberArrayList);
                        rvSearcha.setAdapter(adapter);  //Adaptör

                    }catch (Throwable t){
                        System.out.println(t.toString());
                    }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(getApplicationContext(), R.string.bilgi_alinamadi, Toast.LENGTH_LONG).show();
            }
        });
        // The request only runs once it is added to a queue; here it is added to the object
        // IstekKuyrugu.al returns for this activity.
        IstekKuyrugu.al(HastalaraOzelActivity.this).add(istek);

    }

}
