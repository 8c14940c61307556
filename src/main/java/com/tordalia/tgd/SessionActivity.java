/*
 * Lists the sessions of one programme day. It receives a Gunler under the "nesne" extra and shows
 * its name in the header. onCreate wires the back button and a one-column RecyclerView, then
 * queues a GET request for that day's id. The success listener parses each array element's seven
 * fields into an Oturumlar, then attaches an OturumlarAdaptor over the filled list. A network
 * error shows a toast, while a parse failure is printed only.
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

public class SessionActivity extends AppCompatActivity {
    private Gunler gelengun;
    private TextView txtSessionBaslik;
    private Button btnBackSes;
  private RecyclerView oturumRv;
    private ArrayList<Oturumlar> oturumlarArrayList=new ArrayList<>();
    private OturumlarAdaptor adapter;
    private String dilid="1";



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_session);
        // The extra must be a Gunler. Both getGunadi and getGunid are used on it without a null
        // check.
        gelengun=(Gunler) getIntent().getSerializableExtra("nesne");
        txtSessionBaslik=findViewById(R.id.txtSessionBaslik);
        txtSessionBaslik.setText(gelengun.getGunadi()); //Burası Günün adı oluyor! dikat!
        btnBackSes=findViewById(R.id.btnBackSes);
        btnBackSes.setText("<");
        btnBackSes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
finish();
            }
        });
        oturumRv=findViewById(R.id.sessionRV);
        oturumRv.setHasFixedSize(true);
        // One span in vertical orientation makes the staggered grid a single-column list.
        oturumRv.setLayoutManager(new StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.VERTICAL));



        // For a day with id 3, the URL becomes ".../apigunoturumlari.aspx?gid=3".
        String url="http://congress.example/wapis/apigunoturumlari.aspx?gid="+gelengun.getGunid();
        // The listeners run after onCreate returns. Until the reply is parsed, the RecyclerView
        // has no adapter.
        StringRequest istek = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response)
            {
                try
                {
                    JSONArray jsonArray = new JSONArray(response);
                    String otid, tanim,saat_araligi,salon_tanimi,baslik,dili,gun_tanimi;
                    // An empty array attaches an adapter with no rows. Each element must carry
                    // every key read below, or getString throws and the catch ends parsing.
                    for(int i=0; i<jsonArray.length(); i++)
                    {
                        otid=jsonArray.getJSONObject(i).getString("otid");
                        tanim=jsonArray.getJSONObject(i).getString("tanim");
                        saat_araligi=jsonArray.getJSONObject(i).getString("saat_araligi");
                        salon_tanimi=jsonArray.getJSONObject(i).getString("salon_tanimi");
                        baslik=jsonArray.getJSONObject(i).getString("baslik");
                        // The JSON key "dilid" is stored in the local dili, so the field of the
                        // same name is left as it is.
                        dili=jsonArray.getJSONObject(i).getString("dilid");
                        gun_tanimi=jsonArray.getJSONObject(i).getString("gun_tanimi");


                        // parseInt throws on a non-numeric "otid". The catch then stops before the
                        // adapter is set, so the screen shows no sessions.
                        Oturumlar oturumlar=new Oturumlar(Integer.parseInt(otid),tanim,saat_araligi,salon_tanimi,baslik,dili,gun_tanimi);
                        oturumlarArrayList.add(oturumlar);

                    }
                    // The adapter is attached only after the whole array has been parsed.
                    adapter = new OturumlarAdaptor(SessionActivity.this,oturumlarArrayList);
                    oturumRv.setAdapter(adapter);

                }
                catch (Throwable e)
                {
                    System.out.println(e.toString());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Reached on Volley transport or HTTP errors. Bad JSON is handled by the catch
                // above instead.
                Toast.makeText(getApplicationContext(), R.string.bilgi_alinamadi, Toast.LENGTH_LONG).show();
            }
        });
        IstekKuyrugu.al(this).add(istek);

    }
}
