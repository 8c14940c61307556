/*
 * Binds OzelHaber items to search-style cards that show each title beside a fixed drawable, and
 * opens a detail screen on tap. On every bind it also reads the first UyeGiris from the local
 * database into emaili. The click handler turns the item into an AnaMenu whose menu_func holds the
 * detail URL for that id, and passes it to OzelHaberDetayActivity under "nesne". Item count
 * follows the list supplied by the caller, which is kept by reference.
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

public class HastalaraOzelAdapter extends RecyclerView.Adapter<HastalaraOzelAdapter.CardTasarimTutucu>{
    private Context mContext;
    private List<OzelHaber> ozelHaberList;
    /**
     * Rebuilt on each bind: the email of the first UyeGiris record, or "" when the query returns
     * none.
     */
    private String emaili;
    private UyeGirisSQLHelper vt;

    public HastalaraOzelAdapter(Context mContext, List<OzelHaber> ozelHaberList){
        this.mContext = mContext;
        this.ozelHaberList = ozelHaberList;
    }

    public class CardTasarimTutucu extends RecyclerView.ViewHolder{
        private CardView search_card;
        private TextView textViewMenuAd;
        private ImageView imageViewMenuResim;

        public CardTasarimTutucu(View view){
            super(view);

            search_card = view.findViewById(R.id.search_card);
            textViewMenuAd = view.findViewById(R.id.smenuTV);
            imageViewMenuResim = view.findViewById(R.id.smenuIV);

        }

    }


    @Override
    public CardTasarimTutucu onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_card_tasarim, parent, false);
        return new CardTasarimTutucu(view);
    }

    @Override
    public void onBindViewHolder(CardTasarimTutucu holder, int position) {
        final OzelHaber ozelHaber = ozelHaberList.get(position);

        emaili = "";
        vt = new UyeGirisSQLHelper(mContext);
        // A fresh UyeGirisSQLHelper and query run each time a row is bound, so this work repeats
        // for every row shown while scrolling.
        ArrayList<UyeGiris> emailListesi = new UyeGirisDao().tumFavoriler(vt);
        if(emailListesi.isEmpty()){
            emaili = "";
        }else{
            UyeGiris uyeGiris = emailListesi.get(0);
            emaili = uyeGiris.getEmail();
        }

        holder.textViewMenuAd.setText(ozelHaber.getBaslik());
        // The drawable is looked up by name at run time; getIdentifier returns 0 if no drawable
        // called board exists in this package.
        holder.imageViewMenuResim.setImageResource(mContext.getResources().getIdentifier("board","drawable", mContext.getPackageName()));


            holder.search_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AnaMenu menu = new AnaMenu();
                menu.setMenu_id(ozelHaber.getId());
                menu.setMenu_ad(ozelHaber.getBaslik());
                // The item id is appended as the query value, so an item with id 7 yields a URL
                // ending in apihastalaraozeldetay.aspx?id=7.
                menu.setMenu_func("http://mobile-api.example/wapis/apihastalaraozeldetay.aspx?id=" + ozelHaber.getId());

                Intent intent = new Intent(mContext, OzelHaberDetayActivity.class);
                intent.putExtra("nesne", menu);
                mContext.startActivity(intent);
            }

            });

    }


    @Override
    public int getItemCount() {
        return ozelHaberList.size();
    }
}
