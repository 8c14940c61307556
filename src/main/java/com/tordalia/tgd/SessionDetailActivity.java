/*
 * Shows the details of one session passed in through the starting intent, then fills a one-column
 * list with its chairs, moderators and sub-sessions fetched from three web endpoints. onCreate
 * copies the session's fields into text views, builds a private Volley queue and adds three GET
 * requests, each keyed by the session's oturum id. Each success listener parses a JSON array and
 * appends AltOturumlar rows to the shared altOturumlarArrayList. It then installs a fresh
 * AltOturumAdaptor over that list, so the list grows as responses arrive. onDestroy stops the
 * queue that onCreate started.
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
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;

import org.json.JSONArray;

public class SessionDetailActivity extends AppCompatActivity {


    /**
     * Shared by all three response listeners. Rows are only appended, never cleared, so the list
     * shows them in the order the responses are delivered.
     */
    private ArrayList<AltOturumlar> altOturumlarArrayList = new ArrayList<>();
    private Oturumlar gelenoturum;
    private String dilid = "1";
    private Button btnBackSD;
    private TextView txtODBaslika, txtODTanima, txtODSalona, txtODTariha, txtODSaata, txtSDBaslika, txtODKonusmaciBaslika;
    /**
     * Fixed role labels passed as the second constructor argument of chair and moderator rows,
     * whose responses carry no tanim field.
     */
    private String baskanTanim = "Chair";
    private String moderatorTanim = "Moderator";
    private RecyclerView odetayRV;
    private AltOturumAdaptor adapter;
    /**
     * This activity owns the queue: it is created and started in onCreate and stopped in
     * onDestroy.
     */
    private RequestQueue rque;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_session_detail);

        // Precondition: the starting intent carries an Oturumlar under the key "nesne". It is
        // dereferenced below without a null check, and its oturum id goes into all three URLs.
        gelenoturum = (Oturumlar) getIntent().getSerializableExtra("nesne");

        txtODTanima = findViewById(R.id.txtODTanim);
        txtODBaslika = findViewById(R.id.txtODBaslik);
        txtODSalona = findViewById(R.id.txtODSalon);
        txtODTariha = findViewById(R.id.txtODTarih);
        txtODSaata = findViewById(R.id.txtODSaat);
        txtSDBaslika = findViewById(R.id.txtSDBaslik);
        txtODKonusmaciBaslika = findViewById(R.id.txtODKonusmaciBaslik);

        dilid = gelenoturum.getDilid();

        txtODTanima.setText(gelenoturum.getTanimi());
        txtODBaslika.setText(gelenoturum.getBaslik());
        txtODSalona.setText(gelenoturum.getSalon());
        txtODTariha.setText(gelenoturum.getGuntanimi());
        txtODSaata.setText(gelenoturum.getSaat());

        btnBackSD = findViewById(R.id.btnBackSD);
        btnBackSD.setText("<");
        btnBackSD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        odetayRV = findViewById(R.id.odetayRV);
        odetayRV.setHasFixedSize(true);
        // A staggered grid with one span acts as a plain vertical list.
        odetayRV.setLayoutManager(new StaggeredGridLayoutManager(1,
                StaggeredGridLayoutManager.VERTICAL));

        // Başkan İstek
        String url1 = "http://sessions.example/wapis/apioturumbaskan.aspx?oid="+gelenoturum.getOturum_id();
        // Chair request. Each element must have konusmaci, kurulus, kisa_ozgecmis, konid and
        // resmi; getString throws on a missing key, and the catch below swallows that.
        StringRequest str = new StringRequest(Request.Method.GET, url1,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {

                            JSONArray jsonArray = new JSONArray(response);

                            for(int i=0; i<jsonArray.length(); i++){
                                String kons = jsonArray.getJSONObject(i).getString("konusmaci");
                                String kurs = jsonArray.getJSONObject(i).getString("kurulus");
                                String kozg = jsonArray.getJSONObject(i).getString("kisa_ozgecmis");
                                String kon = jsonArray.getJSONObject(i).getString("konid");
                                String res = jsonArray.getJSONObject(i).getString("resmi");

                                // Chair rows get id 0 and the Chair label; for example, a
                                // two-element array adds two such rows.
                                AltOturumlar tekoturum = new AltOturumlar(0, baskanTanim, kons, kurs, kozg,
                                        kon, res);

                                altOturumlarArrayList.add(tekoturum);

                            }


                            // An empty array leaves the adapter untouched. Otherwise a new adapter
                            // replaces the previous one over the same list, so rows already added
                            // by the other requests stay visible.
                            if(altOturumlarArrayList.size() > 0){
                                adapter = new AltOturumAdaptor(SessionDetailActivity.this, altOturumlarArrayList);
                                odetayRV.setAdapter(adapter);
                            }

                        }catch (Throwable t) {
                            // Any parsing failure, including one midway through the array, is only
                            // printed. Rows appended before it remain in the list, but the adapter
                            // is not reset for this response.
                            System.out.println(t.toString());
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Each failed request shows its own toast, so three network failures give
                        // three toasts.
                        Toast.makeText(getApplicationContext(), R.string.bilgi_alinamadi, Toast.LENGTH_LONG).show();
                    }
                });
        // One queue with one network thread, so chairs, moderators and sub-sessions come in their sequence
        rque = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()), 1);
        rque.start();
        // add returns the request itself, so setSequence acts on the queued object; the three
        // requests use 1, 2 and 3.
        rque.add(str).setSequence(1);


        // Moderator istek
        String url2 = "http://sessions.example/wapis/apioturummoderator.aspx?oid="+gelenoturum.getOturum_id();
        StringRequest str2 = new StringRequest(Request.Method.GET, url2,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONArray jsonArray = new JSONArray(response);
                            System.out.println(" Moderator"+jsonArray.toString());
                            for(int i=0; i<jsonArray.length(); i++){
                                String kons = jsonArray.getJSONObject(i).getString("konusmaci");
                                String kurs = jsonArray.getJSONObject(i).getString("kurulus");
                                String kozg = jsonArray.getJSONObject(i).getString("kisa_ozgecmis");
                                String kon = jsonArray.getJSONObject(i).getString("konid");
                                String res = jsonArray.getJSONObject(i).getString("resmi");
                                // Moderator rows are built like chair rows, with id 0 and the
                                // Moderator label.
                                AltOturumlar tekoturum = new AltOturumlar(0, moderatorTanim, kons, kurs, kozg,
                                        kon, res);
                                altOturumlarArrayList.add(tekoturum);

                            }

                            if(altOturumlarArrayList.size() > 0){
                                adapter = new AltOturumAdaptor(SessionDetailActivity.this, altOturumlarArrayList);
                                odetayRV.setAdapter(adapter);
                            }
                        }catch (Throwable t) {
                            System.out.println(t.toString());
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(getApplicationContext(), R.string.bilgi_alinamadi, Toast.LENGTH_LONG).show();
                    }
                });
        rque.add(str2).setSequence(2);

        // Alt Oturumlar
            String url3 = "http://sessions.example/wapis/apialtoturumlar.aspx?oturumid="+gelenoturum.getOturum_id();
            // Sub-session request. Unlike the other two, each element supplies its own id
            // (altotr_id) and label (tanim).
            StringRequest str3 = new StringRequest(Request.Method.GET, url3,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {

                                    JSONArray jsonArray = new JSONArray(response);

                                    for(int i=0; i<jsonArray.length(); i++) {
                                        String altotr_id = jsonArray.getJSONObject(i).getString("altotr_id");
                                        String tnm = jsonArray.getJSONObject(i).getString("tanim");
                                        String kons = jsonArray.getJSONObject(i).getString("konusmaci");
                                        String kurs = jsonArray.getJSONObject(i).getString("kurulus");
                                        String kozg = jsonArray.getJSONObject(i).getString("kisa_ozgecmis");
                                        String kon = jsonArray.getJSONObject(i).getString("konid");
                                        String res = jsonArray.getJSONObject(i).getString("resmi");
                                        // altotr_id arrives as a string. A value such as "12"
                                        // becomes 12, while a non-numeric one throws
                                        // NumberFormatException and ends the loop in the catch
                                        // below.
                                        int id = Integer.parseInt(altotr_id);

                                        AltOturumlar tekoturum = new AltOturumlar(id, tnm, kons, kurs, kozg,
                                                kon, res);

                                        altOturumlarArrayList.add(tekoturum);

                                    }


                                if(altOturumlarArrayList.size() > 0){
                                    adapter = new AltOturumAdaptor(SessionDetailActivity.this, altOturumlarArrayList);
                                    odetayRV.setAdapter(adapter);
                                }

                            }catch (Throwable t) {
                                System.out.println(t.toString());
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Toast.makeText(getApplicationContext(), R.string.bilgi_alinamadi, Toast.LENGTH_LONG).show();
                        }
                    });
            rque.add(str3).setSequence(3);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the dispatcher threads started in onCreate so they do not outlive the activity.
        rque.stop();
    }
}
