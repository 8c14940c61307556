/*
 * Fetches the list of programme days and shows each as a row through GunlerAdaptor. onCreate sets
 * up a one-column RecyclerView and a back button, then queues one GET request. The request's
 * success listener parses a JSON array of objects with "gunid" and "gun_tanimi" into Gunler items.
 * Only after parsing does it attach the adapter. A network failure shows a toast, while parse
 * failures are printed only.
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

public class ProgramActivity extends AppCompatActivity {
private TextView txtProgramBaslik;
private Button btnBackPrg;
private RecyclerView programRV;
private AnaMenu gelenmenu;
    private ArrayList<Gunler> gunlerArrayListe=new ArrayList<>();
    private GunlerAdaptor adapter;
     /**
      * Nothing in this class changes this value, so the request always asks for language id 1.
      */
     private String dilid="1";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_program);
        programRV=findViewById(R.id.programRV);
        programRV.setHasFixedSize(true);
        // A staggered grid with one vertical span gives a simple single-column list.
        programRV.setLayoutManager(new StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.VERTICAL));


        btnBackPrg=findViewById(R.id.btnBackPrg);
        btnBackPrg.setText("<");
        btnBackPrg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // With dilid "1", the URL becomes ".../apigunler.aspx?did=1".
        String  url="http://congress.example/wapis/apigunler.aspx?did="+dilid;
        StringRequest istek = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try
                {
                    JSONArray jsonArray = new JSONArray(response);
                    String gunid, gun_tanimi;

                    // An empty array leaves the list empty, and the adapter is still attached.
                    for(int i=0; i<jsonArray.length(); i++)
                    {
                        gunid=jsonArray.getJSONObject(i).getString("gunid");
                        gun_tanimi=jsonArray.getJSONObject(i).getString("gun_tanimi");

                        // A non-numeric "gunid" makes parseInt throw. The catch below stops
                        // parsing, so no adapter is set and the list stays blank.
                        Gunler gunler=new Gunler(Integer.parseInt(gunid),gun_tanimi);
                        gunlerArrayListe.add(gunler);

                    }

                    // The adapter is created only once the whole array is parsed, so every day
                    // appears in one pass.
                    adapter = new GunlerAdaptor(ProgramActivity.this,gunlerArrayListe);
                    programRV.setAdapter(adapter);
                }
                catch (Throwable e)
                {
                    System.out.println(e.toString());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Covers Volley errors such as no connection or a non-2xx status.
                Toast.makeText(getApplicationContext(), R.string.bilgi_alinamadi, Toast.LENGTH_LONG).show();
            }
        });
        IstekKuyrugu.al(this).add(istek);
    }
}
