/*
 * Loads the list of news headlines from a remote JSON endpoint and shows them in a one-column
 * RecyclerView. onCreate wires the back button, sets up the list and queues a single GET request.
 * The request's success listener turns each array element into an OzelHaber and then attaches an
 * OzelHaberAdapter. Tapping a row is handled by the adapter, which opens the detail screen. A
 * network error shows a toast, while a parse failure is only printed.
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

public class OzelHaberActivity extends AppCompatActivity {
private Button btnBackAraa;
    private TextView txtSearchBaslika;
    private RecyclerView rvSearcha;
    /**
     * Filled only by the success listener below. One request is made per onCreate, so the list is
     * filled once per activity instance.
     */
    private ArrayList<OzelHaber> ozelHaberArrayList=new ArrayList<>();
    private OzelHaberAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ozel_haber);
        btnBackAraa=findViewById(R.id.btnBackAra);
        btnBackAraa.setText("<");
        btnBackAraa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        rvSearcha=findViewById(R.id.rvSearch);
        rvSearcha.setHasFixedSize(true);
        // A staggered grid with one span in vertical orientation lays the cards out as a plain
        // single-column list.
        rvSearcha.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));

        String url="http://news.example/wapis/apihaberbaslik.aspx";
        System.out.println(url);
        // Volley delivers these listeners after the response arrives. onCreate returns before
        // that, and the RecyclerView has no adapter until then.
        StringRequest istek = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try
                {
                    JSONArray jsonArray = new JSONArray(response);
                    String id,  haberbaslik;
                    System.out.println(jsonArray.toString());
                    // An empty array "[]" skips the loop and still attaches an adapter over an
                    // empty list.
                    for(int i=0; i<jsonArray.length(); i++)
                    {
                        id=jsonArray.getJSONObject(i).getString("id");
                        haberbaslik=jsonArray.getJSONObject(i).getString("haberbaslik");

                        // parseInt throws on a non-numeric id such as "12a". The Throwable catch
                        // then ends the loop, and the adapter is never set. Items already added
                        // stay in the list, but nothing is shown.
                        OzelHaber ozelHaber=new OzelHaber(Integer.parseInt(id),haberbaslik);
                        ozelHaberArrayList.add(ozelHaber);

                        System.out.println(id+" : "+haberbaslik);
                    }

                    // The adapter is built only after the whole array has been parsed, so rows
                    // appear all at once.
                    adapter = new OzelHaberAdapter(OzelHaberActivity.this, ozelHaberArrayList);
                    rvSearcha.setAdapter(adapter);
                }
                catch (Throwable e)
                {
                    System.out.println(e.toString());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Only transport or HTTP failures reach here. Malformed JSON is handled by the
                // catch above.
                Toast.makeText(getApplicationContext(), R.string.bilgi_alinamadi, Toast.LENGTH_LONG).show();
            }
        });
        IstekKuyrugu.al(this).add(istek);
    }
}
