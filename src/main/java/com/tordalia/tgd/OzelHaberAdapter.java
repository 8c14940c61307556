/*
 * Binds OzelHaber items to cards inflated from search_card_tasarim, showing each headline with a
 * fixed "present" drawable. On every bind it also reads the stored UyeGiris rows and keeps the
 * first one's email in emaili. A card click packs the item into an AnaMenu whose menu_func is the
 * detail URL built from the item id. It then starts OzelHaberDetayActivity with that AnaMenu under
 * the "nesne" extra.
 */
package com.tordalia.tgd;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class OzelHaberAdapter extends RecyclerView.Adapter<OzelHaberAdapter.CardTasarimTutucu> {
    private Context mContext;
    private List<OzelHaber> ozelHaberList;
    private Context context;
    private String emaili;
    private UyeGirisSQLHelper vt;
    /**
     * Keeps the caller's list reference rather than a copy. getItemCount reports that list's
     * current size.
     */
    public OzelHaberAdapter(Context mContext, List<OzelHaber>  ozelHaberList) {
        this.mContext = mContext;
        this.ozelHaberList = ozelHaberList;

    }

    @Override
    public CardTasarimTutucu onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater=LayoutInflater.from(parent.getContext());
        View view=layoutInflater.inflate(R.layout.search_card_tasarim,parent,false);

        return new CardTasarimTutucu(view);
    }

    @Override
    public void onBindViewHolder(CardTasarimTutucu holder, int position) {
        // Declared final so the click listener below can capture the item for this position.
        final OzelHaber ozelHaber=ozelHaberList.get(position);


        // On each bind, emaili is reset and then set to the first stored entry's email. It stays
        // "" when tumFavoriler returns an empty list.
        emaili="";
        vt=new UyeGirisSQLHelper(mContext);
        UyeGirisDao uyeGirisDao=new UyeGirisDao();
        ArrayList<UyeGiris> liste=uyeGirisDao.tumFavoriler(vt);
        if(liste.isEmpty())
        {
            emaili="";
        }
        else{emaili= liste.get(0).getEmail();}

        holder.textViewMenuAd.setText(ozelHaber.getBaslik());
        // The drawable is looked up by name at runtime. getIdentifier returns 0 when no resource
        // named "present" exists in this package.
        holder.imageViewMenuResim.setImageResource(mContext.getResources().getIdentifier("present","drawable",mContext.getPackageName()));

        holder.search_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnaMenu anaMenu = new AnaMenu();
                anaMenu.setMenu_id(ozelHaber.getId());
                anaMenu.setMenu_ad(ozelHaber.getBaslik());
                // With id 42, the URL becomes ".../apihaberdetay.aspx?hid=42".
                // OzelHaberDetayActivity requests whatever menu_func holds.
                anaMenu.setMenu_func("http://news.example/wapis/apihaberdetay.aspx?hid="+ozelHaber.getId());


                Intent intent=new Intent(mContext,OzelHaberDetayActivity.class);
                // OzelHaberDetayActivity reads this back with getSerializableExtra under the same
                // "nesne" key.
                intent.putExtra("nesne",anaMenu);
                mContext.startActivity(intent);

            }
        });

    }

    @Override
    public int getItemCount() {
        return ozelHaberList.size();
    }

    /**
     * Caches the card, title and image views once per inflated view, so binding does not repeat
     * findViewById.
     */
    public class CardTasarimTutucu extends RecyclerView.ViewHolder {
        private CardView search_card;
        private TextView textViewMenuAd;
        private ImageView imageViewMenuResim;

        public CardTasarimTutucu(View view) {
            super(view);
            search_card=view.findViewById(R.id.search_card);
            textViewMenuAd=view.findViewById(R.id.smenuTV);
            imageViewMenuResim=view.findViewById(R.id.smenuIV);
        }
    }
}
