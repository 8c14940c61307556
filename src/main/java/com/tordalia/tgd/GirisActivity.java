/*
 * Logs a member in. A tap on the login button checks that both fields are filled, then POSTs the
 * email and password as JSON to the members API through the shared request queue. When the
 * answer's "success" is true, the email is saved in the local member database and MainActivity is
 * started in place of this screen. Any other answer or a network failure shows a message and keeps
 * the user here.
 */
package com.tordalia.tgd;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class GirisActivity extends AppCompatActivity {

    private EditText txtGirisEmail;
    private EditText txtGirisSifre;
    private Button btnGirisYap;
    private Button btnGirisCikis;
    private UyeGirisSQLHelper vt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_giris);

        txtGirisEmail = findViewById(R.id.txtGirisEmail);
        txtGirisSifre = findViewById(R.id.txtGirisSifre);

        btnGirisYap = findViewById(R.id.btnGirisYap);
        btnGirisYap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final String email = txtGirisEmail.getText().toString();
                // Email is checked before the password, so when both are empty only the email
                // message is shown.
                if (email.equals("")) {
                    Toast.makeText(getApplicationContext(), "Email adresinizi giriniz.", Toast.LENGTH_LONG).show();
                } else if (txtGirisSifre.getText().toString().equals("")) {
                    Toast.makeText(getApplicationContext(), "Şifrenizi giriniz.", Toast.LENGTH_LONG).show();
                } else {
                    try {
                        JSONObject postData = new JSONObject();
                        postData.put("email", email);
                        // The password is sent as typed, with no trimming.
                        postData.put("pass", txtGirisSifre.getText().toString());
                        JsonObjectRequest objectRequest = new JsonObjectRequest(Request.Method.POST,
                                "http://members.example/api/public/login",
                                postData,
                                new Response.Listener<JSONObject>() {
                                    @Override
                                    public void onResponse(JSONObject response) {
                                        // optBoolean gives false when "success" is missing or is
                                        // not a boolean, so such an answer is treated as wrong
                                        // credentials.
                                        if (response.optBoolean("success")) {
                                            UyeGirisDao dao = new UyeGirisDao();
                                            vt = new UyeGirisSQLHelper(GirisActivity.this);
                                            // uyegirissil runs before uyeekle for the same email,
                                            // and the new row is stored with "1";
                                            // AssociationTest's asMember stores a member the same
                                            // way.
                                            dao.uyegirissil(vt, email);
                                            dao.uyeekle(vt, email, "1");
                                            Toast.makeText(getApplicationContext(), "Giriş başarılı.", Toast.LENGTH_LONG).show();
                                            Intent intent = new Intent(GirisActivity.this, MainActivity.class);
                                            // CLEAR_TOP removes any activities above an existing
                                            // MainActivity in the task, so the app comes back to
                                            // that screen.
                                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            startActivity(intent);
                                            // Finishing the login screen means Back from the main
                                            // screen does not return here.
                                            finish();
                                        } else {
                                            Toast.makeText(getApplicationContext(), "Email adresiniz veya şifreniz hatalı.", Toast.LENGTH_LONG).show();
                                        }
                                    }
                                }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                Toast.makeText(getApplicationContext(), R.string.bilgi_alinamadi, Toast.LENGTH_LONG).show();
                            }
                        });
                        IstekKuyrugu.al(GirisActivity.this).add(objectRequest);
                    } catch (JSONException e) {
                        // A JSONException while building the body is only printed, and no request
                        // is sent.
                        System.out.println(e.toString());
                    }
                }
            }
        });

        btnGirisCikis = findViewById(R.id.btnGirisCikis);
        btnGirisCikis.setText("<");
        btnGirisCikis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
