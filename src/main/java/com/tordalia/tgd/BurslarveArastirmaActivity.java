/*
 * Shows a titled submenu for grants and research support. The title comes from the AnaMenu passed
 * in the starting Intent, and a one-column list shows three fixed eMenu cards built here.
 * eMenuAdapter receives the list with this activity as its context and decides what each card
 * does.
 */
package com.tordalia.tgd;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;

public class BurslarveArastirmaActivity extends AppCompatActivity {
    private RecyclerView menuRV;
    private eMenuAdapter adapter;
    private TextView textBaslik;
    private Button btnBack;
    private AnaMenu gelenmenu;
    private ArrayList<eMenu> anaMenuArrayList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_burs_egitim_detay);
        // Requires the starting Intent to carry an AnaMenu under the "nesne" key; without it the
        // title call two lines down throws a NullPointerException.
        gelenmenu = (AnaMenu) getIntent().getSerializableExtra("nesne");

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
        // The list's size does not depend on its cards, so it can skip re-measuring itself when
        // the adapter changes.
        menuRV.setHasFixedSize(true);
        // A staggered grid with one vertical span lays the cards out as a plain single-column
        // list.
        menuRV.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        anaMenuArrayList = new ArrayList<>();
        eMenu menu = new eMenu("Burslar", 1, "http://app.example/wapis/apiburslar.aspx", "http://app.example/wapis/apiburslardetay.aspx", "1");
        eMenu menu1 = new eMenu("Araştırma Destekleri", 1, "http://app.example/wapis/apiarastirmadestekleri.aspx", "http://app.example/wapis/apiarastirmadestekleridetay.aspx", "1");
        // Unlike the two cards above, this one uses the four-argument constructor and an empty
        // last URL.
        eMenu menu2 = new eMenu("Başvuru Koşulları", 0, "http://app.example/basvurukosullari.aspx", "");

        // Cards appear in the order they are added here.
        anaMenuArrayList.add(menu);
        anaMenuArrayList.add(menu1);
        anaMenuArrayList.add(menu2);
        adapter = new eMenuAdapter(this, anaMenuArrayList);
        menuRV.setAdapter(adapter);
    }
}
