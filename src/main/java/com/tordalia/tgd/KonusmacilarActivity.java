/*
 * Loads the speaker list from a web service and shows it in a single-column RecyclerView via
 * KonusmaciAdapter. onCreate wires the back button, prepares the list and queues a GET request for
 * language id dilid. The response listener maps each JSON element to a Konusmacilar and fills
 * konusmacilarArrayList. It attaches the adapter once the loop ends. Parse and network failures
 * both show the bilgi_alinamadi toast.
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

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;

import org.json.JSONArray;

public class KonusmacilarActivity extends AppCompatActivity {
    private TextView txtKonusmaciTitlea;
    private AnaMenu gelenmenu;
    /**
     * Language id sent to the service and stored in every speaker built here; nothing in this
     * class changes it, so requests use "1".
     */
    private String dilid = "1";
    private Button btnBackKona;

    private ArrayList<Konusmacilar> konusmacilarArrayList = new ArrayList<>();
    private RecyclerView speakersRVa;
    private KonusmaciAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_konusmacilar);

        btnBackKona = findViewById(R.id.btnBackKon);
        btnBackKona.setText("<");
        btnBackKona.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });

        speakersRVa = findViewById(R.id.speakersRV);
        speakersRVa.setHasFixedSize(true);
        speakersRVa.setLayoutManager(new StaggeredGridLayoutManager(1,  StaggeredGridLayoutManager.VERTICAL));

        // With dilid at "1", the request goes to apikonusmacilar.aspx?did=1.
        String url = "http://congress-api.example/wapis/apikonusmacilar.aspx?did=" + dilid;
        StringRequest istek = new StringRequest(StringRequest.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONArray jsonArray = new JSONArray(response);
                    System.out.println(jsonArray.toString());
                    for(int i=0; i<jsonArray.length(); i++){
                        String konid = jsonArray.getJSONObject(i).getString("konid");
                        String konusmaci = jsonArray.getJSONObject(i).getString("konusmaci");
                        String kurulus = jsonArray.getJSONObject(i).getString("kurulus");
                        String kisa_ozgecmis = jsonArray.getJSONObject(i).getString("kisa_ozgecmis");
                        // The service calls the image field "resmi"; it is stored as resimUrl,
                        // which the adapter appends to the speakers path.
                        String resmi = jsonArray.getJSONObject(i).getString("resmi");
                        // A konid of "12" becomes 12. A non-numeric value throws, ends the loop
                        // before the adapter is set, and shows the toast instead.
                        int ikonid = Integer.parseInt(konid);
                        // Passing the activity's dilid here is how KonusmaciDetayActivity later
                        // learns the language.
                        Konusmacilar konusmacilar = new Konusmacilar(ikonid, konusmaci, kurulus, kisa_ozgecmis,resmi, dilid);
                        konusmacilarArrayList.add(konusmacilar);
                    }
                    adapter = new KonusmaciAdapter(KonusmacilarActivity.this, konusmacilarArrayList);
                    speakersRVa.setAdapter(adapter);  //Adaptör

                }catch (Throwable t){
                    System.out.println(t.toString());
                    Toast.makeText(getApplicationContext(), R.string.bilgi_alinamadi, Toast.LENGTH_LONG).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(getApplicationContext(), R.string.bilgi_alinamadi, Toast.LENGTH_LONG).show();
            }
        });
        IstekKuyrugu.al(KonusmacilarActivity.this).add(istek);
    }
}
